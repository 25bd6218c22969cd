/*
 * Dagger members injector for NHClient. It fills the three @Inject fields, box-info provider,
 * booster-status provider and gateway connector, from Provider instances handed to create or the
 * constructor. injectMembers pulls one object from each provider and assigns it through the static
 * inject methods. The fields can be assigned directly because they are package-private and this
 * class shares their package. Until injectMembers runs on an instance, those fields stay null.
 */
package com.dorvovex.internetbox.ngti;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
import com.dorvovex.internetbox.ngti.internal.network.core.NHGatewayConnector;
import com.dorvovex.internetbox.ngti.internal.network.core.NHWLANBoxInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NHClient_MembersInjector implements MembersInjector<NHClient> {
  private final Provider<NHWLANBoxInfoProvider> nhwlanBoxInfoProvider;

  private final Provider<BoosterStatusProvider> boosterStatusProvider;

  private final Provider<NHGatewayConnector> nhGatewayConnectorProvider;

  public NHClient_MembersInjector(Provider<NHWLANBoxInfoProvider> nhwlanBoxInfoProvider,
      Provider<BoosterStatusProvider> boosterStatusProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    this.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
    this.boosterStatusProvider = boosterStatusProvider;
    this.nhGatewayConnectorProvider = nhGatewayConnectorProvider;
  }

  public static MembersInjector<NHClient> create(
      Provider<NHWLANBoxInfoProvider> nhwlanBoxInfoProvider,
      Provider<BoosterStatusProvider> boosterStatusProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    // Factory form of the constructor. It only stores the providers and fetches nothing yet.
    return new NHClient_MembersInjector(nhwlanBoxInfoProvider, boosterStatusProvider, nhGatewayConnectorProvider);
  }

  @Override
  public void injectMembers(NHClient instance) {
    // Each call asks every provider for its object at that moment. Whether this gives a fresh or a
    // shared object depends on how the provider is bound.
    injectNhwlanBoxInfoProvider(instance, nhwlanBoxInfoProvider.get());
    injectBoosterStatusProvider(instance, boosterStatusProvider.get());
    injectNhGatewayConnector(instance, nhGatewayConnectorProvider.get());
  }

  /**
   * Static so a component can inject a single field without building this injector. The value is
   * stored as given, including null.
   */
  public static void injectNhwlanBoxInfoProvider(NHClient instance,
      NHWLANBoxInfoProvider nhwlanBoxInfoProvider) {
    instance.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
  }

  public static void injectBoosterStatusProvider(NHClient instance,
                                                 BoosterStatusProvider boosterStatusProvider) {
    instance.boosterStatusProvider = boosterStatusProvider;
  }

  public static void injectNhGatewayConnector(NHClient instance,
                                                 NHGatewayConnector nhGatewayConnector) {
    instance.nhGatewayConnector = nhGatewayConnector;
  }
}
