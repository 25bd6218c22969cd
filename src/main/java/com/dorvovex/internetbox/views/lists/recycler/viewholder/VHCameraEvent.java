/*
 * Displays one camera event tile in a recycler list. bindView copies the tile's time, video flag,
 * edit mode and selection state into the bound views, then starts loading the thumbnail through
 * the tile's Picasso manager. The tile's click listener is cached at bind time, so a tap goes to
 * the listener of the most recently bound tile, along with the current adapter position.
 * ButterKnife attaches the views in the constructor, and CreateView inflates the layout without
 * adding it to the parent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.CameraEventTileListener;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHCameraEvent extends AbstractRecyclerItemView {

    @BindView(R.id.item_selector)
    protected View itemSelector;

    @BindView(butterknife.R.id.title)
    protected TextView title;

    @BindView(R.id.snapshot)
    protected ImageView snapshot;

    @BindView(R.id.camera_icon)
    protected ImageView cameraIcon;

    /**
     * Replaced on every bindView and possibly null, so onEventClick checks it before calling.
     */
    private CameraEventTileListener onEventClickListener;


    public VHCameraEvent(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        // Throws ClassCastException if the adapter hands this holder any item that is not a
        // BaseCameraEventTile.
        BaseCameraEventTile tile = (BaseCameraEventTile) abstractRecyclerItem;
        onEventClickListener = tile.getOnEventClickListener();
        title.setText(DateUtils.time24HFormat(tile.getDate()));
        // INVISIBLE keeps the icon's space, so titles line up whether or not the tile is a video;
        // the selector below uses GONE and drops out of layout outside edit mode.
        cameraIcon.setVisibility(tile.isVideo()? View.VISIBLE : View.INVISIBLE);
        itemSelector.setVisibility(tile.isEditMode() ? View.VISIBLE : View.GONE);
        itemSelector.setSelected(tile.isSelected());
        downloadSnapshot(tile);

    }

    public static AbstractRecyclerItemView CreateView(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only to resolve layout params.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.camera_event_list_item, viewGroup, false);
        return new VHCameraEvent(view);
    }

    private void downloadSnapshot(BaseCameraEventTile tile){
        tile.getPicassoManager().loadAndCenterCrop(tile.getEventModel().getEventThumbUrl(), snapshot, null, new Callback(){
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                // A failed load is only logged with the tile's string form; nothing retries it.
                Log.d( "Picasso", "fail load thumbnail " + tile);
            }
        });
    }

    @OnClick(R.id.event_parent)
    protected void onEventClick(){
        // The position is read at click time, not bind time, so it stays correct after items move.
        if (onEventClickListener != null){
            onEventClickListener.onEventTileClicked(getAdapterPosition());
        }
    }
}
