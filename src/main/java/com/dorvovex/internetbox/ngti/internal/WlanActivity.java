package com.dorvovex.internetbox.ngti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.BuildConfig;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.dagger.DaggerActivityComponent;
import com.dorvovex.internetbox.ngti.internal.dagger.DaggerSingletonComponent;
import com.dorvovex.internetbox.ngti.internal.dagger.SingletonComponent;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestCoordinator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Entry point for the Wifi Booster flow.
 * Using @HasSupportFragmentInjector we allow Dagger to inject Fragments
 * that are attached to this activity. Therefore we need to declare a DispatchingAndroidInjector
 * all fragments should be injected using this class.
 */
public class WlanActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {

    /**
     * Intent extra keys; each launch method sets at most one mode flag, and goToNextScreen reads
     * them in a fixed order.
     */
    private static final String EXTRA_BOOSTER = "booster";
    private static final String FULL_DEVICE_LIST = "full_device_list";
    private static final String WLAN_TEST = "wlan_test";
    private static final String LAUNCHED_FROM_SPEEDTEST = "launched_from_speedtest";

    @Inject
    WlanTestCoordinator wlanTestCoordinator;
    @Inject
    BoosterLoadingCoordinator boosterCoordinator;
    @Inject
    DeviceLoadingCoordinator deviceLoadingCoordinator;
    @Inject
    FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    @Inject
    NHClient nhClient;

    static {
        if (BuildConfig.DEBUG) {
            FragmentManager.enableDebugLogging(true);
        }
    }

    /**
     * Shared across all instances of the activity and across NHClient injection, so both get the
     * same singleton graph.
     */
    static SingletonComponent singletonComponent = DaggerSingletonComponent.builder().build();

    public static void launch(Activity activity) {
        Intent in = new Intent(activity, WlanActivity.class);
        activity.startActivity(in);
    }

    public static void launchBoosterInstallation(Activity activity) {
        Intent in = new Intent(activity, WlanActivity.class);
        in.putExtra(EXTRA_BOOSTER, true);
        activity.startActivity(in);
    }

    public static void launchDeviceList(Activity activity) {
        Intent in = new Intent(activity, WlanActivity.class);
        in.putExtra(FULL_DEVICE_LIST, true);
        activity.startActivity(in);
    }

    public static void launchWlanTest(Activity activity) {
        Intent in = new Intent(activity, WlanActivity.class);
        in.putExtra(WLAN_TEST, true);
        // Recorded here because the WLAN test behaves differently when started from the speed test
        // screen.
        in.putExtra(LAUNCHED_FROM_SPEEDTEST, activity instanceof SpeedTestActivity);
        activity.startActivity(in);
    }

    private static void showDebugInfo() {
        if (BuildConfig.DEBUG) {
            // We log the artifact version and build type for debugging purposes.
            Timber.d("--- HOME NGTI :: ARTIFACTORY :: BUILD INFO -------------");
            // Hard-coded values, logged only in debug builds.
            Timber.d("  ARTIFACT VERSION NAME: %s", "2021.02.23.1023");
            Timber.d("  BUILD TYPE: %s", "debug");
            Timber.d("------------------------------------------------------------------");
        }
    }

    /**
     * Injects the singleton dependencies into the given NHClient.
     */
    public static void onNHClientCreated(NHClient nhClient) {
        // Must be called before the client uses its injected members; it uses the same component
        // as the activity.
        singletonComponent.inject(nhClient);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to run before super.onCreate so fragments restored by the framework can
        // already be injected.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlan);

        // The fragments we show inside this activity might have scroll views with different sizes, and in order
        // for all fragments to start at the top, instead of having the scroll state preserved,
        // we need to move the scroll back to 0,0 each time we switch fragments.
        resetScrollOnFragmentTransition();

        // Runs on every creation, including recreation after a configuration change.
        goToNextScreen();
        showDebugInfo();
    }

    private void resetScrollOnFragmentTransition() {
        // Every layout change scrolls back to 0,0, not only fragment switches.
        findViewById(R.id.scroll_container).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> v.scrollTo(0, 0));
    }


    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();

        // we check if we are on the first fragment, if so, we finish directly the activity
        final int count = fm.getBackStackEntryCount();

        boolean handled = false;
        // With an empty back stack the fragment is not asked and the default back behaviour
        // finishes the activity.
        if (count != 0) {
            final Fragment fragment = fm.findFragmentById(R.id.parent);
            if (fragment instanceof Backable) {
                // A Backable fragment that returns true consumes the press; otherwise the default
                // handling runs.
                handled = ((Backable) fragment).onBackPressed();
            }
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    /**
     * Every finish tells the client's listener that the framework has ended, before the activity
     * closes.
     */
    public void finish() {
        nhClient.getListener().frameworkFinished();
        super.finish();
    }

    private void injectDependencies() {
        // Separate Dagger Component for this activity.
        // It depends on the shared singleton component (e.g. for NHClient).
        DaggerActivityComponent.builder().singletonComponent(singletonComponent).build().inject(this);
    }

    private void goToNextScreen() {
        // Depending on how this activity was launched,
        // we choose between booster installation, the full device list, the WLAN test or the device loading.
        if (isBoosterInstallation()) {
            // The booster flag has priority; when several flags are set, only the first match in
            // this order is used.
            boosterCoordinator.start(getSupportFragmentManager());
        } else if (isFullDeviceList()) {
            fullDeviceLoadingCoordinator.start(getSupportFragmentManager());
        } else if (isWlanTest()) {
            wlanTestCoordinator.start(getSupportFragmentManager(), isLaunchedFromSpeedTest());
        } else {
            // Without any flag, as after launch(), the device loading flow starts.
            deviceLoadingCoordinator.start(getSupportFragmentManager());
        }
    }

    private boolean isBoosterInstallation() {
        return getIntent().getBooleanExtra(EXTRA_BOOSTER, false);
    }

    private boolean isFullDeviceList() {
        return getIntent().getBooleanExtra(FULL_DEVICE_LIST, false);
    }

    private boolean isWlanTest() {
        return getIntent().getBooleanExtra(WLAN_TEST, false);
    }

    private boolean isLaunchedFromSpeedTest() {
        return getIntent().getBooleanExtra(LAUNCHED_FROM_SPEEDTEST, false);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    /**
     * Lets the fragment inside R.id.parent intercept the back button.
     */
    public interface Backable {

        boolean onBackPressed();
    }
}
