/*
 * Runs a two-step wizard that guides the user through setting up their phone for IMC. The step
 * field decides which view inflateYourself builds, and a null step acts like Step1. The next,
 * cancel and back buttons move between steps or leave the wizard according to the current step.
 * Every step change goes through loadContentView, which dismisses open dialogs, swaps the content
 * view and tracks the new view's analytics. On Step2, next and cancel both check the phone's
 * connection state and show either a completion dialog or a failure dialog that lists the unmet
 * conditions.
 */
package com.dorvovex.internetbox.activities.imc

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.SingleChildActivity
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.http.InternetConnectionController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.internetMobileConnect.BaseIMCSetupPhoneView
import com.dorvovex.internetbox.views.internetMobileConnect.IMCSetupPhoneStep1View
import com.dorvovex.internetbox.views.internetMobileConnect.IMCSetupPhoneStep2View
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout

class IMCSetupPhoneWizardActivity : SingleChildActivity(), BaseIMCSetupPhoneView.IMCSetupPhoneViewClient {

    enum class Step {
        Step1,
        Step2
    }

    /**
     * It is null until the first step change, and every when in this class treats null the same as
     * Step1.
     */
    var step: Step? = null

    /**
     * A new view instance is built on each call, so each step change starts from a fresh layout.
     */
    override fun inflateYourself(): AbstractViewSingleChildLayout {
        step?.let { currentStep ->
            when (currentStep) {
                Step.Step1 -> return IMCSetupPhoneStep1View(this)
                Step.Step2 -> return IMCSetupPhoneStep2View(this)
            }
        } ?: let {
            return IMCSetupPhoneStep1View(this)
        }
    }

    override fun nextButtonClicked() {
        when (step) {
            Step.Step1, null -> setStep2View()
            Step.Step2 -> verifyPhoneSetupAndShowPopup()
        }
    }

    /**
     * Setup counts as complete only when all three hold: mobile data is on, USB tethering is
     * active and Wi-Fi is off.
     */
    private fun verifyPhoneSetupAndShowPopup() {
        val isMobileDataEnabled = InternetConnectionController.isMobileDataEnabled()
        val isUsbTetheringActive = InternetConnectionController.isUSBTetheringActive()
        val isWifiDisabled = !InternetConnectionController.isWifiEnabled()
        if (isMobileDataEnabled && isUsbTetheringActive && isWifiDisabled) {
            TrackingHelper.trackState(R.string.analytics_IMCSetupCompletePopup)
            IBAppHolder.getDialogAPI().showIMCPhoneSetupCompletedDialog(DialogListener {
                AnalyticsAction.build(
                    R.string.analytics_IMCSetupCompletePopup,
                    R.string.analytics_OK
                ).send()
                // The wizard closes only after the user confirms the success dialog, while the
                // failure dialog leaves the user on Step2 to fix the listed items.
                finish()
            })
        } else {
            // The list holds string resource IDs, one for each unmet condition, in a fixed order.
            // For example, with data on, tethering off and Wi-Fi on, the list holds
            // ErrorStep2Android then ErrorStep3.
            val uncompletedStepsList = ArrayList<Int>()
            if (!isMobileDataEnabled) {
                uncompletedStepsList.add(R.string.InternetMobileConnectSetupErrorStep1)
            }
            if (!isUsbTetheringActive) {
                uncompletedStepsList.add(R.string.InternetMobileConnectSetupErrorStep2Android)
            }
            if (!isWifiDisabled) {
                uncompletedStepsList.add(R.string.InternetMobileConnectSetupErrorStep3)
            }

            TrackingHelper.trackState(R.string.analytics_IMCSetupNotCompletePopup)
            IBAppHolder.getDialogAPI().showIMCSetupPhoneFailedDialog(
                DialogListener {
                    AnalyticsAction.build(
                        R.string.analytics_IMCSetupNotCompletePopup,
                        R.string.analytics_OK
                    ).send()
                },
                uncompletedStepsList
            )
        }
    }

    override fun cancelButtonClicked() {
        when (step) {
            Step.Step1, null -> finish()
            // Cancel on Step2 doesn't leave the wizard; it runs the same check as next.
            Step.Step2 -> verifyPhoneSetupAndShowPopup()
        }
    }

    /**
     * The toolbar back button and the system back button follow the same step mapping.
     */
    override fun backButtonClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        when (step) {
            Step.Step1, null -> finish()
            Step.Step2 -> setStep1View()
        }
    }

    override fun loadContentView() {
        view = inflateYourself()
        view?.let {
            // Dialogs from the previous step are cleared before the content view is replaced, so
            // none stay over the new step.
            IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
            setContentView(it)
            trackAnalytics()
        }
    }

    private fun setStep1View() {
        step = Step.Step1
        loadContentView()
    }

    private fun setStep2View() {
        step = Step.Step2
        loadContentView()
    }

    private fun trackAnalytics() {
        // Copying the property to a local value lets the is-check smart-cast it to
        // BaseIMCSetupPhoneView.
        val view = view
        if (view is BaseIMCSetupPhoneView) {
            view.trackAnalyticsView()
        }
    }

    override fun setCustomEnterTransition() {
        setCustomEnterSlideTransition(false)
    }

    override fun setCustomExitTransition() {
        setupCustomExitSlideTransition(false)
    }
}
