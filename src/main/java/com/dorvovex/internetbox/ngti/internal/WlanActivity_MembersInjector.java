/*
 * Fills the six @Inject fields of WlanActivity from Providers held by this injector. The static
 * create method builds an instance. injectMembers then asks each provider for a value and hands it
 * to the matching static inject method, which assigns the field directly. The fields are
 * package-private, so these assignments compile only because this class lives in the same package
 * as WlanActivity.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestCoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WlanActivity_MembersInjector implements MembersInjector<WlanActivity> {
  /**
   * Providers are stored unresolved. get is called on each one on every injectMembers call, so
   * whether activities share an instance depends on the provider's binding.
   */
  private final Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider;

  private final Provider<BoosterLoadingCoordinator> boosterCoordinatorProvider;

  private final Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider;

  private final Provider<WlanTestCoordinator> wlanTestCoordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<NHClient> nhClientProvider;

  public WlanActivity_MembersInjector(
      Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider,
      Provider<BoosterLoadingCoordinator> boosterCoordinatorProvider,
      Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider,
      Provider<WlanTestCoordinator> wlanTestCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<NHClient> nhClientProvider) {
    this.deviceLoadingCoordinatorProvider = deviceLoadingCoordinatorProvider;
    this.boosterCoordinatorProvider = boosterCoordinatorProvider;
    this.fullDeviceLoadingCoordinatorProvider = fullDeviceLoadingCoordinatorProvider;
    this.wlanTestCoordinatorProvider = wlanTestCoordinatorProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor. Every parameter type
   * differs, so swapping two arguments fails to compile.
   */
  public static MembersInjector<WlanActivity> create(
      Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider,
      Provider<BoosterLoadingCoordinator> boosterCoordinatorProvider,
      Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider,
      Provider<WlanTestCoordinator> wlanTestCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<NHClient> nhClientProvider) {
    return new WlanActivity_MembersInjector(deviceLoadingCoordinatorProvider, boosterCoordinatorProvider, fullDeviceLoadingCoordinatorProvider, wlanTestCoordinatorProvider, dispatchingFragmentInjectorProvider, nhClientProvider);
  }

  @Override
  public void injectMembers(WlanActivity instance) {
    // Values are fetched and assigned one at a time in this order. If a provider's get throws,
    // fields assigned earlier stay set and later ones stay null.
    injectDeviceLoadingCoordinator(instance, deviceLoadingCoordinatorProvider.get());
    injectBoosterCoordinator(instance, boosterCoordinatorProvider.get());
    injectFullDeviceLoadingCoordinator(instance, fullDeviceLoadingCoordinatorProvider.get());
    injectWlanTestCoordinator(instance, wlanTestCoordinatorProvider.get());
    // WlanActivity.supportFragmentInjector returns this field and WlanActivity.finish uses
    // nhClient, so both must be set before those run. WlanActivity.onCreate injects before it
    // calls super.onCreate.
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectNhClient(instance, nhClientProvider.get());
  }

  /**
   * Each static inject method overwrites its field with no null check, so passing null clears it.
   * Each one can be called on its own to set just one dependency.
   */
  public static void injectDeviceLoadingCoordinator(WlanActivity instance,
      DeviceLoadingCoordinator deviceLoadingCoordinator) {
    instance.deviceLoadingCoordinator = deviceLoadingCoordinator;
  }

  public static void injectBoosterCoordinator(WlanActivity instance,
      BoosterLoadingCoordinator boosterCoordinator) {
    instance.boosterCoordinator = boosterCoordinator;
  }

  public static void injectFullDeviceLoadingCoordinator(WlanActivity instance,
      FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator) {
    instance.fullDeviceLoadingCoordinator = fullDeviceLoadingCoordinator;
  }

  public static void injectWlanTestCoordinator(WlanActivity instance,
      WlanTestCoordinator wlanTestCoordinator) {
    instance.wlanTestCoordinator = wlanTestCoordinator;
  }

  public static void injectDispatchingFragmentInjector(WlanActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectNhClient(WlanActivity instance, NHClient nhClient) {
    instance.nhClient = nhClient;
  }
}
