/*
 * Displays a camera day-brief tile as a thumbnail that forwards taps to a listener taken from the
 * bound tile. bindView stores that listener and starts loading the event thumbnail into the
 * snapshot view, logging failures. CreateView inflates the row layout and wraps it in a new
 * holder.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.CameraEventTileListener;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayBriefTile;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHCameraDayBrief extends AbstractRecyclerItemView {

	@BindView(R.id.snapshot)
	protected ImageView snapshot;

	private CameraEventTileListener onEventClickListener;

	public VHCameraDayBrief(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bindView(int position, AbstractRecyclerItem item) {

		// Items bound to this holder must be CameraEventDayBriefTile; any other item throws
		// ClassCastException here.
		CameraEventDayBriefTile cameraTile = (CameraEventDayBriefTile) item;

		// Take external event callback
		onEventClickListener = cameraTile.getOnEventClickListener();

		// Each bind starts a new load into the same snapshot view, so a recycled holder shows the
		// latest tile's thumbnail.
		downloadSnapshot(cameraTile);

	}

	public static AbstractRecyclerItemView CreateView(ViewGroup parent) {
		LayoutInflater inflater = AppHolder.getLayoutInflater();
		View item_layout = inflater.inflate(R.layout.camera_daybrief_list_item, parent, false);
		return new VHCameraDayBrief(item_layout);
	}

	@OnClick(R.id.event_parent)
	protected void onEventClick() {
		// Taps before the first bind, or on a tile with no listener, are ignored; otherwise the
		// holder's current adapter position is reported.
		if(onEventClickListener != null) {
			onEventClickListener.onEventTileClicked(getAdapterPosition());
		}
	}

	private void downloadSnapshot(BaseCameraEventTile cameraEventTile) {
		// Passes null as the third argument and a callback whose success branch does nothing; only
		// failures are logged, with the tile.
		cameraEventTile.getPicassoManager().loadAndCenterCrop(cameraEventTile.getEventModel().getEventThumbUrl(), snapshot, null, new Callback() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(Exception e) {
				Log.d("Picasso", "fail load thumbnail " + cameraEventTile);

			}
		});
	}
}
