/*
 * Holds the list of found but not yet added devices, whether that list is opened, and the listener
 * for clicks inside it. All three can be replaced after construction.
 */
package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.views.grids.listeners.RecognizedDevicesListener;

import java.util.ArrayList;

/**
 * The row of devices the home automation found but the user has not added yet, which can be
 * opened and closed.
 */
public class RVHomeNotAddedDevices extends AbstractHomeItem {

    /**
     * Starts as an empty list, not null, so callers can read it before any setter runs.
     */
    private ArrayList<HomeDeviceItem> recognizedItems = new ArrayList<>();
    private boolean opened;
    private RecognizedDevicesListener innerOnclickListener;

    public RVHomeNotAddedDevices() {
        super(HomeViewType.NotAddedDevices);
    }

    public ArrayList<HomeDeviceItem> getRecognizedItems() {
        return recognizedItems;
    }

    /**
     * Keeps the list object the caller passes, without copying it, so later changes made through
     * either reference are seen by both.
     */
    public void setRecognizedItems(ArrayList<HomeDeviceItem> recognizedItems) {
        this.recognizedItems = recognizedItems;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public RecognizedDevicesListener getInnerOnclickListener() {
        return innerOnclickListener;
    }

    /**
     * Stores into the same field that getInnerOnclickListener reads, so this method and that
     * getter belong together.
     */
    public void setOnClickListener(RecognizedDevicesListener onClickListener) {
        this.innerOnclickListener = onClickListener;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
