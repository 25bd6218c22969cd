/*
 * Second phone setup screen: after the base wiring it relabels the next button for sharing mobile
 * data, shows Done on the title's right button, and swaps in its own image, heading and three HTML
 * bullet points. Tapping Done reports the Done analytics action and calls the client's cancel
 * callback, as set up in the base class.
 */
package com.dorvovex.internetbox.views.internetMobileConnect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.ngti.internal.util.BulletedTextView
import com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle
import com.weldenor.commonutilityandroid.view.extended.ExButton

class IMCSetupPhoneStep2View(client: IMCSetupPhoneViewClient) : BaseIMCSetupPhoneView(client) {

    override val analyticsNameId: Int
        get() = R.string.analytics_IMCSetupPhoneStep2

    override fun onCreateView() {
        super.onCreateView()
        findViewById<ExButton>(R.id.next_button).setText(R.string.ShareMobileDataButtonTitle)
        findViewById<WelcomeCustomTitle>(R.id.action_bar).setText(R.string.SetupPhone)
        findViewById<WelcomeCustomTitle>(R.id.action_bar).setRightText(R.string.Done)
        findViewById<ImageView>(R.id.image_view).setImageResource(R.drawable.imc_setup_phone_2)
        findViewById<TextView>(R.id.titleText).setText(R.string.SetupYourPhone)
        // The description and third bullet are made visible here; the first step leaves them as
        // the layout defines them.
        findViewById<TextView>(R.id.description).visibility = View.VISIBLE
        findViewById<BulletedTextView>(R.id.point_1).setHtml(R.string.ShareMobileDataStep1)
        findViewById<BulletedTextView>(R.id.point_2).setHtml(R.string.ShareMobileDataStep2Android)
        findViewById<BulletedTextView>(R.id.point_3).setHtml(R.string.ShareMobileDataStep3)
        findViewById<BulletedTextView>(R.id.point_3).visibility = View.VISIBLE
    }
}
