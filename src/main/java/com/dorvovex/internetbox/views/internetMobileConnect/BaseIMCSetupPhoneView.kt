/*
 * Shared base for the phone setup screens: it inflates one layout, wires the title bar's back and
 * right buttons and the next button to an IMCSetupPhoneViewClient, and records analytics.
 * Subclasses supply analyticsNameId and call super.onCreateView before setting their own texts, so
 * the listeners are attached first. The tracking navigation level is fixed once, at construction.
 */
package com.dorvovex.internetbox.views.internetMobileConnect

import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.view.extended.ExButton
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout

abstract class BaseIMCSetupPhoneView(protected var client: IMCSetupPhoneViewClient) : AbstractViewSingleChildLayout() {

    /**
     * Evaluated once while the object is constructed, from the activity current at that moment;
     * later changes to its intent have no effect.
     */
    private val analyticsNavigationLevel = setupAnalyticsLevel()

    private fun setupAnalyticsLevel(): Int {
        // analytics level depends on whether the setup was started from the login flow
        val activity = IBAppHolder.getCurrentActivity()
        // Level 3 when the intent carries the ImcComingFromLogin extra, otherwise 2; only the
        // key's presence is checked, not its value.
        return if (activity.intent.hasExtra("ImcComingFromLogin")) {
            3
        } else {
            2
        }
    }

    fun trackAnalyticsView() {
        // The level and screen name are set before trackState so the recorded state belongs to
        // this screen.
        AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel, analyticsNameId)
        TrackingHelper.trackState()
    }

    protected abstract val analyticsNameId: Int

    interface IMCSetupPhoneViewClient {
        fun nextButtonClicked()
        fun cancelButtonClicked()
        fun backButtonClicked()
    }

    override fun inflateYourself() {
        layoutInflater.inflate(R.layout.view_imc_setup_phone, this, true)
    }

    override fun onCreateView() {
        super.onCreateView()
        findViewById<WelcomeCustomTitle>(R.id.action_bar).setBackClickListener(View.OnClickListener {
            client.backButtonClicked()
        })
        findViewById<WelcomeCustomTitle>(R.id.action_bar).setRightClickListener(View.OnClickListener {

            // The first step reports Cancel and any other subclass reports Done; either way the
            // client then gets cancelButtonClicked.
            if (this is IMCSetupPhoneStep1View) {
                AnalyticsAction.build(R.string.analytics_Cancel).send()
            } else {
                AnalyticsAction.build(R.string.analytics_Done).send()
            }

            client.cancelButtonClicked()
        })
        findViewById<ExButton>(R.id.next_button).setOnClickListener { client.nextButtonClicked() }
        findViewById<ExButton>(R.id.next_button).setAndLockAnalyticsInfo(R.string.analytics_Next)
    }

}
