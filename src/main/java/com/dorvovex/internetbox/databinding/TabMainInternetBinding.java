/*
 * Holds typed references to the views of the tab_main_internet layout (a separator, a tab strip, a
 * relative root and a pager) plus an InternetTabView data context. A subclass supplies the setter
 * for that context. The static inflate methods build the view tree from the layout and return the
 * binding, and the bind methods wrap a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work through ViewDataBinding.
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
import com.dorvovex.internetbox.tabs.newdesign.InternetTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class TabMainInternetBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * Backing field for getDataContext. Only a subclass's setDataContext can assign it, so it reads
   * null until that setter runs.
   */
  @Bindable
  protected InternetTabView mDataContext;

  /**
   * Stores the views the subclass has already located as final fields. The local field count goes
   * to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected TabMainInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TabLayout tabLayout, RelativeLayout tabRoot, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.tabRoot = tabRoot;
    this.viewPager = viewPager;
  }

  public abstract void setDataContext(@Nullable InternetTabView dataContext);

  @Nullable
  public InternetTabView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static TabMainInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabMainInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root, attachToRoot
    // has no effect.
    return ViewDataBinding.<TabMainInternetBinding>inflateInternal(inflater, R.layout.tab_main_internet, root, attachToRoot, component);
  }

  @NonNull
  public static TabMainInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabMainInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<TabMainInternetBinding>inflateInternal(inflater, R.layout.tab_main_internet, null, false, component);
  }

  public static TabMainInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabMainInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from tab_main_internet.
    return (TabMainInternetBinding)bind(component, view, R.layout.tab_main_internet);
  }
}
