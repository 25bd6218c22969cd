/*
 * Base for tiles built around a given root view. The constructor stores the root, content, size
 * and listener, tags the root with the tile id, binds the settings button and overlays through
 * ButterKnife, then wires long-press, touch-down and settings clicks to the listener. Subclasses
 * say whether they are static, supply an optional swipe layout and add their own ripple handling.
 * remove detaches the root's click, long-click and touch listeners and the settings button's click
 * listener.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.tiles.Tile;
import com.weldenor.commonutilityandroid.tiles.TileSize;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;

public abstract class CustomTile extends Tile implements SwipeableFrameLayout.SwipeableView {

    public static final TileSize BIG = new TileSize(2, 1);
    public static final TileSize DOUBLE = new TileSize(2, 2);

    private static int tileWidth;
    private static int tileHeight;

    protected View rootView;
    protected TileContent tileContent;
    protected TileOnClickListenerInterface listener;

    @BindView(R.id.settings_button)
    @Nullable
    protected ImageButton settingsButton;

    @BindView(R.id.disabled_overlay)
    protected View disabledOverlay;

    @BindView(R.id.settings_overlay)
    protected View settingsOverlay;

    protected boolean isSettingsOn;
    protected boolean isShown;

    public CustomTile(View rootView, TileContent tileContent, TileSize size, TileOnClickListenerInterface listener, boolean isSettingsOn, String id) {
        this.rootView = rootView;
        this.tileContent = tileContent;
        this.size = size;
        this.listener = listener;
        // setId tags rootView, so rootView must be assigned first; binding must come before init,
        // which reads settingsButton and settingsOverlay.
        setId(id);

        ButterKnife.bind(this, rootView);
        init(isSettingsOn);
    }

    protected void init(boolean isSettingsOn) {
        // A long press counts as handled only when a listener is set.
        rootView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(this, v);
                return true;
            }
            return false;
        });
        rootView.setOnTouchListener((v, event) -> {
            // Only the down event reaches the listener, which decides whether it is consumed;
            // later events return false and fall through to the view's own touch handling.
            if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
            if (listener != null) {
                return listener.onTouchDown(this, v);
            }
            return false;
        });

        setRippleViewListener(listener);
        // The settings button is optional in the layout and is null when absent.
        if (settingsButton != null) {
            settingsButton.setOnClickListener(v -> openSettings());
        }

        setSettingsOn(isSettingsOn);
    }

    @Override
    public void setId(final String id) {
        super.setId(id);
        rootView.setTag(id);
    }

    protected void openSettings() {
        // Requires a listener; the view argument is always null here.
        listener.onSettingsClick(this, null);
    }


    @Override
    public View getRootView() {
        return rootView;
    }

    public abstract boolean isStatic();

    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setState(boolean isOn) {
        tileContent.setIsOn(isOn);
    }

    public void remove() {
        rootView.setOnClickListener(null);
        rootView.setOnLongClickListener(null);
        rootView.setOnTouchListener(null);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(null);
        }
    }

    public void setSettingsOn(boolean isOn) {
        isSettingsOn = isOn;
        // The overlay's visibility follows the flag on every call, including the first call from
        // init.
        settingsOverlay.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    public int getWidth() {
        return rootView.getWidth();
    }

    public int getHeight() {
        return rootView.getHeight();
    }

    protected abstract void setRippleViewListener(TileOnClickListenerInterface listener);

    public boolean isBigTile() {
        // Only the width is compared, so any tile as wide as DOUBLE counts as big, whatever its
        // height.
        return size.getWidth() == DOUBLE.getWidth();
    }

    public void setSwipeEnabled(boolean isEnabled) {
        // Tiles whose getSwipeLayout returns null ignore this call.
        SwipeableFrameLayout swipe = getSwipeLayout();
        if (swipe != null) {
            swipe.setSwipeEnabled(isEnabled);
        }
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public TileOnClickListenerInterface getListener() {
        return listener;
    }

    public void setListener(final TileOnClickListenerInterface listener) {
        this.listener = listener;
    }
}
