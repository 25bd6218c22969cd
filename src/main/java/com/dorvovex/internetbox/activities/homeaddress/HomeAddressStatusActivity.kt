package com.dorvovex.internetbox.activities.homeaddress

import android.os.Bundle
import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.utils.IBAppHolder

/**
 * Shown instead of the map while location is off or not permitted; the location controller's
 * observer moves on to the map once a location is there.
 */
class HomeAddressStatusActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_home_address_status)
        findViewById<View>(R.id.home_address_enable_location).setOnClickListener {
            IBAppHolder.getLocationController().enableLocationOrNotifyObservers()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        IBAppHolder.getLocationController().onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        IBAppHolder.getHomeAddressController().handleBackAction()
    }
}
