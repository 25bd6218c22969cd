/*
 * One Epoxy row for a reception direction. bind writes the direction label and the signal label
 * into the holder's TextViews, and colours the signal label jade green or warm grey depending on
 * isSignalGreen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

public abstract class BoosterReceptionDirectionModel extends EpoxyModelWithHolder<BoosterReceptionDirectionModel.DirectionHolder> {

    /**
     * These fields are package-private so that the setters of BoosterReceptionDirectionModel_ in
     * the same package can write them.
     */
    String directionText;

    String signalText;

    /**
     * Boxed, but bind unboxes it, so it must be set before the row is bound.
     */
    Boolean isSignalGreen;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_booster_reception_direction_item;
    }

    @Override
    public void bind(DirectionHolder holder) {
        holder.directionTextView.setText(directionText);

        holder.signalTextView.setText(signalText);
        holder.signalTextView.setTextColor(AppHolder.getColor(isSignalGreen ? R.color.jade_green : R.color.warm_grey));
    }

    static class DirectionHolder extends BaseEpoxyHolder {
        @BindView(R.id.direction)
        TextView directionTextView;

        @BindView(R.id.signal)
        TextView signalTextView;
    }
}
