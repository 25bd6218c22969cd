/*
 * Shows the factory-reset instructions for the device type the add-device flow is on: a title, up
 * to six numbered steps and an animation. init picks string ids and an animated icon from
 * client.viewType, writes the texts, hides the step rows and bullets a type does not use, then
 * starts the animation and labels the two buttons. It runs only from onCreateView, after the
 * superclass hook has run.
 */
package com.dorvovex.internetbox.views.add_device

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.converter.AnimatedIconUtils
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView
import com.weldenor.commonutilityandroid.view.extended.ExButton

class AddNewDeviceResetView(client: BaseAddDeviceView.AddDeviceViewClient) : BaseAddDeviceView(client) {
    companion object {
        /**
         * Callers get the view wrapped in BaseRequiredView, not the bare instance.
         */
        fun build(client: BaseAddDeviceView.AddDeviceViewClient) = BaseRequiredView(AddNewDeviceResetView(client))
    }

    override fun getLayoutId() = R.layout.view_add_new_device_reset
    override fun getAnalyticsNameId() = R.string.analytics_HowToResetDevice

    override fun onCreateView() {
        super.onCreateView()
        // Runs after super.onCreateView so the base setup is done before any findViewById lookups.
        init()
    }

    private fun init() {
        // An id of 0 means no text was chosen; only steps 5 to 7 are checked for 0 before setText,
        // while the title and steps 1 to 3 are always set.
        var resTextId1 = 0
        var resTextId2 = 0
        var resTextId3 = 0
        var resTextId4 = 0
        var resTextId5 = 0
        var resTextId6 = 0
        var resTextId7 = 0
        // Stays null for view types without a branch and is passed unchanged to
        // playAnimationWithIntro.
        var resImageId: AnimatedIconUtils.IconBig? = null
        // All six steps are shown by default, and each branch turns off the steps its device
        // lacks.
        var showText4 = true
        var showText5 = true
        var showText6 = true

        when (client.viewType) {
            ViewType.DORVOVEX_SWITCH -> {
                resTextId1 = R.string.HowtoResetToFactorySettings
                resTextId2 = R.string.ResetWSWInstruction1
                resTextId3 = R.string.DorvovexSwitchResetDesc2
                resTextId4 = R.string.DorvovexSwitchResetDesc3
                resTextId5 = R.string.ResetWSWInstruction3
                resTextId6 = R.string.DorvovexSwitchResetDesc5
                // Five steps: text_6 shows the fifth step, and the sixth row with its bullet is
                // hidden.
                showText6 = false
                resImageId = AnimatedIconUtils.IconBig.dorvovex_switch_reset
            }
            ViewType.MYSTROM_SWITCH -> {
                resTextId1 = R.string.HowWSWFactoryReset
                resTextId2 = R.string.ResetWSWInstruction1
                resTextId3 = R.string.ResetWSWInstruction2
                resTextId4 = R.string.ResetWSWInstruction3
                resTextId5 = R.string.ResetWSWInstruction4
                // Four steps: text_5 shows the fourth step, while text_6/point_5 and
                // text_7/point_6 are hidden.
                showText5 = false
                showText6 = false
                resImageId = AnimatedIconUtils.IconBig.mystrom_switch_reset
            }
            ViewType.MOTION_SENSOR -> {
                resTextId1 = R.string.HowMotionSensorFactoryReset
                resTextId2 = R.string.ResetMotionSensorInstruction1
                resTextId3 = R.string.ResetMotionSensorInstruction2
                resTextId4 = R.string.ResetMotionSensorInstruction3
                // Only three steps, so text_5 through text_7 and bullets 4 to 6 are all hidden.
                showText4 = false
                showText5 = false
                showText6 = false
                resImageId = AnimatedIconUtils.IconBig.mystrom_motion_sensor_reset
            }
            ViewType.BUTTON -> {
                // BUTTON and BUTTON_PLUS share steps 1 to 5 and differ only in title, last step
                // and animation; both use all six rows.
                resTextId1 = R.string.HowWBSFactoryReset
                resTextId2 = R.string.ResetButtonInstruction1
                resTextId3 = R.string.ResetButtonInstruction2
                resTextId4 = R.string.ResetButtonInstruction3
                resTextId5 = R.string.ResetButtonInstruction4
                resTextId6 = R.string.ResetButtonInstruction5
                resTextId7 = R.string.ResetButtonInstruction6WBS
                resImageId = AnimatedIconUtils.IconBig.button_light_add
            }
            ViewType.BUTTON_PLUS -> {
                resTextId1 = R.string.HowWBPFactoryReset
                resTextId2 = R.string.ResetButtonInstruction1
                resTextId3 = R.string.ResetButtonInstruction2
                resTextId4 = R.string.ResetButtonInstruction3
                resTextId5 = R.string.ResetButtonInstruction4
                resTextId6 = R.string.ResetButtonInstruction5
                resTextId7 = R.string.ResetButtonInstruction6WBP
                resImageId = AnimatedIconUtils.IconBig.button_plus_add
            }
            ViewType.MYSTROM_BULB -> {
                resTextId1 = R.string.HowWRBFactoryReset
                resTextId2 = R.string.ResetWRBInstruction1
                resTextId3 = R.string.ResetWRBInstruction2
                resTextId4 = R.string.ResetWRBInstruction3
                // Three steps, hidden the same way as the motion sensor.
                showText4 = false
                showText5 = false
                showText6 = false
                resImageId = AnimatedIconUtils.IconBig.bulb_reset
            }
            ViewType.QBEE_CAMERA -> {
                resTextId1 = R.string.HowQbeeCameraFactoryReset
                resTextId2 = R.string.ResetQbeeCameraInstruction1
                resTextId3 = R.string.ResetQbeeCameraInstruction2
                resTextId4 = R.string.ResetQbeeCameraInstruction3
                resTextId5 = R.string.ResetQbeeCameraInstruction4
                // Sets a fourth step in text_5, then hides rows 5 and 6, as for the myStrom
                // switch.
                showText5 = false
                showText6 = false
                resImageId = AnimatedIconUtils.IconBig.qbee_reset
            }
            else -> {
            }
        }

        findViewById<TextView>(R.id.text_1).setText(resTextId1)
        findViewById<TextView>(R.id.text_2).setText(resTextId2)
        findViewById<TextView>(R.id.text_3).setText(resTextId3)
        findViewById<TextView>(R.id.text_4).setText(resTextId4)
        // Rows with no chosen id keep whatever text the layout gives them, which only matters if
        // their flag leaves them visible.
        if (resTextId5 != 0) findViewById<TextView>(R.id.text_5).setText(resTextId5)
        if (resTextId6 != 0) findViewById<TextView>(R.id.text_6).setText(resTextId6)
        if (resTextId7 != 0) findViewById<TextView>(R.id.text_7).setText(resTextId7)
        // Bullet point N sits next to text N + 1 (the first text is the title)
        findViewById<TextView>(R.id.text_5).visibility = if (showText4) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.point_4).visibility = if (showText4) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.text_6).visibility = if (showText5) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.point_5).visibility = if (showText5) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.text_7).visibility = if (showText6) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.point_6).visibility = if (showText6) View.VISIBLE else View.GONE

        // The animation container is handed to the base class before the animation starts playing
        // in it.
        adjustContainerForProductImageOrAnimation(findViewById<FrameLayout>(R.id.view))

        // The intro view and the loop view are both passed along with the chosen icon, which may
        // be null.
        AnimatedIconUtils.playAnimationWithIntro(
            findViewById<ExtendedLottieAnimationView>(R.id.animation_view),
            findViewById<ExtendedLottieAnimationView>(R.id.animation_loop_view),
            resImageId
        )

        // The next button restarts the adding process rather than moving forward in it.
        findViewById<ExButton>(R.id.next_button).setText(R.string.RestartAddingProcess)
        findViewById<ExButton>(R.id.cancel_button).setText(R.string.Cancel)
    }
}
