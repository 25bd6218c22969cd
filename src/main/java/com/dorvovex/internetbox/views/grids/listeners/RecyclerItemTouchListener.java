package com.dorvovex.internetbox.views.grids.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.grids.viewholders.HomeAnimatedView;

/**
 * Class that helps with touch control on RecyclerView items {@link HomeAnimatedView}
 */

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Movement in pixels from the down point, on either axis, beyond which a press counts as a
     * scroll. For example, a 31 px move ends the press and a 30 px move does not.
     */
    private final float SCROLL_THRESHOLD = 30;

    /**
     * The tile whose press is in progress. It is null between gestures, and each of the two touch
     * methods sets or clears it.
     */
    private HomeAnimatedView homeDeviceView;

    private float mDownX;
    private float mDownY;

    /**
     * Returns true only to take the gesture away from the RecyclerView: on a release, or when a
     * second tile is touched while the first is still pressed.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        //disable multitouch in logic
        if (e.getPointerCount() > 1) return false;

        // Events are only acted on while the list is idle and over a child view. Otherwise a tile
        // that is pressed is cancelled.
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);

            if (childViewHolder instanceof HomeAnimatedView) {

                HomeAnimatedView hdv = (HomeAnimatedView) childViewHolder;

                // remember current tile
                if (homeDeviceView == null) {
                    homeDeviceView = hdv;
                } else {
                    //if we pressed on different tile, disable first one
                    if (homeDeviceView.getLayoutPosition() != hdv.getLayoutPosition()) {
                        tileCancel();
                        return true;
                    }
                }

                final int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        //collect initial position
                        mDownX = e.getX();
                        mDownY = e.getY();
                        // The tile decides whether to take the gesture; a true result sends the
                        // rest of the events to onTouchEvent.
                        return homeDeviceView.onTileDown(e);

                    // A pointer up is treated like a final up. Events with two or more pointers
                    // are already dropped above, so this case is rare.
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                        homeDeviceView.onTileUp(e);
                        // Clearing here lets the next down start fresh on any tile without
                        // cancelling this one.
                        homeDeviceView = null;
                        //don't propagate touch to listener 'cause it is handled here
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        //scrolling breaks press logic, remove it
                        if ((Math.abs(mDownX - e.getX()) > SCROLL_THRESHOLD) ||
                                (Math.abs(mDownY - e.getY()) > SCROLL_THRESHOLD)) {
                            // This can fire on every move past the threshold, so onTileTouchMoved
                            // must tolerate repeated calls.
                            homeDeviceView.onTileTouchMoved();
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL: {
                        tileCancel();
                        break;
                    }
                }
            }
        } else {
            if (homeDeviceView != null) {
                tileCancel();
            }
        }

        return false;
    }

    /**
     * Receives events only after onInterceptTouchEvent has returned true. If the finger leaves
     * the remembered tile, that tile is cancelled and no other tile gets the rest of the gesture.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        //disable multitouch in logic
        if (e.getPointerCount() > 1) return;

        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);

            if (childViewHolder instanceof HomeAnimatedView) {
                HomeAnimatedView hdv = (HomeAnimatedView) childViewHolder;
                if (homeDeviceView == null) return;
                if (homeDeviceView.getLayoutPosition() != hdv.getLayoutPosition()) {
                    tileCancel();
                    return;
                }
                homeDeviceView = hdv;

                final int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_CANCEL:
                        tileCancel();
                        break;
                    case MotionEvent.ACTION_UP:
                        // As on the intercept path, the tile is cleared after the up: the list may
                        // rebuild its tiles before the next down (back from a control screen), and
                        // a kept one, detached, would take that down at its old position.
                        homeDeviceView.onTileUp(e);
                        homeDeviceView = null;
                        break;
                }
            }
        } else {
            if (homeDeviceView != null) {
                tileCancel();
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Callers must ensure that homeDeviceView is non-null, because this method dereferences it
     * before clearing it.
     */
    private void tileCancel() {
        homeDeviceView.onTileCancel();
        homeDeviceView = null;
    }
}
