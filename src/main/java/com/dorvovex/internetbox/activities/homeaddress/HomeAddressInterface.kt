/*
 * What HomeAddressController needs from the screen: reading and filling the address together with
 * its position, reaching the map, and switching the fields and map between view and edit mode.
 */
package com.dorvovex.internetbox.activities.homeaddress

import com.dorvovex.internetbox.controller.geofencing.HomeAddressData
import com.dorvovex.internetbox.controller.geofencing.MapComponent

/**
 * The home address map screen as HomeAddressController drives it.
 */
interface HomeAddressInterface {

    fun getAddress(): HomeAddressData

    fun setAddress(haData: HomeAddressData)

    fun getMapComponent(): MapComponent

    fun updateScreenBasedOnEditMode(isEditMode: Boolean)

    fun setClickToEditModeEnabled(enabled: Boolean)
}
