/*
 * Declares the binding for the widget_select_days_layout layout: seven WidgetSelectDayButton
 * views, one per weekday, and a single bindable WidgetSelectDay data context, with no listener
 * variable. A subclass implements setDataContext. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.widget_select_days_layout and cast the
 * result to this type.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton;

/**
 * Abstract because setDataContext, which must mark the binding for rebinding, is left to a
 * subclass.
 */
public abstract class WidgetSelectDaysLayoutBinding extends ViewDataBinding {
  /**
   * Each day button is final and is set only by the constructor.
   */
  @NonNull
  public final WidgetSelectDayButton scheduleDaysFri;

  @NonNull
  public final WidgetSelectDayButton scheduleDaysMon;

  @NonNull
  public final WidgetSelectDayButton scheduleDaysSat;

  @NonNull
  public final WidgetSelectDayButton scheduleDaysSun;

  @NonNull
  public final WidgetSelectDayButton scheduleDaysThu;

  @NonNull
  public final WidgetSelectDayButton scheduleDaysTue;

  @NonNull
  public final WidgetSelectDayButton scheduleDaysWed;

  /**
   * Only the subclass setter writes this field; getDataContext returns it unchanged, which may be
   * null.
   */
  @Bindable
  protected WidgetSelectDay mDataContext;

  /**
   * The button parameters come in alphabetical name order (Fri, Mon, Sat, Sun, Thu, Tue, Wed), not
   * weekday order, so a subclass must pass its views in this same order.
   */
  protected WidgetSelectDaysLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetSelectDayButton scheduleDaysFri,
      WidgetSelectDayButton scheduleDaysMon, WidgetSelectDayButton scheduleDaysSat,
      WidgetSelectDayButton scheduleDaysSun, WidgetSelectDayButton scheduleDaysThu,
      WidgetSelectDayButton scheduleDaysTue, WidgetSelectDayButton scheduleDaysWed) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleDaysFri = scheduleDaysFri;
    this.scheduleDaysMon = scheduleDaysMon;
    this.scheduleDaysSat = scheduleDaysSat;
    this.scheduleDaysSun = scheduleDaysSun;
    this.scheduleDaysThu = scheduleDaysThu;
    this.scheduleDaysTue = scheduleDaysTue;
    this.scheduleDaysWed = scheduleDaysWed;
  }

  public abstract void setDataContext(@Nullable WidgetSelectDay dataContext);

  @Nullable
  public WidgetSelectDay getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static WidgetSelectDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSelectDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged together with this layout's resource id.
    return ViewDataBinding.<WidgetSelectDaysLayoutBinding>inflateInternal(inflater, R.layout.widget_select_days_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSelectDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSelectDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<WidgetSelectDaysLayoutBinding>inflateInternal(inflater, R.layout.widget_select_days_layout, null, false, component);
  }

  public static WidgetSelectDaysLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSelectDaysLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from widget_select_days_layout.
    return (WidgetSelectDaysLayoutBinding)bind(component, view, R.layout.widget_select_days_layout);
  }
}
