/*
 * Binds a CameraViewHolder's progress, frame layout and bottom label on top of the fields the
 * parent binding sets. The constructor lets the parent bind first, then fills these three. unbind
 * clears them before handing on to the parent's unbind, and its null check makes a second call
 * throw.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class CameraViewHolder_ViewBinding extends BaseCameraViewHolder_ViewBinding {
    private CameraViewHolder target;

    public CameraViewHolder_ViewBinding(CameraViewHolder target, View source) {
        super(target, source);

        // This class keeps its own reference to the target, which unbind checks and clears apart
        // from the parent's.
        this.target = target;

        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.bottomLabel = Utils.findRequiredView(source, R.id.bottom_label, "field 'bottomLabel'");
    }

    @Override
    public void unbind() {
        CameraViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.frameLayout = null;
        target.bottomLabel = null;

        // Runs last, so the parent's fields are cleared after this class's fields.
        super.unbind();
    }
}
