/*
 * Shows one camera full screen through the stream library's CameraFullscreenViewHolder, with this
 * activity as its client. The camera is looked up by the "cameraId" string extra. If it is not
 * found, the activity finishes before any view holder exists, which is why the holder is nullable.
 * onResume is forwarded after super and onPause before super. The client answers describe a single
 * remote camera: no camera switching, grid or settings, and both privacy toggles report disabled.
 */
package com.dorvovex.internetbox.activities.camera.qbee

import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.databinding.CameraFullscreenBinding
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface
import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder

/**
 * One camera's live view over the whole screen, with its menu; QBeeController opens it with the
 * camera's device id in the "cameraId" extra.
 */
class QBeeCameraFullscreenActivity : BaseActivity(), CameraFullscreenViewHolder.CameraFullscreenViewHolderClientInterface {

    private var viewHolder: CameraFullscreenViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.camera_fullscreen)
        val camera = IBAppHolder.getHAEngineController().findCamera(intent.getStringExtra("cameraId"))
        if (camera == null) {
            finish()
            return
        }
        // The holder gets the binding's root view and this client. It is then handed to the
        // binding so the layout can use it.
        viewHolder = CameraFullscreenViewHolder(camera, binding.root, this)
        (binding as CameraFullscreenBinding).viewHolder = viewHolder
    }

    override fun onResume() {
        super.onResume()
        viewHolder?.onResume()
    }

    override fun onPause() {
        viewHolder?.onPause()
        super.onPause()
    }

    override fun isMultipleCameras() = false

    override fun startCameraGridView() {}

    /**
     * Closing full screen simply finishes this activity.
     */
    override fun turnOffCameraFullscreen() = finish()

    override fun changeCamera(camera: CameraViewInterface?, next: Boolean) {}

    override fun openSettings() {}

    override fun isPrivacyTurnOnEnabled() = false

    override fun isPrivacyTurnOffEnabled() = false

    override fun isLocalMode() = false

    override fun showPrivacyChangeDisabledWarning() {
        IBAppHolder.getDialogAPI().showPrivacyDisabledOnlyPhisicallyNotice()
    }
}
