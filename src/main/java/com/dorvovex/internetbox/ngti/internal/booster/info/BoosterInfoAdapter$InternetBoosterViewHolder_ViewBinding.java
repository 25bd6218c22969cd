/*
 * Connects the booster row's view holder to the views of its inflated row, and detaches it again.
 * The constructor looks up eight views by id inside source and writes each one into the matching
 * holder field. unbind nulls those same fields together with the stored target, so each binding
 * object binds and releases its holder once.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the holder; null means the bindings have already been
     * cleared.
     */
    private BoosterInfoAdapter.InternetBoosterViewHolder target;

    /**
     * Every lookup is required: if an id is missing from source, or its view has the wrong type,
     * Butter Knife throws an exception whose message includes the quoted field description.
     */
    public BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding(BoosterInfoAdapter.InternetBoosterViewHolder target, View source) {
        this.target = target;

        target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.booster_mobile_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
        target.nodeView = Utils.findRequiredView(source, R.id.booster_mobile_node, "field 'nodeView'");
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_status, "field 'statusTextView'", TextView.class);
        target.connectionImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_connection_image, "field 'connectionImageView'", ImageView.class);
        target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_chevron, "field 'chevronImageView'", ImageView.class);
        target.noteImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_note, "field 'noteImageView'", ImageView.class);
        target.lineTopImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_line_image_top, "field 'lineTopImageView'", ImageView.class);
        target.statusTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_status_title, "field 'statusTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BoosterInfoAdapter.InternetBoosterViewHolder target = this.target;
        // Guards against unbinding twice, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.connectionSignalLayout = null;
        target.nodeView = null;
        target.statusTextView = null;
        target.connectionImageView = null;
        target.chevronImageView = null;
        target.noteImageView = null;
        target.lineTopImageView = null;
        target.statusTitleTextView = null;
    }
}
