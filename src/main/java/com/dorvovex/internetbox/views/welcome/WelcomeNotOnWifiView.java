/*
 * Welcome screen for a device that is not on Wi-Fi, offering to set up a new box or to be reminded
 * later. A setup tap is forwarded to the hosting WelcomeActivity. A remind-later tap first checks
 * whether notifications are enabled: if not, it shows a dialog asking the user to allow them; if
 * so, it shows a date dialog whose listener schedules an AlarmReceiver reminder. A long press on
 * the title opens DebugInfoActivity.
 */
package com.dorvovex.internetbox.views.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener;
import com.dorvovex.internetbox.receivers.AlarmReceiver;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NotificationScheduler;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

import java.util.Calendar;

public class WelcomeNotOnWifiView extends BaseWelcomeView {
    @BindView(R.id.welcome_title)
    protected ClickableTextView welcomeTitle;

    /**
     * One listener instance is reused for every date dialog. Accept logs analytics and schedules
     * the reminder for the chosen date with the application context; cancel only logs.
     */
    private ReminderDialogListener reminderDialogListener = new ReminderDialogListener() {
        @Override
        public void onAcceptClick(Calendar date) {
            AnalyticsAction.build(R.string.analytics_RemindMeLater, R.string.analytics_Done).send();
            NotificationScheduler.setReminder(AppHolder.getContext(), AlarmReceiver.class, date);
        }

        @Override
        public void onCancelClick() {
            AnalyticsAction.build(R.string.analytics_RemindMeLater, R.string.analytics_Cancel).send();
        }
    };

    public WelcomeNotOnWifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeNotOnWifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The two-argument overload belongs to ClickableTextView and receives 5000 with the
        // handler. Returning true consumes the long click, so no other long-click handling
        // follows.
        welcomeTitle.setOnLongClickListener((v) -> {
            Activity activity = AppHolder.getCurrentActivity();
            activity.startActivity(new Intent(activity, DebugInfoActivity.class));
            return true;
        }, 5000);
    }

    @OnClick(R.id.setup_new_internet_box_button)
    protected void onSetupNewInternetBoxClicked() {
        WelcomeActivity welcomeActivity = getWelcomeActivity();
        // With no WelcomeActivity host, the tap is ignored.
        if (welcomeActivity != null) {
            welcomeActivity.onSetupNewInternetBoxClick();
        }
    }

    @OnClick(R.id.remind_later_button)
    protected void onRemindLaterClicked() {
        // When notifications are off, no date dialog is shown at all; the user must tap again
        // after allowing them.
        if (!IBAppHolder.getHAEngineController().areNotificationsEnabled()) {
            IBAppHolder.getDialogAPI().showPleaseAllowNotificationsDialog();
        } else {
            IBAppHolder.getDialogAPI().showSelectReminderDateDialog(reminderDialogListener);
        }
    }
}
