/*
 * Fills the six dependency fields of a WlanActivity from the providers it is built with. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers then calls get() on each provider once and assigns the results in a fixed
 * order: device loading, booster, full device loading, WLAN test, fragment injector, then client.
 * The static inject methods write one field each, so a single dependency can be set without
 * touching the others. Because the fields are assigned directly, WlanActivity must keep them
 * accessible from this package.
 */
package nl.symevan.homengti.internal;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import nl.symevan.homengti.internal.wlantest.WlanTestCoordinator;

public final class WlanActivity_MembersInjector implements MembersInjector<WlanActivity> {
  /**
   * One provider per injected field; each is held for the life of this injector and queried again
   * on every injectMembers call.
   */
  private final Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider;

  private final Provider<BoosterLoadingCoordinator> boosterCoordinatorProvider;

  private final Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider;

  private final Provider<WlanTestCoordinator> wlanTestCoordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<NHClient> nhClientProvider;

  /**
   * Stores the providers without calling them, so building an injector creates none of the
   * dependencies.
   */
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
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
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

  /**
   * Each call asks every provider for a value, so injecting two activities gives them shared or
   * separate objects depending only on how each provider is scoped. If a provider throws, the
   * fields after it in this order stay unset.
   */
  @Override
  public void injectMembers(WlanActivity instance) {
    injectDeviceLoadingCoordinator(instance, deviceLoadingCoordinatorProvider.get());
    injectBoosterCoordinator(instance, boosterCoordinatorProvider.get());
    injectFullDeviceLoadingCoordinator(instance, fullDeviceLoadingCoordinatorProvider.get());
    injectWlanTestCoordinator(instance, wlanTestCoordinatorProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectNhClient(instance, nhClientProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument simply clears the field.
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
