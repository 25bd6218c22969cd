/*
 * A chained builder for the bottom icon row model: each method sets one attribute and returns the
 * builder, so calls can be strung together. The three data setters fill the fields that bind
 * reads. The other methods are the usual Epoxy model settings for id, layout, lifecycle callbacks
 * and grid span.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

@SuppressWarnings({ "unchecked", "UnusedReturnValue" })
public interface FullDetailsListIconBottomEpoxyModelBuilder {

    // The value reaches getDrawable in bind, so it has to name a drawable resource.
    FullDetailsListIconBottomEpoxyModelBuilder iconResourceId(int iconResourceId);

    FullDetailsListIconBottomEpoxyModelBuilder iconSelected(boolean iconSelected);

    // This form hands the listener the model and holder of the tapped row as well as the view; the
    // View.OnClickListener form receives only the view.
    FullDetailsListIconBottomEpoxyModelBuilder clickListener(OnModelClickListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener);

    FullDetailsListIconBottomEpoxyModelBuilder clickListener(View.OnClickListener listener);

    FullDetailsListIconBottomEpoxyModelBuilder id(long id);

    // Epoxy combines the given values into one model id, so each row needs a distinct combination
    // to be told apart when the list changes.
    FullDetailsListIconBottomEpoxyModelBuilder id(long id1, long id2);

    FullDetailsListIconBottomEpoxyModelBuilder id(CharSequence key);

    FullDetailsListIconBottomEpoxyModelBuilder id(CharSequence key, long id);

    FullDetailsListIconBottomEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FullDetailsListIconBottomEpoxyModelBuilder id(Number... ids);

    // Replaces the layout from getDefaultLayout; the new layout still needs an ImageView with id
    // full_icon_bottom, or binding fails.
    FullDetailsListIconBottomEpoxyModelBuilder layout(int layoutRes);

    // Runs once the model has been bound to a holder, which lets callers adjust the view after
    // bind.
    FullDetailsListIconBottomEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener);

    FullDetailsListIconBottomEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener);

    // Lets a grid give this row a span other than the default.
    FullDetailsListIconBottomEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
