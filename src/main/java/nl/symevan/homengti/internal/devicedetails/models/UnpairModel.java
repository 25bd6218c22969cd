/*
 * Describes the unpair row of the device details list: it uses the unpair row layout and hands its
 * click listener to the holder's button on bind, taking it away again on unbind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

@EpoxyModelClass
public abstract class UnpairModel extends EpoxyModelWithHolder<UnpairModel.UnpairHolder> {

    /**
     * Left out of the hash, so only whether a listener is set affects diffing, not which one.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_unpair;
    }

    @Override
    public void bind(@NonNull UnpairModel.UnpairHolder holder) {
        holder.unpairButton.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull UnpairModel.UnpairHolder holder) {
        // Clearing the listener keeps a recycled button from firing this row's action for another
        // row.
        holder.unpairButton.setOnClickListener(null);
    }

    static class UnpairHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_unpair_button) Button unpairButton;
    }
}
