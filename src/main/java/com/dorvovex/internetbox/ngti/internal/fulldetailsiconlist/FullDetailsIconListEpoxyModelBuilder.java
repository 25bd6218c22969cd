package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to create {@link FullDetailsIconListEpoxyModel} models.
 * <p>
 * DO NOT IMPLEMENT THIS INTERFACE. This interface is implemented by a generated class.
 * <p>
 */
public interface FullDetailsIconListEpoxyModelBuilder {

  /**
   * Overloads for the model id. The controller here uses id(long) with the list position.
   */
  FullDetailsIconListEpoxyModelBuilder id(long arg0);

  FullDetailsIconListEpoxyModelBuilder id(long arg0, long arg1);

  FullDetailsIconListEpoxyModelBuilder id(CharSequence arg0);

  FullDetailsIconListEpoxyModelBuilder id(CharSequence arg0, long arg1);

  FullDetailsIconListEpoxyModelBuilder id(CharSequence arg0, CharSequence... arg1);

  FullDetailsIconListEpoxyModelBuilder id(Number... arg0);

  /**
   * Set what layout to use for the model.
   */
  FullDetailsIconListEpoxyModelBuilder layout(int arg0);

  /**
   * Add a callback to listen for when this model is bound to a view.
   */
  FullDetailsIconListEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> arg0);

  /**
   * Add a callback to listen for when this model is unbound from its view.
   */
  FullDetailsIconListEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> arg0);

  /**
   * Set an override span size callback for this model.
   */
  FullDetailsIconListEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  FullDetailsIconListEpoxyModelBuilder iconResourceId(int iconResourceId);

  FullDetailsIconListEpoxyModelBuilder iconSelected(boolean iconSelected);

  /**
   * Its value is never drawn. Flipping it only makes the model unequal to the previous build's
   * model.
   */
  FullDetailsIconListEpoxyModelBuilder stateDifferenceSimulator(boolean stateDifferenceSimulator);

  /**
   * The generated model wraps this listener into a View.OnClickListener. Null clears it.
   */
  FullDetailsIconListEpoxyModelBuilder clickListener(OnModelClickListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> clickListener);

  FullDetailsIconListEpoxyModelBuilder clickListener(View.OnClickListener clickListener);
}
