/*
 * Inflates a titled row holding one SonosVolumeView, set up as an individual volume control for
 * the given device and labelled with the device's name.
 */
package com.dorvovex.internetbox.views.home

import android.content.Context
import android.widget.LinearLayout

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos

import kotlinx.android.synthetic.main.view_sonos_volume_with_title.view.*

class SonosVolumeWithTitleView : LinearLayout {
    constructor(context: Context,
                device: DeviceSonos) : super(context) {
        inflate(context, R.layout.view_sonos_volume_with_title, this)
        // Set before device, because the device setter reads this flag to choose the device's own
        // volume over the group volume for the initial progress.
        seekbar.isIndividualVolumeView = true
        seekbar.device = device
        seekbar.analyticsAction = AppHolder.getString(R.string.analytics_GroupVolume) + "/" +
                AppHolder.getString(R.string.analytics_Volume)
        title.text = device.name
    }
}
