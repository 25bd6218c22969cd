/*
 * Assembles a FullDeviceLoadingCoordinator from a MainRender and three child coordinators: the
 * full device list, the full device list error and the full details list. get() resolves each from
 * its provider and forwards all four with the module to the static proxy, which calls
 * providesFullDeviceLoadingCoordinator and rejects null. Construction only stores the providers,
 * so none of the children is built until get() runs.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new FullDeviceLoadingCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesFullDeviceLoadingCoordinatorFactory implements Factory<FullDeviceLoadingCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<MainRender> renderProvider;

  /**
   * Can be backed by the FullDeviceListCoordinator factory, which takes a DetailsRender while this
   * one takes a MainRender, so the loading coordinator and its list child are given different
   * render types.
   */
  private final Provider<FullDeviceListCoordinator> fullDeviceListCoordinatorProvider;

  private final Provider<FullDeviceListErrorCoordinator> fullDeviceListErrorCoordinatorProvider;

  private final Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider;

  /**
   * No argument is null-checked; a null provider fails only when get() dereferences it.
   */
  public CoordinatorsModule_ProvidesFullDeviceLoadingCoordinatorFactory(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<FullDeviceListCoordinator> fullDeviceListCoordinatorProvider, Provider<FullDeviceListErrorCoordinator> fullDeviceListErrorCoordinatorProvider, Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.fullDeviceListCoordinatorProvider = fullDeviceListCoordinatorProvider;
    this.fullDeviceListErrorCoordinatorProvider = fullDeviceListErrorCoordinatorProvider;
    this.fullDetailsListCoordinatorProvider = fullDetailsListCoordinatorProvider;
  }

  @Override
  public FullDeviceLoadingCoordinator get() {
    // Evaluated left to right: render, list, error, details. An exception in any provider skips
    // the remaining ones and the module call.
    return proxyProvidesFullDeviceLoadingCoordinator(module, renderProvider.get(), fullDeviceListCoordinatorProvider.get(), fullDeviceListErrorCoordinatorProvider.get(), fullDetailsListCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDeviceLoadingCoordinatorFactory create(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<FullDeviceListCoordinator> fullDeviceListCoordinatorProvider, Provider<FullDeviceListErrorCoordinator> fullDeviceListErrorCoordinatorProvider, Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesFullDeviceLoadingCoordinatorFactory(module, renderProvider, fullDeviceListCoordinatorProvider, fullDeviceListErrorCoordinatorProvider, fullDetailsListCoordinatorProvider);
  }

  public static FullDeviceLoadingCoordinator proxyProvidesFullDeviceLoadingCoordinator(CoordinatorsModule instance, MainRender render, FullDeviceListCoordinator fullDeviceListCoordinator, FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator, FullDetailsListCoordinator fullDetailsListCoordinator) {
    // Only the module's return value is checked; the message below accompanies the
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesFullDeviceLoadingCoordinator(render, fullDeviceListCoordinator, fullDeviceListErrorCoordinator, fullDetailsListCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
