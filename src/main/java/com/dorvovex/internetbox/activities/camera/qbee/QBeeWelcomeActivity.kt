package com.dorvovex.internetbox.activities.camera.qbee

import android.content.Intent
import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity
import com.dorvovex.internetbox.utils.Broadcasts
import com.dorvovex.internetbox.utils.BundleKeys
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils

/**
 * Entry to the camera service while no account is logged in: leads to QBeeLoginActivity, and once
 * logged in hands over to the add-camera wizard at step 1 with the extras it was opened with.
 */
class QBeeWelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Closed by QBeeController when the account is unpaired.
        killReceiverActions = arrayOf(Broadcasts.KILL_QBEE_ACTION)
        super.onCreate(savedInstanceState, R.layout.activity_qbee_welcome)
        findViewById<android.view.View>(R.id.qbee_welcome_login_button).setOnClickListener {
            NavigationUtils.changeActivity(QBeeLoginActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        if (IBAppHolder.getQBeeController().isLogged) {
            val extras = intent.extras ?: Bundle()
            extras.putBoolean(BundleKeys.ARG_SKIP_INTRO, true)
            // A wizard that sent the user here is reopened in place of a second one.
            NavigationUtils.changeActivity(QbeeCameraAddActivity::class.java, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            finish()
        }
    }
}
