package com.dorvovex.internetbox.ngti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dagger.DaggerActivityComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Class to display a {@link BaseView} as a Pop-up card
 */
public class PopupActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {

	public static final String TAG = "popup_fragment";
	/**
	 * Intent extra keys; launch and showView must use the same keys.
	 */
	private static final String VIEW_CLASS = "view_class";
	private static final String VIEW_ARGUMENTS = "view-arguments";

	@Inject
	DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

	/**
	 * Launches the pop-up activity with the given {@link BaseView}.
	 *
	 * @param from        Used to launch the activity
	 * @param viewClass   Class of the pop-up {@link BaseView}
	 */
	public static void launch(Activity from, Class<? extends Fragment> viewClass) {
		Intent intent = new Intent(from, PopupActivity.class);
		// The class is sent as a Serializable extra and created through its no-argument
		// constructor in showView.
		intent.putExtra(VIEW_CLASS, viewClass);

		from.startActivity(intent);
	}

	/**
	 * Launches the pop-up activity with the given {@link BaseView}.
	 *
	 * @param from        Used to launch the activity
	 * @param viewClass   Class of the pop-up {@link BaseView}
	 * @param arguments   to be given to the view
	 */
	public static void launch(Activity from, Class<? extends Fragment> viewClass, Bundle arguments) {
		Intent intent = new Intent(from, PopupActivity.class);
		intent.putExtra(VIEW_CLASS, viewClass);
		intent.putExtra(VIEW_ARGUMENTS, arguments);

		from.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so the fragment injector is ready when fragments
		// are restored.
		injectDependencies();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup);
	}

	@Override
	protected void onPostResume() {
		// The view is added in onPostResume so the transaction is committed after state has been
		// restored.
		showView();
		super.onPostResume();
	}

	@SuppressWarnings("deprecation")
	private void showView() {
		// The tag check stops a second view from being added on every resume or after a restore.
		if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
			try {
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

				// The class must be a BaseView with a public no-argument constructor. If it is
				// not, the exception is only logged and no view is shown.
				BaseView fragment = (BaseView) ((Class<?>) getIntent().getSerializableExtra(VIEW_CLASS)).newInstance();
				if (getIntent().getBundleExtra(VIEW_ARGUMENTS) != null) {
					fragment.setArguments(getIntent().getBundleExtra(VIEW_ARGUMENTS));
				}

				transaction.replace(R.id.popup_parent, fragment, TAG);
				transaction.commit();

			} catch (Exception e) {
				Timber.e(e);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void injectDependencies() {
		// Builds the activity component from the static WlanActivity.singletonComponent, which
		// must be set before this activity is created.
		DaggerActivityComponent.builder()
				.singletonComponent(WlanActivity.singletonComponent)
				.build()
				.inject(this);
	}

	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return dispatchingFragmentInjector;
	}
}
