/*
 * Lists the chained setters for configuring an unpair row: identity, layout, span size, bind and
 * unbind callbacks, and the click listener. Each method returns the builder so calls can be
 * chained.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface UnpairModelBuilder {
    UnpairModelBuilder id(long id);

    UnpairModelBuilder id(long id1, long id2);

    UnpairModelBuilder id(CharSequence id);

    UnpairModelBuilder id(CharSequence key, long secondaryKey);

    UnpairModelBuilder id(CharSequence key, CharSequence... otherKeys);

    UnpairModelBuilder id(Number... ids);

    UnpairModelBuilder layout(int id);

    UnpairModelBuilder onBind(
            OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelBoundListener
    );

    UnpairModelBuilder onUnbind(
            OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelUnboundListener);

    UnpairModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Takes a plain view listener, the same type as the clickListener attribute that
     * UnpairModel.bind passes to the button.
     */
    UnpairModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Overload that takes a listener typed to UnpairModel_ and its holder instead of a bare
     * View.OnClickListener.
     */
    UnpairModelBuilder clickListener(OnModelClickListener<UnpairModel_, UnpairModel.UnpairHolder> clickListener);
}
