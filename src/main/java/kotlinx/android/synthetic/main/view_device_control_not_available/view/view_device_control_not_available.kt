// The synthetic view accessors of layout view_device_control_not_available, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_device_control_not_available.view

import android.view.View
import com.dorvovex.internetbox.R

val View.widgetDeviceOnOff: com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff
    get() = findViewById<com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff>(R.id.widgetDeviceOnOff)

val View.scroll_view: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.scroll_view)

val View.offline_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.offline_title)

val View.offline_description: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.offline_description)

val View.reauthorizeButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.reauthorizeButton)

val View.button_separator: android.view.View
    get() = findViewById<android.view.View>(R.id.button_separator)

val View.button_background: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.button_background)

val View.secondLayerSettingsButton: com.weldenor.commonutilityandroid.view.extended.ExButton
    get() = findViewById<com.weldenor.commonutilityandroid.view.extended.ExButton>(R.id.secondLayerSettingsButton)
