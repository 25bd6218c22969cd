/*
 * Binds SonosMiniPlayer's media cell and play button to its fields and wires the play button to
 * onPlayClicked. Unbind clears those fields and the listener.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SonosMiniPlayer_ViewBinding implements Unbinder {
  private SonosMiniPlayer target;

  private View playView;

  public SonosMiniPlayer_ViewBinding(SonosMiniPlayer target) {
    this(target, target);
  }

  public SonosMiniPlayer_ViewBinding(final SonosMiniPlayer target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type.
    target.mediaCell = Utils.findRequiredViewAsType(source, R.id.sonos_media_cell, "field 'mediaCell'", MediaCellView.class);
    view = Utils.findRequiredView(source, R.id.sonos_song_mini_play, "field 'play' and method 'onPlayClicked'");
    target.play = Utils.castView(view, R.id.sonos_song_mini_play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SonosMiniPlayer target = this.target;
    // Target is copied into a local first so its fields can still be cleared after this.target is
    // nulled; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaCell = null;
    target.play = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
