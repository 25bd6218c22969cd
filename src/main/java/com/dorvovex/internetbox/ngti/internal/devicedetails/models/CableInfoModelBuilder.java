package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

/**
 * Do not modify.
 *
 * <p>This class was generated as an extension to the {@link EpoxyModel} "{link CableInfoModel}".
 * It provides setters to configure the model from the Java code.
 */
public interface CableInfoModelBuilder {
  /**
   * Each id overload yields the model's stable identity, which Epoxy uses to match rows across
   * rebuilds, so ids must be unique within one controller build.
   */
  CableInfoModelBuilder id(long id);

  CableInfoModelBuilder id(long id1, long id2);

  CableInfoModelBuilder id(@Nullable CharSequence key);

  CableInfoModelBuilder id(@Nullable CharSequence key, long id);

  CableInfoModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  CableInfoModelBuilder id(@Nullable Number... ids);

  /**
   * Set this if you want to use a custom layout file
   * @param layoutRes
   */
  CableInfoModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Add a callback to listen for when this model is bound to a view.
   *
   * @param listener Will be called every time the model is bound.
   */
  CableInfoModelBuilder onBind(
      OnModelBoundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> listener);

  /**
   * Add a callback to listen for when this model is unbound from a view.
   *
   * @param listener Will be called every time the model is unbound.
   */
  CableInfoModelBuilder onUnbind(
      OnModelUnboundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> listener);

  /**
   * The node, context and presenter are all required, because bind uses each one without a null
   * check.
   */
  CableInfoModelBuilder currentNode(TopologyNodeViewItem currentNode);

  CableInfoModelBuilder context(Context context);

  CableInfoModelBuilder deviceDetailsPresenter(DeviceDetailsPresenter deviceDetailsPresenter);

  /**
   * A builder callback to override the span size of this model when it is part of a grid.
   */
  CableInfoModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
