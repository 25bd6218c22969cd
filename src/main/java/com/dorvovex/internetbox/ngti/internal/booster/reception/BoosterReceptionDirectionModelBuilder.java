/*
 * Chainable setter interface for a direction row. Each method sets one property of the model (its
 * id, layout, span size, the three display values, or a bind or unbind listener) and returns the
 * builder, so calls can be strung together before the row is added to a controller.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface BoosterReceptionDirectionModelBuilder {
    BoosterReceptionDirectionModelBuilder id(long id);

    BoosterReceptionDirectionModelBuilder id(long id1, long id2);

    BoosterReceptionDirectionModelBuilder id(CharSequence key);

    BoosterReceptionDirectionModelBuilder id(CharSequence key, long id);

    /**
     * The id overloads are alternative ways of giving the row its identity; the controller passes
     * an int counter, which resolves to id(long).
     */
    BoosterReceptionDirectionModelBuilder id(CharSequence key, CharSequence... otherKeys);

    BoosterReceptionDirectionModelBuilder id(Number... ids);

    BoosterReceptionDirectionModelBuilder layout(int layoutRes);

    BoosterReceptionDirectionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    BoosterReceptionDirectionModelBuilder directionText(String directionText);

    BoosterReceptionDirectionModelBuilder signalText(String signalText);

    BoosterReceptionDirectionModelBuilder isSignalGreen(Boolean isSignalGreen);

    BoosterReceptionDirectionModelBuilder onBind(OnModelBoundListener<BoosterReceptionDirectionModel_, BoosterReceptionDirectionModel.DirectionHolder> listener);

    BoosterReceptionDirectionModelBuilder onUnbind(OnModelUnboundListener<BoosterReceptionDirectionModel_, BoosterReceptionDirectionModel.DirectionHolder> listener);
}
