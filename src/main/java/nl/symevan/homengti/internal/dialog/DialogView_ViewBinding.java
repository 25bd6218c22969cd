/*
 * ButterKnife binding for DialogView: the constructor looks up the title text, title image,
 * description, OK button and cancel button in the inflated view and assigns them to the fragment's
 * fields, and unbind clears them again.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogView_ViewBinding implements Unbinder {
  private DialogView target;

  @UiThread
  public DialogView_ViewBinding(DialogView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has a different type, so
    // the layout must contain all five views.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogTitleImageView = Utils.findRequiredViewAsType(source, R.id.dialog_title_image, "field 'dialogTitleImageView'", ImageView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogView target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.dialogTitleTextView = null;
    target.dialogTitleImageView = null;
    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
    target.dialogCancelButton = null;
  }
}
