/*
 * Looks up the media player's labels, buttons, seek bars and title by id within the source view
 * and stores each in a field of the target. Unbind sets every one of those fields back to null and
 * forgets the target. Each typed lookup throws if its id is missing or the view has another type,
 * so the layout must contain every one of these ids.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the views of SimpleMediaPlayerView and clears them on unbind.
 */
public class SimpleMediaPlayerView_ViewBinding implements Unbinder {
  private SimpleMediaPlayerView target;

  public SimpleMediaPlayerView_ViewBinding(SimpleMediaPlayerView target) {
    // The view is passed twice, as the owner of the fields and as the root searched for them, so
    // only its own children are searched.
    this(target, target);
  }

  public SimpleMediaPlayerView_ViewBinding(final SimpleMediaPlayerView target, View source) {
    this.target = target;

    target.currentDurationLabel = Utils.findRequiredViewAsType(source, R.id.current_duration_label, "field 'currentDurationLabel'", TextView.class);
    target.remainingDurationLabel = Utils.findRequiredViewAsType(source, R.id.remaining_duration_label, "field 'remainingDurationLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    target.btnPlayUnsupported = Utils.findRequiredViewAsType(source, R.id.btnPlayUnsupported, "field 'btnPlayUnsupported'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", ImageButton.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btnPrevious, "field 'btnPrevious'", ImageButton.class);
    target.volumeControl = Utils.findRequiredViewAsType(source, R.id.volumeLevel, "field 'volumeControl'", SeekBar.class);
    // seekbarView is looked up without a type check, so any View is accepted for it.
    target.seekbarView = Utils.findRequiredView(source, R.id.seekbarView, "field 'seekbarView'");
    target.unsupportedInfo = Utils.findRequiredViewAsType(source, R.id.unavailableInfo, "field 'unsupportedInfo'", TextView.class);
    // The title is found by butterknife.R.id.title rather than the app's R class, so the layout's
    // title view must carry that id.
    target.titleLabel = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleMediaPlayerView target = this.target;
    // A second unbind throws IllegalStateException, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentDurationLabel = null;
    target.remainingDurationLabel = null;
    target.progressBar = null;
    target.btnPlayUnsupported = null;
    target.btnPlay = null;
    target.btnNext = null;
    target.btnPrevious = null;
    target.volumeControl = null;
    target.seekbarView = null;
    target.unsupportedInfo = null;
    target.titleLabel = null;
  }
}
