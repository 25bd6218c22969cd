package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import java.util.Locale;

/**
 * Installation step shown while the box starts up: the time left (set by the wizard's timer each
 * second), a running progress indicator and a link to what the LED shows.
 */
public class CounterView extends InstallationStepView {

    private static final String TIME_FORMAT = "%02d:%02d";

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_PleaseWait;
    }

    public CounterView(Context context) {
        super(context);
        init();
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_welcome_counter, this);
        ((WelcomeCustomTitle) findViewById(getWelcomeCustomTitleId())).setText(R.string.IBInstallationPleaseWaitTitle);
    }

    public void setOnLinkClickListener(View.OnClickListener listener) {
        findViewById(R.id.link).setOnClickListener(listener);
    }

    /**
     * Shows the seconds left as minutes and seconds, e.g. 599 as 09:59.
     */
    public void setTime(long secs) {
        ((TextView) findViewById(R.id.time)).setText(String.format(Locale.getDefault(), TIME_FORMAT, secs / 60, secs % 60));
    }

    public void start() {
        findViewById(R.id.progress).setVisibility(VISIBLE);
        ((ProgressBar) findViewById(R.id.progress)).setIndeterminate(true);
    }
}
