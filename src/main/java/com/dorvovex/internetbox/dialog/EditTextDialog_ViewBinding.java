/*
 * Connects EditTextDialog's two description labels and its edit text to their fields by id lookup,
 * and clears all three on unbind. Every lookup is required, so a layout missing any of these ids
 * makes binding fail instead of leaving a field null.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class EditTextDialog_ViewBinding implements Unbinder {
  private EditTextDialog target;

  @UiThread
  public EditTextDialog_ViewBinding(EditTextDialog target) {
    // The default source is the window's decor view, whereas EditTextDialog itself binds through
    // the two-argument form with its custom view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextDialog_ViewBinding(EditTextDialog target, View source) {
    this.target = target;

    target.etLongDescription = Utils.findRequiredViewAsType(source, R.id.dialog_long_description, "field 'etLongDescription'", TextView.class);
    target.etShortDescription = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text_description, "field 'etShortDescription'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextDialog target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLongDescription = null;
    target.etShortDescription = null;
    target.editText = null;
  }
}
