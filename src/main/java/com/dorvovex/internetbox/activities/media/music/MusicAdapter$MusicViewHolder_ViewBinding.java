/*
 * Binds the five album-header views of a music list row onto MusicViewHolder, after the base
 * binding has bound the common row views. It clears them again on unbind.
 */
package com.dorvovex.internetbox.activities.media.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter$ViewHolder_ViewBinding;

public class MusicAdapter$MusicViewHolder_ViewBinding extends DetailItemsAdapter$ViewHolder_ViewBinding {
  private MusicAdapter.MusicViewHolder target;

  public MusicAdapter$MusicViewHolder_ViewBinding(MusicAdapter.MusicViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so the music row layout must contain all five IDs with matching
    // view types, or binding fails when the row is created.
    target.albumHeader = Utils.findRequiredViewAsType(source, R.id.album_header, "field 'albumHeader'", RelativeLayout.class);
    target.albumThumbnail = Utils.findRequiredViewAsType(source, R.id.album_thumbnail, "field 'albumThumbnail'", ImageView.class);
    target.albumEntryName = Utils.findRequiredViewAsType(source, R.id.album_entry_name, "field 'albumEntryName'", TextView.class);
    target.albumEntryDescription = Utils.findRequiredViewAsType(source, R.id.album_entry_description, "field 'albumEntryDescription'", TextView.class);
    target.shuffle = Utils.findRequiredViewAsType(source, R.id.shuffle, "field 'shuffle'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicAdapter.MusicViewHolder target = this.target;
    // A second unbind throws because the target reference is cleared on the first call. This class
    // nulls its own fields before the base class clears the shared ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumHeader = null;
    target.albumThumbnail = null;
    target.albumEntryName = null;
    target.albumEntryDescription = null;
    target.shuffle = null;

    super.unbind();
  }
}
