// The synthetic view accessors of layout view_device_control_button, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_device_control_button.view

import android.view.View
import com.dorvovex.internetbox.R

/**
 * Each property runs findViewById on its receiver again at every read, searching that view and its
 * descendants; nothing is cached, so reading one in a loop repeats the search.
 */
val View.widgetDeviceOnOff: com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff
    get() = findViewById<com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff>(R.id.widgetDeviceOnOff)

val View.scroll_view: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.scroll_view)

/**
 * The option rows share one holder type and differ only by id, so swapping ids in the layout swaps
 * which row each name reaches.
 */
val View.tapOption: com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder
    get() = findViewById<com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder>(R.id.tapOption)

val View.doubleTapOption: com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder
    get() = findViewById<com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder>(R.id.doubleTapOption)

val View.holdOption: com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder
    get() = findViewById<com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder>(R.id.holdOption)

val View.touchOption: com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder
    get() = findViewById<com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder>(R.id.touchOption)

val View.batteryView: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.batteryView)

val View.batteryInfo: com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder
    get() = findViewById<com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder>(R.id.batteryInfo)

/**
 * R.id values are app-wide, so these accessors also resolve on any view inflated from another
 * layout that reuses an id such as button_separator.
 */
val View.button_separator: android.view.View
    get() = findViewById<android.view.View>(R.id.button_separator)

val View.button_background: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.button_background)

/**
 * The package for view_device_control_not_available declares several of the same names; two
 * wildcard imports make them ambiguous, so import from the layout in use.
 */
val View.secondLayerSettingsButton: com.weldenor.commonutilityandroid.view.extended.ExButton
    get() = findViewById<com.weldenor.commonutilityandroid.view.extended.ExButton>(R.id.secondLayerSettingsButton)
