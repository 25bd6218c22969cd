/*
 * Fills the five view fields of AddNewDeviceIntroView by looking up each id in a source view after
 * the base binding has handled its own fields, and clears them again on unbind. Each lookup is
 * required and typed, so a missing id or a wrong view class fails at bind time.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class AddNewDeviceIntroView_ViewBinding extends BaseAddDeviceView_ViewBinding {
    private AddNewDeviceIntroView target;

    public AddNewDeviceIntroView_ViewBinding(AddNewDeviceIntroView target) {
        // Passing the target as the source view compiles because AddNewDeviceIntroView is a View,
        // so the ids are looked up inside the target itself.
        this(target, target);
    }

    public AddNewDeviceIntroView_ViewBinding(AddNewDeviceIntroView target, View source) {
        super(target, source);

        // Kept so that unbind can later clear the fields of this same object.
        this.target = target;

        target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.icon_view, "field 'iconView'", ImageView.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, com.weldenor.homeapi.R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        AddNewDeviceIntroView target = this.target;
        // A second unbind throws, because the first call sets the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text1 = null;
        target.text2 = null;
        target.iconView = null;
        target.nextButton = null;
        target.cancelButton = null;

        // This class clears its own fields before the base class clears its fields.
        super.unbind();
    }
}
