/*
 * Shows or hides the Adobe Target item on the live tab. On construction it passes an Observer to
 * the app's AdobeTargetController through loadTarget. When that controller notifies, the result
 * goes to the UI thread, where it sets whether the ADOBE_TARGET item is present and fills the view
 * model's image and link data. A null result hides the item and clears all three values.
 */
package com.dorvovex.internetbox.views.liveview.adobetarget

import com.dorvovex.internetbox.analytics.AnalyticsTarget
import com.dorvovex.internetbox.controller.adobetarget.AdobeTargetController
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.tabs.newdesign.MainTabView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.app.AppHolder
import java.util.Observable
import java.util.Observer

class LiveAdobeTargetController(private val liveTabController: LiveTabController) {
    /**
     * The observer is declared before the init block, so it is already built when init hands it to
     * loadTarget.
     */
    val observer: Observer = object : Observer {
        override fun update(observable: Observable, arg: Any?) {
            if (observable is AdobeTargetController) {
                // Notifications from any other Observable are ignored, and the cast throws if arg
                // is neither null nor a ReturnTarget.
                update(arg as AnalyticsTarget.ReturnTarget?)
            }
        }
    }

    init {
        val ctrl = IBAppHolder.getAdobeTargetController()
        ctrl.loadTarget(observer)
    }

    private fun update(target: AnalyticsTarget.ReturnTarget?) {
        // Setting LiveData.value must happen on the main thread, so the item toggle and the
        // view-model writes are all posted there.
        AppHolder.runOnUiThread {
            liveTabController.setItemPresent(LiveViewItemId.ADOBE_TARGET, target != null)
            liveTabController.liveView.getViewModel()?.adobeTargetImageUrlWithMaxHeightData?.value = target?.imageUrlWithMaxHeight
            liveTabController.liveView.getViewModel()?.adobeTargetImageUrlData?.value = target?.imageUrl
            liveTabController.liveView.getViewModel()?.adobeTargetLinkUrlData?.value = target?.linkUrl
            // Only a present target scrolls the tab toward the bottom; hiding the item leaves the
            // scroll position as it is.
            target?.let {
                liveTabController.liveView.updateScrollIfNeeded(MainTabView.TabScrollBehaviour.BOTTOM)
            }
        }
    }
}
