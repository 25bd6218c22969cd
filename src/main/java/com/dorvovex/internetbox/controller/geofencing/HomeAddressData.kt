/*
 * Holds a home address as two display lines, street with number and postal code with city,
 * together with the parsed parts and coordinates when built from an Android Address.
 */
package com.dorvovex.internetbox.controller.geofencing

import android.location.Address
import com.google.android.gms.maps.model.LatLng

class HomeAddressData(var streetAndNumberInput: String?, var codeAndCityInput: String?) {
    /**
     * Starts with empty lines, then fills every field from the Address; a null address leaves the
     * empty lines and null parts.
     */
    constructor(address: Address?): this("", "") {
        translateAddressToFullName(address)
    }

    companion object {
        fun emptyAddress(): HomeAddressData {
            return HomeAddressData("", "")
        }
    }

    var streetName: String? = null
    var postalCode: String? = null
    var cityName: String? = null
    var streetNumber: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var countryCode: String? = null

    /**
     * Joins the two lines with one space; it is null only when either line is null, so the empty
     * strings from emptyAddress still give " ".
     */
    fun getFullName() : String? {
        return if (streetAndNumberInput != null && codeAndCityInput != null) streetAndNumberInput.toString() + " " + codeAndCityInput.toString() else null
    }

    private fun translateAddressToFullName(addressParam: Address?) {
        addressParam?.let { address ->
            streetName = address.thoroughfare
            postalCode = address.postalCode
            cityName = address.locality

            streetNumber = address.subThoroughfare

            countryCode = address.countryCode
            latitude = address.latitude
            longitude = address.longitude

            // A missing street number leaves a trailing space, e.g. thoroughfare "Main St" with no
            // subThoroughfare gives "Main St ".
            streetAndNumberInput = streetName + " " + (streetNumber ?: "")
            codeAndCityInput = "$postalCode $cityName"
        }
    }

    /**
     * Built on each read, and only when both coordinates are set.
     */
    val latLng: LatLng?
        get() = if (latitude != null && longitude != null) LatLng(latitude!!, longitude!!) else null

    /**
     * True only when a line is null; emptyAddress() is therefore not empty by this test.
     */
    fun isEmpty() = getFullName() == null
}
