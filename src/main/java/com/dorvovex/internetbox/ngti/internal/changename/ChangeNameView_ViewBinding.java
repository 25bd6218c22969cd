/*
 * Binds the four layout views of ChangeNameView to its fields after the base binding runs, and
 * clears them again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class ChangeNameView_ViewBinding extends BaseView_ViewBinding {
  private ChangeNameView target;

  public ChangeNameView_ViewBinding(ChangeNameView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from the inflated layout or if the view there has a
    // different type.
    target.changeNameTextView = Utils.findRequiredViewAsType(source, R.id.change_name_text, "field 'changeNameTextView'", EditText.class);
    target.changeNameImageView = Utils.findRequiredViewAsType(source, R.id.change_name_clear_image, "field 'changeNameImageView'", ImageView.class);
    target.changeNameNote = Utils.findRequiredViewAsType(source, R.id.change_name_note, "field 'changeNameNote'", LinearLayout.class);
    target.changeNameNoteTextView = Utils.findRequiredViewAsType(source, R.id.change_name_note_text, "field 'changeNameNoteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeNameView target = this.target;
    // A second unbind throws because the first one nulls target; the view fields are cleared
    // before the base binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeNameTextView = null;
    target.changeNameImageView = null;
    target.changeNameNote = null;
    target.changeNameNoteTextView = null;

    super.unbind();
  }
}
