/*
 * Shows one switch for the box's password recovery setting and passes each change to a presenter,
 * which updates the switch through the view callbacks. The presenter is created and attached in
 * onCreate before the switch listener is set, refreshed in every onResume, and detached in
 * onDestroy. Dialogs come from the shared dialog API.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import android.os.Bundle;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

public class PasswordRecoveryActivity extends BaseSettingsActivity implements PasswordRecoveryView
{
	@BindView(R.id.password_recovery_switch) SimpleRowItemView passwordRecoverySwitch;

	private PasswordRecoveryPresenter presenter;

	public PasswordRecoveryActivity()
	{
		// Declares to the base class that this screen needs admin-level authorization.
		this.requiredAuthorization = AuthorizationType.ADMIN;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, R.layout.activity_password_recovery);

		presenter = new PasswordRecoveryPresenter();
		// The view is attached before the listener is registered, so any toggle already has a view
		// to call back into.
		presenter.attachView(this);

		passwordRecoverySwitch.setOnCheckedChangedListener((buttonView, isChecked) -> presenter.passwordRecoveryToggled(isChecked));
	}

	@Override
	protected void setOnCreate(final Bundle savedInstanceState)
	{
		super.setOnCreate(savedInstanceState);

		this.setCustomEnterTransition();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Status is fetched again each time the screen returns to the foreground, so changes made
		// elsewhere show up.
		presenter.setup();
	}

	@Override
	public void setPasswordRecoveryEnabled(boolean enabled)
	{
		passwordRecoverySwitch.setChecked(enabled, false);
	}

	@Override
	public void showConfirmationDialog()
	{
		IBAppHolder.getDialogAPI()
				.showPasswordRecoveryConfirmationDialog(
						confirmView -> presenter.onConfirmationDone(),
						cancelView -> presenter.onConfirmationCancelled()
				);
	}

	@Override
	public void showLoadingDialog(boolean show)
	{
		if (show)
		{
			IBAppHolder.getDialogAPI()
					.showPleaseWaitProgress();
		}
		else
		{
			IBAppHolder.getDialogAPI()
					.dismissAndRemoveCurrentProgressDialog();
		}
	}

	@Override
	public void showInternetBoxNotFoundError()
	{
		internetBoxNotFound();
	}

	@Override
	protected void onDestroy()
	{
		// Detaching first disposes pending requests, so their callbacks do not reach the activity
		// while it is being destroyed.
		presenter.detachView();

		super.onDestroy();
	}

	@Override
	public void finish()
	{
		super.finish();

		// The custom exit transition is applied after the base finish has run.
		setCustomExitTransition();
	}
}
