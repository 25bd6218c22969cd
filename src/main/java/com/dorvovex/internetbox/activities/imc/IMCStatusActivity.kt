/*
 * Shows the state of the gateway's mobile connect feature and lets the user switch tethering on or
 * off. While the screen is resumed, it observes the shared controller and starts a looped status
 * fetch. Each change notification runs updateStatus, which redraws the views and then sets the
 * analytics state. Turning the switch on does not enable tethering right away: it opens a mobile
 * data dialog, and only accepting that dialog enables it.
 */
package com.dorvovex.internetbox.activities.imc

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.imc.IMCMode
import com.dorvovex.internetbox.controller.imc.IMCType
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectInterface
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton
import kotlinx.android.synthetic.main.activity_imc_status.*
import java.util.Observable
import java.util.Observer

class IMCStatusActivity : BaseActivity() {

    /**
     * Redraws only when the notifier is the controller. Notifications from any other Observable
     * are ignored.
     */
    private val imcObserver: Observer = object : Observer {
        override fun update(observable: Observable, data: Any?) {
            if (observable is InternetMobileConnectController) {
                updateStatus()
            }
        }
    }

    /**
     * The "on" path only sends analytics and opens the dialog. The "off" path disables tethering
     * at once, with no confirmation.
     */
    private val checkListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                AnalyticsAction.build(
                    R.string.analytics_TurnIMCStatus,
                    R.string.analytics_On
                ).send()
                showAcceptMobileDataPopup()
            } else {
                IBAppHolder.getIMCController().setGatewayTetheringFunctionalityEnabled(false)
                AnalyticsAction.build(R.string.analytics_TurnIMCStatus, R.string.analytics_Off)
                    .send()
            }
        }

    /**
     * Forwards the login flag only when the launching intent carried it. Otherwise the wizard
     * receives an empty bundle.
     */
    private fun showSetupPhoneWizard() {
        Bundle().apply {
            if (intent.hasExtra("ImcComingFromLogin")) {
                this.putBoolean("ImcComingFromLogin", true)
            }
        }.also {
            NavigationUtils.changeActivity(IMCSetupPhoneWizardActivity::class.java, it)
        }
    }

    private val setupPhoneListener: View.OnClickListener = View.OnClickListener {
        showSetupPhoneWizard()
    }

    private var callCustomerSupportListener = View.OnClickListener {
        NavigationUtils.callCustomerSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_imc_status)
    }

    private fun updateView() {
        val imcController = IBAppHolder.getIMCController()
        val status = imcController.getIMCStatus()
        // When the feature is unsupported, the method returns before touching any view, so the
        // layout keeps its default state.
        if (!status.isIMCSupported) return

        // During a factory reset, the toggle row is hidden and the button becomes a call to
        // customer support in place of phone setup.
        if (status.isFactoryResetInProgress()) {
            item_activate_imc.visibility = View.GONE
            description.text = String.format(
                AppHolder.getString(R.string.RecentInternetBoxReset),
                AppHolder.getString(R.string.CustomerSupportPhone)
            )
            button.setAndLockAnalyticsInfo(R.string.analytics_CallCustomerSupport)
            button.visibility = View.VISIBLE
            button.isEnabled = true
            button.text = AppHolder.getString(R.string.CallCustomerSupport)
            button.setOnClickListener(callCustomerSupportListener)
        } else {
            item_activate_imc.visibility = View.VISIBLE
            when (imcController.getIMCType()) {
                IMCType.STICK -> {
                    description.text = AppHolder.getString(
                        if (imcController.getIMCMode() == IMCMode.STANDBY) R.string.IMCStandbyViaStickStatusDescription
                        else R.string.IMCActiveViaStickStatusDescription
                    )
                    button.visibility = View.GONE
                    item_activate_imc.setType(SimpleRowItemView.Type.DEFAULT)
                    item_activate_imc.setIcon(AppHolder.getDrawable(R.drawable.icon_home_tick_padded))
                    item_activate_imc.setIconTint(R.color.jade_green)
                    item_activate_imc.setDescriptionText(
                        LabelUtils.getIMCStatusItemDescription(
                            imcController.getIMCType(),
                            imcController.getIMCMode()
                        )
                    )
                }
                // For MOBILE, the button is hidden and the after-setup text is shown. For
                // TYPE_UNDEFINED, the button is shown but enabled only while tethering is on, so
                // phone setup cannot start before tethering.
                IMCType.MOBILE, IMCType.TYPE_UNDEFINED -> {
                    val isTethering = status.isTetheringEnabled
                    description.text =
                        AppHolder.getString(if (imcController.getIMCType() == IMCType.MOBILE) R.string.InternetMobileConnectAfterSetupPhoneDescription else R.string.InternetMobileConnectPreSetupPhoneDescription)
                    button.setAndLockAnalyticsInfo(R.string.analytics_SetupPhone)
                    button.visibility =
                        if (imcController.getIMCType() == IMCType.MOBILE) View.GONE else View.VISIBLE
                    button.text = AppHolder.getString(R.string.SetupPhone)
                    button.isEnabled = isTethering
                    // A disabled button gets no click listener, so a tap cannot reach the wizard.
                    button.setOnClickListener(if (button.isEnabled) setupPhoneListener else null)
                    // The listener is detached while the switch is set from the fetched status.
                    // Without this, a redraw that checks the switch would reopen the data dialog,
                    // and one that unchecks it would disable tethering.
                    item_activate_imc.setOnCheckedChangedListener(null)
                    item_activate_imc.setChecked(isTethering, false)
                    item_activate_imc.setOnCheckedChangedListener(checkListener)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The observer is removed before the fetches are cancelled, so a paused screen is never
        // redrawn.
        IBAppHolder.getIMCController().deleteObserver(imcObserver)
        IBAppHolder.getIMCController().cancelIMCStatusDataRequest()
        IBAppHolder.getIMCController().cancelConnectionProblemDataRequest()
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered before the looped fetch starts, so the first result is not
        // missed. updateStatus then draws at once from the status the controller already holds.
        IBAppHolder.getIMCController().addObserver(imcObserver)
        IBAppHolder.getIMCController()
            .fetchBaseIMCStatusData(InternetMobileConnectInterface.FetchMode.IN_LOOP)
        IBAppHolder.getIMCController()
            .cancelConnectionProblemDataRequest()
        updateStatus()
        TrackingHelper.trackState()
    }

    private fun updateStatus() {
        updateView()
        updateAnalytics()
    }

    private fun updateAnalytics() {
        val imcController = IBAppHolder.getIMCController()
        // Level 2 marks a screen reached from the login flow; level 1 is used otherwise.
        val stateLevel = if (intent.hasExtra("ImcComingFromLogin")) 2 else 1
        // Branches are tried in order. A STICK gateway in STANDBY maps to the standby state, and
        // any other STICK mode maps to the active-via-stick state. The reset check comes after the
        // type checks, so a STICK gateway mid-reset reports its stick state even though the view
        // shows the reset text. A MOBILE gateway that is not ACTIVE falls through to the reset
        // check or to NoReset.
        val stateName = when {
            imcController.getIMCType() == IMCType.STICK && imcController.getIMCMode() == IMCMode.STANDBY -> R.string.analytics_IMCStatusStandbyViaStick
            imcController.getIMCType() == IMCType.STICK -> R.string.analytics_IMCStatusActiveViaStick
            imcController.getIMCType() == IMCType.MOBILE && imcController.getIMCMode() == IMCMode.ACTIVE -> R.string.analytics_IMCStatusActiveViaPhone
            imcController.getIMCStatus().isFactoryResetInProgress() -> R.string.analytics_IMCStatusResetDone
            else -> R.string.analytics_IMCStatusNoReset
        }
        AppImmersionTrackingHelper.setAtLevel(stateLevel, stateName)
    }

    private fun showAcceptMobileDataPopup() {
        TrackingHelper.trackStateWithDelay(R.string.analytics_IMCMobileDataUsagePopup)
        IBAppHolder.getDialogAPI().showMobileDataUsageDialog(
            userAcceptedMobileDataUsageListener,
            userDeniedMobileDataUsageListener
        )
    }

    /**
     * After tethering is enabled, the switch stays checked. A later controller notification
     * redraws the screen with the real status.
     */
    private val userAcceptedMobileDataUsageListener = DialogListener {
        IBAppHolder.getIMCController().setGatewayTetheringFunctionalityEnabled(true)
        AnalyticsAction.build(
            R.string.analytics_IMCMobileDataUsagePopup,
            R.string.analytics_Activate
        ).send()
    }

    private val userDeniedMobileDataUsageListener = object : DialogListener {
        override fun onClick(dialog: DialogInterface?) {
            AnalyticsAction.build(
                R.string.analytics_IMCMobileDataUsagePopup,
                R.string.analytics_Cancel
            ).send()
            // The switch was checked but tethering was never enabled. Redrawing resets the switch
            // to the fetched tethering state, without firing checkListener.
            updateStatus()
        }
    }
}
