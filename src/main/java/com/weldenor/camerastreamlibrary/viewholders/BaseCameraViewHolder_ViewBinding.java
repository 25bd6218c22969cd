/*
 * Fills the four overlay fields of BaseCameraViewHolder from the source view;
 * Utils.findRequiredView fails when one of them is absent. unbind clears the fields again.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class BaseCameraViewHolder_ViewBinding implements Unbinder {
    private BaseCameraViewHolder target;

    public BaseCameraViewHolder_ViewBinding(BaseCameraViewHolder target, View source) {
        this.target = target;

        target.label = Utils.findRequiredView(source, R.id.label, "field 'label'");
        target.privacy = Utils.findRequiredView(source, R.id.privacy, "field 'privacy'");
        target.offline = Utils.findRequiredView(source, R.id.offline, "field 'offline'");
        target.recordIndicator = Utils.findRequiredView(source, R.id.record_indicator, "field 'recordIndicator'");
    }

    @Override
    public void unbind() {
        BaseCameraViewHolder target = this.target;
        // unbind works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label = null;
        target.privacy = null;
        target.offline = null;
        target.recordIndicator = null;
    }
}
