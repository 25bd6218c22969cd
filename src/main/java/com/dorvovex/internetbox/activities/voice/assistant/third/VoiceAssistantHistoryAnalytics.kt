/*
 * Tracks analytics for a voice assistant history screen. On create it sets the History label at
 * navigation level 4, and on each resume it tracks the state. The other methods send single
 * actions whose names are read from string resources through AppHolder.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class VoiceAssistantHistoryAnalytics : LifecycleObserver {

    private val navigationLevel = 4

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = AppImmersionTrackingHelper.setAtLevel(
        navigationLevel, R.string.analytics_History
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = TrackingHelper.trackState()

    /**
     * Sends Edit when iEditModeOn is true and DoneEditing when it is false.
     */
    fun onRightActionBarButtonClick(iEditModeOn: Boolean) =
        TrackingHelper.trackAction(
            AppHolder.getString(
                if (iEditModeOn) R.string.analytics_Edit else R.string.analytics_DoneEditing
            )
        )

    fun onDeleteTurn() =
        TrackingHelper.trackAction(
            AppHolder.getString(R.string.analytics_DeleteSingleEntry)
        )

}
