/*
 * A live-tab list item that shows the Adobe Target banner image and, when clicked, sends its link
 * to in-app navigation or to a web browser. setImageData first loads imageUrl with an error
 * callback. A failed load sets a flag, and the callback calls setImageData again, which then loads
 * imageUrlWithMaxHeight once without a callback, so a second failure cannot start another retry.
 * setOnClickUrl stores the link and attaches the click listener, which reads the link when the
 * click happens.
 */
package com.dorvovex.internetbox.views.liveview.adobetarget

import android.content.Context
import android.net.Uri
import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.analytics.AnalyticsTarget
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.navigation.NavigationID
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.lists.recycler.viewholder.SimpleItemImageHolder
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

class LiveItemAdobeTarget(context: Context) : SimpleItemImageHolder(context), LiveItemView {

    var imageUrlWithMaxHeight: String? = null

    @JvmField var imageUrl: String? = null

    private var imageLoadErrorOccured: Boolean = false

    private var linkUrl: String? = null

    override fun setBottomSpaceEnabled(isEnabled: Boolean, isBottomLineVisible: Boolean) {
        // Sends the call explicitly to the implementation in LiveItemView.
        super<LiveItemView>.setBottomSpaceEnabled(isEnabled, isBottomLineVisible)
    }

    override val itemId: LiveViewItemId
        get() = LiveViewItemId.ADOBE_TARGET

    override val bottomLineView: View?
        get() = findViewById(R.id.list_item_bottom_line)

    fun setOnClickUrl(linkUrl: String?) {
        this.linkUrl = linkUrl
        setOnClickListener(onClickListener)
    }

    fun setImageData() {
        // After a failed load, fall back to the max-height image variant
        if (imageLoadErrorOccured) {
            // The flag is cleared before the retry, so the next call to setImageData starts again
            // from imageUrl.
            imageLoadErrorOccured = false
            imageUrlWithMaxHeight?.let {
                // No callback is passed, so a failure here ends the fallback and does not loop.
                setImageUrl(it)
            }
        } else {
            imageUrl?.let {
                // If imageUrl is null, nothing is loaded and the fallback is never tried.
                setImageUrl(it, imageLoadCallback)
            }
        }
    }

    /**
     * It is called only for the primary imageUrl load. It sets the flag and then calls
     * setImageData again, which takes the fallback branch.
     */
    private val imageLoadCallback: ImageLoadCallback = object : ImageLoadCallback {
        override fun onImageLoadError() {
            imageLoadErrorOccured = true
            setImageData()
        }
    }

    /**
     * A click with no stored link does nothing here. Otherwise the click is tracked first and then
     * routed.
     */
    private val onClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            if (linkUrl != null) {
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AdobeTarget))
                AnalyticsTarget.loadTargetClick()

                val linkUri = Uri.parse(linkUrl)
                Log.d(this, "linkUrl: $linkUrl")
                // The host of the link names the destination. It is tried first as a
                // NavigationLevel and then as a NavigationID. If it matches neither, the whole URL
                // opens in the web browser.
                val level = linkUri.host
                val navigationLevel = NavigationLevel.fromString(level)
                val navigationId = NavigationID.fromString(level)

                // When the host matches both a level and an ID, the level wins because its branch
                // is checked first.
                when {
                    navigationLevel != null -> {
                        Log.d(this, "found navigationLevel: $navigationLevel")
                        AppHolder.runOnUiThread { MainActivityTabController.navigateTo(navigationLevel) }
                    }
                    navigationId != null -> {
                        Log.d(this, "found navigationId: $navigationId")
                        AppHolder.runOnUiThread { NavigationController.getInstance().handleClick(navigationId) }
                    }
                    else -> NavigationUtils.runLinkInWebBrowser(linkUrl)
                }
            }
        }
    }
}
