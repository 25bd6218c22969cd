// The synthetic view accessors of layout view_welcome_11_telephony_subscr, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_welcome_11_telephony_subscr.view

import android.view.View
import com.dorvovex.internetbox.R

/**
 * welcome_title and image_view repeat names from the view_welcome_11_3_adapter package; either
 * import reaches the same app-wide id at runtime.
 */
val View.welcome_title: com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle
    get() = findViewById<com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle>(R.id.welcome_title)

val View.installation_wizard_scrollview: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.installation_wizard_scrollview)

/**
 * findViewById also matches the receiver itself, so scroll_content can be read from any ancestor
 * or from that view directly.
 */
val View.scroll_content: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.scroll_content)

val View.image_view: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_view)

/**
 * The four description views are separate lookups, so code filling them in turn searches the tree
 * four times, each from the receiver.
 */
val View.description1: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description1)

val View.description2: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description2)

val View.description3: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description3)

val View.description4: com.dorvovex.internetbox.views.widgets.HTMLTextView
    get() = findViewById<com.dorvovex.internetbox.views.widgets.HTMLTextView>(R.id.description4)

val View.bottom_separator: android.view.View
    get() = findViewById<android.view.View>(R.id.bottom_separator)

val View.btnBlue: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnBlue)
