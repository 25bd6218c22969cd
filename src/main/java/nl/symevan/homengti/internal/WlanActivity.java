/*
 * Entry activity for the WLAN flows. The static launch methods start it with at most one boolean
 * extra. onCreate injects coordinators from a process-wide component, then starts the coordinator
 * that extra selects, falling back to device loading. The same static component serves
 * PopupActivity and injects an NHClient. Back presses are offered first to the visible fragment if
 * it implements Backable, and finishing notifies the client's listener.
 */
package nl.symevan.homengti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import nl.symevan.homengti.BuildConfig;
import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.dagger.DaggerActivityComponent;
import nl.symevan.homengti.internal.dagger.DaggerSingletonComponent;
import nl.symevan.homengti.internal.dagger.SingletonComponent;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import nl.symevan.homengti.internal.wlantest.WlanTestCoordinator;

import timber.log.Timber;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class WlanActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {

    private static final String EXTRA_BOOSTER = "booster";
    private static final String FULL_DEVICE_LIST = "full_device_list";
    private static final String WLAN_TEST = "wlan_test";

    static {
        if (BuildConfig.DEBUG) {
            FragmentManager.enableDebugLogging(true);
        }
    }

    @Inject DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    @Inject DeviceLoadingCoordinator deviceLoadingCoordinator;
    @Inject BoosterLoadingCoordinator boosterCoordinator;
    @Inject FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator;
    @Inject WlanTestCoordinator wlanTestCoordinator;
    @Inject NHClient nhClient;
    /**
     * Singleton dagger component for injection
     */
    static SingletonComponent singletonComponent = DaggerSingletonComponent.builder().build();

    public static void launch(Activity activity) {
        Intent in = new Intent(activity, WlanActivity.class);
        activity.startActivity(in);
    }

    /**
     * Each launch variant sets a single extra. Plain launch sets none and so leads to the device
     * loading flow.
     */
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
        activity.startActivity(in);
    }

    private static void showDebugInfo() {
        if (BuildConfig.DEBUG) {
            Timber.d("--- HOME NGTI :: ARTIFACTORY :: BUILD INFO -------------");
            Timber.d("  ARTIFACT VERSION NAME: %s", "");
            Timber.d("  BUILD TYPE: %s", BuildConfig.BUILD_TYPE);
            Timber.d("------------------------------------------------------------------");
        }
    }

    /**
     * Lets the client receive its dependencies from the shared component. It can be called before
     * any activity exists because the component is static.
     */
    public static void onNHClientCreated(NHClient nhClient){
        singletonComponent.inject(nhClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so fragments restored there can already get the
        // fragment injector, and the coordinators are set before goToNextScreen uses them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlan);
        this.resetScrollOnFragmentTransition();
        this.goToNextScreen();
        this.showDebugInfo();
    }

    private void resetScrollOnFragmentTransition() {
        // Whenever the scroll container's layout bounds change, it is scrolled back to the
        // top-left.
        this.findViewById(R.id.scroll_container)
                .addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> v.scrollTo(0, 0));
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();
        boolean handled;
        final int count = fm.getBackStackEntryCount();

        // With an empty back stack no fragment is asked, and the default handling runs.
        if(count == 0) {
            handled = false;
        } else {
            // Only the fragment in the parent container is consulted. If it is not Backable or
            // returns false, the default back handling runs.
            final Fragment fragment = fm.findFragmentById(R.id.parent);
            if (fragment instanceof Backable) {
                Backable backable = (Backable) fragment;
                handled = backable.onBackPressed();
            } else {
                handled = false;
            }
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    private void injectDependencies() {
        DaggerActivityComponent.builder()
                .singletonComponent(singletonComponent)
                .build()
                .inject(this);
    }

    private void goToNextScreen() {
        // Checked in a fixed order: booster, full device list, WLAN test, then device loading. If
        // an Intent carried several extras, the first match wins.
        if (this.isBoosterInstallation()) {
            this.boosterCoordinator.start(getSupportFragmentManager());
        } else if (this.isFullDeviceList()) {
            this.fullDeviceLoadingCoordinator.start(getSupportFragmentManager());
        } else if (this.isWlanTest()) {
            this.wlanTestCoordinator.start(getSupportFragmentManager());
        } else {
            this.deviceLoadingCoordinator.start(getSupportFragmentManager());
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

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.dispatchingFragmentInjector;
    }

    /**
     * Implemented by fragments that want to intercept the back button before the activity's
     * default handling.
     */
    public interface Backable {

        /**
         * @return True if the back has been consumed
         */
        boolean onBackPressed();
    }

    @Override
    public void finish() {
        // The client's listener is told the flow finished before the activity finishes, on every
        // call to finish().
        nhClient.getListener().frameworkFinished();
        super.finish();
    }
}
