/*
 * Declares the chainable setters for building a title row model: ids, layout, title text, bind and
 * unbind callbacks, and grid span. Each setter returns the builder, so a caller can chain calls
 * before adding the model to a controller.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestImprovementTitleEpoxyModelBuilder {

  WlanTestImprovementTitleEpoxyModelBuilder id(long id);

  WlanTestImprovementTitleEpoxyModelBuilder id(long id1, long id2);

  /**
   * Text keys let the row be identified by a string; a null key is allowed by the annotation.
   */
  WlanTestImprovementTitleEpoxyModelBuilder id(@Nullable CharSequence key);

  WlanTestImprovementTitleEpoxyModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  WlanTestImprovementTitleEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Several numbers can be given together to form a single combined id.
   */
  WlanTestImprovementTitleEpoxyModelBuilder id(@Nullable Number... ids);

  WlanTestImprovementTitleEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Sets the string that the title model writes into its header view on bind.
   */
  WlanTestImprovementTitleEpoxyModelBuilder text(String text);

  /**
   * The callback gets the typed model and holder after binding.
   */
  WlanTestImprovementTitleEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> onModelBoundListener);

  WlanTestImprovementTitleEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> onModelUnboundListener);

  /**
   * Accepts null, per the annotation, for a span callback on a grid.
   */
  WlanTestImprovementTitleEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
