/*
 * Base for device tiles that are never static, add no ripple handling, and report local mode and
 * both privacy toggles as off unless a subclass overrides them. It remembers the activity that was
 * current when the tile was created.
 */
package com.dorvovex.internetbox.views.tiles;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tiles.TileSize;

import java.lang.ref.WeakReference;

public abstract class QbeeDeviceTile extends CustomTile {

    private WeakReference<Activity> weakReference;

    public QbeeDeviceTile(View root, TileContent tileContent, TileSize size, TileOnClickListenerInterface listener, boolean isSettingsOn, String id) {
        super(root, tileContent, size, listener, isSettingsOn, id);
        // A weak reference lets the activity be collected while the tile lives on, after which
        // getActivity returns null.
        weakReference = new WeakReference<>(AppHolder.getCurrentActivity());
    }

    @Override
    public boolean isStatic() {
        return false;
    }

    @Override
    protected void setRippleViewListener(TileOnClickListenerInterface mListener) {
    }

    public boolean isLocalMode() {
        return false;
    }

    public boolean isPrivacyTurnOnEnabled() {
        return false;
    }

    public boolean isPrivacyTurnOffEnabled() {
        return false;
    }

    BaseActivity getActivity() {
        // The cast assumes the stored activity is a BaseActivity or null.
        return (BaseActivity) weakReference.get();
    }
}
