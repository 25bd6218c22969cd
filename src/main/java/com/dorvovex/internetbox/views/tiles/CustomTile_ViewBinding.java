/*
 * Fills CustomTile's settings button and two overlays from views under the tile's root, and clears
 * them on unbind, which may run only once.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CustomTile_ViewBinding implements Unbinder {
  private CustomTile target;

  public CustomTile_ViewBinding(CustomTile target, View source) {
    this.target = target;

    // The settings button is optional: a missing id leaves the field null rather than throwing,
    // which is why CustomTile null-checks it; the two overlays are required.
    target.settingsButton = Utils.findOptionalViewAsType(source, R.id.settings_button, "field 'settingsButton'", ImageButton.class);
    target.disabledOverlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'disabledOverlay'");
    target.settingsOverlay = Utils.findRequiredView(source, R.id.settings_overlay, "field 'settingsOverlay'");
  }

  @Override
  public void unbind() {
    CustomTile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsButton = null;
    target.disabledOverlay = null;
    target.settingsOverlay = null;
  }
}
