/*
 * Wraps MaterialDialog, taking its title and message from a Bundle and adding one OK button. The
 * optional listener hears the OK click before the dialog is dismissed; a cancel listener is
 * handled separately and does not run the OK listener.
 */
package com.dorvovex.internetbox.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;

/**
 * A message with a title and one OK button.
 */
public class NoticeDialog extends MaterialDialog {

  private NoticeDialogListener mListener;

  protected NoticeDialog(Builder builder) {
    super(builder);

    // mListener is read when the button is clicked, so setListener may come after construction;
    // with no listener the click still dismisses.
    builder.onPositive(((dialog, which) -> {
      if (mListener != null) {
        mListener.onNoticeDialogClick(NoticeDialog.this);
      }
      dismiss();
    }));
  }

  /**
   * A null bundle leaves the title and content as the builder had them, and a missing key passes
   * null.
   */
  public static NoticeDialog create(Builder builder, Bundle bundle) {
    if (bundle != null) {
      builder.title(bundle.getString("TITLE", null));
      builder.content(bundle.getString("MESSAGE", null));
    }
    builder.positiveText(R.string.OK);

    return new NoticeDialog(builder);
  }

  public void setListener(NoticeDialogListener listener) {
    mListener = listener;
  }

  public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
    setOnCancelListener(cancelListener);
  }

  public interface NoticeDialogListener {
    void onNoticeDialogClick(MaterialDialog dialog);
  }
}
