/*
 * Loads the password recovery status and handles toggles of the switch. Turning recovery on sends
 * the request at once. Turning it off needs three steps: a login dialog, a confirmation dialog
 * shown after login succeeds, and only then the request. Any cancel or failure in those steps sets
 * the switch back to on. Every subscription goes into one CompositeDisposable that detachView
 * disposes. Callbacks dereference the view, so setup and toggles need an attached view.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import android.os.Message;

import com.dorvovex.internetbox.activities.handlers.SettingsHandler;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.CompositeDisposable;

public class PasswordRecoveryPresenter
{
	private PasswordRecoveryView view;

	private CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Only authentication results are handled here; the other callbacks do nothing, and WLAN
	 * messages are reported as unhandled.
	 */
	private SettingsHandler.SettingsHandlerClientInterface settingsHandlerClientInterface = new SettingsHandler.SettingsHandlerClientInterface()
	{
		@Override
		public void launchView()
		{

		}

		@Override
		public void handleSGInternetConnectionProblem()
		{

		}

		@Override
		public void handleConnectNAS()
		{

		}

		@Override
		public boolean handleWLANMessage(Message msg)
		{
			return false;
		}

		@Override
		public boolean handleSettingsAuthenticationMessage(Message msg)
		{
			if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg))
			{
				view.showConfirmationDialog();
			}
			else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.equalsMessage(msg))
			{
				// The switch is set back to on before the app opens its change-password flow.
				onConfirmationCancelled();

				IBAppHolder.getApp()
						.onChangePasswordClick();
			}
			else if (SettingsLauncher.ResultCode.ACTION_CANCEL.equalsMessage(msg) ||
					SettingsLauncher.ResultCode.ACTION_FAILED.equalsMessage(msg) ||
					SettingsLauncher.ResultCode.ACTION_ERROR.equalsMessage(msg))
			{
				onConfirmationCancelled();
			}

			// Every authentication message counts as handled, including result codes not matched
			// above.
			return true;
		}
	};

	public void attachView(PasswordRecoveryView view)
	{
		this.view = view;
	}

	public void detachView()
	{
		// Disposing cancels requests still in flight, so their callbacks cannot reach the view
		// after it is set to null.
		DisposableUtils.dispose(disposables);

		this.view = null;
	}

	public void setup()
	{
		// The loading dialog opens on subscribe and closes after the request ends, whether it
		// succeeds or fails.
		disposables.add(
				NPClientRetrofitAPIHelper.getPasswordRecoveryStatus()
						.map(NPPasswordRecoveryStatusResponse::isPasswordRecoveryEnabled)
						.doOnSubscribe(disposable -> view.showLoadingDialog(true))
						.doAfterTerminate(() -> view.showLoadingDialog(false))
						.subscribe(
								enabled -> view.setPasswordRecoveryEnabled(enabled),
								error -> {
									Log.e(this, error);
									// Any failure to read the status is shown as the box not being
									// found.
									view.showInternetBoxNotFoundError();
								}
						)
		);
	}

	public void passwordRecoveryToggled(boolean enable)
	{
		// Disabling requires a login and a confirmation first
		if (!enable)
		{
			// Disabling needs a login first; the login result arrives through the handler callback
			// above.
			SettingsLauncher.getInstance(new SettingsHandler(settingsHandlerClientInterface))
					.showLoginDialog(true);
		}
		else
		{
			sendTogglePasswordRecoveryRequest(true);
		}
	}

	public void onConfirmationDone()
	{
		sendTogglePasswordRecoveryRequest(false);
	}

	public void onConfirmationCancelled()
	{
		// Only the disable path can end in a cancel, and the switch already shows off then, so
		// cancelling restores it to on.
		view.setPasswordRecoveryEnabled(true);
	}

	private void sendTogglePasswordRecoveryRequest(boolean enable)
	{
		// No loading dialog is shown here, and success is only logged, because the switch already
		// shows the requested state.
		disposables.add(
				NPClientRetrofitAPIHelper.togglePasswordRecovery(enable)
						.subscribe(
								() -> Log.d(this, "sent toggle password recovery request"),
								error -> {
									Log.e(this, error);
									view.showInternetBoxNotFoundError();
								}
						)
		);
	}
}
