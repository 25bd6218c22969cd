/*
 * Declares the typed binding for the view_second_tab layout: a segmented group with two radio
 * buttons, a tab root and a TabViewPager, plus a bindable SecondTabView data context. The
 * constructor only stores the views handed to it by the subclass. The static inflate and bind
 * overloads resolve instances through ViewDataBinding with the layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class ViewSecondTabBinding extends ViewDataBinding {
  /**
   * First option inside segmented; its text and content description come from the data context.
   */
  @NonNull
  public final RadioButton button1;

  @NonNull
  public final RadioButton button2;

  /**
   * Radio group holding both buttons; its checked-change events are forwarded to the data
   * context's onSplitTypeChanged.
   */
  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final ConstraintLayout tabRoot;

  /**
   * Has no bound expressions; code reaches it only through this field.
   */
  @NonNull
  public final TabViewPager viewPager;

  /**
   * Source of both button texts, both content descriptions and the split-type handler.
   */
  @Bindable
  protected SecondTabView mDataContext;

  protected ViewSecondTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton button1, RadioButton button2, SegmentedGroup segmented,
      ConstraintLayout tabRoot, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.segmented = segmented;
    this.tabRoot = tabRoot;
    this.viewPager = viewPager;
  }

  public abstract void setDataContext(@Nullable SecondTabView dataContext);

  @Nullable
  public SecondTabView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params but the view is not added to
    // it.
    return ViewDataBinding.<ViewSecondTabBinding>inflateInternal(inflater, R.layout.view_second_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSecondTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSecondTabBinding>inflateInternal(inflater, R.layout.view_second_tab, null, false, component);
  }

  public static ViewSecondTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSecondTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must be the root of this layout.
    return (ViewSecondTabBinding)bind(component, view, R.layout.view_second_tab);
  }
}
