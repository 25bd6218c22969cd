/*
 * Fills a RecordingThumbView's overlay and imageView fields from its layout and nulls them on
 * unbind. The one-argument constructor searches the view itself. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the recording thumbnail's image and overlay.
 */
public class RecordingThumbView_ViewBinding implements Unbinder {
    private RecordingThumbView target;

    public RecordingThumbView_ViewBinding(RecordingThumbView target) {
        this(target, target);
    }

    public RecordingThumbView_ViewBinding(RecordingThumbView target, View source) {
        this.target = target;

        // overlay is taken as a plain View, without a cast, unlike imageView below.
        target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordingThumbView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlay = null;
        target.imageView = null;
    }
}
