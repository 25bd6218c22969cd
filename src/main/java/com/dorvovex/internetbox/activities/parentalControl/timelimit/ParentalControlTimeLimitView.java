/*
 * Contract that ParentalControlTimeLimitPresenter drives and ParentalControlTimeLimitActivity
 * implements, so the presenter changes the switch, picker, help text, dialogs and finishing only
 * through these calls.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.SurfTimeEntry;

interface ParentalControlTimeLimitView {

    void setTitle(String deviceName);

    void showLoadingDialog(boolean show);

    void showInternetBoxNotFoundError();

    void setSwitchChecked(boolean checked);

    void setTimePickerVisible(boolean visible);

    void setState(SurfTimeEntry.TimeForm state);

    void finish();

    void showSaveDataError();

    void setHelpText(boolean hasWeeklyType, ScheduleDay scheduleDay);
}
