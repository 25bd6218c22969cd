/*
 * Lists the chainable setters for an unpair row, each returning the builder so calls can follow
 * one another; UnpairModel_ implements it. The id overloads identify the row for diffing, layout
 * overrides the default layout, and the two clickListener forms take either a plain view listener
 * or one that is also given the model.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface UnpairModelBuilder {
    UnpairModelBuilder id(long id);

    UnpairModelBuilder id(long id1, long id2);

    UnpairModelBuilder id(@Nullable CharSequence key);

    UnpairModelBuilder id(@Nullable CharSequence key, long id);

    UnpairModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    UnpairModelBuilder id(@Nullable Number... ids);

    UnpairModelBuilder layout(@LayoutRes int res);

    UnpairModelBuilder onBind(OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelBoundListener);

    UnpairModelBuilder onUnbind(OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelUnboundListener);

    /**
     * This form is wrapped so the listener receives the model and the clicked view, not only the
     * view.
     */
    UnpairModelBuilder clickListener(OnModelClickListener<UnpairModel_, UnpairModel.UnpairHolder> listener);

    UnpairModelBuilder clickListener(View.OnClickListener clickListener);

    UnpairModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
