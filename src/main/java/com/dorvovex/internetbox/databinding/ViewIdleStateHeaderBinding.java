/*
 * Exposes the four views of the idle-state header layout, which are a title, a description, an
 * additional description line and an icon. It also holds a bindable IdleStateHeaderView that
 * supplies their content. Instances come from inflate or bind, and ViewIdleStateHeaderBindingImpl
 * implements setDataContext and copies the context's values into the views.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.IdleStateHeaderView;

public abstract class ViewIdleStateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalDescription;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The header view whose getters provide the texts and the icon margin choice; null until
   * setDataContext is called.
   */
  @Bindable
  protected IdleStateHeaderView mDataContext;

  protected ViewIdleStateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalDescription, TextView description, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDescription = additionalDescription;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implemented by ViewIdleStateHeaderBindingImpl, which stores the context, marks it dirty and
   * requests a rebind.
   */
  public abstract void setDataContext(@Nullable IdleStateHeaderView dataContext);

  @Nullable
  public IdleStateHeaderView getDataContext() {
    return mDataContext;
  }

  /**
   * Inflates view_idle_state_header with the default component; attachToRoot decides whether the
   * result is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ViewIdleStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIdleStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIdleStateHeaderBinding>inflateInternal(inflater, R.layout.view_idle_state_header, root, attachToRoot, component);
  }

  /**
   * Parentless inflation variant; the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static ViewIdleStateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIdleStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewIdleStateHeaderBinding>inflateInternal(inflater, R.layout.view_idle_state_header, null, false, component);
  }

  @NonNull
  public static ViewIdleStateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding found for this layout id back to the header binding type.
   */
  @NonNull
  @Deprecated
  public static ViewIdleStateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewIdleStateHeaderBinding)bind(component, view, R.layout.view_idle_state_header);
  }
}
