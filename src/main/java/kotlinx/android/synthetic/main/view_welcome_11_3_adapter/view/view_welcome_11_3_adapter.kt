// The synthetic view accessors of layout view_welcome_11_3_adapter, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_welcome_11_3_adapter.view

import android.view.View
import com.dorvovex.internetbox.R

val View.welcome_title: com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle
    get() = findViewById<com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle>(R.id.welcome_title)

val View.image_view: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_view)

val View.description: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.description)
