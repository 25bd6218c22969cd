package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.BundleKeys;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;

/**
 * First screen of an unpaired app: the admin password pairs the app with the Internet-Box, or the
 * installation wizard sets up a new one.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * What the installation wizard tells its screen.
     */
    public interface WelcomeScreenCommunication {
        void closeInstallationScreen();

        void cancelInstallation();
    }

    private WelcomeConnectView connectView;
    private WelcomeIBInstallationWizard installationWizard;

    private final WelcomeScreenCommunication welcomeScreenCommunication = new WelcomeScreenCommunication() {
        @Override
        public void closeInstallationScreen() {
            showInstallationView(false);
        }

        /** Opened for the wizard alone (the Internet tab's installation row), the screen closes with it. */
        @Override
        public void cancelInstallation() {
            if (getIntent().getBooleanExtra(BundleKeys.ARG_SET_INSTALLATION_VIEW, false)) {
                finish();
            } else {
                showInstallationView(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_welcome);
        connectView = findViewById(R.id.welcome_connect_view);
        installationWizard = findViewById(R.id.welcome_installation_wizard);
        installationWizard.setCommunicationInterface(welcomeScreenCommunication);

        Bundle extras = getIntent().getExtras();
        showInstallationView(extras != null && extras.getBoolean(BundleKeys.ARG_SET_INSTALLATION_VIEW, false));
    }

    /**
     * Logs in as admin with the given password and pairs the app; on success the home screen
     * replaces every screen, on failure the password field shows its error.
     */
    public void pairAppWithPassword(String adminPassword) {
        showLoadingDialog();
        app.setAdminPassword(adminPassword);
        app.pairApp(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                clearLoadingDialogDelayAndDismissIt();
                NavigationUtils.changeActivityClearAll(NavigationUtils.getHomeActivityClass());
            }

            @Override
            public void handleFailed(boolean communicationError) {
                clearLoadingDialogDelayAndDismissIt();
                if (communicationError) {
                    handleCommunicationProblem();
                } else {
                    connectView.showError();
                }
            }
        });
    }

    public void onSetupNewInternetBoxClick() {
        showInstallationView(true);
    }

    public boolean isInstallationViewVisible() {
        return installationWizard.getVisibility() == View.VISIBLE;
    }

    private void showInstallationView(boolean show) {
        if (show) {
            installationWizard.goNext(WelcomeIBInstallationWizard.Step.INSTALLATION_START);
        }
        installationWizard.setVisibility(show ? View.VISIBLE : View.GONE);
        connectView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (isInstallationViewVisible()) {
            installationWizard.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
