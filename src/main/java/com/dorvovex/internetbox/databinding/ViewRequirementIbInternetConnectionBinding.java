/*
 * Typed binding for the view_requirement_ib_internet_connection layout that exposes its title,
 * description, icon, four point/text pairs, a Group and a setup button as public final views. It
 * holds one bindable RequirementIBInternetConnectionState data context. The inflate and bind
 * overloads without a component forward to their twins with DataBindingUtil's default component,
 * and the twins call inflateInternal or bind with this layout's id. The concrete subclass supplies
 * every view to the constructor and implements setDataContext, which fills mDataContext for
 * getDataContext.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementIBInternetConnectionState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementIbInternetConnectionBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor from a view the subclass
   * has already mapped, and cannot be replaced afterwards.
   */
  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so hiding this
   * hides that whole set at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  /**
   * point1 to point4 pair by number with text1 to text4; each pair comes from separate layout ids
   * in the subclass's mapping.
   */
  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView point4;

  /**
   * Of all these views, only this button gets a listener from the binding itself; the others are
   * left for callers to fill.
   */
  @NonNull
  public final ExButton setupIsVerifiedButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setDataContext is called; clicks on the setup button do nothing while it is
   * null.
   */
  @Bindable
  protected RequirementIBInternetConnectionState mDataContext;

  /**
   * The parameter order is alphabetical by field, not layout order, so the subclass must pass each
   * mapped slot into the matching parameter.
   */
  protected ViewRequirementIbInternetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, Group group, ImageView icon, TextView point1,
      TextView point2, TextView point3, TextView point4, ExButton setupIsVerifiedButton,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.group = group;
    this.icon = icon;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.setupIsVerifiedButton = setupIsVerifiedButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.title = title;
  }

  public abstract void setDataContext(@Nullable RequirementIBInternetConnectionState dataContext);

  @Nullable
  public RequirementIBInternetConnectionState getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementIbInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementIbInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementIbInternetConnectionBinding>inflateInternal(inflater, R.layout.view_requirement_ib_internet_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementIbInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementIbInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false for attach leave the view parentless; the caller adds getRoot() to a
    // parent.
    return ViewDataBinding.<ViewRequirementIbInternetConnectionBinding>inflateInternal(inflater, R.layout.view_requirement_ib_internet_connection, null, false, component);
  }

  public static ViewRequirementIbInternetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementIbInternetConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_requirement_ib_internet_connection.
    return (ViewRequirementIbInternetConnectionBinding)bind(component, view, R.layout.view_requirement_ib_internet_connection);
  }
}
