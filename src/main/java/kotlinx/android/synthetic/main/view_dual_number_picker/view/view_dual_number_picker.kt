// The synthetic view accessors of layout view_dual_number_picker, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_dual_number_picker.view

import android.view.View
import com.dorvovex.internetbox.R

val View.attributesNumberPicker: android.widget.NumberPicker
    get() = findViewById<android.widget.NumberPicker>(R.id.attributesNumberPicker)

val View.valuesNumberPicker: android.widget.NumberPicker
    get() = findViewById<android.widget.NumberPicker>(R.id.valuesNumberPicker)
