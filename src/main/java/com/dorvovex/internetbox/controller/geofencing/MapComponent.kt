/*
 * Contract for a map view that its host drives through lifecycle calls, that can be moved to a
 * camera position, and that can be locked against movement.
 */
package com.dorvovex.internetbox.controller.geofencing

import android.os.Bundle
import com.google.android.gms.maps.model.CameraPosition

interface MapComponent {

    fun handleCreate(savedInstanceState: Bundle?)

    fun handleStart()
    fun handleResume()
    fun handlePause()
    fun handleStop()
    fun handleDestroy()

    fun handleLowMemory()
    fun handleSaveInstanceState(outState: Bundle)

    /**
     * addMarker defaults to false, so calls that only move the camera can leave it out.
     */
    fun setCameraPositionAndUpdateMap(loc: CameraPosition, addMarker: Boolean = false)

    fun setConfiguration(configuration: Configuration)

    data class Configuration(
        val lockMovement: Boolean,
    )
}
