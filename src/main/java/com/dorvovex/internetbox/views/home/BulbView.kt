/*
 * Drives a bulb's control screen. initView wires the brightness seek bar and the saved-colors
 * widget once, and updateView copies the device's brightness, saved colors and current color into
 * them on each update. Both listeners send through ColorUtils, turning the seek bar's integer
 * progress into a percent brightness. The brightness listener resends the bulb's present color,
 * while the saved-color listener sends the color that was picked.
 */
package com.dorvovex.internetbox.views.home

import android.annotation.SuppressLint
import android.widget.SeekBar
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.interfaces.RetrieveColorInterface
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.ColorUtils
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsBig
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb

/**
 * Bulb control: on/off, brightness, and the bulb's saved colors; a second tap on a saved color
 * sends it to the bulb at the current brightness.
 */
@SuppressLint("ViewConstructor")
class BulbView(deviceId: String, container: DeviceViewContainer) :
    BaseControlDeviceView<DeviceBulb>(deviceId, container) {

    override fun getLayoutId() = R.layout.view_device_control_bulb

    private val brightnessListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        // Sent once, when the drag ends.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // With no device there is no bulb to send to, so the drag end is dropped.
            val bulb = device ?: return
            ColorUtils.sendColorOrTemperatureWithBrightnessToBulb(bulb, bulb.bulbColor.clone(),
                BulbColor.convertIntBrightnessToPercent(seekBar.progress))
        }
    }

    private val savedColorListener = object : RetrieveColorInterface {
        // Answers the widget with the color the bulb currently has.
        override fun grabPickerCurrentColor(): BulbColor = device.bulbColor

        override fun onSavedColorSelected(pickerColor: BulbColor, persistColorToBulb: Boolean) {
            // Only selections flagged for persisting are sent. Brightness comes from the seek bar,
            // so it matches what the user sees even after a drag that has not yet been reflected
            // in the device.
            if (persistColorToBulb) {
                ColorUtils.sendColorOrTemperatureWithBrightnessToBulb(device, pickerColor.clone(),
                    BulbColor.convertIntBrightnessToPercent(findViewById<SeekBar>(R.id.brightness_seekbar).progress))
            }
        }

        // Colors are not added to the list from this view.
        override fun handleColorAddedToList() {}
    }

    override fun initView() {
        super.initView()
        val bulb = device ?: return
        findViewById<SeekBar>(R.id.brightness_seekbar).apply {
            // Progress runs from 0 to BRIGHTNESS_MAX_INT_VALUE, the integer scale that the
            // BulbColor helpers convert to and from percent.
            setMax(BulbColor.BRIGHTNESS_MAX_INT_VALUE)
            setOnSeekBarChangeListener(brightnessListener)
        }
        findViewById<WidgetBulbSavedColorsBig>(R.id.saved_colors).apply {
            setBulb(bulb)
            setRetrieveColorInterface(savedColorListener)
        }
        // Fills the controls from the device at once rather than waiting for the first change,
        // passing no particular updated field.
        updateView(null)
    }

    override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        val bulb = device ?: return
        // Setting progress in code fires onProgressChanged, which does nothing here, and not
        // onStopTrackingTouch. So refreshing from the device never sends a brightness command
        // back.
        findViewById<SeekBar>(R.id.brightness_seekbar).progress = BulbColor.convertPercentBrightnessToInt(bulb.brightness)
        // a palette only where the bulb's capability has a default one (none for BRI, NONE), as in BulbActionsScreen
        if (ColorUtils.DEFAULT_COLOR_LIST[bulb.capability] != null) findViewById<WidgetBulbSavedColorsBig>(R.id.saved_colors).apply {
            fillSavedColorsIfChangedAndSetCapability(bulb.lastColorSelections, bulb.capability)
            selectCircleByBulbColor(bulb.bulbColor)
        }
    }

    companion object {
        @JvmStatic
        fun build(deviceId: String, container: DeviceViewContainer) =
            BaseRequiredView(BulbView(deviceId, container))
    }
}
