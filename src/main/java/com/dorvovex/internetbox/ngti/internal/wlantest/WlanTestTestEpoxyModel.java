/*
 * Abstract row model for one WLAN test step. Its package-private fields are filled through
 * WlanTestTestEpoxyModelBuilder and copied onto the views in bind. The views come from
 * WlanTestTestHolder, whose fields the matching ViewBinding sets. unbind detaches both click
 * listeners so a recycled row keeps no reference to this model's handlers.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

import pl.droidsonroids.gif.GifImageView;

public abstract class WlanTestTestEpoxyModel extends EpoxyModelWithHolder<WlanTestTestEpoxyModel.WlanTestTestHolder> {

    @DrawableRes
    int signalImageResourceId;

    @DrawableRes
    int wifiImageResourceId;

    @StringRes
    int titleResourceId;

    /**
     * Passed to Button.setText(int), so it must be a valid string resource id, as must
     * titleResourceId.
     */
    @StringRes
    int buttonTitleResourceId;

    boolean progressVisible;

    boolean wifiImageVisible;

    boolean linkVisible;

    boolean buttonEnabled;

    View.OnClickListener clickOnLink;

    View.OnClickListener clickOnButtonListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_test;
    }

    @Override
    public void bind(final WlanTestTestHolder holder) {
        holder.signalImageView.setImageResource(signalImageResourceId);
        holder.wifiImageView.setImageResource(wifiImageResourceId);
        holder.wifiImageView.setVisibility(wifiImageVisible ? View.VISIBLE : View.GONE);
        // When the progress row is shown, the ic_loader drawable is set as both background and
        // image of the GIF view. When hidden, the view is only set to GONE and keeps its last
        // drawable.
        if (progressVisible) {
            holder.progressImageView.setBackgroundResource(R.drawable.ic_loader);
            holder.progressImageView.setImageResource(R.drawable.ic_loader);
            holder.progressImageView.setVisibility(View.VISIBLE);
        } else {
            holder.progressImageView.setVisibility(View.GONE);
        }
        holder.titleTextView.setText(titleResourceId);
        holder.linkTextView.setVisibility(linkVisible ? View.VISIBLE : View.GONE);
        // The listener is attached even when the link is hidden. A null listener leaves the link
        // with no click action.
        holder.linkTextView.setOnClickListener(clickOnLink);
        holder.buttonView.setOnClickListener(clickOnButtonListener);
        holder.buttonView.setText(buttonTitleResourceId);
        // A disabled button keeps its listener but does not receive clicks.
        holder.buttonView.setEnabled(buttonEnabled);
    }

    @Override
    public void unbind(final WlanTestTestHolder holder) {
        // Only the listeners are cleared; images, texts and visibility are overwritten on the next
        // bind.
        holder.linkTextView.setOnClickListener(null);
        holder.buttonView.setOnClickListener(null);
    }

    /**
     * The view fields are package-private so that the binding class in the same package can set
     * and clear them.
     */
    static class WlanTestTestHolder extends BaseEpoxyHolder {
        @BindView(R.id.wlan_test_test_image_signal)
        ImageView signalImageView;

        @BindView(R.id.wlan_test_test_image_wifi)
        ImageView wifiImageView;

        @BindView(R.id.wlan_test_test_progress)
        GifImageView progressImageView;

        @BindView(R.id.wlan_test_test_title)
        TextView titleTextView;

        @BindView(R.id.wlan_test_test_link)
        TextView linkTextView;

        @BindView(R.id.wlan_test_test_button)
        Button buttonView;
    }
}
