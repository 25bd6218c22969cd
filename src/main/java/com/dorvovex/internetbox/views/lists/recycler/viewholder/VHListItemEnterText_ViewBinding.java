/*
 * Connects a VHListItemEnterText holder to its layout. The label and the edit field are looked up
 * and stored in the holder's fields, and the edit field's clicks and finished text edits are
 * forwarded to the holder. unbind reverses all of this and can run only once per binding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHListItemEnterText_ViewBinding implements Unbinder {
  private VHListItemEnterText target;

  private View view7f080080;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener, because a new watcher
   * instance would not match the registered one.
   */
  private TextWatcher view7f080080TextWatcher;

  public VHListItemEnterText_ViewBinding(final VHListItemEnterText target, View source) {
    this.target = target;

    View view;
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // One view serves as the editText field, the click target and the watched text, and the lookup
    // fails with an error naming all three if the view is missing.
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.list_item_enter_text, "field 'editText', method 'handleClickEditText', and method 'handleTextNameChanged'");
    target.editText = Utils.castView(view, com.dorvovex.internetbox.R.id.list_item_enter_text, "field 'editText'", EditText.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEditText(p0);
      }
    });
    // Only afterTextChanged forwards anything, and it passes the whole current text on each
    // change.
    view7f080080TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        target.handleTextNameChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f080080TextWatcher);
  }

  @Override
  public void unbind() {
    VHListItemEnterText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.editText = null;

    view7f080080.setOnClickListener(null);
    ((TextView) view7f080080).removeTextChangedListener(view7f080080TextWatcher);
    view7f080080TextWatcher = null;
    view7f080080 = null;
  }
}
