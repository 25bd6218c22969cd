/*
 * Dagger members injector for NHClient that holds one Provider for each @Inject field. It fills
 * the three matching fields of a given instance, either all at once through injectMembers or one
 * at a time through the static setters.
 */
package nl.symevan.homengti;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.network.core.NHGatewayConnector;
import nl.symevan.homengti.internal.network.core.NHWLANBoxInfoProvider;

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
    return new NHClient_MembersInjector(nhwlanBoxInfoProvider, boosterStatusProvider, nhGatewayConnectorProvider);
  }

  /**
   * Sets box info, booster status and gateway connector in that order. NHClient.getInstance never
   * calls this, so checkWLANBoxInfo, checkBoosterStatus and remoteAccessStateChanged rely on it
   * having run first.
   */
  @Override
  public void injectMembers(NHClient instance) {
    injectNhwlanBoxInfoProvider(instance, nhwlanBoxInfoProvider.get());
    injectBoosterStatusProvider(instance, boosterStatusProvider.get());
    injectNhGatewayConnector(instance, nhGatewayConnectorProvider.get());
  }

  /**
   * Writes straight to the package-visible field, which only works because this class sits in
   * NHClient's package.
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
