/*
 * Gives typed access to the tab_main_support layout: a separator, a TabLayout, a RelativeLayout
 * root and a TabViewPager, plus a SupportTabView data context that a subclass sets. The static
 * inflate methods inflate the layout and return the binding. The bind methods attach to a view
 * that was inflated earlier. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding to do the work.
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
import com.dorvovex.internetbox.tabs.newdesign.SupportTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class TabMainSupportBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * Backing field for getDataContext. Only setDataContext in a subclass assigns it, so it stays
   * null until that call.
   */
  @Bindable
  protected SupportTabView mDataContext;

  /**
   * Stores the views already located by the subclass in final fields. The local field count is
   * passed to ViewDataBinding so it can track observable fields.
   */
  protected TabMainSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TabLayout tabLayout, RelativeLayout tabRoot, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.tabRoot = tabRoot;
    this.viewPager = viewPager;
  }

  public abstract void setDataContext(@Nullable SupportTabView dataContext);

  @Nullable
  public SupportTabView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static TabMainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabMainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. A null root means attachToRoot has no
    // effect.
    return ViewDataBinding.<TabMainSupportBinding>inflateInternal(inflater, R.layout.tab_main_support, root, attachToRoot, component);
  }

  @NonNull
  public static TabMainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabMainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is a detached tree without parent layout
    // parameters.
    return ViewDataBinding.<TabMainSupportBinding>inflateInternal(inflater, R.layout.tab_main_support, null, false, component);
  }

  public static TabMainSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabMainSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from tab_main_support.
    return (TabMainSupportBinding)bind(component, view, R.layout.tab_main_support);
  }
}
