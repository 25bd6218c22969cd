/*
 * Supplies a PairingCoordinator by gathering a PopRender plus the PairingInfo, ConnectTVBox and
 * InstallationComplete coordinators from their providers and passing all four to
 * CoordinatorsModule.providesPairingCoordinator. get() resolves every provider on each call and
 * forwards to the static proxy, which rejects a null result. The PairingCoordinator it yields is
 * the type the PowerUp factory in this package asks for, and the PairingInfoCoordinator it takes
 * is the type the PairingInfo factory produces.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new PairingCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesPairingCoordinatorFactory implements Factory<PairingCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<PairingInfoCoordinator> pairingInfoCoordinatorProvider;

  private final Provider<ConnectTVBoxCoordinator> connectTVBoxCoordinatorProvider;

  private final Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider;

  /**
   * Stores the module and providers as given; nothing is resolved until get().
   */
  public CoordinatorsModule_ProvidesPairingCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PairingInfoCoordinator> pairingInfoCoordinatorProvider, Provider<ConnectTVBoxCoordinator> connectTVBoxCoordinatorProvider, Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.pairingInfoCoordinatorProvider = pairingInfoCoordinatorProvider;
    this.connectTVBoxCoordinatorProvider = connectTVBoxCoordinatorProvider;
    this.installationCompleteCoordinatorProvider = installationCompleteCoordinatorProvider;
  }

  @Override
  public PairingCoordinator get() {
    // Providers are called left to right in parameter order, so the PairingInfoCoordinator
    // provider runs before the ConnectTVBox and InstallationComplete providers, and an exception
    // in an earlier one skips the later ones.
    return proxyProvidesPairingCoordinator(module, renderProvider.get(), pairingInfoCoordinatorProvider.get(), connectTVBoxCoordinatorProvider.get(), installationCompleteCoordinatorProvider.get());
  }

  /**
   * Static creation point equivalent to the public constructor.
   */
  public static CoordinatorsModule_ProvidesPairingCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PairingInfoCoordinator> pairingInfoCoordinatorProvider, Provider<ConnectTVBoxCoordinator> connectTVBoxCoordinatorProvider, Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesPairingCoordinatorFactory(module, renderProvider, pairingInfoCoordinatorProvider, connectTVBoxCoordinatorProvider, installationCompleteCoordinatorProvider);
  }

  public static PairingCoordinator proxyProvidesPairingCoordinator(CoordinatorsModule instance, PopRender render, PairingInfoCoordinator pairingInfoCoordinator, ConnectTVBoxCoordinator connectTVBoxCoordinator, InstallationCompleteCoordinator installationCompleteCoordinator) {
    // Any null returned by the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesPairingCoordinator(render, pairingInfoCoordinator, connectTVBoxCoordinator, installationCompleteCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
