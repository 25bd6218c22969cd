// The synthetic view accessors of layout view_cell_option, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_cell_option.view

import android.view.View
import com.dorvovex.internetbox.R

val View.icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.icon)

val View.title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.title)

val View.selectedOption: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.selectedOption)

val View.contentRight: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.contentRight)

val View.warning_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.warning_icon)

val View.topLine: android.view.View
    get() = findViewById<android.view.View>(R.id.topLine)

val View.bottomLine: android.view.View
    get() = findViewById<android.view.View>(R.id.bottomLine)
