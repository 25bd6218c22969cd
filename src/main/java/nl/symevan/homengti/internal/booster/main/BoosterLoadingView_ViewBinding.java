/*
 * Binds the view's progressBar field when its layout is attached and clears it again on unbind, on
 * top of the base view bindings. The view with id loading is looked up in source and must exist as
 * a GifImageView, or findRequiredViewAsType throws.
 */
package nl.symevan.homengti.internal.booster.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView_ViewBinding extends BaseView_ViewBinding {
  private BoosterLoadingView target;

  @UiThread
  public BoosterLoadingView_ViewBinding(BoosterLoadingView target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    BoosterLoadingView target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    // Subclass fields are cleared before the base bindings release theirs.
    super.unbind();
  }
}
