package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.NetatmoLiveTabViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Netatmo device live tab adapter for showing live data for every Netatmo device. One ViewPager items
 * represent one Netatmo device info card. Data for Netatmo device should be set using 'initViewHoldersAndNotifyAdapter(List<Device> devices) ' method
 * <p>
 * For setting viewPager to Adapter call 'setViewPager(ViewPager viewPager)' method
 * <p>
 * For setting selected item number to Adapter call 'setSelectedPosition(int selectedPosition)' method
 */
public class NetatmoLiveAdapter extends PagerAdapter {

    /**
     * List of Netatmo device Live tab view holders.
     */
    private List<NetatmoLiveTabViewHolder> viewHolders = new LinkedList<>();
    private int selectedPosition;
    private ViewPager viewPager;
    /**
     * Netatmo devices shown as pages.
     */
    protected List<DeviceNetatmo> netatmoDevices = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(this, "instantiateItem", position);
        // viewHolders always has one slot per device after resolveViewHoldersCount; a null slot
        // means the page has no live view yet.
        NetatmoLiveTabViewHolder netatmoViewHolder = viewHolders.get(position);
        if (netatmoViewHolder == null) {
            View view = AppHolder.getLayoutInflater().inflate(R.layout.recyclerview_item_netatmo_tab_live, container, false);
            netatmoViewHolder = new NetatmoLiveTabViewHolder(view);
            netatmoViewHolder.setDevice(netatmoDevices.get(position));
            viewHolders.set(position, netatmoViewHolder);
            container.addView(view);
            // The freshly inflated view is both the page key and the added child; isViewFromObject
            // compares by identity.
            return view;
        }
        netatmoViewHolder.setDevice(netatmoDevices.get(position));
        // A cached holder is returned without being re-added to the container.
        return netatmoViewHolder.getItemView();
    }

    /**
     * Set new view holders with updated data. Needs to be called when view holders or device number changes
     *
     * @param netatmoDevices - List of netatmo device where get data for view holders
     */
    public synchronized void initViewHoldersAndNotifyAdapter(List<Device> netatmoDevices) {
        this.netatmoDevices.clear();
        for (Device device : netatmoDevices) {
            if (device instanceof DeviceNetatmo) {
                this.netatmoDevices.add((DeviceNetatmo) device);
            }
        }
        // Must run before the loop below, which indexes viewHolders by device position.
        resolveViewHoldersCount();
        for (int i = 0; i < this.netatmoDevices.size(); i++) {
            NetatmoLiveTabViewHolder viewHolder = viewHolders.get(i);
            if (viewHolder != null) {
                viewHolder.setDevice(this.netatmoDevices.get(i));
            }
        }
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the clamped position fits the new count.
        checkAndSetPosition();
    }

    /**
     * Trim or add more null items to view holders list according to count of Netatmo devices
     */
    private void resolveViewHoldersCount() {
        int newSize = netatmoDevices == null ?
                0 : netatmoDevices.size();
        int previousSize = viewHolders.size();
        int diff = newSize - previousSize;
        // Shrinks from the end: for 5 holders and 3 devices, diff is -2 and two tail slots are
        // removed.
        while (-diff > 0) {
            viewHolders.remove(viewHolders.size() - 1);
            diff++;
        }
        while (diff > 0) {
            viewHolders.add(null);
            diff--;
        }
    }

    @Override
    public int getCount() {
        Log.d(this, "get count", netatmoDevices.size());
        return netatmoDevices != null ?
                netatmoDevices.size() :
                0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        clearViewHolder(position);
    }

    /**
     * Clear Netatmo device view holder when it is destroyed
     *
     * @param position - position of view holder to release
     */
    private void clearViewHolder(int position) {
        // Positions past the current count may come from pages destroyed after the list shrank;
        // those slots no longer exist.
        if (position < getCount()) {
            NetatmoLiveTabViewHolder vh = viewHolders.get(position);
            if (vh != null) {
                viewHolders.set(position, null);
            }
        }
    }

    /**
     * Ensure that view pager selected item lays between ViewPager adapter items range
     * and apply it to the view pager.
     */
    private void checkAndSetPosition() {
        if(viewPager != null) {
            // Clamped into [0, count-1]; with zero pages this gives 0.
            selectedPosition = Math.max(0, Math.min(selectedPosition, getCount() - 1));
            Log.d(this, "checkAndSetPosition to viewPager", selectedPosition);
            viewPager.setCurrentItem(selectedPosition, false);
        }
    }

    /**
     * Set ViewPager for Adapter, on which the selected position is applied.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Set default position for viewpager. Call it to control Adapter outer state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
