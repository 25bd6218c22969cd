/*
 * Hosts the two address fields and a Google Maps component, and forwards each lifecycle step to
 * the map. Decisions go to the HomeAddressController from IBAppHolder: field clicks, map creation,
 * resume and pause, the back key and the right action bar button. The controller reads and writes
 * the screen through HomeAddressInterface and switches it between view and edit mode. The screen
 * itself keeps only the position of the last address set on it.
 */
package com.dorvovex.internetbox.activities.homeaddress

import android.os.Bundle
import android.widget.EditText
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.geofencing.HomeAddressData
import com.dorvovex.internetbox.controller.geofencing.MapComponent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.widgets.map.GoogleMapsComponent

/**
 * The home address map: the two address lines over a map; HomeAddressController drives it
 * between its resume and pause.
 */
class HomeAddressMapActivity : BaseActivity(), HomeAddressInterface {

    /**
     * A getter, not a stored field, so the controller is fetched from IBAppHolder again on every
     * access.
     */
    private val controller get() = IBAppHolder.getHomeAddressController()

    /**
     * Each access runs findViewById, so these views can only be reached after the layout is set in
     * onCreate.
     */
    private val mapView: GoogleMapsComponent get() = findViewById(R.id.home_address_map)
    private val streetAndNumberView: EditText get() = findViewById(R.id.home_address_street_and_number)
    private val codeAndCityView: EditText get() = findViewById(R.id.home_address_code_and_city)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_home_address_map)
        // The map gets its create step before the controller is told that the map exists.
        mapView.handleCreate(savedInstanceState)
        streetAndNumberView.setOnClickListener { controller.handleFieldIsClicked() }
        codeAndCityView.setOnClickListener { controller.handleFieldIsClicked() }
        controller.handleMapCreated()
    }

    override fun onStart() {
        super.onStart()
        mapView.handleStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.handleResume()
        // The controller gets this screen only while it is resumed; onPause reverses the order and
        // pauses the controller before the map.
        controller.handleMapResumed(this)
        // Refreshed after the controller has resumed, because the button's title comes from the
        // controller.
        updateRightActionBarButton()
    }

    override fun onPause() {
        controller.handleMapPaused()
        mapView.handlePause()
        super.onPause()
    }

    override fun onStop() {
        mapView.handleStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapView.handleDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.handleLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.handleSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // super is not called, so the controller decides whether back leaves the screen.
        controller.handleBackAction()
    }

    override fun hasRightActionBarButton() = true

    override fun isRightActionBarButtonVisible() = true

    override fun getRightActionBarButtonTitle(): String = controller.getMapRightActionBarButtonTitle()

    override fun onRightActionBarButtonClick() {
        controller.handleRightButtonClick()
    }

    // The position of the address last set on the screen, given back with its lines.
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * The lines are read from the fields as they are now, so after the user types they can differ
     * from the address whose position is attached; before any setAddress the position is null.
     */
    override fun getAddress(): HomeAddressData {
        return HomeAddressData(streetAndNumberView.text.toString(), codeAndCityView.text.toString()).also {
            it.latitude = latitude
            it.longitude = longitude
        }
    }

    override fun setAddress(haData: HomeAddressData) {
        latitude = haData.latitude
        longitude = haData.longitude
        streetAndNumberView.setText(haData.streetAndNumberInput)
        codeAndCityView.setText(haData.codeAndCityInput)
    }

    override fun getMapComponent(): MapComponent = mapView

    override fun updateScreenBasedOnEditMode(isEditMode: Boolean) {
        // Outside edit mode the fields take no focus from touch and the map's movement is locked.
        streetAndNumberView.isFocusableInTouchMode = isEditMode
        codeAndCityView.isFocusableInTouchMode = isEditMode
        mapView.setConfiguration(MapComponent.Configuration(lockMovement = !isEditMode))
        updateRightActionBarButton()
    }

    override fun setClickToEditModeEnabled(enabled: Boolean) {
        // With clickable off, the click listeners set in onCreate no longer reach the controller.
        streetAndNumberView.isClickable = enabled
        codeAndCityView.isClickable = enabled
    }
}
