/*
 * Binds the fragment's nine annotated view fields to the views with matching ids in a given
 * layout, and clears them again. The constructor looks up each view, checks its type and assigns
 * the field. unbind drops the target and nulls every field, and a second unbind throws
 * IllegalStateException.
 */
package com.dorvovex.internetbox.activities.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.TouchImageView;

public class DownloadFileFragment_ViewBinding implements Unbinder {
  private DownloadFileFragment target;

  public DownloadFileFragment_ViewBinding(DownloadFileFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the quoted field name labels the error
    // when it is absent.
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressContainer'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'progressImage'", ImageView.class);
    target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", TouchImageView.class);
    target.errorInfo = Utils.findRequiredViewAsType(source, R.id.errorInfo, "field 'errorInfo'", TextView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", Group.class);
  }

  @Override
  public void unbind() {
    DownloadFileFragment target = this.target;
    // Guards against a second unbind; the target reference is released before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressContainer = null;
    target.progressBar = null;
    target.progressImage = null;
    target.progressInfo = null;
    target.fileName = null;
    target.imgDisplay = null;
    target.errorInfo = null;
    target.errorImage = null;
    target.errorLayout = null;
  }
}
