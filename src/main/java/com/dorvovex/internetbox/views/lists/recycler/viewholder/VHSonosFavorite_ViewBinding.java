/*
 * Wires VHSonosFavorite: it fills mediaCellView and check from the layout and routes taps on the
 * R.id.parent view to onCellClicked. Unbind clears both fields and removes the click listener, and
 * throws if it is called a second time.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.MediaCellView;

public class VHSonosFavorite_ViewBinding implements Unbinder {
    private VHSonosFavorite target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View parentView;

    public VHSonosFavorite_ViewBinding(VHSonosFavorite target, View source) {
        this.target = target;

        target.mediaCellView = Utils.findRequiredViewAsType(source, R.id.sonos_media_cell, "field 'mediaCellView'", MediaCellView.class);
        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.check = Utils.findRequiredViewAsType(source, R.id.sonos_song_check, "field 'check'", ImageView.class);

        View view;
        // The description names the handler method in the error thrown if R.id.parent is missing.
        view = Utils.findRequiredView(source, R.id.parent, "method 'onCellClicked'");
        parentView = view;
        // ButterKnife's debouncing listener filters out rapid repeated taps, so a quick double tap
        // reaches onCellClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCellClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VHSonosFavorite target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaCellView = null;
        target.check = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // holder.
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
