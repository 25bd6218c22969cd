/*
 * Declares the typed binding for the tab_main_home layout, which exposes a separator, a Material
 * TabLayout, the root RelativeLayout and a tab view pager. HomeTabView is its single bindable
 * variable; the subclass stores it through setDataContext and getDataContext reads it back. The
 * static inflate and bind methods create or look up instances for that layout id, using the
 * default DataBindingComponent when none is passed.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class TabMainHomeBinding extends ViewDataBinding {

  @NonNull
  public final View separator;

  /**
   * A Material tab strip, held here next to the pager whose pages it would label.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final TabViewPager viewPager;

  @Bindable
  protected HomeTabView mDataContext;

  protected TabMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TabLayout tabLayout, RelativeLayout tabRoot, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.tabRoot = tabRoot;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the implementation decides which bindings to mark dirty when the value
   * changes.
   */
  public abstract void setDataContext(@Nullable HomeTabView dataContext);

  @Nullable
  public HomeTabView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static TabMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TabMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree only takes layout params from root and is not added to it.
    return ViewDataBinding.<TabMainHomeBinding>inflateInternal(inflater, R.layout.tab_main_home, root, attachToRoot, component);
  }

  @NonNull
  public static TabMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TabMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and takes no layout params from a container.
    return ViewDataBinding.<TabMainHomeBinding>inflateInternal(inflater, R.layout.tab_main_home, null, false, component);
  }

  public static TabMainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TabMainHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from tab_main_home, since bind resolves the binding
    // by that layout id.
    return (TabMainHomeBinding)bind(component, view, R.layout.tab_main_home);
  }
}
