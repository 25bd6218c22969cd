/*
 * Binds ValidatingEditTextDialog's two description labels and its edit text to views under a
 * source view, and attaches a TextWatcher that hands each finished edit to
 * handleTextChangedListener(). The watcher and its view are kept in fields so unbind() can remove
 * that exact watcher after nulling the dialog's fields.
 */
package com.dorvovex.internetbox.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ValidatingEditTextDialog_ViewBinding implements Unbinder {
  private ValidatingEditTextDialog target;

  private View dialogEditTextView;
  private TextWatcher dialogEditTextWatcher;

  @UiThread
  public ValidatingEditTextDialog_ViewBinding(ValidatingEditTextDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidatingEditTextDialog_ViewBinding(final ValidatingEditTextDialog target, View source) {
    this.target = target;

    target.etLongDescription = Utils.findRequiredViewAsType(source, R.id.dialog_long_description, "field 'etLongDescription'", TextView.class);
    target.etShortDescription = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text_description, "field 'etShortDescription'", TextView.class);
    View editTextView = Utils.findRequiredView(source, R.id.dialog_edit_text, "field 'editText' and method 'handleTextChangedListener'");
    target.editText = Utils.castView(editTextView, R.id.dialog_edit_text, "field 'editText'", EditText.class);
    dialogEditTextView = editTextView;
    // Only afterTextChanged forwards anything. It passes the live Editable, so the handler sees
    // the text after every insert, delete or replace.
    dialogEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.handleTextChangedListener(p0);
      }
    };
    ((TextView) editTextView).addTextChangedListener(dialogEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidatingEditTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLongDescription = null;
    target.etShortDescription = null;
    target.editText = null;

    ((TextView) dialogEditTextView).removeTextChangedListener(dialogEditTextWatcher);
    // Nulled only after the watcher has been removed from the view, because removal needs the same
    // instance that was added.
    dialogEditTextWatcher = null;
    dialogEditTextView = null;
  }
}
