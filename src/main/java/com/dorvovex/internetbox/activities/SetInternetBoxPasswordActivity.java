/*
 * Drives the screen where the user picks a new Internet-Box password and then pairs the app with
 * the box. Each edit in either password field re-runs four regex checks, colours the matching
 * requirement rows, and enables the submit button only when all four pass and both fields match.
 * Submitting sends the password through the password client. On success it stops password recovery
 * and starts pairing, which leads to the home screen or an error notice. While the screen is in
 * front it keeps the password-recovery status checker running, and the intent extra
 * SET_INSTALLATION_VIEW_KEY switches on the analytics level and the Cancel button used during
 * installation.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.analytics.AnalyticsPathHelper;
import com.dorvovex.internetbox.controller.update.PasswordRecoveryStatusChecker;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.dialog.utils.DialogListener;
import com.dorvovex.internetbox.httpclient.InternetBoxPasswordClient;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetInternetBoxPasswordActivity extends BaseActivity {

    /**
     * The whole password may contain only ASCII letters, digits, space and the listed symbols;
     * "Pässwort1" fails on the "ä", while the empty string passes because of the "*".
     */
    private static final String NO_UMLAUTS_PATTERN = "^[A-Za-z0-9@#$%&*\\\\(){}\\[\\]\\/\\?!\\.,:;\\|\\+\\-_= ]*$";
    /**
     * Needs at least one ASCII letter somewhere, so "12345678" fails and "1234567a" passes.
     */
    private static final String LETTERS_PATTERN = ".*[A-Za-z]+.*";
    /**
     * Between 8 and 64 characters: "abc1234" (7) fails and "abc12345" (8) passes.
     */
    private static final String LENGTH_PATTERN = "^.{8,64}$";
    /**
     * Needs at least one digit, listed symbol or space, so "abcdefgh" fails and "abcdefg!" passes.
     */
    private static final String NUMBER_AND_SPECIAL_PATTERN = ".*[0-9@#$%&*\\\\(){}\\[\\]\\/\\?!\\.,:;\\|\\+\\-_= ].*";

    @BindView(R.id.internet_box_animation_view)
    protected LottieAnimationView internetBoxImg;
    @BindView(R.id.set_password_description)
    protected TextView setPasswordDescriptionText;
    @BindView(R.id.password_input)
    protected EditTextWithError newPasswordEditText;
    @BindView(R.id.confirm_password_input)
    protected EditTextWithError confirmPasswordEditText;
    @BindView(R.id.requirement_length_tv)
    protected TextView requirementLengthText;
    @BindView(R.id.requirement_length_iv)
    protected ImageView requirementLengthImage;
    @BindView(R.id.requirement_letters_tv)
    protected TextView requirementLettersText;
    @BindView(R.id.requirement_letters_iv)
    protected ImageView requirementLettersImage;
    @BindView(R.id.requirement_numbers_tv)
    protected TextView requirementNumbersText;
    @BindView(R.id.requirement_numbers_iv)
    protected ImageView requirementNumbersImage;
    @BindView(R.id.requirement_umlauts_tv)
    protected TextView requirementUmlautsText;
    @BindView(R.id.requirement_umlauts_iv)
    protected ImageView requirementUmlautsImage;
    @BindView(R.id.set_new_password)
    protected Button setNewPassword;
    @BindView(R.id.password_preview)
    protected View passwordPreview;

    /**
     * Taken from the settings controller in setupVariables, which onCreate calls before any
     * listener is attached, so it is set before the submit button can be pressed.
     */
    private InternetBoxPasswordClient internetBox;

    /**
     * Given to the recovery status checker on every resume; accepting its dialog goes to
     * WelcomeActivity with CLEAR_TOP, removing this screen from the back stack.
     */
    private DialogListener onDialogAcceptListener = v -> {
            NavigationUtils.changeActivity(WelcomeActivity.class, new Bundle(),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
    };

    /**
     * The one pending set-password request: it is disposed before a new one starts and again in
     * onDestroy, so a reply cannot reach a destroyed screen.
     */
    private Disposable setNewPasswordDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate receives the layout id, so the bound views exist before setupViews
        // adds listeners to them.
        super.onCreate(savedInstanceState, R.layout.set_internetbox_password);

        setupVariables();
        setupViews();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isInstalling = bundle.getBoolean("SET_INSTALLATION_VIEW_KEY", false);
            if(isInstalling) {
                // Adds an analytics level only during installation; onDestroy removes it under the
                // same extra, so both checks must stay the same.
                AnalyticsPathHelper.addLevelAndTrackNavigation(R.string.analytics_IBInstallStep_SetNewIBPassword, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.dispose(setNewPasswordDisposable);
        super.onDestroy();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isInstalling = bundle.getBoolean("SET_INSTALLATION_VIEW_KEY", false);
            if(isInstalling) {
                AnalyticsPathHelper.removeLastLevelAndTrackNavigation();
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the checker that onResume started, so the recovery status is polled only while
        // this screen is in front.
        ActivityUtils.hideKeyboard();
        PasswordRecoveryStatusChecker.getInstance().stopChecking(true);
        super.onPause();
    }

    @Override
    protected void onResume() {
        PasswordRecoveryStatusChecker.getInstance().checkPasswordRecoveryStatus( true );
        // The accept listener is set again on each resume, after the check has started.
        PasswordRecoveryStatusChecker.getInstance().setOnDialogAcceptListener( onDialogAcceptListener );
        super.onResume();
    }

    private void setupVariables() {
        internetBox = app.getSettingsController().getInternetBoxPasswordClient();
    }

    private void setupViews() {
        setupNewPasswordInstructionView();
        setupNewPasswordView();
    }

    private void setupNewPasswordInstructionView( ) {
        boolean isIBv3 = isIBv3();
        AnimatedIconUtils.IconBig icon = null;

        // V2 is tested before plain Stargate, so a V2 network gets the V2 text and the v3 or v2
        // icon from isIBv3. If no branch matches, the description keeps its layout text and icon
        // stays null.
        if (app.isStargateV2TypeNetwork()) {
            setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourselfStargateV2);
           icon = isIBv3 ? AnimatedIconUtils.IconBig.pair_ib_v3 : AnimatedIconUtils.IconBig.pair_ib_v2;
        } else if (app.isStargateTypeNetwork()) {
            setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourself);
            icon = AnimatedIconUtils.IconBig.pair_ib_plus;
        } else if (app.isStarlinkNetwork()) {
            setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourselfStarlink);
            icon = AnimatedIconUtils.IconBig.pair_ib_light;
        } else if (app.isStarliteNetwork()) {
            setPasswordDescriptionText.setText(R.string.PleaseAuthenticateYourselfStarlite);
            icon = AnimatedIconUtils.IconBig.pair_ib_standard;
        }

        AnimatedIconUtils.playPairingAnimation(internetBoxImg, icon);
    }

    private void setupNewPasswordView() {
        newPasswordEditText.addTextChangedListener(new OnFieldChangeListener());
        newPasswordEditText.addOnFocusChangeListener(new OnFieldFocusChangeListener());
        confirmPasswordEditText.addTextChangedListener(new OnFieldChangeListener());
        confirmPasswordEditText.addOnFocusChangeListener(new OnFieldFocusChangeListener());
    }

    /**
     * Hides the preview and colours the four requirement rows for the current input without
     * touching the button, which stays as the last text change left it.
     */
    public void showNewPasswordView(){
        passwordPreview.setVisibility(View.GONE);
        setTitle(R.string.NewPassword);
        checkRequirement(LENGTH_PATTERN, newPasswordEditText.getText(), requirementLengthText, requirementLengthImage);
        checkRequirement(LETTERS_PATTERN, newPasswordEditText.getText(), requirementLettersText, requirementLettersImage);
        checkRequirement(NUMBER_AND_SPECIAL_PATTERN, newPasswordEditText.getText(), requirementNumbersText, requirementNumbersImage);
        checkRequirement(NO_UMLAUTS_PATTERN, newPasswordEditText.getText(), requirementUmlautsText, requirementUmlautsImage);
    }

    @OnClick(R.id.set_new_password)
    protected void onSetNewPasswordClicked() {
        String newPassword = newPasswordEditText.getText();
        String confirmPassword = confirmPasswordEditText.getText();
        // A mismatch only shows the error and sends nothing.
        if(!newPassword.equals(confirmPassword)){
            confirmPasswordEditText.showError(getString(R.string.PasswordDoesNotMatch));
        } else {
            ActivityUtils.hideKeyboard();
            IBAppHolder.getDialogAPI().showPleaseWaitProgress();
            // Disposing the old subscription first means a second tap replaces the earlier request
            // rather than running beside it.
            DisposableUtils.dispose(setNewPasswordDisposable);
            setNewPasswordDisposable = internetBox.setPassword(newPassword).subscribe(() -> {
                // Recovery is stopped with true after success; after an error setPassword has
                // stopped it with false, which told this screen.
                internetBox.stopPasswordRecovery(true).onErrorComplete().subscribe();
                // The moved-to-preview flag stays true only while pairing runs; both callbacks
                // reset it.
                app.setMovedToPreview(true);
                app.pairApp(new InternetBoxResponseListener() {
                    @Override
                    public void handleSuccess() {
                        Log.d(this, "handleSuccess");
                        app.setMovedToPreview( false );
                        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                        // Clears the whole back stack and opens the home activity, so the user
                        // cannot return to this screen.
                        NavigationUtils.changeActivityClearAll(NavigationUtils.getHomeActivityClass());
                    }

                    @Override
                    public void handleFailed(boolean dontCloseDialog) {
                        Log.d(this, "handleFailed", dontCloseDialog);
                        app.setMovedToPreview( false );
                        // A failed pairing shows the communication error notice, and closing it
                        // finishes this screen.
                        handleChangePasswordFailed();
                    }
                });
            }, error -> {
                Log.e(this, "Error on login!", error);
            });
        }
    }

    public void handleChangePasswordFailed() {
        IBAppHolder.getDialogAPI().showCommunicationErrorNotice(v -> finish());
    }

    /**
     * Shows the access-denied notice; dismissing it finishes the screen.
     */
    public void handlePasswordRecoveryNotAllowed() {
        IBAppHolder.getDialogAPI().showAccessDeniedNotice(v -> finish());
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        // The Cancel button shows only when the installation extra is true; without extras it is
        // hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getBoolean("SET_INSTALLATION_VIEW_KEY", false);
        }

        return false;
    }

    /**
     * The SET_INSTALLATION_VIEW_IB_V3 extra overrides the provider's answer when present;
     * otherwise isStargateV3 decides.
     */
    private boolean isIBv3() {
        Bundle bundle = getIntent().getExtras();
        boolean isIBv3 = app.getInternetProvider().isStargateV3();

        if (bundle == null) {
            return isIBv3;
        }

        return bundle.getBoolean("SET_INSTALLATION_VIEW_IB_V3", isIBv3);
    }

    /**
     * One instance watches each field, so typing in either one re-validates both together.
     */
    class OnFieldChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            String newPassword = newPasswordEditText.getText();
            String confirmPassword = confirmPasswordEditText.getText();
            // Any mismatch error is cleared while the user is still typing; the focus listener
            // shows it again when a field loses focus.
            newPasswordEditText.hideError();
            confirmPasswordEditText.hideError();

            // Example: new "abcdefg1" and confirm "abcdefg" do not match, so the button stays
            // disabled even though all four rules pass.
            boolean isPasswordOk = !newPassword.isEmpty() && newPassword.equals(confirmPassword);

            // Each check is its own if, not a short-circuit chain, so all four rows are recoloured
            // on every edit even after one has failed.
            if(!checkRequirement(LENGTH_PATTERN, newPassword, requirementLengthText, requirementLengthImage)){
                isPasswordOk = false;
            }
            if(!checkRequirement(LETTERS_PATTERN, newPassword, requirementLettersText, requirementLettersImage)){
                isPasswordOk = false;
            }
            if(!checkRequirement(NUMBER_AND_SPECIAL_PATTERN, newPassword, requirementNumbersText, requirementNumbersImage)){
                isPasswordOk = false;
            }
            if(!checkRequirement(NO_UMLAUTS_PATTERN, newPassword, requirementUmlautsText, requirementUmlautsImage)){
                isPasswordOk = false;
            }

            setNewPassword.setEnabled(isPasswordOk);
            // A disabled button is drawn at half opacity.
            setNewPassword.setAlpha(isPasswordOk ? 1.0f : 0.5f);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }
    }

    class OnFieldFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Acts only when a field loses focus. The mismatch error appears only when both fields
            // are filled and differ, so a half-filled form shows no error.
            if (!hasFocus) {
                String newPassword = newPasswordEditText.getText();
                String confirmPassword = confirmPasswordEditText.getText();

                if(!newPassword.isEmpty() && !confirmPassword.isEmpty() && !confirmPassword.equals(newPassword)) {
                    confirmPasswordEditText.showError(getString(R.string.PasswordDoesNotMatch));
                    newPasswordEditText.showError();
                } else {
                    newPasswordEditText.hideError();
                    confirmPasswordEditText.hideError();
                }
            }
        }
    }


    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    protected boolean isRightActionBarButtonGreyedOut() {
        return false;
    }

    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Cancel);
    }

    protected void onRightActionBarButtonClick() {
        // Only accepting the stop-installation dialog ends the screen. The caller gets RESULT_OK
        // with user_canceled_installation=true, so it can tell a cancel from a normal result.
        IBAppHolder.getDialogAPI().showStopInstallationDialog(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("user_canceled_installation", true);
            setResult(RESULT_OK, returnIntent);
            finish();
        });
    }

    /**
     * Same pairing as after a password change, except failure only closes the progress dialog and
     * keeps the user on this screen.
     */
    public void pairApp() {
        app.setMovedToPreview(true);
        app.pairApp(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                app.setMovedToPreview( false );
                IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                NavigationUtils.changeActivityClearAll(NavigationUtils.getHomeActivityClass());
            }

            @Override
            public void handleFailed(boolean dontCloseDialog) {
                app.setMovedToPreview( false );
                IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
            }
        });
    }

    /**
     * The pattern is compiled on each call, and matches() tests the whole input, which is why the
     * "contains" patterns are wrapped in ".*". The row turns jade green when valid and warm grey
     * otherwise, and the result is returned for the button decision.
     */
    private boolean checkRequirement(String pattern, String newPassword, TextView validationText, ImageView validationImg) {
        Pattern mp = Pattern.compile(pattern);
        Matcher matcher = mp.matcher(newPassword);
        boolean isValid = matcher.matches();
        validationImg.setColorFilter(AppHolder.getColor(isValid ? R.color.jade_green : R.color.warm_grey));
        validationText.setTextColor(AppHolder.getColor(isValid ? R.color.jade_green : R.color.warm_grey));
        return isValid;
    }

}
