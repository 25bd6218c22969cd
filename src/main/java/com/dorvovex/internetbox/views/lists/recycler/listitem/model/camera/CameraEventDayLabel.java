/*
 * A full-row header item for one day in the camera events list. It holds a title, selection and
 * edit state, a click listener, and a count of the events grouped under it. Callers keep that
 * count in step as events are added or removed.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.activities.interfaces.CameraEventHeaderLabelListener;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * ViewModel for Camera Label (Day names). It holds the title, selection state and the number
 * of events in its group.
 */
public class CameraEventDayLabel extends AbstractRecyclerItem {

    /**
     * Spans three columns, against one for each event tile.
     */
    private static final int COLUMNS_SIZE = 3;

    private String title;
    private boolean isSelected;
    private boolean isEditMode;
    /**
     * Not bounded, so decrementGroupSize can take it below zero.
     */
    private int qbeeEventsSize;
    private CameraEventHeaderLabelListener qBeeEventDayLabelClickListener;

    public CameraEventDayLabel(String title) {
        this.title = title;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.ViewType.DayLabel.ordinal();
    }

    /**
     * Flips the current state; calling it twice restores the original value.
     */
    public void toggleSelected() {
        isSelected = !isSelected;
    }

    public void incrementGroupSize() {
        qbeeEventsSize++;
    }

    public void decrementGroupSize() {
        qbeeEventsSize--;
    }

    /**
     * True only when the count is positive. For example, two increments and one decrement leave 1
     * and return true, and one more decrement leaves 0 and returns false.
     */
    public boolean isAnyEventInGroup() {
        return qbeeEventsSize > 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void setQBeeEventDayLabelClickListener(CameraEventHeaderLabelListener qBeeEventDayLabelClickListener) {
        this.qBeeEventDayLabelClickListener = qBeeEventDayLabelClickListener;
    }

    public CameraEventHeaderLabelListener getQBeeEventDayLabelClickListener() {
        return qBeeEventDayLabelClickListener;
    }
}
