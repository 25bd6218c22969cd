/*
 * Shows a 24-hour TimePicker set to the bound item's hour and minute, and writes every later
 * change by the user back into that item. bindView detaches the old listener, sets the time with
 * the API that matches the running Android version, and only then attaches a listener for the new
 * item.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardTimePickerItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeWizardTimePicker extends AbstractRecyclerItemView {
    @BindView(R.id.view_home_wizard_time_picker)
    protected TimePicker timePicker;

    public static VHHomeWizardTimePicker createView(ViewGroup parent) {
        View inflatedView = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_time_picker, parent, false);
        return new VHHomeWizardTimePicker(inflatedView);
    }

    private VHHomeWizardTimePicker(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeWizardTimePickerItem timeItem = (HomeWizardTimePickerItem) item;
        int hour = timeItem.getHour();
        int minute = timeItem.getMinute();
        // The listener is removed before the time is set, so the programmatic update is not
        // reported. It also stops a recycled picker from writing the new time into the previously
        // bound item.
        timePicker.setOnTimeChangedListener(null);
        timePicker.setIs24HourView(true);
        // setCurrentHour and setCurrentMinute are the calls for versions before API 23. From
        // Android M on, setHour and setMinute replace them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        } else {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        }
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute1) -> timeItem.setTime(hourOfDay, minute1));
    }
}
