/*
 * Turns a press held for two seconds into a click on a state row. Binding attaches a touch
 * listener. ACTION_DOWN starts a delayed RxJava timer on the main thread, and ACTION_UP,
 * ACTION_CANCEL or clear cancel it through the stored Disposable. When the timer fires, the
 * content id is sent to the container, and analytics are tracked, only while
 * NavigationUtils.isHomeActivity returns true.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RVListItemSecretClick extends BaseRecyclerViewItem {

    /**
     * Hold time in milliseconds before the press counts.
     */
    private static final long LONG_CLICK_DURATION = 2000;
    /**
     * Pending timer of the current press; null until the first ACTION_DOWN.
     */
    private Disposable veryLongTapDisposable;

    public RVListItemSecretClick(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_STATE;
    }

    @Override
    public void onBindViewHolder(VHBase viewHolder) {
        super.onBindViewHolder(viewHolder);
        viewHolder.setOnItemTouchListener((view, event) -> onTouch(view, event));
    }

    private boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Cancels any timer still pending, so only one press can be counted at a time. For
            // example, down at 0 ms and up at 1500 ms disposes the timer and nothing fires, while
            // holding past 2000 ms fires once.
            stopVeryLongTap();
            veryLongTapDisposable = Observable.just(this)
                    .delay(LONG_CLICK_DURATION, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(mainActivity -> proceedWithVeryLongTap(view), throwable -> {
                    });
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopVeryLongTap();
        }
        // Returns true only for ACTION_DOWN; up, cancel and every other action return false.
        return false;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemState vhBase = (VHListItemState) baseViewHolder;
        if (vhBase != null) {
            vhBase.updateContent(getContent());
        }
    }

    @Override
    public void clear() {
        // Disposing here stops a pending timer from firing after the item is cleared.
        stopVeryLongTap();
    }

    private void proceedWithVeryLongTap(View view) {
        if (NavigationUtils.isHomeActivity()) {
            ListItemContent.ListContainerInterface container = content.getContainer();
            if (container != null) {
                container.handleClick(content.getId(), view);
                if (content.getAnalyticsInfo() != null) {
                    TrackingHelper.trackAction(content.getAnalyticsInfo());
                }
            }
        }
    }

    private void stopVeryLongTap() {
        if (veryLongTapDisposable != null && !veryLongTapDisposable.isDisposed()) {
            veryLongTapDisposable.dispose();
        }
    }
}
