/*
 * Looks up the four views of a VHSpeedTestResult by id under the row's root view and stores them
 * in the holder's fields, then nulls them on unbind. A binding can be unbound only once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

import pl.droidsonroids.gif.GifImageView;

public class VHSpeedTestResult_ViewBinding implements Unbinder {
  private VHSpeedTestResult target;

  public VHSpeedTestResult_ViewBinding(VHSpeedTestResult target, View source) {
    this.target = target;

    target.loader = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'loader'", GifImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.result_title, "field 'title'", TextView.class);
    target.resultInfo = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.result_text, "field 'resultInfo'", TextView.class);
    // Each required lookup throws if its id is missing; separator is taken as a plain View, so it
    // gets no type check.
    target.separator = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    VHSpeedTestResult target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.title = null;
    target.resultInfo = null;
    target.separator = null;
  }
}
