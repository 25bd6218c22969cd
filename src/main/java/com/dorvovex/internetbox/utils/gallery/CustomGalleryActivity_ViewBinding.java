/*
 * Finds the gallery activity's views by id and stores them in its fields, then clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view has been set. A missing view, or one of the wrong type, makes
 * the lookup throw at once.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the gallery's grid, its empty text and the bottom bar with select-all and done.
 */
public class CustomGalleryActivity_ViewBinding implements Unbinder {
    private CustomGalleryActivity target;

    public CustomGalleryActivity_ViewBinding(CustomGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomGalleryActivity_ViewBinding(CustomGalleryActivity target, View source) {
        this.target = target;

        target.btnGalleryOk = Utils.findRequiredViewAsType(source, R.id.btnGalleryOk, "field 'btnGalleryOk'", Button.class);
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
        target.bottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
        target.gridGallery = Utils.findRequiredViewAsType(source, R.id.gridGallery, "field 'gridGallery'", GridView.class);
        // The empty-state view is found by R.id.empty, stored in noMedia and kept as a plain View
        // without a type check.
        target.noMedia = Utils.findRequiredView(source, R.id.empty, "field 'noMedia'");
    }

    @Override
    public void unbind() {
        CustomGalleryActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGalleryOk = null;
        target.selectAll = null;
        target.bottomContainer = null;
        target.gridGallery = null;
        target.noMedia = null;
    }
}
