/*
 * Gathers the observable state of the live screen in one ViewModel: device lists, internet and
 * WLAN flags, booster status, WLAN box connection counts, camera feed navigation, intrusion mode,
 * missed calls label, AdobeTarget URLs and IMC feature status. It holds no logic. Producers set
 * values on these MutableLiveData fields and views observe them. Because a ViewModel outlives
 * configuration changes, the last values stay available to observers that subscribe again.
 */
package com.dorvovex.internetbox.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvovex.internetbox.adapters.CameraFeedAdapter
import com.dorvovex.internetbox.controller.imc.IMCFeatureStatus
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class LiveViewModel: ViewModel() {
    val turnedOnDevicesData = MutableLiveData<List<Device>>()
    val offlineDevicesData = MutableLiveData<List<Device>>()
    val internetConnectionAvailableData = MutableLiveData<Boolean>()
    val wlanOnData = MutableLiveData<Boolean>()
    val guestWlanOnData = MutableLiveData<Boolean>()
    val internetBoosterOnData = MutableLiveData<Boolean>()
    val internetBoosterStatusData = MutableLiveData<String>()
    val wlanBoxGoodConnectionCountData = MutableLiveData<Int>()
    val wlanBoxPoorConnectionCountData = MutableLiveData<Int>()
    val appRateVisibleData = MutableLiveData<Boolean>()
    val disallowedRefreshingCardsData = MutableLiveData<Boolean>()
    /**
     * Typed as Unit, so an emission only signals that recommendations changed and carries no
     * payload.
     */
    val recommendationsUpdateData = MutableLiveData<Unit>()
    val cameraNavigationVisibleData = MutableLiveData<Boolean>()

    //CameraFeedView
    val cameraNavigationStateData = MutableLiveData<Pair<Int, Int>>()
    /**
     * Holds the adapter object itself, so every observer receives the same adapter instance.
     */
    val cameraFeedAdapterData = MutableLiveData<CameraFeedAdapter>()

    //Notifications - Intruder mode/Device mode
    val userSelectedIntrusionModeData = MutableLiveData<DeviceGigaset.IntrusionMode>()
    //mode, deviceName
    val intrusionModeAndDeviceNameToViewData = MutableLiveData<Pair<DeviceGigaset.IntrusionMode, String>>()

    //Netatmo devices
    val netatmoDevicesData = MutableLiveData<List<Device>>()

    val missedCallsLabelData = MutableLiveData<String>()

    //AdobeTarget
    val adobeTargetImageUrlWithMaxHeightData = MutableLiveData<String>()
    val adobeTargetImageUrlData = MutableLiveData<String>()
    val adobeTargetLinkUrlData = MutableLiveData<String>()

    //IMC
    val imcUpdateData = MutableLiveData<IMCFeatureStatus>()
}
