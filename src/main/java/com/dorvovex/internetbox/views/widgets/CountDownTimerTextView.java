/*
 * A text view that treats a non-zero whole number as seconds and shows a countdown of hours and
 * minutes instead of that text. Any other text, or null, is shown as given. Each setText cancels
 * any running timer first, so only the newest value counts down. For example, text "3725" starts a
 * 3,725,000 ms timer; a tick with that much left gives 1 hour and 62 % 60 = 2 minutes, shown as
 * "01:02". Seconds are never displayed, and the last shown value stays when the timer finishes.
 */
package com.dorvovex.internetbox.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class CountDownTimerTextView extends TextView {

    /**
     * Pads each field to at least two digits; hours are not wrapped, so 100 hours shows as "100".
     */
    private static final String FORMAT = "%02d:%02d";
    private CountDownTimer countDownTimer;
    private long remainingTime;

    public CountDownTimerTextView(Context context) {
        super(context);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        // Cancelling here keeps an older countdown from overwriting the new text on its next tick.
        stopCountdownTimer();
        if (text != null && canConvertToLongAndIsNotZero(text.toString())) {
            startCountdownTimer();
        } else {
            super.setText(text, type);
        }
    }

    private boolean canConvertToLongAndIsNotZero(String textStringValue) {
        try {
            // The parsed value is kept in a field because startCountdownTimer reads it from there.
            remainingTime = Long.parseLong(textStringValue);
        } catch (NumberFormatException e) {
            return false;
        }
        return remainingTime != 0;
    }

    private void startCountdownTimer() {
        stopCountdownTimer();
        countDownTimer = new CountDownTimer(remainingTime * 1000, 1000) {
            public void onTick(long mil) {
                long remM = TimeUnit.MILLISECONDS.toMinutes(mil);
                long remH = TimeUnit.MILLISECONDS.toHours(mil);

                // Calls the superclass directly, because going through the override would cancel
                // this timer and try to parse the formatted text.
                CountDownTimerTextView.super.setText(String.format(FORMAT, remH, remM % 60), BufferType.NORMAL);
            }

            public void onFinish() {
                //do nothing
            }
        }.start();
    }

    private void stopCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
