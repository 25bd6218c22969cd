/*
 * Looks up each view of an internet booster row by resource id and stores it in the matching field
 * of InternetBoosterViewHolder. unbind later clears the same fields. The constructor has to run
 * against the row's inflated view before the holder reads any of these fields. A binding object
 * can be unbound only once.
 */
package nl.symevan.homengti.internal.booster.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private BoosterInfoAdapter.InternetBoosterViewHolder target;

  @UiThread
  public BoosterInfoAdapter$InternetBoosterViewHolder_ViewBinding(BoosterInfoAdapter.InternetBoosterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing id
    // fails here instead of leaving a null field, and the quoted text names the field in that
    // failure.
    target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.booster_mobile_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
    // nodeView is typed as a plain View, so no class is passed and no cast is needed.
    target.nodeView = Utils.findRequiredView(source, R.id.booster_mobile_node, "field 'nodeView'");
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_status, "field 'statusTextView'", TextView.class);
    target.connectionImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_connection_image, "field 'connectionImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_note, "field 'noteImageView'", ImageView.class);
    target.lineTopImageView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_line_image_top, "field 'lineTopImageView'", ImageView.class);
    target.statusTitleTextView = Utils.findRequiredViewAsType(source, R.id.booster_mobile_status_title, "field 'statusTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoosterInfoAdapter.InternetBoosterViewHolder target = this.target;
    // A repeated call finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the object counts as unbound from this point
    // on.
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
