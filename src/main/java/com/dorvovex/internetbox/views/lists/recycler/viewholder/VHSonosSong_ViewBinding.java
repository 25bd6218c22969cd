/*
 * Wires VHSonosSong: it fills mediaCellView from the list_item_sonos_song layout and routes taps
 * on R.id.parent to onCellClicked. Unbind clears the field and removes the listener, and throws if
 * it is called twice.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.MediaCellView;

public class VHSonosSong_ViewBinding implements Unbinder {
    private VHSonosSong target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View parentView;

    public VHSonosSong_ViewBinding(final VHSonosSong target, View source) {
        this.target = target;

        // Throws if sonos_media_cell is missing or is not a MediaCellView, naming the field in the
        // message.
        target.mediaCellView = Utils.findRequiredViewAsType(source, R.id.sonos_media_cell, "field 'mediaCellView'", MediaCellView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.parent, "method 'onCellClicked'");
        parentView = view;
        // The debouncing listener filters out rapid repeated taps, so a quick double tap reports
        // the track once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCellClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VHSonosSong target = this.target;
        // Nulling target first makes any later unbind hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaCellView = null;

        // Removing the listener drops the view's reference to this binding and the holder.
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
