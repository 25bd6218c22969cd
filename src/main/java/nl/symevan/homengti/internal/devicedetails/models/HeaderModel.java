/*
 * Row model for a device details header. bind shows the title, a string resource id, in the header
 * TextView of row_device_details_header, and HeaderHolder finds that view through ButterKnife when
 * it is attached.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

@EpoxyModelClass
public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderHolder> {
    @EpoxyAttribute
    int title;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_header;
    }

    @Override
    public void bind(@NonNull HeaderHolder holder) {
        // A title of 0 skips setText, so the view keeps its earlier text, such as the layout's own
        // text or a recycled row's previous title.
        if( title != 0 ){
            holder.headerTitle.setText(title);
        }
    }

    static class HeaderHolder extends EpoxyHolder {
        @BindView(R.id.device_details_header_title)
        TextView headerTitle;

        @CallSuper
        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
