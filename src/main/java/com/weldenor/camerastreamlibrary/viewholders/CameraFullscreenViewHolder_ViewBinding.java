/*
 * Binds the full-screen holder's four extra views with findViewById, which leaves a field null
 * when the layout lacks that view; this is why the holder null-checks prevView and nextView.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import com.weldenor.commonutilityandroid.R;

public class CameraFullscreenViewHolder_ViewBinding extends CameraWithMenuViewHolder_ViewBinding {
    private CameraFullscreenViewHolder target;

    public CameraFullscreenViewHolder_ViewBinding(CameraFullscreenViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.privacyButton = source.findViewById(R.id.privacy_button);
        target.gridView = source.findViewById(R.id.grid_image);
        target.prevView = source.findViewById(R.id.action_prev);
        target.nextView = source.findViewById(R.id.action_next);
    }

    @Override
    public void unbind() {
        // Clears its own fields first, then lets the parent binding clear the shared ones.
        CameraFullscreenViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacyButton = null;
        target.gridView = null;
        target.prevView = null;
        target.nextView = null;

        super.unbind();
    }
}
