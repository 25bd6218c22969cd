/*
 * Exposes the views of the tab_main_phone layout (a separator, a tab strip, a relative root and a
 * pager) together with a PhoneTabView data context, whose setter a subclass provides. The inflate
 * methods create the view tree from the layout, and the bind methods wrap an existing view. Calls
 * that omit a component use DataBindingUtil's default component and go through the deprecated
 * overloads. Those overloads call ViewDataBinding to build or locate the binding.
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
import com.dorvovex.internetbox.tabs.newdesign.PhoneTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class TabMainPhoneBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * Holds the value returned by getDataContext. It is written only by the subclass's
   * setDataContext, so it is null until that setter runs.
   */
  @Bindable
  protected PhoneTabView mDataContext;

  /**
   * Assigns the views the subclass has located to final fields. The local field count lets
   * ViewDataBinding size its observable-field tracking.
   */
  protected TabMainPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TabLayout tabLayout, RelativeLayout tabRoot, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.tabRoot = tabRoot;
    this.viewPager = viewPager;
  }

  public abstract void setDataContext(@Nullable PhoneTabView dataContext);

  @Nullable
  public PhoneTabView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static TabMainPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabMainPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is attached to root. When root is null, attachToRoot does
    // nothing.
    return ViewDataBinding.<TabMainPhoneBinding>inflateInternal(inflater, R.layout.tab_main_phone, root, attachToRoot, component);
  }

  @NonNull
  public static TabMainPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabMainPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the tree is detached and lacks parent layout
    // parameters.
    return ViewDataBinding.<TabMainPhoneBinding>inflateInternal(inflater, R.layout.tab_main_phone, null, false, component);
  }

  public static TabMainPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabMainPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view was inflated from tab_main_phone.
    return (TabMainPhoneBinding)bind(component, view, R.layout.tab_main_phone);
  }
}
