/*
 * Keeps a foreground service running for the length of a call, showing a call notification and
 * holding a partial wake lock. Callers use the companion start and stop, which send an intent with
 * action START or STOP plus optional extras; onStartCommand routes START to startForeground and
 * STOP to stopService. The isServiceStarted flag is the shared state: the first start acquires the
 * wake lock and posts the notification, later STARTs with an intent only update the notification,
 * and STOP releases both and clears the flag. If onCreate already entered the foreground with no
 * intent, the START that follows only updates the notification.
 */
package com.dorvovex.internetbox.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

import kotlin.jvm.JvmStatic

class CallForegroundService : Service() {

    /**
     * Acquired in startForeground with no timeout, so it stays held until stopService releases it.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Decides whether a START only refreshes the notification and whether a STOP does anything at
     * all.
     */
    private var isServiceStarted = false

    /**
     * Binding is not offered, so the service is driven only by the intents sent from the
     * companion.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(this, "onStartCommand executed with startId: $startId")
        // A null intent takes neither branch, so nothing is started or stopped.
        if (intent != null) {
            val action = intent.action
            Log.d(this, "using an intent with action $action")
            when (action) {
                ACTION_START -> {
                    startForeground(intent)
                }
                ACTION_STOP -> {
                    stopService()
                }
                else -> Log.e(this, "This should never happen. No action in the received intent")
            }
        } else {
            Log.d(this, "with a null intent. It has been probably restarted by the system.")
        }
        // the system should not recreate the service after killing it
        return START_NOT_STICKY
    }

    private fun prepareNotificationAndStartForeground(intent: Intent?){
        // With an intent, IS_INCOMING (false when absent) picks the incoming or the outgoing
        // notification, built from the name and number extras, either of which may be null;
        // without an intent, as from onCreate, the pending-call notification is used.
        val notification = intent?.let {
            if(intent.getBooleanExtra(IS_INCOMING, false)) {
                IBAppHolder.getApp()
                        .callNotificationController
                        .getIncomingCallNotification(
                                intent.getStringExtra(CONTACT_NAME),
                                intent.getStringExtra(NUMBER))
            } else {
                IBAppHolder.getApp()
                        .callNotificationController
                        .getCallingCallNotification(
                                intent.getStringExtra(CONTACT_NAME),
                                intent.getStringExtra(NUMBER))
            }
        } ?: IBAppHolder.getApp()
                .callNotificationController
                .pendingCallNotification
        startForeground(
                IBAppHolder.getApp()
                        .callNotificationController
                        .notificationId,
                notification)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(this, "The service has been created")
        // Without background restrictions the service enters the foreground as soon as it is
        // created, before any intent arrives.
        if (!IBAppHolder.getApp().hasBackgroundRestrictionsOn()) {
            startForeground(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(this, "The service has been destroyed")
    }

    private fun startForeground(intent: Intent?) {
        if (isServiceStarted && intent != null) {
            Log.d(this, "Service already started - just update notification")
            IBAppHolder.getApp().callNotificationController.updateNotification(
                    intent.getBooleanExtra(IS_INCOMING, false),
                    intent.getStringExtra(CONTACT_NAME),
                    intent.getStringExtra(NUMBER))
            return
        }

        Log.d(this, "Starting the foreground service task")

        // Set before the lock and notification so the next START intent takes the update path
        // above.
        isServiceStarted = true

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "CallForegroundService::lock")
                .apply {
                    // A partial wake lock keeps the CPU running while the screen is off.
                    acquire()
                }
        prepareNotificationAndStartForeground(intent)
    }

    private fun stopService() {
        // A STOP when not started does nothing, so a repeated stop has no effect.
        if (isServiceStarted){
            Log.d(this, "Stopping the foreground service")

            // Any exception in this block is logged, and the flag is still cleared below.
            try {
                wakeLock?.let {
                    // Releasing a wake lock that is not held throws, hence the check.
                    if (it.isHeld) {
                        it.release()
                    }
                }
                // Passing true also removes the notification.
                stopForeground(true)

                IBAppHolder.getApp().callNotificationController.isNotificationOn = false
                stopSelf()
            } catch (e: Exception) {
                Log.e(this, "Service stopped without being started: ${e.message}")
            }
            isServiceStarted = false
        }
    }

    companion object {
        const val IS_INCOMING = "isIncoming"
        const val NUMBER = "number"
        const val CONTACT_NAME = "contactName"
        const val ACTION_START = "START"
        const val ACTION_STOP = "STOP"

        @JvmStatic
        fun start(isIncoming: Boolean, number: String, contactName: String?, context: Context) {
            setupService(isIncoming, number, contactName, ACTION_START, context)
        }

        @JvmStatic
        fun stop(context: Context) {
            setupService(null,null, null, ACTION_STOP, context)
        }

        /**
         * Extras are added only when non-null, so a stop sends an intent that carries only the
         * STOP action.
         */
        private fun setupService(isIncoming: Boolean?, number: String?, contactName: String?, action: String, context: Context){
            val intent = Intent(context, CallForegroundService::class.java).apply {
                this.action = action
                if(number != null) {
                    putExtra(NUMBER, number)
                }
                if(contactName != null) {
                    putExtra(CONTACT_NAME, contactName)
                }
                if(isIncoming != null) {
                    putExtra(IS_INCOMING, isIncoming == true)
                }
            }

            // On API 26 and above a START goes through startForegroundService, which requires the
            // service to call startForeground soon after; STOP and older versions use
            // startService.
            if(ACTION_START == action && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("CallForegroundService", "Setup the service for start in >=26 Mode")
                context.startForegroundService(intent)
            } else {
                Log.d("CallForegroundService", "Setup the service for stop or in < 26 Mode")
                try {
                    context.startService(intent)
                } catch (e: IllegalStateException) {
                    Log.w("CallForegroundService", "action=$action app.isMovedToBackground=${IBAppHolder.getApp().isMovedToBackground}", e)
                    if (IBAppHolder.getApp().isDevMode) {
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }
}
