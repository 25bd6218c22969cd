/*
 * Receives boot and location-setting broadcasts and pushes each action string into a shared
 * PublishSubject, so the handling runs on RxJava's io scheduler instead of inside onReceive. The
 * companion creates the subject and its single subscriber when the class is initialized. That
 * subscriber maps locked boot to bindWithAppAndConnect and mode or provider changes to
 * handleModeOrProviderHasChanged. Normal boot is only logged.
 */
package com.dorvovex.internetbox.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Receiver for the following intents:
 *
 * <ul>
 * <li>MODE_CHANGED</li>
 * <li>PROVIDERS_CHANGED</li>
 * <li>LOCKED_BOOT_COMPLETED</li>
 * <li>BOOT_COMPLETED</li>
 * </ul>
 */
class GeofencingRebootAndLocationSettingsChangeBroadcastReceiver : BroadcastReceiver() {

  companion object {
    val queue: PublishSubject<String>

    private fun onIntentReceived(action: String?) {
      when (action) {
        Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
          Log.d(this, "StartBroadcastReceiver - detected Locked Boot Completed")
          IBAppHolder.getGeofenceController().bindWithAppAndConnect()
        }
        Intent.ACTION_BOOT_COMPLETED -> {
          Log.d(this, "StartBroadcastReceiver - detected Device reboot")
        }
        LocationManager.MODE_CHANGED_ACTION -> {
          Log.d(this, "StartBroadcastReceiver - detected Mode change")
          IBAppHolder.getGeofenceController().handleModeOrProviderHasChanged()
        }
        LocationManager.PROVIDERS_CHANGED_ACTION -> {
          Log.d(this, "StartBroadcastReceiver - detected Providers change")
          IBAppHolder.getGeofenceController().handleModeOrProviderHasChanged()
        }
      }
    }

    init {
      queue = PublishSubject.create()
      // The subscription is made in init, so it exists before onReceive can call onNext; a
      // PublishSubject drops items emitted while it has no subscriber.
      queue
          .observeOn(Schedulers.io())
          .subscribe(Consumer<String> { onIntentReceived(it) }, Consumer<Throwable> { throwable -> Log.e(queue, throwable) })
    }
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    Log.d(this, "Incoming intent: ${intent?.action}")
    // A null intent or a null action is dropped without being queued.
    if (intent != null) {
      val action = intent.action
      if (action != null) {
        queue.onNext(action)
      }
    }
  }
}
