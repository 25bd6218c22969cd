/*
 * Assigns the import view's fields from the inflated layout and clears them again, in the
 * ButterKnife binding style. Every lookup is optional, so a layout without one of these views
 * leaves that field null, which is why the view null-checks selectAllText.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VoipImportMobileContactsView_ViewBinding extends VoipMobileContactsView_ViewBinding {
  private VoipImportMobileContactsView target;

  public VoipImportMobileContactsView_ViewBinding(VoipImportMobileContactsView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  public VoipImportMobileContactsView_ViewBinding(VoipImportMobileContactsView target, View source) {
    // The superclass binds the inherited fields first.
    super(target, source);

    this.target = target;

    target.mainLayout = Utils.findOptionalViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.selectedCountText = Utils.findOptionalViewAsType(source, com.dorvovex.internetbox.R.id.selected_count_textview, "field 'selectedCountText'", TextView.class);
    target.selectAllText = Utils.findOptionalViewAsType(source, com.dorvovex.internetbox.R.id.select_all_textview, "field 'selectAllText'", TextView.class);
    target.selectContactsLine = source.findViewById(com.dorvovex.internetbox.R.id.select_contacts_line);
    target.importBtn = Utils.findOptionalViewAsType(source, com.dorvovex.internetbox.R.id.button_import, "field 'importBtn'", Button.class);
  }

  @Override
  public void unbind() {
    VoipImportMobileContactsView target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.selectedCountText = null;
    target.selectAllText = null;
    target.selectContactsLine = null;
    target.importBtn = null;

    // This class clears its own fields before the superclass clears the inherited ones.
    super.unbind();
  }
}
