/*
 * Row model for one WLAN test step. Its attributes hold resource ids, visibility flags and two
 * click listeners, and bind copies all of them into the holder's views each time. unbind removes
 * the listeners again, so a recycled view keeps no handlers from an earlier row.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

import pl.droidsonroids.gif.GifImageView;

@EpoxyModelClass
public abstract class WlanTestTestEpoxyModel extends EpoxyModelWithHolder<WlanTestTestEpoxyModel.WlanTestTestHolder> {

    @EpoxyAttribute
    int signalImageResourceId;
    @EpoxyAttribute
    int wifiImageResourceId;
    @EpoxyAttribute
    boolean wifiImageVisible;
    @EpoxyAttribute
    boolean progressVisible;
    @EpoxyAttribute
    int titleResourceId;
    @EpoxyAttribute
    boolean linkVisible;
    @EpoxyAttribute
    boolean buttonEnabled;
    /**
     * DoNotHash keeps the listeners out of the model's equality and hash, so a new listener
     * instance alone does not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickOnLink;
    @EpoxyAttribute
    int buttonTitleResourceId;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickOnButtonListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_test;
    }

    @Override
    public void bind(@NonNull WlanTestTestHolder holder) {
        holder.signalImageView.setImageResource(signalImageResourceId);
        holder.wifiImageView.setImageResource(wifiImageResourceId);
        // GONE rather than INVISIBLE, so a hidden wifi icon takes up no space.
        holder.wifiImageView.setVisibility(wifiImageVisible ? View.VISIBLE : View.GONE);
        if(progressVisible) {
            // The loader drawable goes into both the background and the image; when the progress
            // view is hidden, it keeps whatever it showed before.
            holder.progressImageView.setBackgroundResource(R.drawable.ic_loader);
            holder.progressImageView.setImageResource(R.drawable.ic_loader);
            holder.progressImageView.setVisibility(View.VISIBLE);
        } else {
            holder.progressImageView.setVisibility(View.GONE);
        }
        // titleResourceId and buttonTitleResourceId must be valid string ids, because setText with
        // an int looks up a resource.
        holder.titleTextView.setText(titleResourceId);

        holder.linkTextView.setVisibility(linkVisible ? View.VISIBLE : View.GONE);
        holder.linkTextView.setOnClickListener(clickOnLink);

        holder.buttonView.setOnClickListener(clickOnButtonListener);
        holder.buttonView.setText(buttonTitleResourceId);
        // A disabled button keeps its listener, but it does not receive taps while disabled.
        holder.buttonView.setEnabled(buttonEnabled);

    }

    @Override
    public void unbind(@NonNull WlanTestTestHolder holder) {
        holder.linkTextView.setOnClickListener(null);
        holder.buttonView.setOnClickListener(null);
    }

    /**
     * Its fields are filled by the matching view binding class and are read only in bind and
     * unbind.
     */
    static class WlanTestTestHolder extends BaseEpoxyHolder {

        @BindView(com.dorvovex.internetbox.R.id.full_details_more_text)
        Button buttonView;
        @BindView(com.dorvovex.internetbox.R.id.full_details_switch_toggle)
        GifImageView progressImageView;
        @BindView(com.dorvovex.internetbox.R.id.full_details_more_title)
        ImageView signalImageView;

        @BindView(R.id.full_details_switch)
        ImageView wifiImageView;
        @BindView(com.dorvovex.internetbox.R.id.full_device_chevron)
        TextView titleTextView;
        @BindView(com.dorvovex.internetbox.R.id.full_details_switch_title)
        TextView linkTextView;
    }
}
