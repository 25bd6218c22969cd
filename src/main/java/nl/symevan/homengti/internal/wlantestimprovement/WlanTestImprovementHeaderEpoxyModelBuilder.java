/*
 * Chainable setters for building a header model: the title resource id, several ways to set the
 * model's id, the layout, bind and unbind listeners, and a span size override. Each setter returns
 * the builder, so calls can be strung together before the model is added to a controller.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestImprovementHeaderEpoxyModelBuilder {
  WlanTestImprovementHeaderEpoxyModelBuilder headerTitleResourceId(int headerTitleResourceId);

  WlanTestImprovementHeaderEpoxyModelBuilder id(long id);

  WlanTestImprovementHeaderEpoxyModelBuilder id(long id1, long id2);

  WlanTestImprovementHeaderEpoxyModelBuilder id(@Nullable CharSequence s);

  WlanTestImprovementHeaderEpoxyModelBuilder id(@Nullable CharSequence s, long id);

  WlanTestImprovementHeaderEpoxyModelBuilder id(@Nullable CharSequence s, @Nullable CharSequence... otherIds);

  /**
   * Several number parts combine into one id, so a row can be keyed by more than one value.
   */
  WlanTestImprovementHeaderEpoxyModelBuilder id(@Nullable Number... ids);

  WlanTestImprovementHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestImprovementHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener);

  WlanTestImprovementHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener);

  WlanTestImprovementHeaderEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
