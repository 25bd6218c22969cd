/*
 * Links the five views of a DialogView to their layout ids: title text, title image, description,
 * OK button and Cancel button. Binding fails at once if any of them is missing or has the wrong
 * type. unbind sets all five fields back to null so the fragment drops its view references once
 * its view is gone. Each binding object serves one unbind; a second call throws because the target
 * was already cleared.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogView_ViewBinding implements Unbinder {
  private DialogView target;

  public DialogView_ViewBinding(DialogView target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when a view cannot be found.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogTitleImageView = Utils.findRequiredViewAsType(source, R.id.dialog_title_image, "field 'dialogTitleImageView'", ImageView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    DialogView target = this.target;
    // The target is null only after an earlier unbind, so this guards against releasing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogTitleImageView = null;
    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
    target.dialogCancelButton = null;
  }
}
