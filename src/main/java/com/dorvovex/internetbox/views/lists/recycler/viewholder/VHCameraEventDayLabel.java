/*
 * Header row for one day in the camera event list. bindView shows the item's title, caches its
 * click listener and, in edit mode only, shows a select-all toggle. The toggle reads Deselect when
 * the day is already selected and Select otherwise. Tapping it forwards the adapter position at
 * click time to the cached listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.CameraEventHeaderLabelListener;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayLabel;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHCameraEventDayLabel extends AbstractRecyclerItemView {

    @BindView(R.id.event_header_title)
    protected TextView headerTitle;

    @BindView(R.id.event_header_select_all)
    protected TextView selectAllTitle;

    /**
     * Set from the item on each bind; setClickListener can replace it, but the next bindView
     * overwrites it again.
     */
    private CameraEventHeaderLabelListener clickListener;

    /**
     * Private, so rows are created only through CreateView.
     */
    private VHCameraEventDayLabel(View itemView) {
        super(itemView);
    }

    public static VHCameraEventDayLabel CreateView(ViewGroup viewGroup) {
        View view = AppHolder.getLayoutInflater().inflate(
                R.layout.view_camera_event_grid_header, viewGroup, false);
        return new VHCameraEventDayLabel(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        CameraEventDayLabel item = (CameraEventDayLabel) abstractRecyclerItem;
        headerTitle.setText(item.getTitle());
        // May be null when the item has no listener, which makes the toggle do nothing.
        clickListener = item.getQBeeEventDayLabelClickListener();
        selectAllTitle.setVisibility(item.isEditMode()? View.VISIBLE : View.GONE);
        // The label reflects the current state, so the same tap means deselect when isSelected is
        // true and select otherwise.
        selectAllTitle.setText(AppHolder.getString(item.isSelected() ? R.string.DeselectRecordings : R.string.SelectRecordings));
    }

    @OnClick(R.id.event_header_select_all)
    protected void onSelectAllClicked() {
        if (clickListener != null) {
            clickListener.onSelectAllClicked(getAdapterPosition());
        }
    }

    public TextView getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(TextView headerTitle) {
        this.headerTitle = headerTitle;
    }

    public CameraEventHeaderLabelListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(CameraEventHeaderLabelListener clickListener) {
        this.clickListener = clickListener;
    }
}
