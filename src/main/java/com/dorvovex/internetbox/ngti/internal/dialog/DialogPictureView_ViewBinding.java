/*
 * ButterKnife binding that finds the title, description, image and three buttons in the inflated
 * picture layout and assigns them to the dialog's fields. It nulls them again on unbind, so after
 * unbind the dialog's view fields no longer point at the old view tree.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogPictureView_ViewBinding implements Unbinder {
  private DialogPictureView target;

  @UiThread
  public DialogPictureView_ViewBinding(DialogPictureView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type, so
    // the layout must contain all six views, including ones later hidden.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_picture_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogAction2Button = Utils.findRequiredViewAsType(source, R.id.dialog_picture_action2_button, "field 'dialogAction2Button'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_picture_cancel_button, "field 'dialogCancelButton'", Button.class);
    target.dialogImageView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image, "field 'dialogImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPictureView target = this.target;
    // Unbinding twice throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, so code touching them after unbind meets null.
    target.dialogTitleTextView = null;
    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
    target.dialogAction2Button = null;
    target.dialogCancelButton = null;
    target.dialogImageView = null;
  }
}
