/*
 * Turns a MaterialDialog builder into a yes/no dialog whose positive, negative and cancel outcomes
 * all go to one ChoiceDialogListener. create can first fill the title, message and button labels
 * from a Bundle. Cancelling the dialog is reported as a negative choice.
 */
package com.dorvovex.internetbox.dialog;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

public class ChoiceDialog extends MaterialDialog {

  private ChoiceDialogListener mListener;

  protected ChoiceDialog(Builder builder) {
    super(builder);

    builder.onPositive(((dialog, which) -> {
      // Each button handler notifies the listener first and dismisses afterwards, so the listener
      // runs while the dialog is still showing.
      if(mListener != null){
        mListener.onPositiveChoiceDialogClick(ChoiceDialog.this);
      }
      dismiss();
    }));
    builder.onNegative(((dialog, which) -> {
      if(mListener != null){
        mListener.onNegativeChoiceDialogClick(ChoiceDialog.this);
      }
      dismiss();
    }));
    setOnCancelListener(dialog -> {
      if(mListener != null){
        mListener.onNegativeChoiceDialogClick(ChoiceDialog.this);
      }
    });
  }

  public static ChoiceDialog create(Builder builder, Bundle bundle){
    // With a null bundle the builder is used unchanged, and a key missing from a non-null bundle
    // sets that text to null.
    if(bundle != null){
      String title = bundle.getString("TITLE", null);
      String message = bundle.getString("MESSAGE", null);
      String positive = bundle.getString("POSITIVE_LABEL", null);
      String negative = bundle.getString("NEGATIVE_LABEL", null);

      builder.title(title);
      builder.content(message);
      builder.positiveText(positive);
      builder.negativeText(negative);
    }

    return new ChoiceDialog(builder);
  }

  public void setListener(ChoiceDialogListener listener) {
    mListener = listener;
  }

  public interface ChoiceDialogListener {
    void onPositiveChoiceDialogClick(MaterialDialog dialog);
    void onNegativeChoiceDialogClick(MaterialDialog dialog);
  }
}
