/*
 * Shows camera events as a three-column grid split into day sections, each headed by a label tile,
 * with an edit mode for selecting and deleting events. Subclasses supply page fetching, tile
 * creation, the detail screen and the real deletion, and feed fetched pages back through
 * loadEntries, which appends tiles and adds a label the first time a day appears. The endless
 * scroll listener asks for further pages. Deletions made here or reported back by the detail
 * screen remove tiles, drop emptied day sections and request a reload. setupViews must run before
 * loading or editing, because it creates the adapter.
 */
package com.dorvovex.internetbox.activities.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.interfaces.CameraEventHeaderLabelListener;
import com.dorvovex.internetbox.activities.interfaces.CameraEventTileListener;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.dorvovex.internetbox.adapters.decorators.GridSpaceItemDecoration;
import com.dorvovex.internetbox.adapters.listeners.EndlessScrollListener;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.utils.CameraEventTileUtils;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.grids.BaseGridLayoutManager;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayBriefTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayLabel;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class BaseCameraEventsActivity extends BaseActivity {

    /**
     * The adapter is built on this same list, so every change to it must be followed by an adapter
     * notify call.
     */
    protected ArrayList<AbstractRecyclerItem> tileItems = new ArrayList<>();
    /**
     * Maps a day label string to its label tile across all loaded pages, so a day spanning two
     * pages gets one header and deletions can find the header to decrement.
     */
    protected Map<String, CameraEventDayLabel> headerItems = new HashMap<>();
    protected String cameraTitle;
    private boolean isEditMode;
    public static final int GRID_SPAN_COUNT = 3;
    public static final int OPEN_EVENT_DETAILS_REQUEST_CODE = 321;
    private CameraEventsAdapter adapter;
    /**
     * Used only while removeEmptyDaySections runs, to mark that the items being walked follow a
     * label that was just removed.
     */
    private CameraEventDayLabel lastRemovedLabel;

    @BindView(com.dorvovex.internetbox.dev.R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.tv_info)
    protected TextView tvInfo;

    @BindView(R.id.tv_delete)
    protected TextView tvDelete;

    @BindView(R.id.button_delete_and_info)
    protected View buttonDelete;

    @BindView(R.id.noEntiresMessage)
    protected TextView noEntries;

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        // The title shows the action the button will take: Done while editing, Edit otherwise.
        return getString(isEdit() ? R.string.Done : R.string.Edit);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        setEditMode(!isEdit());
        // The state has already flipped here, so the tracked name matches the new mode.
        TrackingHelper.trackAction(AppHolder.getString(isEdit() ? R.string.analytics_Edit : R.string.analytics_DoneEditing));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In edit mode, the home arrow only leaves edit mode instead of navigating back.
        if (isEdit() && item.getItemId() == android.R.id.home) {
            setEditMode(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setupVariables() {
        //stub
    }

    protected void setupViews() {
        setTitle(cameraTitle);
        @StringRes int descriptionRes = getDescriptionResIdAboutRecordingsExpirationTime();
        // A subclass returns 0 when it has no expiry description, and the layout's own text then
        // stays.
        if (descriptionRes != 0) {
            tvInfo.setText(descriptionRes);
        }

        setupRecyclerView();
        // Edit mode is off at this point, so the bar starts showing the info text rather than
        // delete.
        updateBottomInfoBar();
    }

    private void setupRecyclerView() {
        adapter = new CameraEventsAdapter(tileItems);
        GridLayoutManager gridLayoutManager = new BaseGridLayoutManager(this, GRID_SPAN_COUNT);
        // Each grid item reports its own width in columns, so labels and event tiles can use
        // different spans.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int size = tileItems.size();
                // The position is clamped to the last index so a lookup past the end still returns
                // a valid item. An empty list falls back to a span of 1.
                int i = position < size ? position : size - 1;

                return size > 0
                        ? tileItems.get(i).getSizeInColumns()
                        : 1;
            }
        });
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The scroll listener reads visible positions from this layout manager to decide when to
        // load the next page.
        endlessScrollListener.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(endlessScrollListener);

        setupRecyclerEdgesAndSpacing();
    }

    private void setupRecyclerEdgesAndSpacing() {
        final int space = (int) getResources().getDimension(R.dimen.item_grid_vertical_space_recordings);
        setupRecyclerItemsSpacing(space);
        // Negative left and right margins equal to the item spacing, for example -8 px for an 8 px
        // space, widen the list past its parent's edges.
        setupRecyclerEdges(-space);
    }

    private void setupRecyclerItemsSpacing(int spacing) {
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(spacing);
        recyclerView.addItemDecoration(spaceItemDecoration);

    }

    private void setupRecyclerEdges(int spacing) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        params.setMargins(spacing, 0, spacing, 0);
        recyclerView.setLayoutParams(params);
    }

    protected int getTitleId() {
        return R.string.Events;
    }

    /**
     * Layout resource for this activity
     *
     * @return layout resource id
     */
    protected int getLayoutId() {
        return R.layout.camera_events;
    }

    /**
     * Show error message if specified or clean and fill adapter with blank data
     *
     * @param errorMessage error message
     */
    @Override
    public void showErrorMessage(String errorMessage, String errorCode) {
        // An empty list appends nothing, so existing tiles stay. The call still updates the empty
        // message, refreshes the list and dismisses the progress dialog.
        loadEntries(new ArrayList<>());
        if (errorMessage != null) {
            // show error message
            super.showErrorMessage(errorMessage,errorCode);
        }
    }

    protected void loadEntries(List<? extends BaseCameraEvent> events) {
        appendItemsAddEventsAndDateLabelsBetweenThem(events);
        // The empty message depends on all accumulated tiles, not only on this page.
        noEntries.setVisibility(tileItems.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        invalidateOptionsMenu();
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
    }

    private void appendItemsAddEventsAndDateLabelsBetweenThem(List<? extends BaseCameraEvent> events) {
        if (events.isEmpty()) {
            return;
        }
        String currentDateString = null;
        ListIterator<? extends BaseCameraEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            BaseCameraEvent baseEvent = iterator.next();
            String nextDateString = DateUtils.getQBeeDayLabelFromDate(baseEvent.getDate());
            // A label is added only when headerItems has none for that day. An event whose day
            // continues from the previous page joins the existing label's group.
            if ((!(currentDateString != null && nextDateString.equals(currentDateString)) && !headerItems.containsKey(nextDateString))) {
                addDayLabel(nextDateString, baseEvent);
            }
            CameraEventDayLabel cameraEventDayLabel = headerItems.get(nextDateString);
            // Group size counts the day's event tiles and is decremented on delete. At zero,
            // removeEmptyDaySections drops the section.
            cameraEventDayLabel.incrementGroupSize();
            BaseCameraEventTile eventTile = createEventTileFromBaseEvent(baseEvent);
            // New tiles take the current edit mode, so a page loaded while editing is selectable
            // at once. The day string lets deletion find the tile's header.
            eventTile.setEditMode(isEditMode);
            eventTile.setDayLabel(nextDateString);
            eventTile.setOnEventClickListener(cameraEventTileListener);
            tileItems.add(eventTile);
            currentDateString = nextDateString;
        }
    }

    protected void addDayLabel(String nextDateString, BaseCameraEvent baseCameraEvent) {
        CameraEventDayLabel cameraEventDayLabel = new CameraEventDayLabel(nextDateString);
        cameraEventDayLabel.setEditMode(isEditMode);
        // The label is added to tileItems before its day's first tile, so it heads that section in
        // the grid.
        cameraEventDayLabel.setQBeeEventDayLabelClickListener(cameraEventHeaderLabelListener);
        tileItems.add(cameraEventDayLabel);
        headerItems.put(nextDateString, cameraEventDayLabel);
    }

    protected abstract void handleGoToDetails(int position, Bundle bundle);

    protected abstract Class getEventDetailsClass();

    protected abstract @StringRes
    int getDescriptionResIdAboutRecordingsExpirationTime();

    protected abstract void getEventsForPage(int currentPage);

    protected abstract BaseCameraEventTile createEventTileFromBaseEvent(BaseCameraEvent event);

    private CameraEventHeaderLabelListener cameraEventHeaderLabelListener = new CameraEventHeaderLabelListener() {
        @Override
        public void onSelectAllClicked(int position) {
            // Day-brief tiles in the section are left out of the selection. Tracking records
            // select or deselect depending on whether anything stays selected afterwards.
            CameraEventTileUtils.selectAllItemsFromDayGroupOnPositionExcludingDayBrief(tileItems, position);
            adapter.notifyDataSetChanged();
            updateDeleteButtonState();
            TrackingHelper.trackAction(AppHolder.getString(CameraEventTileUtils.isAnyItemSelected(tileItems) ? R.string.analytics_SelectAllFromSection : R.string.analytics_DeselectAllFromSection));
        }
    };

    protected CameraEventTileListener cameraEventTileListener = new CameraEventTileListener() {
        @Override
        public void onEventTileClicked(int position) {
            if (isEdit()) {
                // Selection changes only when the helper reports a toggle (it skips day-brief
                // tiles), so refresh and tracking run only then.
                if (CameraEventTileUtils.toggleItemSelectionIfNotDaybrief(tileItems, position)) {
                    adapter.notifyDataSetChanged();
                    updateDeleteButtonState();
                    TrackingHelper.trackAction(AppHolder.getString(((BaseCameraEventTile) tileItems.get(position)).isSelected() ? R.string.analytics_SelectSingleEntityToDelete : R.string.analytics_DeselectSingleEntityToDelete));
                }
            } else {
                // Outside edit mode, the detail screen gets every loaded event except day-brief
                // tiles, the clicked event, and the last loaded page, so it can browse and keep
                // paging.
                BaseCameraEventTile clickedTile = (BaseCameraEventTile) tileItems.get(position);
                Bundle bundle = new Bundle();
                BaseCameraEvent eventModel = clickedTile.getEventModel();
                List<BaseCameraEvent> events = new ArrayList<>();
                for (AbstractRecyclerItem abstractItem : tileItems) {
                    if (abstractItem instanceof BaseCameraEventTile && !(abstractItem instanceof CameraEventDayBriefTile)) {
                        BaseCameraEventTile searchTile = (BaseCameraEventTile) abstractItem;
                        events.add(searchTile.getEventModel());
                    }
                }
                // The cast holds because events was created as an ArrayList just above.
                bundle.putParcelableArrayList("eventsList", (ArrayList<? extends Parcelable>) events);
                bundle.putParcelable("currentCameraEvent", eventModel);
                bundle.putInt("latests_loaded_page", endlessScrollListener.getCurrentPage());
                // Subclasses can adjust the bundle here before navigation uses it.
                handleGoToDetails(position, bundle);
                NavigationUtils.changeActivityForResults(getEventDetailsClass(), bundle, OPEN_EVENT_DETAILS_REQUEST_CODE);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
            }
        }
    };

    protected void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Every existing tile switches mode, then the bottom bar, delete colour and action bar
        // title are refreshed to match.
        CameraEventTileUtils.setEditMode(tileItems, editMode);
        adapter.notifyDataSetChanged();
        updateBottomInfoBar();
        updateDeleteButtonState();
        updateRightActionBarButton();
    }

    private void updateBottomInfoBar() {
        boolean deleteButtonIsVisible = isEdit();
        // While editing, the bottom bar shows the delete text in place of the info text.
        tvInfo.setVisibility(deleteButtonIsVisible ? View.GONE : View.VISIBLE);
        tvDelete.setVisibility(deleteButtonIsVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.button_delete_and_info)
    protected void onDeleteButtonClick() {
        boolean deleteButtonIsActive = CameraEventTileUtils.isAnyItemSelected(tileItems);
        // Clicks do nothing outside edit mode or when nothing is selected.
        if (isEdit() && deleteButtonIsActive) {
            deleteSelectedEvents();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen returns RESULT_OK with the event under "currentCameraEvent" once it
        // has deleted it there. The first tile whose model equals that event is removed through
        // the normal completion path.
        if (requestCode == OPEN_EVENT_DETAILS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    BaseCameraEvent eventToDelete = data.getParcelableExtra("currentCameraEvent");
                    if (eventToDelete != null) {
                        for (AbstractRecyclerItem abstractTileItem : tileItems) {
                            if (abstractTileItem instanceof BaseCameraEventTile) {
                                BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) abstractTileItem;
                                BaseCameraEvent cameraEvent = cameraEventTile.getEventModel();
                                if (cameraEvent.equals(eventToDelete)) {
                                    handleDeleteEventsComplete(convertEventToArrayList(cameraEvent));
                                    // The completion path removes items from tileItems, so the
                                    // loop must stop here rather than keep iterating the changed
                                    // list.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    protected List<BaseCameraEvent> convertEventToArrayList(BaseCameraEvent baseEvent) {
        // The single event is wrapped in a new ArrayList so the result can be changed.
        return new ArrayList<>(Arrays.asList(baseEvent));
    }

    private void updateDeleteButtonState() {
        boolean deleteButtonIsActive = CameraEventTileUtils.isAnyItemSelected(tileItems);
        // Pinkish red shows the delete action is available, warm grey that nothing is selected.
        tvDelete.setTextColor(AppHolder.getColor(deleteButtonIsActive ? R.color.pinkish_red : R.color.warm_grey));
    }

    private void deleteSelectedEvents() {
        // The selection is captured before the dialog opens, so the confirmation deletes exactly
        // the events counted in its message.
        final List<BaseCameraEventTile> selectedTileItems = CameraEventTileUtils.getSelectedItems(tileItems);
        final List<BaseCameraEvent> selectedCameraEvents = new ArrayList<>();
        for (BaseCameraEventTile tileItem : selectedTileItems) {
            selectedCameraEvents.add(tileItem.getEventModel());
        }
        IBAppHolder.getDialogAPI().showDeleteCameraRecordingsConfirmationDialog(getDeleteRecordingsMessage(selectedCameraEvents.size()), view -> {
            deleteEvents(selectedCameraEvents);
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Delete));
        });
    }

    private String getDeleteRecordingsMessage(int deleteCount) {
        String formatManyRecordings = AppHolder.getString(R.string.DeleteManyRecordings);
        String deleteOneRecordingMsg = AppHolder.getString(R.string.DeleteOneRecording);
        // One event uses the singular text. Any other count is formatted into the plural text, so
        // 3 selected gives DeleteManyRecordings with 3.
        return deleteCount == 1 ? deleteOneRecordingMsg : (String.format(formatManyRecordings, deleteCount));
    }

    protected void deleteEvents(List<BaseCameraEvent> eventsToDelete) {
        // The base only shows the loading dialog. Subclasses do the actual removal and then call
        // handleDeleteEventsComplete.
        showLoadingDialog();
    }

    protected void handleDeleteEventsComplete(List<BaseCameraEvent> eventsToDelete) {
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        // Edit mode is cleared before the tiles are removed, so the remaining tiles are no longer
        // selectable.
        setEditMode(false);
        deleteEventsFromList(eventsToDelete);
        int tilesCount = 0;
        for (AbstractRecyclerItem tileItem : tileItems) {
            if (tileItem instanceof BaseCameraEventTile) {
                tilesCount++;
            }
        }
        // pages hold 50 events each
        int page = (tilesCount + 50 - 1) / 50;
        getEventsForPage(page);
    }

    protected void deleteEventsFromList(List<BaseCameraEvent> eventsToDelete) {
        Iterator<AbstractRecyclerItem> tilesIterator = tileItems.iterator();
        // i follows the adapter position of the current item so notifyItemRemoved gets the right
        // index.
        int i = 0;
        while (tilesIterator.hasNext()) {
            AbstractRecyclerItem nextView = tilesIterator.next();
            if (nextView instanceof BaseCameraEventTile) {
                BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) nextView;
                for (BaseCameraEvent eventModelToDelete : eventsToDelete) {
                    // Only tiles that allow deletion are matched, so other tiles stay even if
                    // their model is in the list.
                    if (cameraEventTile.isDeletionPermited() && cameraEventTile.getEventModel().equals(eventModelToDelete)) {
                        CameraEventDayLabel headerItem = headerItems.get(cameraEventTile.dayLabel);
                        headerItem.decrementGroupSize();
                        tilesIterator.remove();
                        adapter.notifyItemRemoved(i);
                        // The decrement cancels the increment below, so i stays on the same index,
                        // which the next item now occupies. For example, removing position 4
                        // notifies 4, and the next item is then checked as 4.
                        i--;
                    }
                }
            }
            i++;
        }
        // Emptied day labels are removed only after all tiles are gone, then a full refresh covers
        // those extra removals.
        removeEmptyDaySections();
        adapter.notifyDataSetChanged();
    }

    private void removeEmptyDaySections() {
        Iterator<AbstractRecyclerItem> tilesIterator = tileItems.iterator();
        // The walk is in grid order. An empty label is removed and remembered, and each item after
        // it is dropped only if isRemoveTileAvailable allows it, until a non-empty label clears
        // the marker.
        while (tilesIterator.hasNext()) {
            AbstractRecyclerItem nextView = tilesIterator.next();
            if (nextView instanceof CameraEventDayLabel) {
                CameraEventDayLabel cameraEventDayLabel = (CameraEventDayLabel) nextView;
                if (!cameraEventDayLabel.isAnyEventInGroup()) {
                    // This removes the map entry whose value is this label object, keeping
                    // headerItems in step with the list.
                    headerItems.values().remove(cameraEventDayLabel);
                    tilesIterator.remove();
                    lastRemovedLabel = cameraEventDayLabel;
                } else {
                    lastRemovedLabel = null;
                }
            } else {
                if (lastRemovedLabel != null && isRemoveTileAvailable(nextView)) {
                    tilesIterator.remove();
                }
            }
        }
        lastRemovedLabel = null;
    }

    protected boolean isRemoveTileAvailable(AbstractRecyclerItem nextView) {
        // This hook lets subclasses drop leftover items under an emptied day. The base keeps them
        // all.
        return false;
    }

    protected void getAllEvents() {

    }

    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore(int currentPage) {
            getEventsForPage(currentPage);
        }
    };

    public boolean isEdit() {
        // This stays false until setupRecyclerView creates the adapter, so edit-mode branches
        // cannot run against a missing adapter.
        return adapter != null && isEditMode;
    }
}
