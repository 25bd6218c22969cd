/*
 * Fluent setup interface for WlanTestTestEpoxyModel_, whose methods all return the builder so
 * calls can be chained. Besides the common id, layout, listener and span size settings, it sets
 * each display field that WlanTestTestEpoxyModel.bind reads: two drawables, two strings, four
 * visibility and enabled flags, and two click handlers. Each click handler has two overloads.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestTestEpoxyModelBuilder {

  WlanTestTestEpoxyModelBuilder id(long id);

  WlanTestTestEpoxyModelBuilder id(long id1, long id2);

  WlanTestTestEpoxyModelBuilder id(CharSequence key);

  WlanTestTestEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Joins several string keys into one id, so rows built from the same keys get the same identity.
   */
  WlanTestTestEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WlanTestTestEpoxyModelBuilder id(Number... otherIds);

  WlanTestTestEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestTestEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener);

  WlanTestTestEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener);

  WlanTestTestEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The drawable ids are applied with setImageResource on every bind, even when the wifi image is
   * hidden.
   */
  WlanTestTestEpoxyModelBuilder signalImageResourceId(@DrawableRes int signalImageResourceId);

  WlanTestTestEpoxyModelBuilder wifiImageResourceId(@DrawableRes int wifiImageResourceId);

  /**
   * String ids passed here and to buttonTitleResourceId reach setText(int), so they must name
   * existing string resources.
   */
  WlanTestTestEpoxyModelBuilder titleResourceId(@StringRes int titleResourceId);

  WlanTestTestEpoxyModelBuilder buttonTitleResourceId(@StringRes int buttonTitleResourceId);

  /**
   * The four flags control the loader's visibility, the wifi image's visibility, the link's
   * visibility and whether the button is enabled.
   */
  WlanTestTestEpoxyModelBuilder progressVisible(boolean progressVisible);

  WlanTestTestEpoxyModelBuilder wifiImageVisible(boolean wifiImageVisible);

  WlanTestTestEpoxyModelBuilder linkVisible(boolean linkVisible);

  WlanTestTestEpoxyModelBuilder buttonEnabled(boolean buttonEnabled);

  WlanTestTestEpoxyModelBuilder clickOnLink(View.OnClickListener clickOnLink);

  /**
   * Unlike the plain View.OnClickListener overload, this listener also receives the model, so a
   * handler can tell which row was clicked.
   */
  WlanTestTestEpoxyModelBuilder clickOnLink(
      OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener);

  WlanTestTestEpoxyModelBuilder clickOnButtonListener(View.OnClickListener clickOnButtonListener);

  /**
   * Same two forms as clickOnLink, applied to the button; a disabled button does not deliver
   * clicks to either form.
   */
  WlanTestTestEpoxyModelBuilder clickOnButtonListener(
      OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener);
}
