// The synthetic view accessors of layout view_loading_house, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.view_loading_house.view

import android.view.View
import com.dorvovex.internetbox.R

val View.lottieView: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottieView)

val View.loading_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.loading_title)

val View.loading_subtitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.loading_subtitle)
