// The synthetic view accessors of layout view_sonos_volume_with_title, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_sonos_volume_with_title.view

import android.view.View
import com.dorvovex.internetbox.R

val View.title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.title)

val View.seekbar: com.dorvovex.internetbox.views.home.SonosVolumeView
    get() = findViewById<com.dorvovex.internetbox.views.home.SonosVolumeView>(R.id.seekbar)
