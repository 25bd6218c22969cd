/*
 * Base for activities whose whole content is one AbstractViewSingleChildLayout returned by the
 * subclass's inflateYourself. Both onCreate variants install that view right after the base setup.
 * Resume, pause, activity results, connection changes and the analytics path are then passed to
 * it. Each forward checks for null, so a subclass that returns no view gets no content and all of
 * these do nothing.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.http.InternetConnectionController;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActivityInterface;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public abstract class SingleChildActivity extends BaseContactActivity
		implements AnalyticsActivityInterface, InternetConnectionController.InternetConnectionListener {

	protected AbstractViewSingleChildLayout view;

	public AbstractViewSingleChildLayout getView() {
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		loadContentView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState, int layoutId) {
		super.onCreate( savedInstanceState, layoutId );
		loadContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if ( view != null ) {
			view.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if ( view != null ) {
			view.onPause();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult( requestCode, resultCode, data );
		if ( view != null ) {
			view.onActivityResult( requestCode, resultCode, data );
		}
	}

	@Override
	public String getPath() {
		// The analytics path comes from the child view; with no view it is null.
		return view != null ? view.getAnalyticsPath() : null;
	}

	@Override
	public void onInternetConnectionChanged() {
		if ( view != null ) {
			view.onInternetConnectionChanged();
		}
	}

	/**
	 * Called once per onCreate from loadContentView; returning null leaves the activity without
	 * content.
	 */
	protected abstract AbstractViewSingleChildLayout inflateYourself();

	protected void loadContentView() {
		this.view = inflateYourself();
		if ( view != null ) {
			setContentView( this.view );
		}
	}

	@Override
	protected void handleSetContactsManager() {
		// Calls the view's onResume again so it can re-run its resume work once the contacts
		// manager has been set.
		if ( view != null ) {
			view.onResume();
		}
	}
}
