/*
 * Binds the baseScreenContainer frame of a WelcomeIBInstallationWizard and clears it again on
 * unbind. The one-argument constructor uses the wizard itself as the view to search.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldenor.homeapi.R;

public class WelcomeIBInstallationWizard_ViewBinding implements Unbinder {
  private WelcomeIBInstallationWizard target;

  @UiThread
  public WelcomeIBInstallationWizard_ViewBinding(WelcomeIBInstallationWizard target) {
    this(target, target);
  }

  @UiThread
  public WelcomeIBInstallationWizard_ViewBinding(WelcomeIBInstallationWizard target, View source) {
    this.target = target;

    // The container id comes from the com.weldenor.homeapi R class, not the app's own.
    target.baseScreenContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'baseScreenContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeIBInstallationWizard target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseScreenContainer = null;
  }
}
