/*
 * Base dialog fragment that injects Analytics in onCreate, stretches the dialog to full width in
 * onStart and reports an analytics state once its view exists. The state name travels in the
 * fragment arguments under a single key. Subclasses store it with putAnalyticsState when building
 * the arguments bundle, and both the view-created report and trackAnalyticsAction read it back
 * from there.
 */
package nl.symevan.homengti.internal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import nl.symevan.homengti.internal.analytics.Analytics;

public abstract class BaseDialogFragment extends DialogFragment {

	private static final String DIALOG_ANALYTICS_STATE_KEY = "ANALYTICS_STATE";

	@Inject Analytics analytics;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen before onViewCreated, which uses analytics.
		AndroidSupportInjection.inject(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		analytics.reportAnalyticsState(getAnalyticsState());
		removeDialogTitle();
	}

	private void removeDialogTitle() {
		Window window = getDialog().getWindow();
		if (window != null) {
			window.requestFeature(DialogFragment.STYLE_NO_TITLE);
		}
	}

	protected void trackAnalyticsAction(String action) {
		analytics.reportAnalyticsAction(getAnalyticsState(), action);
	}

	private String getAnalyticsState() {
		// Arguments must be set before the view is created or getArguments() is null; without the
		// key the state is null.
		return getArguments().getString(DIALOG_ANALYTICS_STATE_KEY);
	}

	protected void putAnalyticsState(Bundle bundle, String analyticsState) {
		// A null state leaves the key absent, so later reads return null.
		if (analyticsState != null) {
			bundle.putString(DIALOG_ANALYTICS_STATE_KEY, analyticsState);
		}
	}

	protected int getColor(@ColorRes int id) {
		// API 23 added the theme-aware getColor overload; older versions fall back to the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= 23) {
			return getResources().getColor(id, getContext().getTheme());
		} else {
			return getResources().getColor(id);
		}
	}
}
