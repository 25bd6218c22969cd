/*
 * Connects WelcomeConnectView's fields and click handlers to views found under source, and undoes
 * both in unbind. Each clickable view is kept in its own field so that unbind can detach its
 * listener. Clicks go through ButterKnife's DebouncingOnClickListener, which suppresses rapid
 * repeated clicks.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

public class WelcomeConnectView_ViewBinding implements Unbinder {
  private WelcomeConnectView target;

  private View loginButtonView;

  private View setupNewInternetBoxView;

  private View helpLinkView;

  @UiThread
  public WelcomeConnectView_ViewBinding(WelcomeConnectView target) {
    this(target, target);
  }

  @UiThread
  public WelcomeConnectView_ViewBinding(final WelcomeConnectView target, View source) {
    this.target = target;

    View view;
    // The login button is both a field and a click target, so one lookup serves both and the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditTextWithError.class);
    target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", ClickableTextView.class);
    // This view and the help link are only click targets, so no field on the target is set for
    // them.
    view = Utils.findRequiredView(source, R.id.setup_new_internet_box_button, "method 'onSetupNewInternetBoxClicked'");
    setupNewInternetBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupNewInternetBoxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_link_text, "method 'onHelpLinkClicked'");
    helpLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpLinkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeConnectView target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.passwordInput = null;
    target.welcomeTitle = null;

    // Listeners are removed before the references are dropped, so after unbind the views no longer
    // call into the target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    setupNewInternetBoxView.setOnClickListener(null);
    setupNewInternetBoxView = null;
    helpLinkView.setOnClickListener(null);
    helpLinkView = null;
  }
}
