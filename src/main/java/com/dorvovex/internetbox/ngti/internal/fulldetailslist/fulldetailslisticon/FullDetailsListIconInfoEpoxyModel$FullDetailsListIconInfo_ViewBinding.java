/*
 * Butter Knife binding that looks up the row layout and the icon image by id in the given view and
 * stores them on the holder. unbind nulls both fields and may run only once.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding implements Unbinder {
    private FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target;

    public FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info, "field 'rowView'", ConstraintLayout.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info_image, "field 'iconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rowView = null;
        target.iconImageView = null;
    }
}
