/*
 * Abstract dialog fragment base that injects Analytics in onCreate, stretches the dialog window to
 * full width in onStart, and on view creation reports an analytics state read from its arguments.
 * Subclasses store that state in their argument bundle with putAnalyticsState before the dialog is
 * shown. trackAnalyticsAction later reports actions against the same state.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseDialogFragment extends DialogFragment{

    private static final String DIALOG_ANALYTICS_STATE_KEY = "ANALYTICS_STATE";

    @Inject Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses analytics.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics.reportAnalyticsState(getAnalyticsState());
        removeDialogTitle();
    }

    private void removeDialogTitle() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    protected void trackAnalyticsAction(String action) {
        analytics.reportAnalyticsAction(getAnalyticsState(), action);
    }

    private String getAnalyticsState() {
        // Requires arguments to be set. Returns null when putAnalyticsState was given null and so
        // stored nothing.
        return getArguments().getString(DIALOG_ANALYTICS_STATE_KEY);
    }

    protected void putAnalyticsState(Bundle bundle, String analyticsState) {
        if (analyticsState != null) {
            bundle.putString(DIALOG_ANALYTICS_STATE_KEY, analyticsState);
        }
    }

    protected int getColor(int id) {
        // The theme-aware overload exists from API 23; older versions use the single-argument
        // lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(id, getContext().getTheme());
        } else {
            return getResources().getColor(id);
        }
    }
}
