/*
 * A NotificationCompat builder for the given channel that starts with the app's small status icon
 * already set.
 */
package com.dorvovex.internetbox.utils

import android.content.Context

import androidx.core.app.NotificationCompat

import com.dorvovex.internetbox.R

class NotificationWithAppIconBuilder constructor(
    context: Context,
    channelId: String
) : NotificationCompat.Builder(context, channelId) {
    init {
        this.setSmallIcon(R.drawable.ic_stat_notif)
    }
}
