/*
 * Shows one button per weekday and keeps exactly one of them selected. It starts on Monday. A tap
 * on a different day moves the selection and tells the listener the old and new day numbers; the
 * initial choice and a restore don't notify it. A day's number is the value stored on its button,
 * and it is turned back into a ScheduleDay by position in the enum. The selected day is saved in a
 * Bundle beside the parent's state so it survives recreation.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.databinding.WidgetSelectDaysLayoutBinding;
import com.dorvovex.internetbox.model.ScheduleDay;

public class WidgetSelectDay extends LinearLayout {


    public interface SelectDayListener {
        void onDaySelected(int oldDay, int newDay);
    }

    private WidgetSelectDaysLayoutBinding mBinding;

    private SelectDayListener listener;

    private WidgetSelectDayButton selectedDayButton;

    /**
     * Bundle keys for the parent's saved state and the selected day's number.
     */
    private static String KEY_SUPER_STATE = "SUPER_STATE";
    private static String KEY_DAY = "DAY";

    public WidgetSelectDay(Context context) {
        super(context);
        init(context);
    }

    public WidgetSelectDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetSelectDay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = WidgetSelectDaysLayoutBinding.inflate(LayoutInflater.from(context),this, true);
        mBinding.setDataContext(this);

        // Starts on Monday without notifying, so getSelectedDay has a button to read right after
        // construction.
        setSelectedDay(ScheduleDay.MONDAY, false);
    }

    public void onDayButtonSelected(View view) {
        // Tapping the current day does nothing; while no listener is set, taps are ignored and the
        // selection stays where it is.
        if(view == selectedDayButton || listener == null)
            return;

        // The button's day number is used as an index into ScheduleDay's declared order, so 0 maps
        // to the first constant.
        ScheduleDay day = ScheduleDay.values()[((WidgetSelectDayButton)view).getDay()];
        setSelectedDay(day, true);
    }

    private void setSelectedDay(ScheduleDay day, boolean informListener) {
        if(day == null)
            return;

        WidgetSelectDayButton dayButton = null;
        switch (day) {
            case MONDAY:
                dayButton = mBinding.scheduleDaysMon;
                break;

            case TUESDAY:
                dayButton = mBinding.scheduleDaysTue;
                break;

            case WEDNESDAY:
                dayButton = mBinding.scheduleDaysWed;
                break;

            case THURSDAY:
                dayButton = mBinding.scheduleDaysThu;
                break;

            case FRIDAY:
                dayButton = mBinding.scheduleDaysFri;
                break;

            case SATURDAY:
                dayButton = mBinding.scheduleDaysSat;
                break;

            case SUNDAY:
                dayButton = mBinding.scheduleDaysSun;
                break;

            // Any constant not listed above falls back to the Monday button.
            default:
                dayButton = mBinding.scheduleDaysMon;
                break;
        }

        // 0 is reported as the old day only on the first selection, when no button was selected
        // before.
        int oldDay = 0;
        if(selectedDayButton != null) {
            oldDay = selectedDayButton.getDay();
            selectedDayButton.setSelected(false);
        }

        selectedDayButton = dayButton;

        int newDay = selectedDayButton.getDay();
        selectedDayButton.setSelected(true);

        // Called after both buttons have changed state, so the listener already sees the new
        // selection.
        if(informListener) {
            listener.onDaySelected(oldDay, newDay);
        }
    }

    public int getSelectedDay() {
        return selectedDayButton.getDay();
    }

    public void setSelectDayListener(SelectDayListener listener) {
        this.listener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DAY, getSelectedDay());
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));
            // Restores the day without calling the listener.
            setSelectedDay(ScheduleDay.values()[bundle.getInt(KEY_DAY)], false);
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
