/*
 * Declares chained setters for the name row, implemented by NameModel_. It covers ids, bind and
 * unbind callbacks, the name, a click listener, layout and span size, and each setter returns the
 * builder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface NameModelBuilder {

  NameModelBuilder id(long id);

  NameModelBuilder id(long id1, long id2);

  NameModelBuilder id(CharSequence key);

  NameModelBuilder id(CharSequence key, long id);

  NameModelBuilder id(CharSequence key, CharSequence... otherKeys);

  NameModelBuilder id(Number... ids);

  NameModelBuilder onBind(OnModelBoundListener<NameModel_, NameModel.NameHolder> listener);

  NameModelBuilder onUnbind(OnModelUnboundListener<NameModel_, NameModel.NameHolder> listener);

  NameModelBuilder name(String name);

  /**
   * Takes a listener that is given the model and holder on click. NameModel_ wraps it as a
   * View.OnClickListener, and null clears it.
   */
  NameModelBuilder onNameClickListener(OnModelClickListener<NameModel_, NameModel.NameHolder> listener);

  NameModelBuilder onNameClickListener(View.OnClickListener listener);

  NameModelBuilder layout(int layoutRes);

  NameModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
