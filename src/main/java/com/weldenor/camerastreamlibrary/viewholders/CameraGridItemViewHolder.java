/*
 * Grid tile holder. Its constructor wires the views and shows the current state, a click opens
 * full screen, and it never offers privacy toggles.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import butterknife.OnClick;

import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonutilityandroid.R2;

public class CameraGridItemViewHolder extends CameraViewHolder {
    protected CameraGridItemViewHolderInterface listener;

    public CameraGridItemViewHolder(CameraViewInterface camera, View view,
                                    CameraGridItemViewHolderInterface listener) {
        super(camera, view);

        this.listener = listener;

        prepareView();
        refreshCamera();
    }

    @Override
    public boolean isGridItem() { return true; }

    @OnClick(R2.id.frameLayout)
    protected void onLayoutClick() {
        listener.openFullscreen(camera);
    }

    @Override
    public boolean isPrivacyTurnOnEnabled() {
        return false;
    }

    @Override
    public boolean isPrivacyTurnOffEnabled() {
        return false;
    }

    @Override
    protected void setListeners() {
        // The client receives attach and detach events of the tile's frame layout; they are
        // registered when prepareView calls setListeners from the constructor.
        frameLayout.addOnAttachStateChangeListener(listener);
    }

    public interface CameraGridItemViewHolderInterface extends View.OnAttachStateChangeListener {
        void openFullscreen(CameraViewInterface camera);
    }
}
