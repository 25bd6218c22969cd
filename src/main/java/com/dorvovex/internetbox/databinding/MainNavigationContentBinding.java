/*
 * Declares the typed binding for the main_navigation_content layout. It exposes five bottom
 * navigation items, the bar that holds them, a divider, a happy-moments container, the root
 * constraint layout and a tab view pager, all fixed at construction. A MainTabView is the one
 * bindable variable: the subclass stores it through setDataContext and getDataContext reads it
 * back. The static inflate and bind methods create or look up instances for this layout id, using
 * the default DataBindingComponent when none is given.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class MainNavigationContentBinding extends ViewDataBinding {

  /**
   * The five action items are the click targets on which the implementation installs click and
   * very-long-press listeners.
   */
  @NonNull
  public final BottomNavigationItemView actionFavorite;

  @NonNull
  public final BottomNavigationItemView actionHome;

  @NonNull
  public final BottomNavigationItemView actionInternet;

  @NonNull
  public final BottomNavigationItemView actionPhone;

  @NonNull
  public final BottomNavigationItemView actionSupport;

  /**
   * Holds the action items; it carries no listeners of its own.
   */
  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final View happyMomentsContainer;

  @NonNull
  public final ConstraintLayout tabRoot;

  @NonNull
  public final TabViewPager viewPager;

  @Bindable
  protected MainTabView mDataContext;

  protected MainNavigationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationItemView actionFavorite,
      BottomNavigationItemView actionHome, BottomNavigationItemView actionInternet,
      BottomNavigationItemView actionPhone, BottomNavigationItemView actionSupport,
      LinearLayout bottomNavigation, View divider, View happyMomentsContainer,
      ConstraintLayout tabRoot, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFavorite = actionFavorite;
    this.actionHome = actionHome;
    this.actionInternet = actionInternet;
    this.actionPhone = actionPhone;
    this.actionSupport = actionSupport;
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.happyMomentsContainer = happyMomentsContainer;
    this.tabRoot = tabRoot;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the implementation can mark its bindings dirty and raise a property change
   * when the value is stored.
   */
  public abstract void setDataContext(@Nullable MainTabView dataContext);

  @Nullable
  public MainTabView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree only takes layout params from root and is not added to it.
    return ViewDataBinding.<MainNavigationContentBinding>inflateInternal(inflater, R.layout.main_navigation_content, root, attachToRoot, component);
  }

  @NonNull
  public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached.
    return ViewDataBinding.<MainNavigationContentBinding>inflateInternal(inflater, R.layout.main_navigation_content, null, false, component);
  }

  public static MainNavigationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainNavigationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from main_navigation_content.
    return (MainNavigationContentBinding)bind(component, view, R.layout.main_navigation_content);
  }
}
