/*
 * Binds the recycler view with id full_device_list into a FullDeviceListView and clears that field
 * on unbind, around the base view binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class FullDeviceListView_ViewBinding extends BaseView_ViewBinding {

    private FullDeviceListView target;

    public FullDeviceListView_ViewBinding(FullDeviceListView target, View source) {
        // The base binding runs before this field is looked up.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
        // field name appears in that error.
        target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FullDeviceListView target = this.target;
        // A second unbind throws. The target is nulled before its field is cleared, so this
        // binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceListRecyclerView = null;

        // The base binding is released after this class's field, the reverse of the order in the
        // constructor.
        super.unbind();
    }
}
