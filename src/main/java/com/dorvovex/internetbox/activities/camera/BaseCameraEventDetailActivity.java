/*
 * Shows camera events one at a time in a horizontal list, with an ExoPlayer view for video events,
 * a fullscreen mode and share and delete actions. onCreate reads the starting event and page from
 * the intent, builds the player, the views and the list, and then asks the subclass to load enough
 * data. Subclasses deliver events through loadEntries, which appends tiles and day labels and then
 * requests the video URL. When a scroll stops, the last visible tile becomes the current event,
 * the player is released, and the URL and title refresh. Subclasses supply the event source,
 * tiles, video type and deletion, and handleDeleteEventCompleted returns the deleted event.
 */
package com.dorvovex.internetbox.activities.camera;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.download.DownloadFileWithPermissionCheckActivity;
import com.dorvovex.internetbox.activities.interfaces.CameraEventDetailClickListener;
import com.dorvovex.internetbox.adapters.listeners.EndlessScrollListener;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.adapter.CameraEventDetailsAdapter;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.layoutmanagers.ExLayoutManager;
import com.weldenor.commonutilityandroid.view.extended.ExRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class BaseCameraEventDetailActivity extends DownloadFileWithPermissionCheckActivity {

    @BindView(R.id.black_shade)
    protected View blackShade;
    @BindView(R.id.group_normal_view)
    protected Group groupNormalView;
    @BindView (R.id.rv_events)
    protected ExRecyclerView eventsDetailsRecycler;
    @BindView (R.id.exo_player)
    protected PlayerView exoPlayerView;

    //ExoPlayer
    protected ExoPlayerManager2 playerManager;
    /**
     * Event whose tile is current; it is replaced whenever a scroll stops and is read by play,
     * share, the title and the fullscreen checks.
     */
    protected BaseCameraEvent currentCameraEvent;
    protected int latestLoadedPage;
    private CameraEventDetailsAdapter adapter;
    private ExLayoutManager layoutManger;
    /**
     * Lets Back leave fullscreen before it closes the screen.
     */
    private boolean isFullScreenMode;
    private ValueAnimator bgAnimator = new ValueAnimator();
    /**
     * Last alpha given to the black shade, so each new fade starts from where the previous one
     * stopped.
     */
    private float currentAlpha;
    /**
     * Adapter position of the current tile, passed to the adapter whenever fullscreen mode
     * changes.
     */
    private int currentItemPosition;
    /**
     * Tiles in display order. The adapter holds this same list, so appending here and then calling
     * notifyDataSetChanged shows new events.
     */
    protected ArrayList<AbstractRecyclerItem> tileItems = new ArrayList<>();
    /**
     * Day labels already seen, each stored as both key and value, so each label is added only
     * once.
     */
    protected Map<String, String> headerItems = new HashMap<>();
    /**
     * Set on every tile. Play shows the video or toggles fullscreen for an image. Share and delete
     * act on the current event, not on the tapped position, and delete asks for confirmation
     * before calling the subclass.
     */
    protected  CameraEventDetailClickListener cameraEventDetailClickListener = new CameraEventDetailClickListener() {
        @Override
        public void onPlayClicked(int position) {
            handleImageClicked();
        }

        @Override
        public void onShareClicked(int position) {
            downloadEventWithCheck(currentCameraEvent);
        }

        @Override
        public void onDelete(int position) {
            IBAppHolder.getDialogAPI().showConfirmationDeleteCameraEventDialog(v -> {
                showLoadingDialog();
                deleteEventFromCamera();
            });
        }
    };

    /**
     * Asks the subclass for the page number the listener reports; it is attached only by
     * setEnableEndlessScrollListener(true).
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore(int currentPage) {
            getEventsForPage(currentPage);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing getLayoutId to the base onCreate lets subclasses supply their own layout.
        super.onCreate(savedInstanceState, getLayoutId());

        // setupVariables reads from the extras bundle directly, so the intent must carry extras.
        setupVariables(getIntent().getExtras());
        if (currentCameraEvent != null) {
            setupExoPlayer();
            setupView();
            setupRecyclerView();
            loadEnoughDataToShowEvent(currentCameraEvent);
        } else {
            // With no event, the player is never created, so the lifecycle methods below check
            // playerManager for null.
            finish = true;
        }
    }

    /**
     * Called with each new batch of events. It appends tiles, refreshes the list and the menu,
     * dismisses the progress dialog and asks the subclass for the current video URL.
     */
    protected void loadEntries(List<? extends BaseCameraEvent> events) {
        appendItemsAddEventsAndDateLabelsBetweenThem(events);
        adapter.notifyDataSetChanged();
        invalidateOptionsMenu();
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        provideVideoURL();
    }

    /**
     * Gives each event's tile the day label of its date. A label goes through addDayLabel only
     * when it differs from the previous event's label and has not been seen before. For example,
     * labels A, A, B in one batch and A in a later batch produce one call for A and one for B.
     */
    private void appendItemsAddEventsAndDateLabelsBetweenThem(List<? extends BaseCameraEvent> events) {
        String qBeeDayLabel, previousQBeeDayLabel = null;

        ListIterator<BaseCameraEvent> iterator = (ListIterator<BaseCameraEvent>) events.listIterator();
        while (iterator.hasNext()) {
            BaseCameraEvent baseCameraEvent = iterator.next();
            qBeeDayLabel = DateUtils.getQBeeDayLabelFromDate(baseCameraEvent.getDate());
            if (previousQBeeDayLabel == null || !qBeeDayLabel.equals(previousQBeeDayLabel)) {
                if (!headerItems.containsKey(qBeeDayLabel)) {
                    addDayLabel(qBeeDayLabel, baseCameraEvent);
                }
            }
            BaseCameraEventTile tile = createEventTileFromBaseEvent(baseCameraEvent);
            tile.setEditMode(false);
            tile.setDayLabel(qBeeDayLabel);
            tile.setOnEventDetailClickListener(cameraEventDetailClickListener);
            tileItems.add(tile);
            previousQBeeDayLabel = qBeeDayLabel;
        }
    }

    /**
     * Overridable hook; here it only records the label so that it is not added again.
     */
    protected void addDayLabel(String qBeeDayLabel, BaseCameraEvent baseCameraEvent) {
        headerItems.put(qBeeDayLabel, qBeeDayLabel);
    }

    private void setupRecyclerView () {
        adapter = new CameraEventDetailsAdapter();
        adapter.setEvents(tileItems);

        layoutManger = new ExLayoutManager (this);
        layoutManger.setOrientation(RecyclerView.HORIZONTAL);
        eventsDetailsRecycler.setLayoutManager(layoutManger);
        eventsDetailsRecycler.setAdapter(adapter);
        eventsDetailsRecycler.addOnScrollListener(new OnItemChangedListener());
    }

    /**
     * Runs onEventChanged only when scrolling stops, not on every scroll frame.
     */
    private class OnItemChangedListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onEventChanged();
            }
        }
    }

    private void onEventChanged() {
        LinearLayoutManager layoutManger = (LinearLayoutManager) eventsDetailsRecycler.getLayoutManager();
        // Takes the last visible position as current and indexes tileItems with it, so every item
        // there must be a BaseCameraEventTile.
        int position = layoutManger.findLastVisibleItemPosition();

        BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) tileItems.get(position);
        currentItemPosition = position;
        currentCameraEvent = cameraEventTile.getEventModel();

        // The previous event's player is released before the new event's URL is provided.
        resetExoPlayer();
        provideVideoURL();
        setActionBar();
    }

    /**
     * Enabling gives the listener the layout manager and attaches it; disabling clears the layout
     * manager and detaches the listener.
     */
    protected void setEnableEndlessScrollListener(boolean enable) {
        endlessScrollListener.setLayoutManager(enable ? eventsDetailsRecycler.getLayoutManager() :  null);
        if (enable) {
            eventsDetailsRecycler.addOnScrollListener(endlessScrollListener);
        } else {
            eventsDetailsRecycler.removeOnScrollListener(endlessScrollListener);
        }
    }

    protected int getTitleId() {
        return R.string.Events;
    }

    protected int getLayoutId() {
        return  R.layout.camera_event_details;
    }

    /**
     * Subclasses can override this to read more extras. latests_loaded_page is read as 0 when it
     * is absent.
     */
    protected void setupVariables(Bundle variables) {
        currentCameraEvent = variables.getParcelable("currentCameraEvent");
        latestLoadedPage = variables.getInt("latests_loaded_page");
    }



    protected String getActionBarTitle(BaseCameraEvent event) {
        return DateUtils.getEventHistoryTime(event.getDate());
    }

    /**
     * The title stays empty when there is no current event.
     */
    @Override
    protected void setActionBar() {
        String actionBarTitle = "";
        if (currentCameraEvent != null) {
            actionBarTitle = getActionBarTitle(currentCameraEvent);
        }
        setTitle(actionBarTitle);
        super.setActionBar();
    }

    private void setupExoPlayer() {
        playerManager = new ExoPlayerManager2(this, exoPlayerView, getVideoType(), ExoPlayerManager2.Authorization.CIRCLE_CAM);
        // The player starts paused; playback begins only through play.
        playerManager.setPlayWhenReady(false);
    }

    private void resetExoPlayer() {
        playerManager.forceRelease();
    }

    /**
     * Dismisses all dialogs, then starts in normal mode with the current event's title.
     */
    protected void setupView () {
        IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs();
        if (currentCameraEvent == null)
            return;

        setShowFullScreenMode(false);
        setActionBar();
    }

    /**
     * Returns the deleted event under currentCameraEvent with RESULT_OK before closing.
     */
    protected void handleDeleteEventCompleted() {
        Log.d(this, "Event removed");

        Intent returnIntent = new Intent();
        returnIntent.putExtra("currentCameraEvent", currentCameraEvent);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Videos show the player and toggle playback; images toggle fullscreen.
     */
    protected void handleImageClicked() {
        if (currentCameraEvent.isVideo()) {
            exoPlayerView.setVisibility(View.VISIBLE);
            play();
        } else {
            toggleShowFullScreenMode();
        }
    }

    protected abstract void provideVideoURL();
    protected abstract ExoPlayerManager2.VideoType getVideoType();
    protected abstract void getEventsForPage(int page);
    protected abstract void scrollToCurrentEvent();
    protected abstract void deleteEventFromCamera();
    protected abstract PicassoManager getPicassoManager();
    protected abstract BaseCameraEventTile createEventTileFromBaseEvent(BaseCameraEvent baseCameraEvent);
    protected abstract void loadEnoughDataToShowEvent(BaseCameraEvent currentEvent);

    /**
     * In fullscreen, Back pauses any video, leaves fullscreen and resets the player position
     * instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreenMode) {
            if (isVideoAvailable()) {
                playerManager.pause();
            }
            setShowFullScreenMode(false);
            playerManager.resetPosition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (playerManager != null) {
            playerManager.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerManager != null) {
            playerManager.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.onActivityPause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerManager != null) {
            playerManager.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            playerManager.onActivityDestroy();
        }
    }

    private void toggleShowFullScreenMode() {
        setShowFullScreenMode(!isFullScreenMode);
    }

    /**
     * Fullscreen hides the normal group and locks list scrolling; for a video it also hides the
     * list and shows the player. The action bar hides in fullscreen and shows again when leaving
     * it.
     */
    private void setShowFullScreenMode(boolean fullScreen) {
        isFullScreenMode = fullScreen;
        groupNormalView.setVisibility(fullScreen? View.GONE :  View.VISIBLE);
        eventsDetailsRecycler.setVisibility(fullScreen && isVideoAvailable()? View.GONE : View.VISIBLE);

        if (layoutManger != null) {
            layoutManger.setLocked(fullScreen);
        }

        if (adapter != null) {
            adapter.setItemIsFullScreen(currentItemPosition, fullScreen);
        }
        exoPlayerView.setVisibility(fullScreen && isVideoAvailable()? View.VISIBLE : View.GONE);
        // A new animator is built on each call. It fades from the current alpha toward 1 in
        // fullscreen or 0 otherwise over 500 ms, so a quick second toggle does not jump.
        bgAnimator = ValueAnimator.ofFloat(currentAlpha, fullScreen? 1.f : 0.f);
        bgAnimator.setDuration(500);

        bgAnimator.addUpdateListener(animation -> {
            currentAlpha = (float) bgAnimator.getAnimatedValue();
            blackShade.setAlpha(currentAlpha);
        });
        bgAnimator.start();

        if (fullScreen) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /**
     * Starting playback also enters fullscreen; a call while the video is playing only pauses it.
     */
    protected void play() {
        if (!playerManager.isPlaying()) {
            playerManager.play();
            setShowFullScreenMode(true);
        } else {
            playerManager.pause();
        }
    }

    private boolean isVideoAvailable() {
        return currentCameraEvent != null && currentCameraEvent.isVideo();
    }

    protected boolean isDayBrief() {
        return false;
    }

    protected boolean isDeleteAvailable() {
        return true;
    }

    public EndlessScrollListener getEndlessScrollListener() {
        return endlessScrollListener;
    }
}
