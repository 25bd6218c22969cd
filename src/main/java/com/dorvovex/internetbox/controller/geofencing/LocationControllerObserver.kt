/*
 * Reacts to LocationController status changes on behalf of HomeAddressController, driving the home
 * address screens and geofencing. Updates that are not a LocationStatus, or that come from another
 * observable, are ignored.
 */
package com.dorvovex.internetbox.controller.geofencing

import com.dorvovex.internetbox.activities.homeaddress.HomeAddressMapActivity
import com.dorvovex.internetbox.controller.location.LocationController
import com.dorvovex.internetbox.controller.location.LocationStatus
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.log.Log
import java.util.Observable
import java.util.Observer

internal class LocationControllerObserver(private val controller: HomeAddressController) : Observer {

    override fun update(observable: Observable?, arg: Any?) {
        if (observable is LocationController) {
            Log.d(controller, "LocationControllerObserverEvent $arg")
            (arg as? LocationStatus)?.let { status ->
                when(status) {
                    // The wait dialog appears only on the status or map screen; on other screens
                    // enabling proceeds with no visible progress.
                    LocationStatus.ENABLING_STARTED -> {
                        if (controller.isStatusScreen() || controller.isMapScreen()) {
                            Log.d(controller, "Show Loading dialog")
                            IBAppHolder.getDialogAPI().showPleaseWaitProgress()
                        }
                    }
                    LocationStatus.ON_UPDATE,
                    LocationStatus.ALREADY_ENABLED -> {
                        // Moves from the status screen to the map only with enough permissions;
                        // the map screen stays where it is.
                        if (LocationController.hasEnoughLocationPermissions() && controller.isStatusScreen()) {
                            NavigationUtils.changeActivity(HomeAddressMapActivity::class.java)
                        }
                        // Stops the last-location request once a location is present, then lets
                        // the controller start geofencing or refresh its state, on every screen.
                        IBAppHolder.getLocationController().stopRequestLastLocationIfLocationIsPresent()
                        controller.toggleGeofencingIfPossibleOrUpdateGeofencingState()
                    }
                    LocationStatus.LOCATION_UNAVAILABLE -> {
                        if (controller.isStatusScreen() || controller.isMapScreen()) {
                            // The popup's button calls handleBackAction, so dismissing it leaves
                            // the current screen.
                            IBAppHolder.getLocationController().showLocationUnavailablePopup(object :
                                DialogListener {
                                override fun onClick(dialog: DialogInterface?) {
                                    controller.handleBackAction()
                                }
                            })
                        } else {
                            Log.d(controller, "Location UNAVAILABLE but not status or map screen")
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
