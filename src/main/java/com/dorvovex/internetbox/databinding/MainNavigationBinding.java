/*
 * Declares the typed binding for the main_navigation layout, which exposes a single MainTabView
 * under the name root. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * that layout id, while bind wraps a view that is already inflated. Overloads without a component
 * argument substitute the default DataBindingComponent.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;

public abstract class MainNavigationBinding extends ViewDataBinding {

  /**
   * This is the inflated tab view itself, not the ViewGroup parent parameter that inflate also
   * calls root.
   */
  @NonNull
  public final MainTabView root;

  protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainTabView root) {
    // ViewDataBinding sizes its observer slots from the local field count passed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNavigationBinding>inflateInternal(inflater, R.layout.main_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and takes no layout params from a container.
    return ViewDataBinding.<MainNavigationBinding>inflateInternal(inflater, R.layout.main_navigation, null, false, component);
  }

  public static MainNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from main_navigation, since bind resolves the
    // binding by that layout id.
    return (MainNavigationBinding)bind(component, view, R.layout.main_navigation);
  }
}
