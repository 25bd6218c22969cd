// The synthetic view accessors of layout scroll_view_actions, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.scroll_view_actions.view

import android.view.View
import com.dorvovex.internetbox.R

val View.device_toolbar: com.dorvovex.internetbox.views.device_settings.DeviceToolbar
    get() = findViewById<com.dorvovex.internetbox.views.device_settings.DeviceToolbar>(R.id.device_toolbar)

val View.view_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.view_container)
