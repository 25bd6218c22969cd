// The synthetic view accessors of layout activity_imc_status, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.activity_imc_status

import android.app.Activity
import com.dorvovex.internetbox.R

val Activity.item_activate_imc: com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
    get() = findViewById<com.dorvovex.internetbox.views.custom_views.SimpleRowItemView>(R.id.item_activate_imc)

val Activity.description: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.description)

val Activity.button: com.weldenor.commonutilityandroid.view.extended.ExButton
    get() = findViewById<com.weldenor.commonutilityandroid.view.extended.ExButton>(R.id.button)

