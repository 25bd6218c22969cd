package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate readable code that can set multiple properties in a chain.
 * Instead of typing "foo.setA().setB().setC();" you can do "foo.a().b().c();"
 * <p>
 * This allows for more readable, "fluent" code.
 */
public interface FullDetailsListInfoEpoxyModelBuilder {
  FullDetailsListInfoEpoxyModelBuilder id(long id);
  FullDetailsListInfoEpoxyModelBuilder id(long id1, long id2);
  FullDetailsListInfoEpoxyModelBuilder id(CharSequence key);
  FullDetailsListInfoEpoxyModelBuilder id(CharSequence key1, long id1);
  /**
   * Every overload feeds the model id, which must be unique within one controller build.
   */
  FullDetailsListInfoEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
  FullDetailsListInfoEpoxyModelBuilder id(Number... ids);
  FullDetailsListInfoEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener presence, not identity, takes part in the generated equals and hashCode.
   */
  FullDetailsListInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener);

  FullDetailsListInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener);

  /**
   * Only affects grid layouts, where it replaces the default span size for this row.
   */
  FullDetailsListInfoEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Setters return the builder so the title and text can be chained with id before adding to a
   * controller.
   */
  FullDetailsListInfoEpoxyModelBuilder detailsTitle(String detailsTitle);

  FullDetailsListInfoEpoxyModelBuilder detailsText(String detailsText);
}
