/*
 * Shows a promotional image row. Its content comes from an asynchronous analytics target request,
 * and a tap routes either to an in-app screen or to the web browser. The constructor registers a
 * callback and starts the load; the callback stores the returned target and redraws the row on the
 * UI thread. Until a target arrives the row is hidden. Image loading reports errors back to this
 * item, and the next bind then retries with the height-limited image address.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.net.Uri;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.analytics.AnalyticsTarget;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemImageHolder;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class RVListItemAdobeTarget extends BaseRecyclerViewItem implements VHListItemImageHolder.ImageLoadCallback {

    //region Global variable
    // ###############################################################################################

    private View.OnClickListener onClickListener;
    /**
     * Null until the load callback runs; the click listener reads it and is installed only once it
     * is set.
     */
    private AnalyticsTarget.ReturnTarget analyticsTarget;
    private AnalyticsTarget.AnalyticsTargetCallback analyticsTargetCallback;
    /**
     * Set by a failed image load and consumed by the next bind, so each error is followed by one
     * fallback attempt.
     */
    private boolean imageLoadErrorOccured;

    //endregion
    //region initialization
    // ##############################################################################################

    public RVListItemAdobeTarget(ListItemContent listItemContent) {
        super(listItemContent);

        viewType = RecyclerViewListItemType.TYPE_ADOBE_TARGET;

        // The refresh is posted to the UI thread because Android views must be redrawn there; the
        // target field itself is written on whatever thread calls back.
        analyticsTargetCallback = returnTarget -> {
            this.analyticsTarget = returnTarget;
            AppHolder.runOnUiThread(this::refreshItemOnListWithPayload);
        };

        onClickListener = view -> {
            // A tap on a target without a link does nothing at all, not even tracking.
            final String linkUrl = analyticsTarget.getLinkUrl();
            if (linkUrl != null) {
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AdobeTarget));

                AnalyticsTarget.loadTargetClick();

                Uri linkUri = Uri.parse(linkUrl);
                Log.d(this, "linkUrl: " + linkUrl);

                // Only the host part of the link names the in-app screen; the browser fallback
                // gets the whole link.
                String screenId = linkUri.getHost();

                NavigationLevel navigationLevel = NavigationLevel.fromString(screenId);
                NavigationID navigationId = NavigationID.fromString(screenId);
                // A navigation level wins over a navigation id when the host matches both; a host
                // matching neither opens the full link in the browser.
                if (navigationLevel != null) {
                    Log.d(this, "found navigationLevel: " + navigationLevel);
                    AppHolder.runOnUiThread(() -> MainActivityTabController.navigateTo(navigationLevel));
                } else if (navigationId != null) {
                    Log.d(this, "found navigationId: " + navigationId);
                    AppHolder.runOnUiThread(() -> NavigationController.getInstance().handleClick(navigationId));
                } else {
                    NavigationUtils.runLinkInWebBrowser(linkUrl);
                }
            }
        };

        // The callback is registered before the load starts, so a result that comes back at once
        // still reaches this item.
        AnalyticsTarget.setAnalyticsTargetCallback(analyticsTargetCallback);
        AnalyticsTarget.loadTarget();
    }

    //endregion
    //region updateView
    // ##############################################################################################

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemImageHolder itemImageHolder = (VHListItemImageHolder) baseViewHolder;
        // Binding before the target arrives, or without a holder, hides the row instead.
        if (itemImageHolder != null && analyticsTarget != null) {
            itemImageHolder.setOnClickListener(onClickListener);
            if (imageLoadErrorOccured) {
                imageLoadErrorOccured = false;
                // Try getting image url and fit it to view size
                itemImageHolder.setImageUrl(analyticsTarget.getImageUrlWithMaxHeight());
            } else {
                // If there was never an error before or the error was reset, try getting image url normally
                itemImageHolder.setImageUrl(analyticsTarget.getImageUrl(), this);
            }

            // Visibility is switched on only when the row was hidden, typically at the first bind
            // after the target arrives.
            if (!isVisible()) {
                setVisibleAndUpdateItem(true);
            }
        } else if (isVisible()) {
            setVisibleAndUpdateItem(false, false);
        }
    }

    //endregion
    //region imageLoadListener
    // ##############################################################################################

    @Override
    public void onImageLoadError() {
        // Only records the failure and redraws; the next bind chooses the fallback image address.
        imageLoadErrorOccured = true;
        refreshItemOnList();
    }

    //endregion
}
