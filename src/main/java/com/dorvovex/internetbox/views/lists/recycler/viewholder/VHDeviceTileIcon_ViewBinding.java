/*
 * Fills VHDeviceTileIcon's six view fields from the inflated tile by id and nulls them again on
 * unbind. The warning and options views are fetched as plain View with no type check. The others
 * must match their declared types or the lookup throws.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;

public class VHDeviceTileIcon_ViewBinding implements Unbinder {
    private VHDeviceTileIcon target;

    public VHDeviceTileIcon_ViewBinding(VHDeviceTileIcon target, View source) {
        this.target = target;

        target.twoColorBackground = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_background, "field 'twoColorBackground'", TwoColorBackground.class);
        target.warning = Utils.findRequiredView(source, R.id.view_home_grid_device_warning, "field 'warning'");
        target.lock = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_lock, "field 'lock'", ImageView.class);
        target.options = Utils.findRequiredView(source, R.id.view_home_grid_device_options, "field 'options'");
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_device_animated_icon_on_and_idle, "field 'lottieAnimationView'", ExtendedLottieAnimationView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.view_home_new_device_title, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        VHDeviceTileIcon target = this.target;
        // Unbind runs once; the target is cleared before the fields so that a repeated call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twoColorBackground = null;
        target.warning = null;
        target.lock = null;
        target.options = null;
        target.lottieAnimationView = null;
        target.tvDeviceName = null;
    }
}
