/*
 * Screen that edits one device's surf time limit as a passive view driven by
 * ParentalControlTimeLimitPresenter. onCreate attaches the presenter, reads the entry, weekly flag
 * and day from the intent extras and passes them to setup. Each change to the switch or the
 * 24-hour picker is read back as a full snapshot and sent to informStateChanged, which starts a
 * save. The presenter pushes state back through setSwitchChecked, setTimePickerVisible, setState
 * and setHelpText. Back presses go to the presenter, which finishes the screen once pending saves
 * drain, and onDestroy detaches it.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.custom_views.SmallTextView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ParentalControlTimeLimitActivity extends BaseSettingsActivity implements ParentalControlTimeLimitView {

    @BindView(R.id.toggle_time_limit_switch)
    protected SimpleRowItemView toggleSwitch;
    @BindView(com.dorvovex.internetbox.dev.R.id.time_picker)
    protected TimePicker timePicker;
    @BindView(com.dorvovex.internetbox.dev.R.id.help_text)
    protected SmallTextView helpTextView;

    private ParentalControlTimeLimitPresenter presenter;

    public ParentalControlTimeLimitActivity() {
        // Set in the constructor so the inherited requiredAuthorization is ADMIN before any
        // lifecycle callback runs.
        this.requiredAuthorization = AuthorizationType.ADMIN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate gets this screen's layout; the @BindView fields are used right after,
        // so they must be bound by the time it returns.
        super.onCreate(savedInstanceState, R.layout.activity_parental_new_time_limit);

        AppImmersionTrackingHelper.setAtLevel(3, AppHolder.getString(R.string.analytics_SurfTimeLimit));

        presenter = new ParentalControlTimeLimitPresenter();
        // Attach before setup, because setup calls back into the view (finish, setHelpText, the
        // state setters) and would fail with no view attached.
        presenter.attachView(this);

        timePicker.setIs24HourView(true);

        Bundle bundle = getIntent().getExtras();
        // IS_WEEKLY defaults to true when absent; a missing SURF_TIME makes setup finish the
        // screen, and a missing DAY falls back to MONDAY inside setup.
        if (bundle != null) {
            SurfTimeEntry surfTimeEntry = (SurfTimeEntry) bundle.getSerializable("SURF_TIME");
            boolean isWeekly = bundle.getBoolean("IS_WEEKLY", true);
            ScheduleDay day = (ScheduleDay) bundle.getSerializable("DAY");
            presenter.setup( surfTimeEntry, isWeekly, day);
        }

        // Analytics are tracked only when the row reports it is ready, but the state is collected
        // and sent on every callback.
        toggleSwitch.setOnCheckedChangedListener((buttonView, isChecked) -> {
            if(toggleSwitch.isReadyToSendAnalytics())
                TrackingHelper.trackActionAtLevel(AppHolder.getString( R.string.analytics_SurfTimeLimit), isChecked ? AppHolder.getString(R.string.analytics_On) : AppHolder.getString(R.string.analytics_Off));
            collectStateAndInform();
        });

        // Each picker change sends a complete state and so starts its own save; the presenter's
        // saving counter tracks how many are in flight.
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectTimeRange));
            collectStateAndInform();
        });
    }

    @Override
    protected void setOnCreate(Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
        setCustomEnterTransition();
    }

    /**
     * Reads the widgets rather than the callback arguments so both listeners send the same
     * complete snapshot; with the switch off, the hour and minute are still read but the presenter
     * replaces them with a whole-day value.
     */
    private void collectStateAndInform() {
        boolean enableTimeLimit = toggleSwitch.isChecked();
        int hour;
        int minute;
        // getHour and getMinute exist from API 23; older devices use getCurrentHour and
        // getCurrentMinute, whose Integer results are unboxed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }

        // A picker showing 1:30 becomes TimeForm(1, 30).
        SurfTimeEntry.TimeForm newState = new SurfTimeEntry.TimeForm(hour, minute);

        presenter.informStateChanged(enableTimeLimit, newState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the entry from the box on every resume, replacing the values that came with the
        // intent.
        presenter.onResume();
    }

    @Override
    public void setTitle(String deviceName) {
       super.setTitle(deviceName);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        toggleSwitch.setChecked(checked, false);
    }

    @Override
    public void setTimePickerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden picker takes no layout space.
        timePicker.setVisibility(visible ? View.VISIBLE : View.GONE );
    }

    @Override
    public void setState(SurfTimeEntry.TimeForm state) {
        // Same API 23 split as when reading; the presenter has already turned a full-day value
        // into 1:00 before it gets here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(state.hour);
            timePicker.setMinute(state.minutes);
        } else {
            timePicker.setCurrentHour(state.hour);
            timePicker.setCurrentMinute(state.minutes);
        }
    }

    @Override
    public void setHelpText(boolean isWeekly, ScheduleDay scheduleDay) {
        String format;

        // The weekly text is used as is; the daily text is a format string that takes the day
        // name, e.g. TUESDAY puts the Tuesday string into DailySurfTimeLimitDescription.
        if(isWeekly) {
            format = getString(R.string.SurfTimeLimitDescription);
        } else  {
            format = getString(R.string.DailySurfTimeLimitDescription);
            int dayId;
            switch (scheduleDay) {
                case TUESDAY:
                    dayId = R.string.Tuesday;
                    break;
                case WEDNESDAY:
                    dayId = R.string.Wednesday;
                    break;
                case THURSDAY:
                    dayId = R.string.Thursday;
                    break;
                case FRIDAY:
                    dayId = R.string.Friday;
                    break;
                case SATURDAY:
                    dayId = R.string.Saturday;
                    break;
                case SUNDAY:
                    dayId = R.string.Sunday;
                    break;
                // MONDAY and any unlisted value share this branch; setup never passes null here
                // because it replaces a null day with MONDAY.
                case MONDAY:
                default:
                    dayId = R.string.Monday;
                    break;
            }
            String dayName = getString(dayId);
            format = String.format(format, dayName);
        }

        helpTextView.setText(format);
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            IBAppHolder.getDialogAPI().showPleaseWaitProgress();
        } else {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    @Override
    public void showInternetBoxNotFoundError() {
        internetBoxNotFound();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the presenter calls finish after
        // pending saves drain.
        presenter.onBackPressed();
    }

    @Override
    public void finish() {
        // Every finish is tracked as a Save action, including the one after a save error or a
        // missing entry.
        TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_SurfTimeLimit), AppHolder.getString(R.string.analytics_Save));

        super.finish();
        // Runs after super.finish so the custom exit transition replaces the default one.
        setCustomExitTransition();
    }

    @Override
    public void showSaveDataError() {
        // The dialog's button calls finish directly, so it does not wait for other pending saves.
        IBAppHolder.getDialogAPI().showWlanScheduleOperatingHoursErrorNotice(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Detach before super so the presenter disposes its subscriptions and drops this view
        // before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
