/*
 * Shows a text-entry dialog with optional short and long descriptions, optional prefilled text,
 * and Save and Cancel buttons, and hands non-empty text to an EditTextDialogListener. fillBuilder
 * prepares a builder with the edit_text_dialog custom view, which create then relies on: it reads
 * the bundle, builds the dialog and binds the views. Auto-dismiss is off and the dialog cannot be
 * cancelled, so only the handlers set here close it. The Save button's text color tracks whether
 * the field is empty.
 */
package com.dorvovex.internetbox.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

public class EditTextDialog extends MaterialDialog {

  @BindView(R.id.dialog_long_description)
  protected TextView etLongDescription;
  @BindView(R.id.dialog_edit_text_description)
  protected TextView etShortDescription;
  @BindView(R.id.dialog_edit_text)
  protected EditText editText;
  
  protected String shortDescription;
  protected String longDescription;
  protected String editTextContent;
  private boolean shouldOpenKeyboard;

  protected EditTextDialogListener mListener;

  protected EditTextDialog(Builder builder) {
    super(builder);
  }

  /**
   * The bundle is read directly, so it must not be null. The fields are set before setContents
   * runs because that method reads them to decide visibility and the prefilled text.
   */
  public static EditTextDialog create(Builder builder, Bundle bundle){
    String shortDescription = bundle.getString("SHORT_DESCR", null);
    String longDescription = bundle.getString("LONG_DESCR", null);
    String editTextContent = bundle.getString("EDIT_TEXT", null);

    EditTextDialog dialog = new EditTextDialog(builder);
    dialog.shortDescription = shortDescription;
    dialog.longDescription = longDescription;
    dialog.editTextContent = editTextContent;
    dialog.shouldOpenKeyboard = bundle.getBoolean("dialogShouldOpenKeyboard", false);
    dialog.setContents(builder);
    return dialog;
  }

  public static MaterialDialog.Builder fillBuilder(Bundle bundle){
    MaterialDialog.Builder builder = DialogUtils.getMaterialDialogBuilder()
        .cancelable(false);
    String title = bundle.getString("TITLE", null);

    builder.customView(R.layout.edit_text_dialog, false);
    builder.title(title);
    builder.positiveText(R.string.save);
    builder.negativeText(R.string.Cancel);
    builder.autoDismiss(false);

    return builder;
  }

  private void setContents(Builder builder) {
    View view = getCustomView();
    // Binding looks up the layout's ids in the custom view, so the builder must carry the
    // edit_text_dialog layout from fillBuilder or the required lookups fail.
    ButterKnife.bind(this, view);

    // A null description hides its label with GONE, so the label takes no space.
    etShortDescription.setVisibility(shortDescription != null ? View.VISIBLE : View.GONE);
    etShortDescription.setText(shortDescription);

    etLongDescription.setVisibility(longDescription != null ? View.VISIBLE : View.GONE);
    etLongDescription.setText(longDescription);

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override
      public void afterTextChanged(Editable s) {
        updateAcceptButtonColor();
      }
    });

    // Putting the cursor after the prefilled text, for example at position 5 for "Hello", lets
    // typing continue at the end.
    if(editTextContent != null) {
      editText.setText(editTextContent);
      editText.setSelection(editTextContent.length());
    }

    builder.onPositive((dialog, which) -> {
      // With an empty field, Save neither calls the listener nor dismisses, so the dialog stays
      // open.
      if(EditTextDialog.this.editText.length() == 0) return;
      if(mListener != null){
        mListener.onPositiveEditTextDialogClick(EditTextDialog.this, editText.getText().toString());
      }
      dismiss();
    });

    // Setting the color here covers the case with no prefilled text, because the watcher only runs
    // when the text changes.
    updateAcceptButtonColor();

    builder.onNegative((dialog, which) -> EditTextDialog.this.dismiss());
  }

  private void updateAcceptButtonColor() {
    // The Save label uses water_blue when there is at least one character and silver_btn_disabled
    // when the field is empty, matching whether Save will act.
    int colorResource = editText.length() > 0 ? R.color.water_blue : R.color.silver_btn_disabled;
    getActionButton(DialogAction.POSITIVE).setTextColor(ContextCompat.getColor(editText.getContext(), colorResource));
  }

  @Override public void show() {
    super.show();
    if(shouldOpenKeyboard){
      // Focus and the keyboard are requested 100 ms after show, through a post on the edit text,
      // rather than right away. Inside this branch shouldOpenKeyboard is always true.
      editText.postDelayed(() -> {
        editText.requestFocus();
        ActivityUtils.setKeyboardVisible(shouldOpenKeyboard, editText);
      }, 100);
    }
  }

  public void setListener(EditTextDialogListener listener) {
    mListener = listener;
  }

  public interface EditTextDialogListener {
    void onPositiveEditTextDialogClick(MaterialDialog dialog, String editText);
  }
}
