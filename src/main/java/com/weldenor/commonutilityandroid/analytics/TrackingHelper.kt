/*
 * Sends screen-state and user-action events to an analytics wrapper, with paths taken from
 * AppImmersionTrackingHelper.path or joined from given ids or strings. Every call builds a data
 * map with platform, language, app and request type. It queues the path, user-hash and gateway
 * fills on a single-threaded scheduled executor, then schedules the send on that same executor.
 * init must run first, because sender is lateinit and is read inside the send task.
 */
package com.weldenor.commonutilityandroid.analytics

import android.text.TextUtils
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityjava.utils.BaseTextUtils
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object TrackingHelper {

  private const val USER_HASH = "userHash"

  private const val STATE_PREFIX = "s"
  private const val ACTION_PREFIX = "a"
  private const val EXTERNAL_PREFIX = "e"

  private const val ACTION_TYPE_STATE = "view"
  private const val ACTION_TYPE_ACTION = "action"
  private const val ACTION_TYPE_EXTERNAL = "external"

  private const val PLATFORM = "platform"
  private const val PLATFORM_ANDROID = "Android"
  private const val SECTION = "section"
  private const val SUBSECTION = "subsection"
  private const val LANGUAGE = "language"
  private const val PATH_FORMAT = "%s:%s"
  private const val PATH = "path"
  private const val SEPARATOR = "/"
  private const val GATEWAY_TYPE = "gatewayType"
  private const val APP_NAME = "appName"
  private const val APP_VERSION = "appVersion"
  private const val REQUEST_TYPE = "requesttype"

  private const val REQUEST_DELAY_TIME = 500L
  private const val NO_REQUEST_DELAY_TIME = 0L

  /**
   * One worker thread runs tasks in submission order, so a map's fill task runs before its send
   * task.
   */
  private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

  @JvmStatic
  fun init(app: AnalyticsClientInterface, wrapper: AnalyticsFrameworkWrapper) {
    sender = wrapper
    sender.devMode = app.isDevMode
    // app is assigned on the worker thread, so tasks queued after init see it; the Experience
    // Cloud ID reply is fed to setUsername.
    executor.execute {
      TrackingHelper.app = app
      Identity.getExperienceCloudId {
        setUsername(it)
      }
    }
  }

  @JvmStatic
  fun startActivity() {
    executor.execute { MobileCore.lifecycleStart(null) }
  }

  @JvmStatic
  fun stopActivity() {
    executor.execute { MobileCore.lifecyclePause() }
  }

  @JvmStatic
  fun trackState() = track(STATE_PREFIX, null, false)

  @JvmStatic
  fun trackStateWithDelay() = track(STATE_PREFIX, null, true)

  @JvmStatic
  fun trackState(path: String) = track(STATE_PREFIX, path, false)

  @JvmStatic
  fun trackStateWithDelay(path: String) = track(STATE_PREFIX, path, true)

  /**
   * The resource id is resolved through AppHolder.getString and then tracked as a plain path.
   */
  @JvmStatic
  fun trackState(pathId: Int) = trackState(AppHolder.getString(pathId))

  @JvmStatic
  fun trackStateWithDelay(pathId: Int) = trackStateWithDelay(AppHolder.getString(pathId))

  /** A screen or popup shown is tracked as a state. */
  @JvmStatic
  fun trackNavigation() = trackState()

  @JvmStatic
  fun trackNavigation(pathId: Int) = trackState(pathId)

  @JvmStatic
  fun trackAction(action: String) = track(ACTION_PREFIX, action, false)

  @JvmStatic
  fun trackAction(actionId: Int) = trackAction(AppHolder.getString(actionId))

  @JvmStatic
  fun trackActionWithDelay(action: String) = track(ACTION_PREFIX, action, true)

  private fun track(prefix: String, action: String?, delayRequest: Boolean = false) {
    track(prefix, action, null, delayRequest)
  }

  /**
   * This overload always sends without delay; the overload below lets the caller choose.
   */
  @JvmStatic
  fun trackActionAtLevel(lvl: String, action: String) = track(ACTION_PREFIX, action, lvl)

  @JvmStatic
  fun trackActionAtLevel(lvl: String, action: String, delayRequest: Boolean = false) {
    track(ACTION_PREFIX, action, lvl, delayRequest)
  }

  private fun track(prefix: String, action: String?, trim: String?, delayRequest: Boolean = false) {
    val path = getPath(action, trim)
    val data = additionalData(prefix, path)
    trackAnalytics(prefix, data, path, delayRequest)
  }

  @JvmStatic
  fun trackStateFromScratch(vararg ids: Int) {
    // With no arguments, the call only logs an error and sends nothing.
    if (ids.isEmpty()) {
      Log.e(this, "Function argument is empty!")
      return
    }

    // The ids are resolved to strings and joined with "/", and AppImmersionTrackingHelper.path is
    // not used.
    val path = ids.joinToString(SEPARATOR) { AppHolder.getString(it) }
    trackAnalytics(STATE_PREFIX, additionalData(STATE_PREFIX, path), path)
  }

  @JvmStatic
  fun trackStateFromScratch(vararg paths: String?) {
    if (paths.isEmpty()) {
      Log.e(this, "Function argument is empty!")
      return
    }

    val path = paths.joinToString(SEPARATOR)
    trackAnalytics(STATE_PREFIX, additionalData(STATE_PREFIX, path), path)
  }

  @JvmStatic
  fun trackActionFromScratch(vararg ids: Int) {
    if (ids.isEmpty()) {
      Log.e(this, "Function argument is empty!")
      return
    }

    val path = ids.joinToString(SEPARATOR) { AppHolder.getString(it) }
    trackAnalytics(ACTION_PREFIX, additionalData(ACTION_PREFIX, path), path)
  }

  @JvmStatic
  fun trackActionFromScratch(vararg paths: String?) {
    if (paths.isEmpty()) {
      Log.e(this, "Function argument is empty!")
      return
    }

    val path = paths.joinToString(SEPARATOR)
    trackAnalytics(ACTION_PREFIX, additionalData(ACTION_PREFIX, path), path)
  }

  /**
   * Example: path "Home/Offers/Detail/" with trim "Offers" and action "Buy" gives "Home/Offers/"
   * after the trim, then "Home/Offers/Buy". If trim is not found, the path stays whole.
   */
  private fun getPath(action: String?, trim: String?): String {
    var path = AppImmersionTrackingHelper.path
    if (!TextUtils.isEmpty(trim)) {
      path = path.lastIndexOf(trim!!).let { pos ->
        if (pos != -1) path.substring(0, pos + trim.length) + SEPARATOR else path
      }
    }
    path = if (!TextUtils.isEmpty(action)) {
      path + action
    } else {
      // With no action, the path is passed to BaseTextUtils.removeLastChar with a count of 1.
      BaseTextUtils.removeLastChar(path, 1)
    }
    return path
  }

  private fun additionalData(
      prefix: String,
      path: String
  ): HashMap<String, String> {
    // These entries are filled at once, on the caller's thread.
    val data = hashMapOf(
        PLATFORM to PLATFORM_ANDROID,
        LANGUAGE to AppHolder.language,
        APP_NAME to AppHolder.appName,
        APP_VERSION to AppHolder.appVersion.orEmpty(),
        REQUEST_TYPE to getActionType(prefix)
    )

    // The map is returned before this task runs, so the caller must not read the path, user or
    // gateway entries yet. The later send task on the same thread sees them.
    executor.execute {
      fillPathData(data, path, prefix)
      fillUserData(data)
      fillGatewayType(data)
    }
    return data
  }

  internal fun fillGatewayType(data: HashMap<String, String>) {
    (app?.analyticsGatewayType ?: "").let {
      if (it.isNotEmpty()) {
        data[GATEWAY_TYPE] = it
      }
    }
  }

  internal fun fillUserData(data: HashMap<String, String>) {
    // blockingFirst holds the worker thread until the subject has a value, so queued tasks and
    // sends wait until setUsername supplies a name.
    observingUsername.blockingFirst().let {
      if (it.isNotEmpty()) {
        data[USER_HASH] = it
      }
    }
  }

  internal fun fillPathData(
      data: HashMap<String, String>,
      path: String,
      prefix: String
  ) {
    // For prefix "s" and path "Home/Offers", the path value is "s:Home/Offers".
    data[PATH] = PATH_FORMAT.format(prefix, path)
    // Section and subsection come from the "/"-separated segments of the path
    val keys = path.split(SEPARATOR).dropLastWhile { it.isEmpty() }
    if (keys.isNotEmpty()) {
      data[SECTION] = keys[0]
    }
    // For "Home/Offers/Detail", the section is "Home" and the subsection is "Home/Offers". Later
    // segments are ignored.
    if (keys.size > 1) {
      data[SUBSECTION] = "${keys[0]}$SEPARATOR${keys[1]}"
    }
  }

  private fun trackAnalytics(
      prefix: String,
      data: HashMap<String, String>,
      additionalPath: String?,
      delayRequest: Boolean = false
  ) {
    // A delayed request fires 500 ms after it is scheduled; otherwise it fires after any tasks
    // already queued.
    executor.schedule(
        {
          // Any prefix other than the state prefix, including the external one, is sent as ACTION.
          val type = when (prefix) {
            STATE_PREFIX -> AnalyticsFrameworkWrapper.Type.STATE
            else -> AnalyticsFrameworkWrapper.Type.ACTION
          }
          sender.trackAnalytics(type, additionalPath.orEmpty(), data)
        },
        if (delayRequest) REQUEST_DELAY_TIME else NO_REQUEST_DELAY_TIME,
        TimeUnit.MILLISECONDS
    )
  }

  /**
   * An unknown prefix yields an empty request type.
   */
  private fun getActionType(prefix: String): String = when (prefix) {
    ACTION_PREFIX -> ACTION_TYPE_ACTION
    STATE_PREFIX -> ACTION_TYPE_STATE
    EXTERNAL_PREFIX -> ACTION_TYPE_EXTERNAL
    else -> ""
  }

  private lateinit var sender: AnalyticsFrameworkWrapper

  private var app: AnalyticsClientInterface? = null

  /**
   * Keeping one value means each later blockingFirst returns the latest name at once.
   */
  private val observingUsername = ReplaySubject.createWithSize<String>(1)

  internal fun setUsername(username: String?) {
    // A null or empty name calls cleanupBuffer and emits nothing, so readers keep waiting for the
    // next value.
    if (username.isNullOrEmpty()) {
      observingUsername.cleanupBuffer()
    } else {
      observingUsername.onNext(username)
    }
  }
}
