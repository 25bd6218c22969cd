/*
 * Swipeable room row with a name label, an icon marking the selected room, and edit and delete
 * actions revealed by swiping. The holder listens to its own SwipeLayout and forwards open, close,
 * edit and delete events to a RoomItemViewholderListener set by the owner, skipping each forward
 * while no listener is set. unlockSwipeMode switches swiping and the label's focus, but once
 * lockItPermanently has been called with true those calls do nothing. init must run before the
 * swipe methods, because they use swipeLayout.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.interfaces.RoomItemViewholderListener;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHRoomItem extends VHBase implements SwipeLayout.SwipeListener {

    /**
     * The same object as itemView, assigned in init; null before then.
     */
    private SwipeLayout swipeLayout;

    @BindView(com.dorvovex.internetbox.R.id.room_name_label)
    protected TextView tvName;

    @BindView(R.id.list_item_icon)
    protected ImageView ivIcon;

    private RoomItemViewholderListener roomViewHolderListener;

    /**
     * Set only by lockItPermanently; while it is true, unlockSwipeMode returns without changing
     * anything.
     */
    private boolean isLockedPermamently;

    public VHRoomItem(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_swipeable_room, inflater, parent);
    }

    public void setLabel(final String label) {
        tvName.setText(label);
    }

    @Override
    public void init() {
        // The item layout's root must be a SwipeLayout, or this cast throws ClassCastException.
        swipeLayout = (SwipeLayout) itemView;
        swipeLayout.addSwipeListener(this);
    }

    @Override
    protected void bindOnItemClickWrapperToTarget(AnalyticsActionsWrapper analyticsActionsWrapper) {
        tvName.setOnClickListener(analyticsActionsWrapper);
    }

    @OnClick(com.dorvovex.internetbox.R.id.fl_edit)
    protected void onEditButtonClick() {
        if (roomViewHolderListener != null) {
            roomViewHolderListener.handleEditOptionClicked();
        }
    }

    @OnClick(com.dorvovex.internetbox.R.id.fl_delete)
    protected void onDeleteButtonClick() {
        if (roomViewHolderListener != null) {
            roomViewHolderListener.handleDeleteOptionClicked();
        }
    }

    public void showSelectedState() {
        Resources resources = itemView.getResources();
        ivIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, com.dorvovex.internetbox.R.drawable.icon_home_tick, null));
        int greenColor = ResourcesCompat.getColor(resources, com.dorvovex.internetbox.R.color.jade_green, null);
        // SRC_ATOP tints the tick drawable green while keeping its shape; the icon's click
        // listener is also cleared below.
        ivIcon.setColorFilter(new PorterDuffColorFilter(greenColor, PorterDuff.Mode.SRC_ATOP));
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setOnClickListener(null);
        tvName.setTextColor(AppHolder.getColor(com.dorvovex.internetbox.R.color.jade_green));
    }

    public void showDeselectedState() {
        ivIcon.setVisibility(View.GONE);
        tvName.setTextColor(AppHolder.getColor(com.dorvovex.internetbox.R.color.colorText));
    }

    /**
     * Example: true enables swiping and makes the label clickable but not focusable. false
     * disables swiping and makes the label focusable, including in touch mode, and leaves its
     * clickable flag as it was.
     */
    public void unlockSwipeMode(boolean swipeFunctionUnlocked) {
        if (isLockedPermamently) return;

        boolean editTextActive = !swipeFunctionUnlocked;

        if (swipeFunctionUnlocked) {
            tvName.setClickable(true);
        }
        tvName.setFocusable(editTextActive);
        tvName.setFocusableInTouchMode(editTextActive);
        swipeLayout.setSwipeEnabled(swipeFunctionUnlocked);
    }

    /**
     * With true, swiping stays off and taps on the label are passed on as a click on the swipe
     * layout. With false, swiping is enabled and the label's key listener is removed, so it no
     * longer handles key input.
     */
    public void lockItPermanently(boolean showOptionIsLocked) {
        isLockedPermamently = showOptionIsLocked;
        swipeLayout.setSwipeEnabled(!showOptionIsLocked);
        tvName.setClickable(true);
        if (showOptionIsLocked) {
            tvName.setFocusable(false);
            tvName.setOnClickListener((v -> swipeLayout.performClick()));
        } else {
            tvName.setKeyListener(null);
        }

    }

    /**
     * Only onOpen and onClose forward anything; the other SwipeListener callbacks are left empty.
     */
    @Override
    public void onStartOpen(SwipeLayout layout) {

    }

    @Override
    public void onOpen(SwipeLayout layout) {
        if (roomViewHolderListener != null) {
            roomViewHolderListener.handleItemOptionsHasOpened();
        }
    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onClose(SwipeLayout layout) {
        if (roomViewHolderListener != null) {
            roomViewHolderListener.handleItemOptionsHasClosed();
        }
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }

    /**
     * May be null; every forward checks for it first.
     */
    public void setRoomViewHolderListener(RoomItemViewholderListener roomViewHolderListener) {
        this.roomViewHolderListener = roomViewHolderListener;
    }
}
