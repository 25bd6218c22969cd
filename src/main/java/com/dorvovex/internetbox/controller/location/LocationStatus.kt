package com.dorvovex.internetbox.controller.location

/**
 * What LocationController tells its observers about the device location.
 */
enum class LocationStatus {
    ENABLING_STARTED,
    ALREADY_ENABLED,
    ON_UPDATE,
    LOCATION_UNAVAILABLE
}
