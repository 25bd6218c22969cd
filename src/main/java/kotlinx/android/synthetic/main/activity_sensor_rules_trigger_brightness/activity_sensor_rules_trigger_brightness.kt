// The synthetic view accessors of layout activity_sensor_rules_trigger_brightness, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.activity_sensor_rules_trigger_brightness

import android.app.Activity
import com.dorvovex.internetbox.R

val Activity.scrollview: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.scrollview)

val Activity.itemAlways: com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
    get() = findViewById<com.dorvovex.internetbox.views.custom_views.SimpleRowItemView>(R.id.itemAlways)

val Activity.itemCustomBrightness: com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
    get() = findViewById<com.dorvovex.internetbox.views.custom_views.SimpleRowItemView>(R.id.itemCustomBrightness)

val Activity.aboveBelowPicker: com.dorvovex.internetbox.views.DualNumberPicker
    get() = findViewById<com.dorvovex.internetbox.views.DualNumberPicker>(R.id.aboveBelowPicker)

val Activity.chartLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.chartLayout)

val Activity.chartView: com.dorvovex.internetbox.views.widgets.chart.ChartsView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.chart.ChartsView>(R.id.chartView)

val Activity.preloader: pl.droidsonroids.gif.GifImageView
    get() = findViewById<pl.droidsonroids.gif.GifImageView>(R.id.preloader)

