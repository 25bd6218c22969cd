// The synthetic view accessors of layout view_vacuum_cleaner_rooms, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_vacuum_cleaner_rooms.view

import android.view.View
import com.dorvovex.internetbox.R

val View.main_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.main_layout)

val View.segmented_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.segmented_container)

val View.segmented: android.widget.RadioGroup
    get() = findViewById<android.widget.RadioGroup>(R.id.segmented)

val View.separator1: android.view.View
    get() = findViewById<android.view.View>(R.id.separator1)

val View.empty_view_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.empty_view_container)

val View.empty_view_separator1: android.view.View
    get() = findViewById<android.view.View>(R.id.empty_view_separator1)

val View.empty_view: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.empty_view)

val View.empty_view_separator2: android.view.View
    get() = findViewById<android.view.View>(R.id.empty_view_separator2)

val View.maps_scroll_view: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.maps_scroll_view)

val View.maps_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.maps_container)
