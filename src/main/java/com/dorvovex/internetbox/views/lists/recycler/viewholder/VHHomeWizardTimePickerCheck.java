/*
 * Adds start and end TimePickers to the wizard check row, using 24-hour mode. setupTimePickers
 * loads both pickers from millisecond timestamps, shows or hides them, and installs forwarding
 * listeners. Those listeners read startTimeListener and endTimeListener each time an event
 * arrives, so the setters may be called before or after setup.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import java.util.Calendar;

public class VHHomeWizardTimePickerCheck extends VHHomeWizardCheck {

    @BindView(R.id.start_time_picker)
    protected TimePicker startTimePicker;

    @BindView(R.id.end_time_picker)
    protected TimePicker endTimePicker;

    @BindView(R.id.start_time_picker_layout)
    protected FrameLayout startTimePickerLayout;

    @BindView(R.id.end_time_picker_layout)
    protected FrameLayout endTimePickerLayout;

    protected TimePicker.OnTimeChangedListener startTimeListener;
    protected TimePicker.OnTimeChangedListener endTimeListener;

    public VHHomeWizardTimePickerCheck(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_time_picker_check, inflater, parent);
    }

    public void setupTimePickers(boolean showTimePickers, long startHour, long endHour) {
        startTimePicker.setIs24HourView(true);
        endTimePicker.setIs24HourView(true);
        // The lambda reads the field on every change instead of capturing it, so a later
        // setStartTimeListener call works without reinstalling. If the picker raises a change
        // while setup below assigns its hour and minute, that change also goes through here.
        startTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (startTimeListener != null) {
                startTimeListener.onTimeChanged(view, hourOfDay, minute);
            }
        });
        endTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (endTimeListener != null) {
                endTimeListener.onTimeChanged(view, hourOfDay, minute);
            }
        });

        // startHour and endHour are read as epoch milliseconds, and only the hour and minute in
        // the default time zone are used. For example, 0 shows 01:00 in a zone one hour ahead of
        // UTC.
        Calendar calStart = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        calStart.setTimeInMillis(startHour);
        calEnd.setTimeInMillis(endHour);

        // setHour and setMinute exist only from API 23 (M); earlier versions take the deprecated
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startTimePicker.setCurrentHour(calStart.get(Calendar.HOUR_OF_DAY));
            startTimePicker.setCurrentMinute(calStart.get(Calendar.MINUTE));
            endTimePicker.setCurrentHour(calEnd.get(Calendar.HOUR_OF_DAY));
            endTimePicker.setCurrentMinute(calEnd.get(Calendar.MINUTE));
        } else {
            startTimePicker.setHour(calStart.get(Calendar.HOUR_OF_DAY));
            startTimePicker.setMinute(calStart.get(Calendar.MINUTE));
            endTimePicker.setHour(calEnd.get(Calendar.HOUR_OF_DAY));
            endTimePicker.setMinute(calEnd.get(Calendar.MINUTE));
        }

        // Only the wrapping layouts are toggled, so the pickers keep their values while hidden,
        // and GONE removes them from the row's layout.
        if (showTimePickers) {
            startTimePickerLayout.setVisibility(View.VISIBLE);
            endTimePickerLayout.setVisibility(View.VISIBLE);
        } else {
            startTimePickerLayout.setVisibility(View.GONE);
            endTimePickerLayout.setVisibility(View.GONE);
        }
    }


    public void setStartTimeListener(TimePicker.OnTimeChangedListener startTimeListener) {
        this.startTimeListener = startTimeListener;
    }

    public void setEndTimeListener(TimePicker.OnTimeChangedListener endTimeListener) {
        this.endTimeListener = endTimeListener;
    }
}
