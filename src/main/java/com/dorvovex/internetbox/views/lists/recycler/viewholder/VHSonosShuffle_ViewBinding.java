/*
 * Wires VHSonosShuffle: it fills shuffleText and shuffleIcon from the list_item_sonos_shuffle
 * layout and routes taps on R.id.parent to onCellClicked. Unbind clears both fields and detaches
 * the listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSonosShuffle_ViewBinding implements Unbinder {
    private VHSonosShuffle target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View parentView;

    public VHSonosShuffle_ViewBinding(VHSonosShuffle target, View source) {
        this.target = target;

        target.shuffleText = Utils.findRequiredViewAsType(source, R.id.sonos_song_shuffle_text, "field 'shuffleText'", TextView.class);
        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.shuffleIcon = Utils.findRequiredViewAsType(source, R.id.sonos_song_shuffle_icon, "field 'shuffleIcon'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.parent, "method 'onCellClicked'");
        parentView = view;
        // The debouncing listener filters out rapid repeated taps, so a quick double tap does not
        // toggle the play mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCellClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VHSonosShuffle target = this.target;
        // A repeated unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shuffleText = null;
        target.shuffleIcon = null;

        // Removing the listener drops the view's reference to the binding and the holder.
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
