/*
 * Finds the search icon in the source view and assigns it to the target's icon field, throwing if
 * the id is absent. unbind clears that field and may succeed only once.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class HomeSearchDeviceView_ViewBinding implements Unbinder {
    private HomeSearchDeviceView target;

    public HomeSearchDeviceView_ViewBinding(HomeSearchDeviceView target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_grid_search_icon, "field 'icon'", ExtendedLottieAnimationView.class);
    }

    @Override
    public void unbind() {
        HomeSearchDeviceView target = this.target;
        // A repeated unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
    }
}
