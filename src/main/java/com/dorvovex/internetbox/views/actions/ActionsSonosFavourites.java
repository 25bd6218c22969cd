/*
 * Lists a device's favourite tracks so the hosting Activity can pick one, and reports the pick as
 * that Activity's result. After inflation it binds its views, reads the device ID and the current
 * choice's URI from the intent extras, and looks the device up, finishing the Activity if none is
 * found. Each favourite becomes a list item that carries this view as its SongSelectListener, and
 * the item whose URI matches the current choice starts selected. A tap marks only that row and
 * sets RESULT_OK with the new URI, or RESULT_CANCELED if the URI is unchanged.
 */
package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.SonosFavouritesEmptyView;
import com.dorvovex.internetbox.views.lists.recycler.adapter.SonosFavoriteRecyclerViewAdapter;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemFavourite;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

import java.util.ArrayList;
import java.util.List;

public class ActionsSonosFavourites extends RelativeLayout implements SongSelectListener {
    @BindView(com.dorvovex.internetbox.dev.R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.view_sonos_favourites_empty)
    protected SonosFavouritesEmptyView favouritesEmptyView;

    private DeviceSonos device;
    /**
     * URI chosen before this screen opened, read from the extras; null when the extras lack it.
     */
    private String selectedURI;

    /**
     * Passed to the adapter in setupRecyclerView; setupFavorites and markItemAsSelected change its
     * items and then call notifyDataSetChanged.
     */
    private List<RVListItemFavourite> items = new ArrayList<>();
    private SonosFavoriteRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private PicassoManager picassoManager;

    public ActionsSonosFavourites(Context context) {
        super(context);
    }

    public ActionsSonosFavourites(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionsSonosFavourites(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setup runs here rather than in the constructors because the bound child views exist only
     * once inflation has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        Activity activity = (Activity) getContext();
        Bundle actionData = activity.getIntent().getExtras();

        String deviceID = actionData.getString("DEVICE_ID");
        selectedURI = actionData.getString("FAVORITE_INFO_URI");

        device = (DeviceSonos) IBAppHolder.getHAEngineController().getDeviceByID(deviceID);
        // setupRecyclerView must run before setupFavorites, which notifies the adapter that
        // setupRecyclerView creates.
        if (device != null) {
            setupVariables();
            setupRecyclerView();
            setupFavorites();
        } else {
            activity.finish();
        }
    }

    private void setupVariables() {
        picassoManager = new PicassoManager();
        picassoManager.init(AppHolder.getContext());
    }

    private void setupFavorites() {
        List<Track> favourites = device.getFavourites();

        // A null or empty favourites list shows the empty view and adds no items.
        if (favourites != null && favourites.size() > 0) {
            favouritesEmptyView.setVisibility(INVISIBLE);
            for (Track item : favourites) {

                RVListItemFavourite favItem = new RVListItemFavourite(device, item, this);

                String itemURI = item.getUri();
                // Example: with selectedURI "a" and favourites whose URIs are "b" then "a", only
                // the second item starts selected; a null item URI never matches.
                if (itemURI != null && itemURI.equals(selectedURI)) {
                    favItem.setSelected(true);
                }

                items.add(favItem);
            }
            adapter.notifyDataSetChanged();
        } else {
            favouritesEmptyView.setVisibility(VISIBLE);
        }
    }

    private void setupRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new SonosFavoriteRecyclerViewAdapter(items);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSongSelected(int position) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectFavourite));
        markItemAsSelected(position);
        Activity activity = AppHolder.getCurrentActivity();

        Bundle data = new Bundle();
        List<Track> favourites = device.getFavourites();
        boolean isFavoriteListValid = favourites != null && !favourites.isEmpty() && favourites.size() > position;
        Track favorite = isFavoriteListValid ? favourites.get(position) : null;

        String trackUri = favorite.getUri();

        // Example: previous URI "a" and tapped "b" returns "b"; tapping "a" again cancels; with no
        // previous URI any tap returns the tapped URI.
        boolean isSelectedUriDifferentThanNewUri = selectedURI != null && !selectedURI.equals(trackUri);


        // Only report a result when the chosen favourite actually changed
        if (isSelectedUriDifferentThanNewUri || selectedURI == null) {
            data.putString("FAVORITE_INFO_URI", trackUri);

            Intent intent = new Intent();
            intent.putExtras(data);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Sets each item's flag to whether its index equals itemPosition, so at most one row is
     * selected; a position outside the list clears them all.
     */
    private void markItemAsSelected(final int itemPosition) {
        int itemsCount = items == null ? 0 : items.size();
        for (int index = 0; index < itemsCount; index++) {
            items.get(index).setSelected(itemPosition == index);
        }
        adapter.notifyDataSetChanged();
    }
}
