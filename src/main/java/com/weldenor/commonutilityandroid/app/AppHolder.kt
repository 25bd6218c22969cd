/*
 * Gives the whole app static access to the application context, a main-thread Handler, resources
 * and the running BaseApplication. BaseApplication.onCreate fills all three lateinit properties
 * through init, and any member read before that throws. Resource, color and drawable lookups use
 * the application context, while inflation and activity checks use the activity that
 * BaseApplication holds as currentContext.
 */
package com.weldenor.commonutilityandroid.app

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.weldenor.commonutilityandroid.http.ConnectionProviderInterface
import com.weldenor.commonutilityandroid.log.Log

import io.reactivex.Observable

import java.util.Locale

import kotlin.jvm.JvmStatic

object AppHolder {

    private const val TAG = "AppHolder"

    @JvmStatic
    @get:JvmName("contextValue")
    lateinit var context: Context
    @JvmStatic
    lateinit var handler: Handler
    @JvmStatic
    @get:JvmName("appValue")
    lateinit var app: BaseApplication

    // Callers read these through getContext(), getApp(), getResources() and getLayoutInflater()
    // as well as through the properties.
    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getApp(): BaseApplication = app

    @JvmStatic
    fun getResources(): Resources = resources

    @JvmStatic
    fun getLayoutInflater(): LayoutInflater? = layoutInflater

    /**
     * Must run before any other member here. Handler() binds to the calling thread's looper, which
     * is the main thread when this is called from Application.onCreate.
     */
    fun init(application: BaseApplication) {
        app = application
        context = application.applicationContext
        handler = Handler()
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? {
        return app.currentContext
    }

    @JvmStatic
    val currentActivity: Activity?
        @JvmName("currentActivityValue")
        get() = getCurrentActivity()

    @JvmStatic
    fun observeCurrentActivity(): Observable<Activity> {
        return app.currentActivityObservable
    }

    @JvmStatic
    fun getConnectionProvider(): ConnectionProviderInterface {
        return app.connectionProvider
    }

    @JvmStatic
    fun isCurrentActivityActive(): Boolean {
        // A finishing activity counts as inactive even while it is still set as current.
        return getCurrentActivity()?.run {
            !isFinishing
        } ?: false
    }

    @JvmStatic
    val layoutInflater: LayoutInflater?
        @JvmName("layoutInflaterValue")
        get() {
            // Null whenever no activity is current, so inflation needs a live activity rather than
            // the application context.
            return getCurrentActivity()?.run {
                layoutInflater
            }
        }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getSystemService(service: String): T {
        // Layout inflaters come from the current activity so inflated views use its theme, and
        // every other service comes from the application context. The cast is unchecked, so a
        // wrong T fails only where the caller uses the result.
        return if (service == Context.LAYOUT_INFLATER_SERVICE) {
            getCurrentActivity()!!.getSystemService(service)
        } else {
            context.getSystemService(service)
        } as T
    }

    @JvmStatic
    val contentResolver: ContentResolver
        get() = context.contentResolver

    @JvmStatic
    val resources: Resources
        @JvmName("resourcesValue")
        get() = context.resources

    @JvmStatic
    val displayMetrics: DisplayMetrics
        get() {
            return resources.displayMetrics
        }

    @JvmStatic
    fun getString(id: Int): String = resources.getString(id)

    @JvmStatic
    fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    @JvmStatic
    fun getBoolean(id: Int): Boolean = resources.getBoolean(id)

    @JvmStatic
    fun getDimension(id: Int): Float = resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getInteger(id: Int): Int = resources.getInteger(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable = AppCompatResources.getDrawable(context, id)!!

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable runs at once and synchronously; from any other thread it
        // is queued on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(runnable)
        } else {
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable, millis: Long) {
        // Always posts, even from the main thread, so the runnable runs no sooner than millis
        // milliseconds later.
        handler.postDelayed(runnable, millis)
    }

    @JvmStatic
    private val packageInfo: PackageInfo?
        get() {
            // Stays null, with a logged warning, when the package manager cannot find this app's
            // own package.
            var pInfo: PackageInfo? = null
            try {
                val pm = app.packageManager
                pInfo = pm.getPackageInfo(app.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(TAG, e)
            }
            return pInfo
        }

    @JvmStatic
    @get:Suppress("unused")
    val appVersion: String?
        get() = packageInfo?.versionName

    @JvmStatic
    @get:Suppress("unused")
    val appVersionCode: Int
        get() = packageInfo?.versionCode ?: 0

    @JvmStatic
    @Suppress("unused")
    val language: String
        get() {
            val lang: String = Locale.getDefault().language
            // Only en, fr, it and de pass through; any other default language, for example es,
            // yields en.
            return lang.takeIf { lang == "en" || lang == "fr" || lang == "it" || lang == "de" } ?: "en"
        }

    @JvmStatic
    @Suppress("unused")
    val appName: String
        get() {
            // Looks the label up by name in this package's strings. getIdentifier returns 0 when
            // no such string exists, and getString then throws.
            val stringID = resources.getIdentifier("application_label", "string", app.packageName)
            return resources.getString(stringID)
        }

    @JvmStatic
    fun isCurrentActivityClassEquals(cls: Class<*>): Boolean {
        return getCurrentActivity()?.run {
            // Compares exact runtime classes, so a subclass of cls does not match.
            javaClass == cls
        } ?: false
    }

    @JvmStatic
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
