/*
 * Base Application that hands itself to AppHolder in onCreate and tracks the current activity on
 * its behalf. Subclasses supply the push token, the connection provider and how device status
 * broadcasts are sent.
 */
package com.weldenor.commonutilityandroid.app

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.weldenor.commonutilityandroid.http.ConnectionProviderInterface

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

import java.util.Date

abstract class BaseApplication : Application() {

    /**
     * Holds one item, so a new subscriber first gets the latest non-null activity and then each
     * later one.
     */
    private val activitySubject: ReplaySubject<Activity> = ReplaySubject.createWithSize(1)

    var currentContext: Activity? = null
        set(currentContext) {
            field = currentContext
            if (currentContext != null) {
                activitySubject.onNext(currentContext)
            } else {
                activitySubject.cleanupBuffer()
            }
        }

    val currentActivityObservable: Observable<Activity> get() = activitySubject

    val appVersion: String? get() = AppHolder.appVersion

    abstract val pushNotificationToken: String?

    abstract val connectionProvider: ConnectionProviderInterface

    var isMovedToBackground = true

    var isMovedToPreview = false

    var movedToBackgroundTime: Date? = Date()

    override fun onCreate() {
        super.onCreate()
        AppHolder.init(this)
    }

    fun removeCurrentContext(currentContext: Activity) {
        // Clears only when the caller is still current, so a late call from an older activity
        // leaves a newer current activity in place.
        if (currentContext == this.currentContext) {
            this.currentContext = null
        }
    }

    abstract fun sendDeviceStatusBroadcast(broadcast: Intent)

}
