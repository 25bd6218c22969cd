/*
 * Binds three view fields of a MediaCellView (a cover ImageView and title and artist TextViews) by
 * id under a source view, and later sets them back to null. The one-argument constructor uses the
 * cell itself as the place to search, and unbind can succeed only once per binding.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MediaCellView_ViewBinding implements Unbinder {
    private MediaCellView target;

    @UiThread
    public MediaCellView_ViewBinding(MediaCellView target) {
        this(target, target);
    }

    @UiThread
    public MediaCellView_ViewBinding(MediaCellView target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent under source or the view is not
        // of the requested type, so all three views must exist in the cell's layout.
        target.songCover = Utils.findRequiredViewAsType(source, R.id.sonos_media_cover, "field 'songCover'", ImageView.class);
        target.songTitle = Utils.findRequiredViewAsType(source, R.id.sonos_media_title, "field 'songTitle'", TextView.class);
        target.songArtist = Utils.findRequiredViewAsType(source, R.id.sonos_media_artist, "field 'songArtist'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaCellView target = this.target;
        // The nulled target field marks a finished unbind, so a second call fails here instead of
        // silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.songCover = null;
        target.songTitle = null;
        target.songArtist = null;
    }
}
