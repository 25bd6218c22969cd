/*
 * Extends the home wizard check row with start and end time pickers. After the parent has bound
 * its part, the two listeners, the visibility flag and both times are pushed to a
 * VHHomeWizardTimePickerCheck holder.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.widget.TimePicker;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardTimePickerCheck;

public class RVHomeWizardTimePickerCheck extends RVHomeWizardCheck {

    protected TimePicker.OnTimeChangedListener onStartTimeChangedListener;
    protected TimePicker.OnTimeChangedListener onEndTimeChangedListener;

    /**
     * Protected like the listeners, so subclasses can change it; it is read on every bind.
     */
    protected boolean timePickerVisible;
    /**
     * The start and end times are stored as given and passed unchanged to setupTimePickers.
     */
    private long startTime;
    private long endTime;

    public RVHomeWizardTimePickerCheck(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.TYPE_HOME_WIZARD_TIME_PICKER_CHECK;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        // The parent binds first, so the time picker setup is applied after the check part.
        super.updateHolder(baseViewHolder);

        VHHomeWizardTimePickerCheck holder = ((VHHomeWizardTimePickerCheck) baseViewHolder);
        holder.setStartTimeListener(onStartTimeChangedListener);
        holder.setEndTimeListener(onEndTimeChangedListener);
        holder.setupTimePickers(timePickerVisible, startTime, endTime);
    }

    public void setOnStartTimeChangedListener(TimePicker.OnTimeChangedListener onStartTimeChangedListener) {
        this.onStartTimeChangedListener = onStartTimeChangedListener;
    }

    public void setOnEndTimeChangedListener(TimePicker.OnTimeChangedListener onEndTimeChangedListener) {
        this.onEndTimeChangedListener = onEndTimeChangedListener;
    }

    /**
     * These setters only store and never refresh the row, so new values appear at the next bind.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimePickerVisible(boolean timePickerVisible) {
        this.timePickerVisible = timePickerVisible;
    }
}
