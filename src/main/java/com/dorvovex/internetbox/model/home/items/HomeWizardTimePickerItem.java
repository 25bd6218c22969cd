/*
 * Stores the chosen time of day for a wizard time picker in its own Calendar. setTime changes only
 * the hour and minute.
 */
package com.dorvovex.internetbox.model.home.items;

import java.util.Calendar;

/**
 * A time picker row of a wizard list; it keeps its own copy of the picked time.
 */
public class HomeWizardTimePickerItem extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final Calendar time;

    public HomeWizardTimePickerItem(Calendar initialTime) {
        super(HomeWizardViewType.TimePicker);
        // Cloned so that later changes to the caller's Calendar do not move this item's time, and
        // the other way round.
        this.time = (Calendar) initialTime.clone();
    }

    /**
     * Returns the item's own Calendar object, not a copy, so a caller that changes it changes the
     * item's time.
     */
    public Calendar getTime() {
        return time;
    }

    public int getHour() {
        return time.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return time.get(Calendar.MINUTE);
    }

    /**
     * Seconds and the date are kept. For example, 08:30:15 followed by setTime(21, 5) gives
     * 21:05:15.
     */
    public void setTime(int hourOfDay, int minute) {
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
