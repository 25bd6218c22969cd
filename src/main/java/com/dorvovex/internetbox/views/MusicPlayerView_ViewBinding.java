/*
 * Connects MusicPlayerView's annotated fields to the views in its layout and later clears them.
 * The constructor lets the parent binding bind its own fields first. It then looks up each id in
 * the source view and fails with an error naming the field if the view is missing or has the wrong
 * type. unbind nulls these fields, rejects a second call, and finally lets the parent clear its
 * own fields.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MusicPlayerView_ViewBinding extends SimpleMediaPlayerView_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MusicPlayerView target;

  public MusicPlayerView_ViewBinding(MusicPlayerView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  public MusicPlayerView_ViewBinding(MusicPlayerView target, View source) {
    // Parent fields such as volumeControl and seekbarView are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    target.thumbnailSeekbarContainer = Utils.findRequiredView(source, R.id.thumbnail_seekbar_container, "field 'thumbnailSeekbarContainer'");
    target.detailsContainer = Utils.findRequiredView(source, R.id.details_container, "field 'detailsContainer'");
    target.minVolume = Utils.findRequiredViewAsType(source, R.id.minVolume, "field 'minVolume'", ImageView.class);
    target.maxVolume = Utils.findRequiredViewAsType(source, R.id.maxVolume, "field 'maxVolume'", ImageView.class);
    target.repeatShuffleView = Utils.findRequiredView(source, R.id.repeatShuffleView, "field 'repeatShuffleView'");
    target.btnRepeat = Utils.findRequiredViewAsType(source, R.id.btnRepeat, "field 'btnRepeat'", TextView.class);
    target.btnShuffle = Utils.findRequiredViewAsType(source, R.id.btnShuffle, "field 'btnShuffle'", TextView.class);
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumThumbnail, "field 'albumArt'", ImageView.class);
    target.artistAlbumLabel = Utils.findRequiredViewAsType(source, R.id.artistAlbum, "field 'artistAlbumLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicPlayerView target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailSeekbarContainer = null;
    target.detailsContainer = null;
    target.minVolume = null;
    target.maxVolume = null;
    target.repeatShuffleView = null;
    target.btnRepeat = null;
    target.btnShuffle = null;
    target.albumArt = null;
    target.artistAlbumLabel = null;

    // The parent clears its fields only after this class has cleared its own.
    super.unbind();
  }
}
