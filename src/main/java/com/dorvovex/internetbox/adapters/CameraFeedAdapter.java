/*
 * Pages camera feeds in a ViewPager using two parallel lists indexed by page: camera ids and
 * lazily created feed view holders, where a null holder means the page has no view yet. The first
 * initCameras call fills both lists. It keeps only online cameras unless the adapter is a
 * single-camera container, and later calls merge a new id list in by inserting and removing
 * cameras. selectedPosition marks the page whose preview runs: onCameraSelected pauses the other
 * pages, and the lifecycle methods act only on the selected one. Each structural change is
 * followed by notifyDataSetChanged and a clamp of the pager's current item.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CameraFeedAdapter extends PagerAdapter {
    /**
     * Once initialized it has the same length and order as viewHolders; page i shows camera
     * cameraIds[i].
     */
    private List<String> cameraIds = new ArrayList<>();
    /**
     * Null until initCameras runs; isInitialized tests this, and getCount treats null as zero
     * pages.
     */
    private List<CameraFeedViewHolder> viewHolders;
    private ViewPager viewPager;
    /**
     * In single-camera mode offline cameras still get a page, addCamera refuses a second camera,
     * and removing the last camera finishes the current activity.
     */
    private boolean isSingleCameraContainer;
    /**
     * Can leave the valid range, for example -1 after page 0 is removed while selected;
     * checkAndSetPosition clamps it when a pager is set, and the lifecycle methods check it first.
     */
    private int selectedPosition;

    public CameraFeedAdapter(boolean isCameraFeedContainer) {
        this.isSingleCameraContainer = isCameraFeedContainer;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(this, "instantiateItem", position);
        // Requires initCameras to have run. A null holder means the page is new or was destroyed,
        // so its view is inflated and added, and the selected page starts its preview at once.
        CameraFeedViewHolder viewHolder = viewHolders.get(position);
        View view;
        if (viewHolder == null) {
            view = AppHolder.getLayoutInflater().inflate(R.layout.recyclerview_item_camerafeed, container, false);
            viewHolder = new CameraFeedViewHolder(cameraIds.get(position), isSingleCameraContainer, view);
            viewHolders.set(position, viewHolder);
            viewHolder.createCameraInfo();
            container.addView(view);
            if (position == selectedPosition) {
                onCameraSelected(position);
            }
        } else {
            view = viewHolder.getItemView();
        }

        return view;
    }

    public boolean isInitialized() {
        return viewHolders != null;
    }

    /**
     * Afterwards isInitialized is false, so the next initCameras takes the first-fill branch.
     */
    public void clearInitializedState() {
        if (isInitialized()) {
            viewHolders.clear();
            viewHolders = null;
            cameraIds.clear();
        }
    }

    public synchronized void initCameras(List<String> cameraIdList) {
        Log.d(this, "initCameras cameraIds", cameraIdList.size());
        if (!isInitialized()) {
            viewHolders = new LinkedList<>();
            for (String cameraId : cameraIdList) {
                Device cameraDevice = IBAppHolder.getHAEngineController().getDeviceByID(cameraId);
                // In multi-camera mode an id the controller does not know, or an offline camera,
                // gets no page.
                if (isSingleCameraContainer || (cameraDevice != null && cameraDevice.isOnline())) {
                    viewHolders.add(null);
                    cameraIds.add(cameraId);
                }
            }
            notifyDataSetChanged();
        } else {
            boolean notify = false;
            for (String cameraId : cameraIdList) {
                if (!cameraIds.contains(cameraId)) {
                    // This is the index in the given list, not in cameraIds. Example: cameraIds
                    // [A, C] and given [A, B, C] insert B at 1, giving [A, B, C]; an index past
                    // the end appends.
                    int position = cameraIdList.indexOf(cameraId);
                    Log.d(this, "initCameras cameraIds update single", cameraId, position);
                    if (position != -1) {
                        Device cameraDevice = IBAppHolder.getHAEngineController().getDeviceByID(cameraId);
                        if (isSingleCameraContainer || (cameraDevice != null && cameraDevice.isOnline())) {
                            addCamera(cameraId, position);
                            notify = true;
                        }
                    }
                }
            }

            // position tracks the index in cameraIds during removal; after a removal it is
            // decremented so the ++ below lands on the element that shifted into the gap. Example:
            // [A, B, C] without B removes index 1, then checks C at index 1.
            int position = 0;
            Iterator<String> idIt = cameraIds.iterator();
            while (idIt.hasNext()) {
                String cameraId = idIt.next();
                if (!cameraIdList.contains(cameraId)) {
                    clearViewHolder(position);
                    // A selection at or after the removed page shifts down by one, so removing the
                    // selected page moves the selection to the previous page.
                    if (selectedPosition >= position) {
                        selectedPosition--;
                    }
                    idIt.remove();
                    viewHolders.remove(position);
                    position--;

                    // An empty single-camera feed closes the screen and returns before the pager
                    // is notified.
                    if (viewHolders.isEmpty() && isSingleCameraContainer) {
                        AppHolder.getCurrentActivity().finish();
                        return;
                    } else {
                        notify = true;
                    }
                }
                position++;
            }

            if (notify) {
                notifyDataSetChanged();
                checkAndSetPosition();
            }
        }
    }

    public synchronized void addCamera(String cameraID, int position) {
        Log.d(this, "addCamera to cameraIds", cameraID, position, IBAppHolder.getApp().getHaengineController().getCameraIds().size());
        // Ignored for position -1, an id already present, or a second camera in single-camera
        // mode.
        if (position == -1 || cameraIds.contains(cameraID) || (isSingleCameraContainer && !cameraIds.isEmpty())) {
            return;
        }

        int count = getCount();
        // A position at or past the end appends the camera and selects it; for example, position 7
        // with 3 pages appends at 3 and selects 3. An insert at or before the selection shifts it
        // so it stays on the same camera: with 3 pages, selection 1 and an insert at 1, the
        // selection becomes 2.
        if (position >= count) {
            position = count;
            selectedPosition = position;
        } else if (selectedPosition >= position) {
            selectedPosition++;
        }

        if (position < count) {
            viewHolders.add(position, null);
            cameraIds.add(position, cameraID);
            Log.d(this, "addCamera cameraIds position", cameraID, position, getCount(), cameraIds.size());
        } else {
            viewHolders.add(null);
            cameraIds.add(cameraID);
            Log.d(this, "addCamera cameraIds end", cameraID, position, getCount(), cameraIds.size());
        }
        notifyDataSetChanged();
        checkAndSetPosition();
    }

    public synchronized void removeCamera(String cameraID) {
        // The holder is destroyed before its slot is removed, and the selection shifts the same
        // way as in initCameras.
        int position = cameraIds.indexOf(cameraID);
        if (position != -1) {
            clearViewHolder(position);
            if (selectedPosition >= position) {
                selectedPosition--;
            }

            cameraIds.remove(position);
            viewHolders.remove(position);

            if (viewHolders.isEmpty() && isSingleCameraContainer) {
                AppHolder.getCurrentActivity().finish();
            } else {
                notifyDataSetChanged();
                checkAndSetPosition();
            }
        }
    }

    @Override
    public int getCount() {
        List<CameraFeedViewHolder> viewHolders = this.viewHolders;
        return viewHolders != null ? viewHolders.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The holder is found by its view, not by position, so it is still found after the lists
        // shift. The camera id stays, so instantiateItem builds a new holder when the page
        // returns.
        View view = (View) object;
        container.removeView(view);
        int index = indexOfView(view);
        if (index != -1) {
            clearViewHolder(index);
        }
    }

    private int indexOfView(View view) {
        if (isInitialized()) {
            int index = 0;
            for (CameraFeedViewHolder viewHolder : viewHolders) {
                if (viewHolder != null && viewHolder.getItemView() == view) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Pauses and destroys the holder but leaves a null slot, so later pages keep their indexes;
     * out-of-range positions are ignored.
     */
    private void clearViewHolder(int position) {
        if (position < getCount()) {
            CameraFeedViewHolder viewHolder = viewHolders.get(position);
            if (viewHolder != null) {
                viewHolder.pauseCameraTilePreview();
                viewHolder.destroy();
                viewHolders.set(position, null);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        int position = 0;
        if (getCount() > 0) {
            for (CameraFeedViewHolder viewHolder : viewHolders) {
                if (object.equals(viewHolder)) {
                    return position;
                }
                position++;
            }
        }

        return POSITION_NONE;
    }

    /**
     * Only pages with holders are paused. The chosen page resumes only if it has a holder and the
     * feed is on screen; otherwise instantiateItem starts it when the page is created.
     */
    public void onCameraSelected(int position) {
        selectedPosition = position;

        int pos = 0;
        for (CameraFeedViewHolder viewHolder : viewHolders) {
            if (viewHolder != null) {
                if (pos != position) {
                    viewHolder.setSelected(false);
                    viewHolder.pauseCameraTilePreview();
                }
            }
            pos++;
        }

        CameraFeedViewHolder selectedCameraViewHolder = viewHolders.get(position);
        if (selectedCameraViewHolder != null && NavigationUtils.isFeedVisibleOnTheScreen(isSingleCameraContainer)) {
            selectedCameraViewHolder.setSelected(true);
            selectedCameraViewHolder.resumeCameraTilePreview();
        }
    }

    /**
     * Refreshes every page that has a holder.
     */
    public void updateView() {
        if (isInitialized()) {
            for (CameraFeedViewHolder viewHolder : viewHolders) {
                if (viewHolder != null) {
                    viewHolder.refreshCamera();
                }
            }
        }
    }

    public void onStart() {
        Log.d(this, "onStart");
        if (isValidSelectedPosition()) {
            CameraFeedViewHolder viewHolder = viewHolders.get(selectedPosition);
            if (viewHolder != null) {
                viewHolder.refreshCamera();
            }
        }
    }

    public void onResume() {
        onResume(false);
    }

    /**
     * forceResume is passed straight to the selected holder, and an unselected or holderless page
     * is left alone.
     */
    public void onResume(boolean forceResume) {
        if (isValidSelectedPosition()) {
            CameraFeedViewHolder viewHolder = viewHolders.get(selectedPosition);
            if (viewHolder != null) {
                viewHolder.resumeCameraTilePreview(forceResume);
            }
        }
    }

    public void onPause() {
        if (isValidSelectedPosition()) {
            CameraFeedViewHolder viewHolder = viewHolders.get(selectedPosition);
            if (viewHolder != null) {
                viewHolder.pauseCameraTilePreview();
            }
        }
    }

    private boolean isValidSelectedPosition() {
        return selectedPosition >= 0 && selectedPosition < getCount();
    }

    private void checkAndSetPosition() {
        if (viewPager != null) {
            // Clamp examples: with 3 pages, -1 becomes 0 and 5 becomes 2; with 0 pages the result
            // is 0. The pager switches without animation.
            selectedPosition = Math.max(0, Math.min(selectedPosition, getCount() - 1));
            viewPager.setCurrentItem(selectedPosition, false);
        }
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    public List<String> getCameraIds() {
        return cameraIds;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
