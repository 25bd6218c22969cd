/*
 * Binds four view fields of a BaseCameraEventDetailActivity to views found by id, and clears those
 * fields again on unbind. The one-argument constructor searches from the window's decor view, and
 * the two-argument one from any given root. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time. After unbind the target is null, so a second unbind throws.
 */
package com.dorvovex.internetbox.activities.camera;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExRecyclerView;

public class BaseCameraEventDetailActivity_ViewBinding implements Unbinder {
    private BaseCameraEventDetailActivity target;

    public BaseCameraEventDetailActivity_ViewBinding(BaseCameraEventDetailActivity target) {
        // Binding from the decor view searches the whole window content, so the ids can be
        // anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BaseCameraEventDetailActivity_ViewBinding(BaseCameraEventDetailActivity target, View source) {
        this.target = target;

        // The quoted field name only feeds the exception message Butterknife raises when the id is
        // missing or the view has another type.
        target.blackShade = Utils.findRequiredView(source, R.id.black_shade, "field 'blackShade'");
        target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player, "field 'exoPlayerView'", PlayerView.class);
        target.groupNormalView = Utils.findRequiredViewAsType(source, R.id.group_normal_view, "field 'groupNormalView'", Group.class);
        target.eventsDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'eventsDetailsRecycler'", ExRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseCameraEventDetailActivity target = this.target;
        // A null target means unbind already ran, so calling it twice is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blackShade = null;
        target.exoPlayerView = null;
        target.groupNormalView = null;
        target.eventsDetailsRecycler = null;
    }
}
