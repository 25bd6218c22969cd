/*
 * The login step of the welcome flow. After inflation the fields are bound, and setupView wires a
 * text watcher that toggles the login button plus a long-press handler on the title. Clicks on
 * login and on setting up a new box are routed to WelcomeActivity and do nothing when
 * getWelcomeActivity returns null. The help link starts the password help screen.
 */
package com.dorvovex.internetbox.views.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.PasswordHelpActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

/**
 * Simple welcome screen with password input. The entered password is passed to
 * {@link WelcomeActivity#pairAppWithPassword} for pairing; errors are shown via {@link #showError()}.
 */
public class WelcomeConnectView extends BaseWelcomeView {

    @BindView(R.id.login_button)
    protected Button loginButton;

    @BindView(R.id.password_input)
    protected EditTextWithError passwordInput;

    @BindView(R.id.welcome_title)
    protected ClickableTextView welcomeTitle;

    public WelcomeConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views exist only once inflation of
        // this view's children is done. setupView then relies on these fields being set.
        ButterKnife.bind(this);
        setupView();
    }

    private void setupView() {
        passwordInput.addTextChangedListener(new OnFieldChangeListener());

        // long press on the title opens the debug info screen
        welcomeTitle.setOnLongClickListener(v -> {
            Activity activity = AppHolder.getCurrentActivity();
            if (activity != null) {
                Intent i = new Intent(activity, DebugInfoActivity.class);
                activity.startActivity(i);
            }
            // Returning true consumes the long press.
            return true;
        }, 5000);
    }

    @Override
    public void showError() {
        passwordInput.showError();
    }

    @OnClick(R.id.login_button)
    protected void onLoginClicked() {
        WelcomeActivity activity = getWelcomeActivity();
        if (activity != null) {
            // The password is passed on untrimmed, although the button's enable check trims it.
            String adminPassword = passwordInput.getText();
            activity.pairAppWithPassword(adminPassword);
        }
    }

    @OnClick(R.id.setup_new_internet_box_button)
    protected void onSetupNewInternetBoxClicked() {
        WelcomeActivity activity = getWelcomeActivity();
        if (activity != null) {
            activity.onSetupNewInternetBoxClick();
        }
    }

    @OnClick(R.id.help_link_text)
    protected void onHelpLinkClicked() {
        AppHolder.getCurrentActivity().startActivity(new Intent(AppHolder.getCurrentActivity(), PasswordHelpActivity.class));
    }

    /*
       Enables the login button only while a non-blank password is entered
    */
    private class OnFieldChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s and trims it first, so input of only spaces, such as
            // three spaces, keeps the button disabled.
            String password = passwordInput.getText().trim();
            loginButton.setEnabled(!password.isEmpty());
        }
    }
}
