/*
 * Shows the welcome screen used when the app cannot connect: a capitalized title, four bullet
 * texts and a button that opens the customer support screen. A factory-reset flag from the IMC
 * controller is cached in a field and read again after inflation, on each attach and on each
 * controller notification that carries an IMCFeatureStatus. The view observes the controller only
 * between attach and detach. A button click passes the cached flag to the support activity in a
 * Bundle, after resetting the analytics path.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.activities.imc.IMCCustomerSupportActivity;
import com.dorvovex.internetbox.analytics.AnalyticsPathHelper;
import com.dorvovex.internetbox.controller.imc.IMCFeatureStatus;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

public class WelcomeNoInternetView extends BaseWelcomeView implements Observer
{
	@BindView(com.dorvovex.internetbox.R.id.welcome_title) protected	TextView welcomeTitle;
	@BindView(R.id.point_1) protected TextView point1;
	@BindView(R.id.point_2) protected TextView point2;
	@BindView(R.id.point_3) protected TextView point3;
	@BindView(R.id.point_4) protected TextView point4;
	@BindView(R.id.text_1) protected TextView text1;
	@BindView(R.id.text_2) protected TextView text2;
	@BindView(R.id.text_3) protected TextView text3;
	@BindView(R.id.text_4) protected TextView text4;
	@BindView(com.dorvovex.internetbox.R.id.setup_is_verified_button) protected ExButton setupIsVerifiedButton;
	/**
	 * Holds the controller status's isFactoryResetInProgress() value. It is null until the first
	 * refresh, and a button click does nothing while it is null.
	 */
	private Boolean									IBFactoryResetIsDone	= null;

	public WelcomeNoInternetView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public WelcomeNoInternetView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void update(Observable observable, Object data)
	{
		// Other observables or payloads are ignored. The payload itself is never read; the status
		// is pulled fresh from the controller instead.
		if (observable instanceof InternetMobileConnectController && data instanceof IMCFeatureStatus)
		{
			refreshFactoryResetStatus();
			Log.d(this, "update: sGFactoryResetIsDone = " + IBFactoryResetIsDone);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// StringUtils.capitalize upper-cases only the first character of the resource string and
		// leaves the rest as it is.
		welcomeTitle.setText(StringUtils.capitalize(AppHolder.getString(com.dorvovex.internetbox.R.string.CanNotConnectMsg)));
		// Forces all eight bullet and text views to VISIBLE, whatever visibility the layout gave
		// them.
		setViewVisible(point1, text1, point2, text2, point3, text3, point4, text4);
		text1.setText(com.dorvovex.internetbox.R.string.IMCWelcomeNoInternetPoint1);
		text2.setText(com.dorvovex.internetbox.R.string.IMCWelcomeNoInternetPoint2);
		text3.setText(com.dorvovex.internetbox.R.string.IMCWelcomeNoInternetPoint3);
		text4.setText(com.dorvovex.internetbox.R.string.IMCWelcomeNoInternetPoint4);

		setupIsVerifiedButton.setAnalyticsEnabled(true);
		// Locks the analytics label so that clicks on this button report the SetupIsVerified
		// entry.
		setupIsVerifiedButton.setAndLockAnalyticsInfo(com.dorvovex.internetbox.R.string.analytics_SetupIsVerified);

		// Reads the flag right after inflation, so the field is set before the first attach or
		// controller update.
		refreshFactoryResetStatus();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registered while attached and removed in onDetachedFromWindow; the status is read again
		// because no updates arrive while detached.
		refreshFactoryResetStatus();
		IBAppHolder.getIMCController().addObserver(this);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Pairs with addObserver in onAttachedToWindow: a detached view gets no updates, and the
		// controller no longer holds a reference to it.
		IBAppHolder.getIMCController().deleteObserver(this);
	}

	@OnClick(com.dorvovex.internetbox.R.id.setup_is_verified_button)
	protected void onSetupIsVerifiedClick()
	{
		openCustomerSupportActivityIfSufficientInfoIsAvailable();
	}

	private void openCustomerSupportActivityIfSufficientInfoIsAvailable()
	{
		if (IBFactoryResetIsDone != null)
		{
			Bundle data = new Bundle();
			data.putBoolean("SGFactoryResetDone", IBFactoryResetIsDone);
			Log.d(this, "opening activity " + IMCCustomerSupportActivity.class.getSimpleName());
			// The analytics path is cleared and level 0 set before navigating, so tracking in the
			// next activity starts from the no-internet login entry.
			AnalyticsPathHelper.clearPathAndResetAppImmersion();
			AppImmersionTrackingHelper.setAtLevel(0, com.dorvovex.internetbox.R.string.analytics_LoginNoInternetConnection);
			NavigationUtils.changeActivity(IMCCustomerSupportActivity.class, data);
		}
	}

	private void refreshFactoryResetStatus()
	{
		IBFactoryResetIsDone = IBAppHolder.getIMCController().getIMCStatus().isFactoryResetInProgress();
	}

	private void setViewVisible(View... views)
	{
		// Guards only against a null array; a null element inside it would still throw on
		// setVisibility.
		if (views != null)
		{
			for (View view : views)
			{
				view.setVisibility(View.VISIBLE);
			}
		}
	}
}
