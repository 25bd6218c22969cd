/*
 * Shows one sensor reading as an option row with its own layout, an optional image from XML, a
 * value and a coloured status label. It reuses the parent's inflation and title handling, then
 * adds the image and greys the title. setSensorState maps a state's description to a label string
 * and its impact to a text colour. A null state clears the label.
 */
package com.dorvovex.internetbox.views.viewholders

import android.content.Context
import android.util.AttributeSet
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo
import kotlinx.android.synthetic.main.view_sensor.view.*
import org.apache.commons.lang3.StringUtils

class SensorViewHolder : CellOptionViewHolder {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override val layoutId: Int
        get() = R.layout.view_sensor

    /**
     * super.init must run first because it inflates view_sensor through the overridden layoutId;
     * the image and title views used below exist only after that.
     */
    override fun init(attrs: AttributeSet?) {
        super.init(attrs)

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.SensorViewHolder, 0, 0)
            // Index 0 holds the image drawable attribute
            if (a.hasValue(0)) {
                image.setImageDrawable(AppHolder.getDrawable(a.getResourceId(0, 0)))
            }
            a.recycle()
        }

        title.setTextColor(AppHolder.getColor(R.color.warm_grey))
    }

    fun setValue(value: String?) {
        // A null or empty value shows an en dash placeholder instead of blank text.
        this.value.text = if (StringUtils.isEmpty(value)) "\u2013" else value
    }

    fun setSensorState(sensorState: DeviceNetatmo.SensorState?) {
        var textId: Int? = null
        var colorId: Int? = null
        if (sensorState != null) {
            textId = when (sensorState.description) {
                DeviceNetatmo.SensorDescription.LOW -> R.string.WeatherSensorStatusLow
                DeviceNetatmo.SensorDescription.MEDIUM -> R.string.WeatherSensorStatusMedium
                DeviceNetatmo.SensorDescription.HIGH -> R.string.WeatherSensorStatusHigh
                DeviceNetatmo.SensorDescription.GOOD -> R.string.WeatherSensorStatusGood
                DeviceNetatmo.SensorDescription.TOO_LOW -> R.string.WeatherSensorStatusTooLow
                DeviceNetatmo.SensorDescription.TOO_HIGH -> R.string.WeatherSensorStatusTooHigh
                DeviceNetatmo.SensorDescription.LOUD -> R.string.WeatherSensorStatusLoud
                DeviceNetatmo.SensorDescription.HARMFUL -> R.string.WeatherSensorStatusHarmful
            }
            colorId = when (sensorState.impact) {
                DeviceNetatmo.SensorImpact.NEGATIVE -> R.color.red
                DeviceNetatmo.SensorImpact.MODERATE -> R.color.colorMango
                DeviceNetatmo.SensorImpact.POSITIVE -> R.color.jade_green
            }
        }
        // Both ids are set together or neither is, because each when covers every enum value. The
        // else branch runs only for a null state, and it leaves the previous text colour in place.
        if (textId != null && colorId != null) {
            selectedOption.setText(textId)
            selectedOption.setTextColor(AppHolder.getColor(colorId))
        } else {
            selectedOption.text = ""
        }
    }

}
