package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListSwitchEpoxyModel_} instances.
 */
public interface FullDetailsListSwitchEpoxyModelBuilder {
  /**
   * Set the ID of this model.
   *
   * @param id Model ID for the model.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder id(long id);

  /**
   * Set the ID of this model.
   *
   * @param id Model ID for the model.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder id(CharSequence id);

  /**
   * Set the ID of this model from a key and a unique value.
   *
   * @param key Key part of the model ID.
   * @param uniqueValue Unique part of the model ID.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder id(CharSequence key, long uniqueValue);

  /**
   * Set the ID of this model from several keys.
   *
   * @param key Key part of the model ID.
   * @param otherKeys Further keys for the model ID.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set the ID of this model from two values.
   *
   * @param id1 First part of the model ID.
   * @param id2 Second part of the model ID.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder id(long id1, long id2);

  /**
   * Set the ID of this model from several numbers.
   *
   * @param ids Parts of the model ID.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder id(Number... ids);

  /**
   * Set the layout used by this model.
   *
   * @param layoutRes Layout resource for the model.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder layout(int layoutRes);

  /**
   * Set a callback that overrides the span size of this model.
   *
   * @param spanSizeCallback Span size callback.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a value for the field <b>title</b> used in the model and view(s) that use this model.
   *
   * @param title Value to set for the title field.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder title(String title);

  /**
   * Set a value for the field <b>checkedState</b> used in the model and view(s) that use this model.
   *
   * @param checkedState Value to set for the checkedState field.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder checkedState(boolean checkedState);

  /**
   * Set a value for the field <b>checkedChangeListener</b> used in the model and view(s) that use this model.
   *
   * @param checkedChangeListener Value to set for the checkedChangeListener field.
   * @return This builder.
   */
  FullDetailsListSwitchEpoxyModelBuilder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

  /**
   * Add a callback to be invoked when this model is bound to a view.
   *
   * @param listener Model listener
   * @return This builder
   */
  FullDetailsListSwitchEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener);

  /**
   * Add a callback to be invoked when this model is unbound from a view.
   *
   * @param listener Model listener
   * @return This builder
   */
  FullDetailsListSwitchEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener);
}
