/*
 * First phone setup screen: after the base wiring it sets the title, the Next label and two bullet
 * points, the first rendered as HTML. Its right title button reports the Cancel analytics action
 * through the base class.
 */
package com.dorvovex.internetbox.views.internetMobileConnect

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.ngti.internal.util.BulletedTextView
import com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle
import com.weldenor.commonutilityandroid.view.extended.ExButton

class IMCSetupPhoneStep1View(client: IMCSetupPhoneViewClient) : BaseIMCSetupPhoneView(client) {

    override val analyticsNameId: Int
        get() = R.string.analytics_IMCSetupPhoneStep1

    override fun onCreateView() {
        super.onCreateView()
        findViewById<WelcomeCustomTitle>(R.id.action_bar).setText(R.string.SetupPhone)
        findViewById<ExButton>(R.id.next_button).setText(R.string.Next)
        findViewById<BulletedTextView>(R.id.point_1).setHtml(R.string.SetupPhoneStep1)
        findViewById<BulletedTextView>(R.id.point_2).setText(R.string.SetupPhoneStep2)
    }
}
