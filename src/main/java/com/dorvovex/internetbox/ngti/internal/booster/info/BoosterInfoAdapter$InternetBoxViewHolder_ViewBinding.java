/*
 * Connects the internet box row's view holder to the views of its inflated row, and detaches it
 * again. The constructor finds twelve views by id in source and casts every one except the plain
 * node view to the field's declared type. unbind nulls those fields and the stored target, so the
 * pair runs once per binding object.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterInfoAdapter$InternetBoxViewHolder_ViewBinding implements Unbinder {
    /**
     * The only reference to the holder kept for unbind; it is set to null once unbind has run.
     */
    private BoosterInfoAdapter.InternetBoxViewHolder target;

    /**
     * If any id is absent from source, or points to a view of a different class than the field
     * expects, Butter Knife throws with the quoted field description in its message, so the row
     * layout must contain every one of these ids.
     */
    public BoosterInfoAdapter$InternetBoxViewHolder_ViewBinding(BoosterInfoAdapter.InternetBoxViewHolder target, View source) {
        this.target = target;

        // The node is kept as a plain View because the holder only sets its click listener.
        target.nodeView = Utils.findRequiredView(source, R.id.booster_child_node, "field 'nodeView'");
        target.linkTypeTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_type, "field 'linkTypeTextView'", TextView.class);
        target.linkQualityTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_quality, "field 'linkQualityTextView'", TextView.class);
        target.connectionImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_connection_image, "field 'connectionImageView'", ImageView.class);
        target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_chevron, "field 'chevronImageView'", ImageView.class);
        target.noteImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_note, "field 'noteImageView'", ImageView.class);
        target.lineTopImageView = Utils.findRequiredViewAsType(source, R.id.booster_child_line_image_top, "field 'lineTopImageView'", ImageView.class);
        target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.booster_child_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.booster_child_info_layout, "field 'infoLayout'", LinearLayout.class);
        target.linkTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_type_title, "field 'linkTypeTitleTextView'", TextView.class);
        target.linkQualityTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_link_quality_title, "field 'linkQualityTitleTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.booster_child_title, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BoosterInfoAdapter.InternetBoxViewHolder target = this.target;
        // A second call to unbind lands here, since the previous call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nodeView = null;
        target.linkTypeTextView = null;
        target.linkQualityTextView = null;
        target.connectionImageView = null;
        target.chevronImageView = null;
        target.noteImageView = null;
        target.lineTopImageView = null;
        target.connectionSignalLayout = null;
        target.infoLayout = null;
        target.linkTypeTitleTextView = null;
        target.linkQualityTitleTextView = null;
        target.titleTextView = null;
    }
}
