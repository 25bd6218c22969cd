// The synthetic view accessors of layout view_paged_scheduler, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_paged_scheduler.view

import android.view.View
import com.dorvovex.internetbox.R

val View.legend_bottom_text: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.legend_bottom_text)

val View.legend_top_text: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.legend_top_text)

val View.radio_global: android.view.View
    get() = findViewById<android.view.View>(R.id.radio_global)

val View.radio_weekday: android.view.View
    get() = findViewById<android.view.View>(R.id.radio_weekday)

val View.schedule_days: com.dorvovex.internetbox.views.widgets.WidgetSelectDay
    get() = findViewById<com.dorvovex.internetbox.views.widgets.WidgetSelectDay>(R.id.schedule_days)

val View.schedule_scheduler: com.dorvovex.internetbox.views.ScheduleView
    get() = findViewById<com.dorvovex.internetbox.views.ScheduleView>(R.id.schedule_scheduler)

val View.toggle_switch: info.hoang8f.android.segmented.SegmentedGroup
    get() = findViewById<info.hoang8f.android.segmented.SegmentedGroup>(R.id.toggle_switch)
