/*
 * Binds VideoPlayerView's annotated fields to views found by id in a source view, and clears them
 * again on unbind. The constructor binds the base-class fields through super before this class's
 * own, and unbind clears its own fields before calling super.
 */
package com.dorvovex.internetbox.views;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VideoPlayerView_ViewBinding extends SimpleMediaPlayerView_ViewBinding {
  private VideoPlayerView target;

  public VideoPlayerView_ViewBinding(VideoPlayerView target) {
    // With no separate source, the view itself is the root searched for the ids.
    this(target, target);
  }

  public VideoPlayerView_ViewBinding(VideoPlayerView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing, and its message names the field.
    target.volumeView = Utils.findRequiredView(source, R.id.volumeView, "field 'volumeView'");
    target.volumeBarView = Utils.findRequiredView(source, R.id.volumeLevel, "field 'volumeBarView'");
    target.minVolumeView = Utils.findRequiredView(source, R.id.minVolume, "field 'minVolumeView'");
    target.maxVolumeView = Utils.findRequiredView(source, R.id.maxVolume, "field 'maxVolumeView'");
    target.mutedVolumeView = Utils.findRequiredView(source, R.id.mutedVolume, "field 'mutedVolumeView'");
    target.controlsView = Utils.findRequiredView(source, R.id.controlsView, "field 'controlsView'");
    target.videoView = Utils.findRequiredView(source, R.id.videoView, "field 'videoView'");
    // The typed lookups also cast the found view to the field's declared class.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", ResizingVideoContainer.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", SurfaceView.class);
    target.unsupportedVideoView = Utils.findRequiredViewAsType(source, R.id.unsupportedVideoView, "field 'unsupportedVideoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerView target = this.target;
    // Clearing target makes a second unbind fail with this exception instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeView = null;
    target.volumeBarView = null;
    target.minVolumeView = null;
    target.maxVolumeView = null;
    target.mutedVolumeView = null;
    target.controlsView = null;
    target.videoView = null;
    target.videoContainer = null;
    target.video = null;
    target.unsupportedVideoView = null;

    super.unbind();
  }
}
