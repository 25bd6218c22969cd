package com.dorvovex.internetbox.activities.camera.qbee

import android.os.Bundle
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.utils.IBAppHolder

/**
 * One camera over the whole screen; QBeeController opens it with the camera's device id in the
 * "cameraId" extra.
 */
class QBeeCameraFullscreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_qbee_camera_fullscreen)
        val camera = IBAppHolder.getHAEngineController().getDeviceByID(intent.getStringExtra("cameraId"))
        findViewById<TextView>(R.id.qbee_camera_name).text = camera?.name
    }
}
