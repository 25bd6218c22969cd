// The synthetic view accessors of layout view_welcome_11_telephony_subscr, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_welcome_11_telephony_subscr.view

import android.view.View
import com.dorvovex.internetbox.R

val View.image_view: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_view)

val View.description1: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description1)

val View.description2: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description2)

val View.description3: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description3)

val View.description4: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description4)
