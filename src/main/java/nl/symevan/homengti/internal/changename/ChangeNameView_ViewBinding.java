/*
 * Binds the four views of the change-name screen, by resource id, into fields of a ChangeNameView
 * after the parent binding has bound its own, and clears them again on unbind. The constructor and
 * unbind work as a pair: unbind clears the child fields first and only then hands over to the
 * parent, and a second unbind throws because the stored target is already null.
 */
package nl.symevan.homengti.internal.changename;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class ChangeNameView_ViewBinding extends BaseView_ViewBinding {
  private ChangeNameView target;

  @UiThread
  public ChangeNameView_ViewBinding(ChangeNameView target, View source) {
    super(target, source);

    this.target = target;

    target.changeNameTextView = Utils.findRequiredViewAsType(source, R.id.change_name_text, "field 'changeNameTextView'", EditText.class);
    target.changeNameImageView = Utils.findRequiredViewAsType(source, R.id.change_name_clear_image, "field 'changeNameImageView'", ImageView.class);
    target.changeNameNote = Utils.findRequiredViewAsType(source, R.id.change_name_note, "field 'changeNameNote'", LinearLayout.class);
    target.changeNameNoteTextView = Utils.findRequiredViewAsType(source, R.id.change_name_note_text, "field 'changeNameNoteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeNameView target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeNameTextView = null;
    target.changeNameImageView = null;
    target.changeNameNote = null;
    target.changeNameNoteTextView = null;

    super.unbind();
  }
}
