/*
 * Declares the chainable setters of the bottom icon row model, each returning the builder so that
 * calls can be strung together. FullDetailsListIconBottomEpoxyModel_ implements it and returns
 * itself from each one. The row's three attributes are set here, next to the base model's id,
 * layout, span and bind listener options.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for generated Epoxy model classes.
 */
public interface FullDetailsListIconBottomEpoxyModelBuilder {

  FullDetailsListIconBottomEpoxyModelBuilder iconResourceId(int iconResourceId);

  FullDetailsListIconBottomEpoxyModelBuilder iconSelected(boolean iconSelected);

  FullDetailsListIconBottomEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * This variant takes a listener that also receives the model and the holder. The implementation
   * wraps it in a plain View click listener, and null clears it.
   */
  FullDetailsListIconBottomEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> clickListener);

  /**
   * All the id overloads pass through to the base model's id setters, which give the row its
   * identity when lists are diffed.
   */
  FullDetailsListIconBottomEpoxyModelBuilder id(long id);

  FullDetailsListIconBottomEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListIconBottomEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListIconBottomEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  FullDetailsListIconBottomEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDetailsListIconBottomEpoxyModelBuilder id(@Nullable Number... key);

  FullDetailsListIconBottomEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListIconBottomEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FullDetailsListIconBottomEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener);

  FullDetailsListIconBottomEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener);
}
