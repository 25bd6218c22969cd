/*
 * Reports the screens and choices of one voice assistant screen to the analytics helpers, labelled
 * by the VoiceAssistantType given at construction. As a LifecycleObserver it must be added to a
 * lifecycle: on create it sets the type's label at navigation level 3, and on each resume it
 * tracks the state. The popup methods come in pairs. The no-argument form tracks a state on a
 * fixed Home, Devices, VoiceAssistant path. The Boolean form tracks an action on the same path,
 * plus one label for the user's choice.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

class VoiceAssistantAnalytics(
    private val type: VoiceAssistantType
) : LifecycleObserver {

    /**
     * The navigation level passed to setAtLevel; the history screen's analytics uses 4.
     */
    private val navigationLevel = 3

    /**
     * Picks one label per type. ON_CREATE comes before ON_RESUME, so this level is set before
     * onResume tracks the state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = AppImmersionTrackingHelper.setAtLevel(navigationLevel, when (type) {
        VoiceAssistantType.TV -> R.string.analytics_VoiceAssistant_TV
        VoiceAssistantType.SMART_HOME -> R.string.analytics_VoiceAssistant_SmartHome
        VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
        VoiceAssistantType.TELEPHONY -> R.string.analytics_VoiceAssistant_Telephony
        VoiceAssistantType.MY_CLOUD -> R.string.analytics_VoiceAssistant_MyCloud
        VoiceAssistantType.LOCAL_CH -> R.string.analytics_VoiceAssistant_Local
        VoiceAssistantType.BLUEWIN -> R.string.analytics_VoiceAssistant_Bluewin
        VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_Spotify
    })

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = TrackingHelper.trackState()

    /**
     * Sends an Activate action with an On or Off level; for example, isChecked true gives Activate
     * then On. Unlike the popup methods, it ignores the type.
     */
    fun trackChecked(isChecked: Boolean) {
        AnalyticsAction.build(R.string.analytics_Activate)
            .addLevel(if (isChecked) R.string.analytics_On else R.string.analytics_Off)
            .send()
    }

    /**
     * Only SPOTIFY gets real labels in the fourth and fifth slots. For example, INTERNET_BOX sends
     * Home, Devices, VoiceAssistant, undefined, undefined.
     */
    fun onLoginPopup() {
        TrackingHelper.trackStateFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_VoiceAssistant,
            when (type) {
                VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_Spotify
                else -> R.string.analytics_undefined
            },
            when (type) {
                VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_ActivateSpotifyPopup
                else -> R.string.analytics_undefined
            }
        )
    }

    /**
     * Uses the same path as onLoginPopup plus the choice: on true appends GoToLogin, and false
     * appends Cancel.
     */
    fun onLoginPopupClicked(on: Boolean) {
        TrackingHelper.trackActionFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_VoiceAssistant,
            when (type) {
                VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_Spotify
                else -> R.string.analytics_undefined
            },
            when (type) {
                VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_ActivateSpotifyPopup
                else -> R.string.analytics_undefined
            },
            if (on) R.string.analytics_VoiceAssistant_GoToLogin else R.string.analytics_Cancel
        )
    }

    /**
     * Only INTERNET_BOX gets its own fourth label, while every type sends the confirmation popup
     * label.
     */
    fun onTermsAndConditionPopup() {
        TrackingHelper.trackStateFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_VoiceAssistant,
            when (type) {
                VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                else -> R.string.analytics_undefined
            },
            R.string.analytics_VoiceAssistant_ActivateConfirmationPopup
        )
    }

    /**
     * Action counterpart of the no-argument form: on true adds Activate, and false adds
     * DontActivate.
     */
    fun onTermsAndConditionPopup(on: Boolean) {
        TrackingHelper.trackActionFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_VoiceAssistant,
            when (type) {
                VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                else -> R.string.analytics_undefined
            },
            R.string.analytics_VoiceAssistant_ActivateConfirmationPopup,
            if (on) R.string.analytics_Activate else R.string.analytics_DontActivate
        )
    }

    /**
     * Same shape as the terms popup but with the escape popup label; types other than INTERNET_BOX
     * get undefined in the fourth slot.
     */
    fun onEscapeConfirmationPopup() {
        TrackingHelper.trackStateFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_VoiceAssistant,
            when (type) {
                VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                else -> R.string.analytics_undefined
            },
            R.string.analytics_VoiceAssistant_EscapeActivatePopup
        )
    }

    /**
     * Records the answer to the escape popup as Yes or No after the same path.
     */
    fun onEscapeConfirmationPopup(on: Boolean) {
        TrackingHelper.trackActionFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_VoiceAssistant,
            when (type) {
                VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                else -> R.string.analytics_undefined
            },
            R.string.analytics_VoiceAssistant_EscapeActivatePopup,
            if (on) R.string.analytics_Yes else R.string.analytics_No
        )
    }

}
