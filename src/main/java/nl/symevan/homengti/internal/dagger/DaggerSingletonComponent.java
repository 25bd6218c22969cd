/*
 * Wires the program's object graph. A Builder collects seven module objects, fills in any that
 * were not supplied with default instances, and hands them to the private constructor. initialize
 * then creates one caching provider per binding. Each provider wraps a module factory that
 * receives its module and the providers of the values it needs, so nothing is built until a getter
 * or inject asks for it. Because every provider caches its first result, each binding is a single
 * instance for the life of one component, shared by all its consumers: the NHClient-rooted network
 * chain, three renders and the coordinator tree. inject fills an NHClient with three collaborators
 * taken from that same cache.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHClient_MembersInjector;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.addingmethod.AddingMethodCoordinator;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.analytics.AnalyticsModule;
import nl.symevan.homengti.internal.analytics.AnalyticsModule_ProvideAnalyticsFactory;
import nl.symevan.homengti.internal.booster.BoosterModule;
import nl.symevan.homengti.internal.booster.BoosterModule_ProvideBoosterInteractorFactory;
import nl.symevan.homengti.internal.booster.BoosterModule_ProvideBoosterStatusProviderFactory;
import nl.symevan.homengti.internal.booster.error.BoosterErrorCoordinator;
import nl.symevan.homengti.internal.booster.info.BoosterInfoCoordinator;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;
import nl.symevan.homengti.internal.cableconnect.CableConnectCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestCoordinator;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsCoordinator;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxCoordinator;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsCoordinator;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import nl.symevan.homengti.internal.devicelist.DeviceListCoordinator;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorCoordinator;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementCoordinator;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairCoordinator;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodCoordinator;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationCoordinator;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListCoordinator;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListCoordinator;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteCoordinator;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageCoordinator;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsCoordinator;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.core.NHGatewayConnector;
import nl.symevan.homengti.internal.network.core.NHWLANBoxInfoProvider;
import nl.symevan.homengti.internal.network.core.NetworkModule;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideApiFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideApiLongTimeOutFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideDomainProviderFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideNHGatewayConnectorFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideNHWLANBoInfoProviderFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideNetworkUtilsFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideOkHttpBuilderFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideOkHttpClientFactory;
import nl.symevan.homengti.internal.network.core.NetworkModule_ProvideRetrofitBuilderFactory;
import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import nl.symevan.homengti.internal.placingtips.PlacingTipsCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.render.DetailsRender;
import nl.symevan.homengti.internal.render.MainRender;
import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.wlantest.WlanTestCoordinator;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements every SingletonComponent accessor by reading one cached provider field. The
 * singletons belong to one component object. Two components built separately each build their own
 * instances, even when they were built from the same module objects.
 */
@SuppressWarnings("unchecked")
public final class DaggerSingletonComponent implements SingletonComponent {
  /**
   * Root of the network chain and of analytics. The domain provider factory and the analytics
   * factory both receive this provider, so both see the same NHClient that getNHClient returns.
   */
  private Provider<NHClient> provideNHClientProvider;

  /**
   * Passed to the gateway connector, the regular API and the long-timeout API factories, so all
   * three work from one domain provider instance.
   */
  private Provider<NetworkModule.DomainProvider> provideDomainProvider;

  /**
   * One gateway connector is shared by the OkHttp builder, the Retrofit builder, the long-timeout
   * API, the getter and every NHClient passed to inject.
   */
  private Provider<NHGatewayConnector> provideNHGatewayConnectorProvider;

  /**
   * Because this provider caches, the OkHttpClient factory and the long-timeout API factory
   * receive the same Builder object, not two separate ones.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * The WLAN box info provider and the booster interactor factories both receive this provider, so
   * they share one API instance.
   */
  private Provider<InternetBoxApi> provideApiProvider;

  private Provider<NHWLANBoxInfoProvider> provideNHWLANBoInfoProvider;

  private Provider<BoosterStatusProvider> provideBoosterStatusProvider;

  /**
   * A second binding of the same InternetBoxApi type. Its factory takes the shared OkHttp builder
   * directly, not the Retrofit builder or OkHttpClient providers. It is reachable only through
   * getInternetBoxApi30secs.
   */
  private Provider<InternetBoxApi> provideApiLongTimeOutProvider;

  /**
   * DetailsRender, PopRender and MainRender are each created once per component. Every coordinator
   * factory that takes one of them receives that same render object.
   */
  private Provider<DetailsRender> providesDetailsRenderProvider;

  private Provider<AddBoxCoordinator> providesAddBoxCoordinatorProvider;

  private Provider<PopRender> providesPopRenderProvider;

  private Provider<PairingInfoCoordinator> providesPairingInfoCoordinatorProvider;

  /**
   * Four places receive this one instance: the installation-complete, device-details-holder and
   * full-details-list coordinator factories, plus getChangeNameCoordinator.
   */
  private Provider<ChangeNameCoordinator> providesChangeNameCoordinatorProvider;

  private Provider<InstallationCompleteCoordinator> providesInstallationCompleteCoordinatorProvider;

  private Provider<ConnectTVBoxCoordinator> providesConnectTVBoxCoordinatorProvider;

  private Provider<PairingCoordinator> providesPairingCoordinatorProvider;

  private Provider<PowerUpLedInfoCoordinator> providesPowerUpLedInfoCoordinatorProvider;

  private Provider<PowerUpCoordinator> providesPowerUpCoordinatorProvider;

  private Provider<CableConnectCoordinator> providesCableConnectCoordinatorProvider;

  private Provider<ConnectionTestDetailsCoordinator> providesConnectionTestDetailsCoordinatorProvider;

  private Provider<ConnectionTestCoordinator> providesConnectionTestCoordinatorProvider;

  private Provider<PlacingTipsCoordinator> providesPlacingTipsCoordinatorProvider;

  private Provider<IssueDetailsCoordinator> providesIssueDetailsCoordinatorProvider;

  private Provider<AddingMethodInformationCoordinator> providesAddingMethodInformationCoordinatorProvider;

  private Provider<AddingMethodCoordinator> providesAddingMethodCoordinatorProvider;

  private Provider<ExtendingInformationCoordinator> providesExtendingInformationCoordinatorProvider;

  private Provider<ExtendingMethodCoordinator> providesExtendingMethodCoordinatorProvider;

  private Provider<InstallationPackageCoordinator> providesInstallationPackageCoordinatorProvider;

  private Provider<MainRender> providesMainRenderProvider;

  private Provider<DeviceListCoordinator> providesDeviceListCoordinatorProvider;

  private Provider<DeviceListErrorCoordinator> providesDeviceListErrorCoordinatorProvider;

  private Provider<DeviceDetailsCoordinator> providesDeviceDetailsCoordinatorProvider;

  /**
   * Passed to both the device-unpair and the full-details-list coordinator factories, so they
   * share one LED behaviour coordinator.
   */
  private Provider<LedBehaviourCoordinator> providesLedBehaviourCoordinatorProvider;

  private Provider<DeviceUnpairCoordinator> providesDeviceUnpairCoordinatorProvider;

  private Provider<DevicePlacementCoordinator> providesDevicePlacementCoordinatorProvider;

  private Provider<DeviceDetailsHolderCoordinator> providesDeviceDetailsHolderCoordinatorProvider;

  private Provider<DeviceLoadingCoordinator> providesDeviceLoadingCoordinatorProvider;

  private Provider<Settings> provideSettingsProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<BoosterErrorCoordinator> providesBoosterErrorCoordinatorProvider;

  private Provider<BoosterInfoCoordinator> providesBoosterInfoCoordinatorProvider;

  /**
   * Declared late but assigned early in initialize, ahead of provideBoosterStatusProvider.
   * Declaration order of these fields carries no meaning; only assignment order does.
   */
  private Provider<BoosterInteractor> provideBoosterInteractorProvider;

  private Provider<BoosterLoadingCoordinator> providesBoosterLoadingCoordinatorProvider;

  private Provider<BoosterWizardCoordinator> providesBoosterWizardCoordinatorProvider;

  private Provider<FullDeviceListCoordinator> providesFullDeviceListCoordinatorProvider;

  private Provider<FullDeviceListErrorCoordinator> providesFullDeviceListErrorCoordinatorProvider;

  private Provider<FullDetailsIconListCoordinator> providesFullDetailsIconListCoordinatorProvider;

  private Provider<FullDetailsListCoordinator> providesFullDetailsListCoordinatorProvider;

  private Provider<FullDeviceLoadingCoordinator> providesFullDeviceLoadingCoordinatorProvider;

  private Provider<WlanTestSuggestionsCoordinator> providesWlanTestSuggestionsCoordinatorProvider;

  private Provider<WlanTestImprovementCoordinator> providesWlanTestImprovementCoordinatorProvider;

  private Provider<WlanTestCoordinator> providesWlanTestCoordinatorProvider;

  /**
   * Private, so a component can only come from Builder.build or create. Both supply all seven
   * modules non-null.
   */
  private DaggerSingletonComponent(NetworkModule networkModuleParam, NHModule nHModuleParam,
      BoosterModule boosterModuleParam, CoordinatorsModule coordinatorsModuleParam,
      RendersModule rendersModuleParam, SettingsModule settingsModuleParam,
      AnalyticsModule analyticsModuleParam) {
    // All provider fields are assigned before the constructor returns. Since the constructor is
    // the only way in, no getter can see a null field.
    initialize(networkModuleParam, nHModuleParam, boosterModuleParam, coordinatorsModuleParam,
        rendersModuleParam, settingsModuleParam, analyticsModuleParam);
  }

  /**
   * Returns a fresh Builder. Any module not set on it is replaced with a default instance when
   * build runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives a component with all seven modules default-constructed, the same as calling
   * builder().build() with no setters.
   */
  public static SingletonComponent create() {
    return new Builder().build();
  }

  /**
   * Assignment order follows dependencies. Each factory create call captures the current value of
   * the provider fields it is given. A field passed before its own assignment would be captured as
   * null, and the failure would only show when that factory is first asked for a value. A new
   * binding must therefore go after every provider it takes. No object is built here; only the
   * provider chain is wired, and construction waits for the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam, final NHModule nHModuleParam,
      final BoosterModule boosterModuleParam, final CoordinatorsModule coordinatorsModuleParam,
      final RendersModule rendersModuleParam, final SettingsModule settingsModuleParam,
      final AnalyticsModule analyticsModuleParam) {
    // Assigned first because the domain provider and the analytics factories both take it.
    this.provideNHClientProvider = DoubleCheck.provider(NHModule_ProvideNHClientFactory.create(nHModuleParam));
    // The network chain runs NHClient, domain provider, gateway connector, OkHttp builder, OkHttp
    // client, Retrofit builder, API. Each step takes the provider of an earlier step, and the
    // gateway connector also feeds the Retrofit builder. This order cannot be shuffled.
    this.provideDomainProvider = DoubleCheck.provider(NetworkModule_ProvideDomainProviderFactory.create(networkModuleParam, provideNHClientProvider));
    this.provideNHGatewayConnectorProvider = DoubleCheck.provider(NetworkModule_ProvideNHGatewayConnectorFactory.create(networkModuleParam, provideNHClientProvider, provideDomainProvider));
    this.provideOkHttpBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpBuilderFactory.create(networkModuleParam, provideNHGatewayConnectorProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpBuilderProvider));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactory.create(networkModuleParam, provideOkHttpClientProvider, provideNHGatewayConnectorProvider));
    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, provideRetrofitBuilderProvider, provideDomainProvider));
    // The WLAN box info provider and the booster interactor both take provideApiProvider, so they
    // must come after it.
    this.provideNHWLANBoInfoProvider = DoubleCheck.provider(NetworkModule_ProvideNHWLANBoInfoProviderFactory.create(networkModuleParam, provideApiProvider));
    this.provideBoosterInteractorProvider = DoubleCheck.provider(BoosterModule_ProvideBoosterInteractorFactory.create(boosterModuleParam, provideApiProvider));
    // The status provider takes the interactor provider, so the interactor line has to stay above
    // it even though its field is declared further down.
    this.provideBoosterStatusProvider = DoubleCheck.provider(BoosterModule_ProvideBoosterStatusProviderFactory.create(boosterModuleParam, provideBoosterInteractorProvider));
    // The long-timeout API takes the domain provider, gateway connector and OkHttp builder but not
    // the OkHttp client. It needs only those three to be assigned before it.
    this.provideApiLongTimeOutProvider = DoubleCheck.provider(NetworkModule_ProvideApiLongTimeOutFactory.create(networkModuleParam, provideDomainProvider, provideNHGatewayConnectorProvider, provideOkHttpBuilderProvider));
    // Renders take only their module. Each render still has to be assigned before its first
    // coordinator user: DetailsRender before the add-box coordinator, PopRender before the
    // pairing-info coordinator, MainRender before the device loading coordinator.
    this.providesDetailsRenderProvider = DoubleCheck.provider(RendersModule_ProvidesDetailsRenderFactory.create(rendersModuleParam));
    this.providesAddBoxCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesAddBoxCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesPopRenderProvider = DoubleCheck.provider(RendersModule_ProvidesPopRenderFactory.create(rendersModuleParam));
    this.providesPairingInfoCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPairingInfoCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    this.providesChangeNameCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesChangeNameCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    // The installation chain is assigned bottom-up. Installation complete takes change name;
    // connect TV box takes installation complete; pairing takes pairing info, connect TV box and
    // installation complete; power-up takes pairing and power-up LED info. Cable connect and
    // connection-test details take power-up; connection test takes its details; placing tips takes
    // cable connect and connection test. Issue details takes placing tips; adding method takes
    // issue details, its information coordinator and placing tips; extending method takes adding
    // method; installation package takes extending method.
    this.providesInstallationCompleteCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesInstallationCompleteCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesChangeNameCoordinatorProvider));
    this.providesConnectTVBoxCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesConnectTVBoxCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesInstallationCompleteCoordinatorProvider));
    this.providesPairingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPairingCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPairingInfoCoordinatorProvider, providesConnectTVBoxCoordinatorProvider, providesInstallationCompleteCoordinatorProvider));
    this.providesPowerUpLedInfoCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesPowerUpCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPowerUpCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPairingCoordinatorProvider, providesPowerUpLedInfoCoordinatorProvider));
    this.providesCableConnectCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesCableConnectCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPowerUpCoordinatorProvider));
    // Cable connect and connection-test details both receive the same cached power-up provider, so
    // they share one PowerUpCoordinator.
    this.providesConnectionTestDetailsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesConnectionTestDetailsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPowerUpCoordinatorProvider));
    this.providesConnectionTestCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesConnectionTestDetailsCoordinatorProvider));
    this.providesPlacingTipsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPlacingTipsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesCableConnectCoordinatorProvider, providesConnectionTestCoordinatorProvider));
    this.providesIssueDetailsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPlacingTipsCoordinatorProvider));
    this.providesAddingMethodInformationCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesAddingMethodInformationCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    // Placing tips reaches this factory twice: directly, and through the issue details coordinator
    // that also took it. Both paths give the same cached instance.
    this.providesAddingMethodCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesAddingMethodCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesIssueDetailsCoordinatorProvider, providesAddingMethodInformationCoordinatorProvider, providesPlacingTipsCoordinatorProvider));
    this.providesExtendingInformationCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    this.providesExtendingMethodCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesExtendingMethodCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesAddingMethodCoordinatorProvider, providesExtendingInformationCoordinatorProvider));
    this.providesInstallationPackageCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesInstallationPackageCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesExtendingMethodCoordinatorProvider));
    this.providesMainRenderProvider = DoubleCheck.provider(RendersModule_ProvidesMainRenderFactory.create(rendersModuleParam));
    this.providesDeviceListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceListCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesDeviceListErrorCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    // Device details, device unpair and device placement are all assigned before the holder that
    // takes them.
    this.providesDeviceDetailsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    this.providesLedBehaviourCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesDeviceUnpairCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesLedBehaviourCoordinatorProvider));
    this.providesDevicePlacementCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    // The holder receives the same change-name provider that was given to the
    // installation-complete coordinator, so both refer to one ChangeNameCoordinator.
    this.providesDeviceDetailsHolderCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesDeviceDetailsCoordinatorProvider, providesDeviceUnpairCoordinatorProvider, providesDevicePlacementCoordinatorProvider, providesChangeNameCoordinatorProvider));
    // The widest node takes the main render and five coordinators. Its installation package input
    // drags in the whole installation chain above, so this line must stay after all of those
    // bindings.
    this.providesDeviceLoadingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesDeviceListCoordinatorProvider, providesAddBoxCoordinatorProvider, providesDeviceListErrorCoordinatorProvider, providesDeviceDetailsHolderCoordinatorProvider, providesInstallationPackageCoordinatorProvider));
    // Settings and network utils take only their modules, so their position in this sequence is
    // free.
    this.provideSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(settingsModuleParam));
    this.provideNetworkUtilsProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkUtilsFactory.create(networkModuleParam));
    // Analytics reuses provideNHClientProvider, so it gets the same client instance as the network
    // chain.
    this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam, provideNHClientProvider));
    this.providesBoosterErrorCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesBoosterInfoCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    // The booster loading coordinator takes the main render and the booster error and info
    // coordinators, which are assigned just before it.
    this.providesBoosterLoadingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesBoosterErrorCoordinatorProvider, providesBoosterInfoCoordinatorProvider));
    this.providesBoosterWizardCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    this.providesFullDeviceListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesFullDeviceListErrorCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
    this.providesFullDetailsIconListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    // The full-details list takes the icon list plus the shared change-name and LED behaviour
    // providers, all assigned earlier.
    this.providesFullDetailsListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesFullDetailsIconListCoordinatorProvider, providesChangeNameCoordinatorProvider, providesLedBehaviourCoordinatorProvider));
    // Follows its three coordinator inputs and the main render, mirroring the device loading
    // coordinator for the full device list.
    this.providesFullDeviceLoadingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDeviceLoadingCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesFullDeviceListCoordinatorProvider, providesFullDeviceListErrorCoordinatorProvider, providesFullDetailsListCoordinatorProvider));
    // The WLAN test chain is suggestions, then improvement (taking suggestions), then test (taking
    // improvement and the main render), assigned in that order.
    this.providesWlanTestSuggestionsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesWlanTestSuggestionsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
    this.providesWlanTestImprovementCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesWlanTestImprovementCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesWlanTestSuggestionsCoordinatorProvider));
    this.providesWlanTestCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesWlanTestCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesWlanTestImprovementCoordinatorProvider));
  }

  @Override
  public void inject(NHClient client) {
    // The return value of injectNHClient is discarded. The argument is changed in place and is not
    // stored by the component.
    injectNHClient(client);
  }

  @Override
  public InternetBoxApi getInternetBoxApi() {
    // The first call builds whatever the API factory needs that is not yet cached; later calls
    // return the same object.
    return provideApiProvider.get();
  }

  @Override
  public NHGatewayConnector getNhGatewayConnector() {
    // The same connector instance that feeds the OkHttp builder, the Retrofit builder and the
    // long-timeout API, and that is injected into NHClient.
    return provideNHGatewayConnectorProvider.get();
  }

  @Override
  public InternetBoxApi getInternetBoxApi30secs() {
    // Returns the long-timeout binding, which is a different InternetBoxApi object from the one
    // getInternetBoxApi returns.
    return provideApiLongTimeOutProvider.get();
  }

  @Override
  public AddBoxCoordinator getAddBoxCoordinator() {
    // Every coordinator getter returns the instance cached by its provider. Repeated calls, and
    // other coordinators that took the same provider, all see one object.
    return providesAddBoxCoordinatorProvider.get();
  }

  @Override
  public AddingMethodCoordinator getAddingMethodCoordinator() {
    return providesAddingMethodCoordinatorProvider.get();
  }

  @Override
  public CableConnectCoordinator getCableConnectCoordinator() {
    return providesCableConnectCoordinatorProvider.get();
  }

  @Override
  public ConnectionTestCoordinator getConnectionTestCoordinator() {
    return providesConnectionTestCoordinatorProvider.get();
  }

  @Override
  public ConnectionTestDetailsCoordinator getConnectionTestDetailsCoordinator() {
    return providesConnectionTestDetailsCoordinatorProvider.get();
  }

  @Override
  public IssueDetailsCoordinator getIssueDetailsCoordinator() {
    return providesIssueDetailsCoordinatorProvider.get();
  }

  @Override
  public PowerUpCoordinator getPowerUpCoordinator() {
    // The object returned here is the one cached by the provider given to the cable-connect and
    // connection-test-details factories, not a fresh one.
    return providesPowerUpCoordinatorProvider.get();
  }

  @Override
  public PowerUpLedInfoCoordinator getPowerUpLedInfoCoordinator() {
    return providesPowerUpLedInfoCoordinatorProvider.get();
  }

  @Override
  public PairingCoordinator getPairingCoordinator() {
    return providesPairingCoordinatorProvider.get();
  }

  @Override
  public PairingInfoCoordinator getPairingInfoCoordinator() {
    return providesPairingInfoCoordinatorProvider.get();
  }

  @Override
  public PlacingTipsCoordinator getPlacingTipsCoordinator() {
    return providesPlacingTipsCoordinatorProvider.get();
  }

  @Override
  public InstallationPackageCoordinator getInstallationPackageCoordinator() {
    // The first call can trigger the whole installation chain beneath it, depending on how its
    // factory uses the providers it received.
    return providesInstallationPackageCoordinatorProvider.get();
  }

  @Override
  public ExtendingMethodCoordinator getExtendingMethodCoordinator() {
    return providesExtendingMethodCoordinatorProvider.get();
  }

  @Override
  public ExtendingInformationCoordinator getExtendingInformationCoordinator() {
    return providesExtendingInformationCoordinatorProvider.get();
  }

  @Override
  public AddingMethodInformationCoordinator getAddingMethodInformationCoordinator() {
    return providesAddingMethodInformationCoordinatorProvider.get();
  }

  @Override
  public ConnectTVBoxCoordinator getConnectTVBoxCoordinator() {
    return providesConnectTVBoxCoordinatorProvider.get();
  }

  @Override
  public InstallationCompleteCoordinator getInstallationCompleteCoordinator() {
    return providesInstallationCompleteCoordinatorProvider.get();
  }

  @Override
  public DeviceLoadingCoordinator getDeviceLoadingCoordinator() {
    // Returns the device loading coordinator that was wired with the main render and five
    // coordinator providers.
    return providesDeviceLoadingCoordinatorProvider.get();
  }

  @Override
  public DeviceListCoordinator getDeviceListCoordinator() {
    return providesDeviceListCoordinatorProvider.get();
  }

  @Override
  public DeviceListErrorCoordinator getDeviceListErrorCoordinator() {
    return providesDeviceListErrorCoordinatorProvider.get();
  }

  @Override
  public DeviceDetailsCoordinator getDeviceDetailsCoordinator() {
    return providesDeviceDetailsCoordinatorProvider.get();
  }

  @Override
  public DeviceUnpairCoordinator getDeviceUnpairCoordinator() {
    return providesDeviceUnpairCoordinatorProvider.get();
  }

  @Override
  public DeviceDetailsHolderCoordinator getDeviceDetailsHolderCoordinator() {
    // Shares its change-name dependency with getChangeNameCoordinator and the
    // installation-complete coordinator.
    return providesDeviceDetailsHolderCoordinatorProvider.get();
  }

  @Override
  public DevicePlacementCoordinator getDevicePlacementCoordinator() {
    return providesDevicePlacementCoordinatorProvider.get();
  }

  @Override
  public Settings getSettings() {
    // Built from the settings module alone and cached like every other binding.
    return provideSettingsProvider.get();
  }

  @Override
  public NetworkUtils getNetworkUtils() {
    return provideNetworkUtilsProvider.get();
  }

  @Override
  public NHClient getNHClient() {
    // Returns the module-provided client. This is not necessarily the object passed to inject,
    // because inject never registers its argument with the component.
    return provideNHClientProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    return provideAnalyticsProvider.get();
  }

  @Override
  public BoosterErrorCoordinator getBoosterErrorCoordinator() {
    return providesBoosterErrorCoordinatorProvider.get();
  }

  @Override
  public BoosterInfoCoordinator getBoosterInfoCoordinator() {
    return providesBoosterInfoCoordinatorProvider.get();
  }

  @Override
  public BoosterInteractor getBoosterInteractor() {
    // The same interactor instance whose provider was given to the booster status provider
    // factory, which in turn is injected into NHClient.
    return provideBoosterInteractorProvider.get();
  }

  @Override
  public BoosterLoadingCoordinator getBoosterLoadingCoordinator() {
    return providesBoosterLoadingCoordinatorProvider.get();
  }

  @Override
  public BoosterWizardCoordinator getBoosterWizardCoordinator() {
    return providesBoosterWizardCoordinatorProvider.get();
  }

  @Override
  public FullDeviceLoadingCoordinator getFullDeviceLoadingCoordinator() {
    // Mirrors getDeviceLoadingCoordinator for the full device list, with its own cached
    // coordinator set.
    return providesFullDeviceLoadingCoordinatorProvider.get();
  }

  @Override
  public FullDeviceListCoordinator getFullDeviceListCoordinator() {
    return providesFullDeviceListCoordinatorProvider.get();
  }

  @Override
  public FullDeviceListErrorCoordinator getFullDeviceListErrorCoordinator() {
    return providesFullDeviceListErrorCoordinatorProvider.get();
  }

  @Override
  public FullDetailsListCoordinator getFullDetailsListCoordinator() {
    return providesFullDetailsListCoordinatorProvider.get();
  }

  @Override
  public FullDetailsIconListCoordinator getFullDetailsIconListCoordinator() {
    return providesFullDetailsIconListCoordinatorProvider.get();
  }

  @Override
  public ChangeNameCoordinator getChangeNameCoordinator() {
    // One instance, shared with the three coordinators whose factories took this provider.
    return providesChangeNameCoordinatorProvider.get();
  }

  @Override
  public WlanTestCoordinator getWlanTestCoordinator() {
    // The top of the WLAN test chain; its factory received the improvement provider, which in turn
    // received the suggestions provider.
    return providesWlanTestCoordinatorProvider.get();
  }

  @Override
  public WlanTestImprovementCoordinator getWlanTestImprovementCoordinator() {
    return providesWlanTestImprovementCoordinatorProvider.get();
  }

  @Override
  public WlanTestSuggestionsCoordinator getWlanTestSuggestionsCoordinator() {
    return providesWlanTestSuggestionsCoordinatorProvider.get();
  }

  @Override
  public LedBehaviourCoordinator getLedBehaviourCoordinator() {
    // Shared with the device-unpair and full-details-list coordinators.
    return providesLedBehaviourCoordinatorProvider.get();
  }

  /**
   * Sets three members on the given instance from cached providers. Calling inject on several
   * NHClient objects gives them all the same three collaborators. Any of the three not yet built
   * is constructed on this first use.
   */
  private NHClient injectNHClient(NHClient instance) {
    // This provider's factory was given the API provider, so this call may be the first point at
    // which the network chain is built.
    NHClient_MembersInjector.injectNhwlanBoxInfoProvider(instance, provideNHWLANBoInfoProvider.get());
    // Comes from the booster status provider, whose factory took the interactor provider.
    NHClient_MembersInjector.injectBoosterStatusProvider(instance, provideBoosterStatusProvider.get());
    // The same connector instance that getNhGatewayConnector returns.
    NHClient_MembersInjector.injectNhGatewayConnector(instance, provideNHGatewayConnectorProvider.get());
    return instance;
  }

  /**
   * Holds optional module instances until build. Each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException. Setting the same module twice
   * keeps the later one.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private RendersModule rendersModule;

    private CoordinatorsModule coordinatorsModule;

    private SettingsModule settingsModule;

    private NHModule nHModule;

    private AnalyticsModule analyticsModule;

    private BoosterModule boosterModule;

    /**
     * Private, so builders come only from DaggerSingletonComponent.builder or indirectly from
     * create.
     */
    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // A null argument throws here, so build only ever replaces modules that were never set.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder rendersModule(RendersModule rendersModule) {
      this.rendersModule = Preconditions.checkNotNull(rendersModule);
      return this;
    }

    public Builder coordinatorsModule(CoordinatorsModule coordinatorsModule) {
      this.coordinatorsModule = Preconditions.checkNotNull(coordinatorsModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder nHModule(NHModule nHModule) {
      this.nHModule = Preconditions.checkNotNull(nHModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder boosterModule(BoosterModule boosterModule) {
      this.boosterModule = Preconditions.checkNotNull(boosterModule);
      return this;
    }

    /**
     * Fills each missing module with a no-arg instance and keeps it in the builder field. Calling
     * build again on the same builder therefore gives a new component with its own singleton cache
     * but the same module objects.
     */
    public SingletonComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (nHModule == null) {
        this.nHModule = new NHModule();
      }
      if (boosterModule == null) {
        this.boosterModule = new BoosterModule();
      }
      if (coordinatorsModule == null) {
        this.coordinatorsModule = new CoordinatorsModule();
      }
      if (rendersModule == null) {
        this.rendersModule = new RendersModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // The argument order must match the constructor's parameter order: network, NH, booster,
      // coordinators, renders, settings, analytics. This differs from the order the fields are
      // declared in.
      return new DaggerSingletonComponent(networkModule, nHModule, boosterModule, coordinatorsModule, rendersModule, settingsModule, analyticsModule);
    }
  }
}
