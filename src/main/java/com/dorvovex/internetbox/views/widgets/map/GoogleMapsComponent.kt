/*
 * Wraps a Google MapView behind the MapComponent interface. The host forwards its lifecycle to the
 * handle methods, and handleCreate requests the map asynchronously. Configuration and camera
 * position may arrive before or after the map is ready, so each is stored. Both setters and the
 * ready callback call the same apply methods, which do nothing while googleMap is null. As a
 * result, whichever call comes last applies all stored state.
 */
package com.dorvovex.internetbox.views.widgets.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dorvovex.internetbox.controller.geofencing.MapComponent

@Suppress("ViewConstructor")
class GoogleMapsComponent(context: Context, attrs: AttributeSet) : MapView(context, attrs), MapComponent {

    private var configuration: MapComponent.Configuration? = null

    private var googleMap: GoogleMap? = null

    private var camPos: CameraPosition? = null

    /**
     * Only an explicit true adds a marker, so null (no position set yet) acts as false.
     */
    private var shouldAddMarker: Boolean? = null

    /**
     * Kept so the previous marker can be removed before each camera update, leaving at most one on
     * the map.
     */
    private var homeAddressMarker: Marker? = null

    private val mapReadyCallback: OnMapReadyCallback = OnMapReadyCallback { map ->
        googleMap = map
        // Stored settings are applied only once a non-null map has arrived.
        map?.let {
            applyMapConfiguration()
            updateLocation()
        }
    }

    override fun setConfiguration(configuration: MapComponent.Configuration) {
        this.configuration = configuration
        applyMapConfiguration()
    }

    override fun setCameraPositionAndUpdateMap(loc: CameraPosition, addMarker: Boolean) {
        shouldAddMarker = addMarker
        camPos = loc
        updateLocation()
    }

    fun applyMapConfiguration() {
        // lockMovement true disables every gesture, and false enables them again.
        configuration?.let { configuration ->
            googleMap?.uiSettings?.setAllGesturesEnabled(!configuration.lockMovement)
        }
    }

    private fun updateLocation() {
        googleMap?.let { gm ->
            camPos?.let {
                gm.moveCamera(CameraUpdateFactory.newLatLngZoom(it.target, it.zoom))
                // Runs even when no new marker is wanted, so a call with addMarker false clears
                // the old one.
                homeAddressMarker?.remove()
                if (true == shouldAddMarker) {
                    homeAddressMarker = gm.addMarker(MarkerOptions().position(it.target).title("My Home Address"))
                }
            }
        }

    }

    override fun handleCreate(savedInstanceState: Bundle?) {
        // The MapView's create step runs first, then the map is requested; mapReadyCallback
        // receives it later.
        super.onCreate(savedInstanceState)
        getMapAsync(mapReadyCallback)
    }

    /**
     * This and the remaining handlers pass each host lifecycle event straight to the MapView's
     * matching method.
     */
    override fun handleStart() {
        super.onStart()
    }

    override fun handleResume() {
        super.onResume()
    }

    override fun handlePause() {
        super.onPause()
    }

    override fun handleStop() {
        super.onStop()
    }

    override fun handleDestroy() {
        super.onDestroy()
    }

    override fun handleSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun handleLowMemory() {
        super.onLowMemory()
    }
}
