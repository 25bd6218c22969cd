/*
 * Runs as a started service that cannot be bound, and its one task is to catch the app's task
 * being removed from recents, then call the application's onAppDestroy and stop itself. The static
 * instance, set in onCreate and cleared in onDestroy, lets isInitialized report whether the
 * service exists.
 */
package com.dorvovex.internetbox.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class OnClearFromRecentService extends Service {

    private static OnClearFromRecentService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Log.d(this, "Service Created");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(this, "Service Started");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
        Log.d(this, "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(this, "onTaskRemoved");
        IBAppHolder.getApp().onAppDestroy();
        stopSelf();
    }

    public static boolean isInitialized() {
        return instance != null;
    }
}
