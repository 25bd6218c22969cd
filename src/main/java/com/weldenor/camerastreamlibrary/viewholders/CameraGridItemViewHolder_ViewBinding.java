/*
 * Adds the tile click handler on top of the parent bindings and removes it on unbind.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class CameraGridItemViewHolder_ViewBinding extends CameraViewHolder_ViewBinding {
    private CameraGridItemViewHolder target;

    private View view6ea;

    public CameraGridItemViewHolder_ViewBinding(CameraGridItemViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.frameLayout, "method 'onLayoutClick'");
        view6ea = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens full screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; the click listener is removed before the parent clears its own
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view6ea.setOnClickListener(null);
        view6ea = null;

        super.unbind();
    }
}
