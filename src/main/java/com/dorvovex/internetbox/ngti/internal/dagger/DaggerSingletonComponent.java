/*
 * Assembles one object graph (an HTTP and API stack, booster helpers, three renders and forty
 * screen coordinators) and hands its members out through getters and inject. The Builder gathers
 * seven module instances and creates a default for each one left unset. The private constructor
 * passes them to initialize, which wraps every factory in DoubleCheck and links the providers in
 * dependency order. DoubleCheck.provider only wraps a factory, so each object is built on its
 * first get() and the same instance is returned afterwards. That caching belongs to one component,
 * so two components built separately share no instances.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClient_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.analytics.AnalyticsModule;
import com.dorvovex.internetbox.ngti.internal.analytics.AnalyticsModule_ProvideAnalyticsFactory;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule_ProvideBoosterInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule_ProvideBoosterStatusProviderFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.core.NHGatewayConnector;
import com.dorvovex.internetbox.ngti.internal.network.core.NHWLANBoxInfoProvider;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideApiFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideApiLongTimeOutFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideDomainProviderFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideNHGatewayConnectorFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideNHWLANBoInfoProviderFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideNetworkUtilsFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideOkHttpBuilderFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideOkHttpClientFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideRetrofitBuilderFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSingletonComponent implements SingletonComponent {

    /**
     * Source of the single NHClient for this component. The domain provider, the gateway connector
     * and analytics are all built from it, and getNHClient returns this same instance.
     */
    private Provider<NHClient> provideNHClientProvider;

    /**
     * Built from the NHClient. The gateway connector, the default API and the long-timeout API all
     * read this one cached domain provider.
     */
    private Provider<NetworkModule.DomainProvider> provideDomainProvider;

    /**
     * Default API binding, built from the Retrofit builder and the domain provider. The WLAN info
     * provider and the booster interactor are both built on it, so they share one API instance.
     */
    private Provider<InternetBoxApi> provideApiProvider;

    /**
     * Depends on both the OkHttp client and the gateway connector. Only the default API is built
     * from it; the long-timeout API does not use it.
     */
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Built from the shared OkHttp builder and consumed only by the Retrofit builder, so the
     * long-timeout API never receives this client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Built from the gateway connector. The OkHttp client provider and the long-timeout API are
     * both handed this one cached builder instance rather than one each.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

    /**
     * Reached by several paths: directly by the Retrofit builder, through the OkHttp builder, by
     * the long-timeout API, by the getter and by injectNHClient. The DoubleCheck wrapper makes
     * every path see the same connector.
     */
    private Provider<NHGatewayConnector> provideNHGatewayConnectorProvider;

    /**
     * Built on the default API. No getter exposes it; only injectNHClient reads it.
     */
    private Provider<NHWLANBoxInfoProvider> provideNHWLANBoInfoProvider;

    private Provider<AddBoxCoordinator> providesAddBoxCoordinatorProvider;

    /**
     * Shared by the 11 coordinators whose factories take a DetailsRender, among them add box,
     * device list, LED behaviour and the booster error, info, reception and remove screens.
     */
    private Provider<DetailsRender> providesDetailsRenderProvider;

    /**
     * The most widely shared dependency: 25 of the 40 coordinator factories take it, so all of
     * them hold the same PopRender instance.
     */
    private Provider<PopRender> providesPopRenderProvider;

    private Provider<PairingInfoCoordinator> providesPairingInfoCoordinatorProvider;

    private Provider<InstallationCompleteCoordinator> providesInstallationCompleteCoordinatorProvider;

    /**
     * Child of installation complete, device details holder and full details list, and also
     * returned by its own getter. All four receive one instance.
     */
    private Provider<ChangeNameCoordinator> providesChangeNameCoordinatorProvider;

    private Provider<ConnectTVBoxCoordinator> providesConnectTVBoxCoordinatorProvider;

    /**
     * Takes the PopRender, the pairing info, connect-TV-box and installation complete
     * coordinators. Installation complete therefore reaches it twice, once directly and once
     * through connect TV box, and the cache makes that one object.
     */
    private Provider<PairingCoordinator> providesPairingCoordinatorProvider;

    private Provider<PowerUpLedInfoCoordinator> providesPowerUpLedInfoCoordinatorProvider;

    /**
     * Shared by cable connect and connection test details, so both lead back to the same power-up
     * and pairing chain.
     */
    private Provider<PowerUpCoordinator> providesPowerUpCoordinatorProvider;

    private Provider<CableConnectCoordinator> providesCableConnectCoordinatorProvider;

    private Provider<ConnectionTestDetailsCoordinator> providesConnectionTestDetailsCoordinatorProvider;

    private Provider<ConnectionTestCoordinator> providesConnectionTestCoordinatorProvider;

    /**
     * Takes both cable connect and connection test, and each of these reaches power up. The
     * memoized power-up coordinator is therefore common to both branches.
     */
    private Provider<PlacingTipsCoordinator> providesPlacingTipsCoordinatorProvider;

    private Provider<IssueDetailsCoordinator> providesIssueDetailsCoordinatorProvider;

    private Provider<AddingMethodInformationCoordinator> providesAddingMethodInformationCoordinatorProvider;

    private Provider<AddingMethodCoordinator> providesAddingMethodCoordinatorProvider;

    private Provider<ExtendingInformationCoordinator> providesExtendingInformationCoordinatorProvider;

    private Provider<ExtendingMethodCoordinator> providesExtendingMethodCoordinatorProvider;

    private Provider<InstallationPackageCoordinator> providesInstallationPackageCoordinatorProvider;

    /**
     * Taken by exactly four coordinators: device loading, booster loading, full device loading and
     * WLAN test. Every other coordinator takes the PopRender or the DetailsRender instead; each
     * coordinator factory takes exactly one render, passed as its first dependency.
     */
    private Provider<MainRender> providesMainRenderProvider;

    private Provider<DeviceListCoordinator> providesDeviceListCoordinatorProvider;

    private Provider<DeviceListErrorCoordinator> providesDeviceListErrorCoordinatorProvider;

    private Provider<DeviceDetailsCoordinator> providesDeviceDetailsCoordinatorProvider;

    /**
     * Child of device unpair, booster error and full details list, so those three screens share
     * one LED behaviour coordinator.
     */
    private Provider<LedBehaviourCoordinator> providesLedBehaviourCoordinatorProvider;

    private Provider<DeviceUnpairCoordinator> providesDeviceUnpairCoordinatorProvider;

    private Provider<DevicePlacementCoordinator> providesDevicePlacementCoordinatorProvider;

    private Provider<DeviceDetailsHolderCoordinator> providesDeviceDetailsHolderCoordinatorProvider;

    /**
     * Root of the largest subtree. Its six dependencies include the device details holder and the
     * installation package coordinator, so its first get() pulls in most of the device and
     * installation coordinators.
     */
    private Provider<DeviceLoadingCoordinator> providesDeviceLoadingCoordinatorProvider;

    /**
     * Depends only on its module, with no link to the network or coordinator providers.
     */
    private Provider<Settings> provideSettingsProvider;

    /**
     * Built from the network module alone, unlike the other network bindings, which all lead back
     * to the NHClient.
     */
    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    /**
     * Built from the NHClient provider, so analytics and the network stack share one client
     * instance.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<BoosterErrorCoordinator> providesBoosterErrorCoordinatorProvider;

    private Provider<BoosterInfoCoordinator> providesBoosterInfoCoordinatorProvider;

    /**
     * Built on the default API. The booster status provider is built on this interactor, and
     * getBoosterInteractor returns the same instance.
     */
    private Provider<BoosterInteractor> provideBoosterInteractorProvider;

    /**
     * Not exposed by any getter; only injectNHClient reads it.
     */
    private Provider<BoosterStatusProvider> provideBoosterStatusProvider;

    private Provider<BoosterLoadingCoordinator> providesBoosterLoadingCoordinatorProvider;

    private Provider<BoosterWizardCoordinator> providesBoosterWizardCoordinatorProvider;

    private Provider<BoosterReceptionCoordinator> providesBoosterReceptionCoordinatorProvider;

    private Provider<BoosterRemoveAndRepositionCoordinator> providesBoosterRemoveAndRepositionCoordinatorProvider;

    /**
     * Second InternetBoxApi binding, kept apart from provideApiProvider. It is built from the
     * domain provider, the gateway connector and the shared OkHttp builder, not from the Retrofit
     * builder or the OkHttp client. getInternetBoxApi30secs returns it.
     */
    private Provider<InternetBoxApi> provideApiLongTimeOutProvider;

    private Provider<FullDeviceListCoordinator> providesFullDeviceListCoordinatorProvider;

    private Provider<FullDeviceListErrorCoordinator> providesFullDeviceListErrorCoordinatorProvider;

    private Provider<FullDetailsListCoordinator> providesFullDetailsListCoordinatorProvider;

    private Provider<FullDetailsIconListCoordinator> providesFullDetailsIconListCoordinatorProvider;

    /**
     * Root of the full-device subtree: main render, full device list, its error coordinator and
     * the full details list, which in turn takes five more dependencies.
     */
    private Provider<FullDeviceLoadingCoordinator> providesFullDeviceLoadingCoordinatorProvider;

    private Provider<WlanTestSuggestionsCoordinator> providesWlanTestSuggestionsCoordinatorProvider;

    private Provider<WlanTestImprovementCoordinator> providesWlanTestImprovementCoordinatorProvider;

    /**
     * Top of a three-level chain: WLAN test takes improvement, which takes suggestions.
     */
    private Provider<WlanTestCoordinator> providesWlanTestCoordinatorProvider;

    /**
     * Reachable only through Builder.build, which replaces every unset module with a default.
     * initialize therefore never receives a null module from this path.
     */
    private DaggerSingletonComponent(NetworkModule networkModuleParam,
                                     NHModule nHModuleParam,
                                     BoosterModule boosterModuleParam,
                                     CoordinatorsModule coordinatorsModuleParam,
                                     RendersModule rendersModuleParam,
                                     SettingsModule settingsModuleParam,
                                     AnalyticsModule analyticsModuleParam) {


        // Every provider field is assigned here, before the instance is returned from build.
        // Callers therefore never see a null provider field.
        initialize(networkModuleParam,
                   nHModuleParam,
                   boosterModuleParam,
                   coordinatorsModuleParam,
                   rendersModuleParam,
                   settingsModuleParam,
                   analyticsModuleParam);
    }

    /**
     * Returns an empty Builder. A module that is never set is replaced by a default at build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with all seven modules defaulted. Each call yields a new component
     * with its own cache, so objects from two calls are never the same instance.
     */
    public static SingletonComponent create() {
        return new Builder().build();
    }

    /**
     * Field order matters. Each factory receives the current value of the provider fields passed
     * to it, so if a field were read before the line that assigns it, its factory would be handed
     * null instead of a provider. DoubleCheck.provider only wraps, so nothing here calls get().
     */
    private void initialize(final NetworkModule networkModuleParam,
                            final NHModule nHModuleParam,
                            final BoosterModule boosterModuleParam,
                            final CoordinatorsModule coordinatorsModuleParam,
                            final RendersModule rendersModuleParam,
                            final SettingsModule settingsModuleParam,
                            final AnalyticsModule analyticsModuleParam) {
        // Placed first because the domain provider, the gateway connector and analytics all take
        // this provider.
        this.provideNHClientProvider = DoubleCheck.provider(NHModule_ProvideNHClientFactory.create(nHModuleParam));
        this.provideDomainProvider = DoubleCheck.provider(NetworkModule_ProvideDomainProviderFactory.create(networkModuleParam, provideNHClientProvider));
        // Needs both providers assigned on the two lines above.
        this.provideNHGatewayConnectorProvider = DoubleCheck.provider(NetworkModule_ProvideNHGatewayConnectorFactory.create(networkModuleParam, provideNHClientProvider, provideDomainProvider));
        // Needs the gateway connector assigned just before it, and is itself needed by the OkHttp
        // client and by the long-timeout API further down.
        this.provideOkHttpBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpBuilderFactory.create(networkModuleParam, provideNHGatewayConnectorProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpBuilderProvider));
        // Takes the gateway connector a second time, besides the path through the OkHttp client.
        // The memoized wrapper makes both paths one connector.
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactory.create(networkModuleParam, provideOkHttpClientProvider, provideNHGatewayConnectorProvider));
        // Counting transitively, this API depends on every provider assigned above it: Retrofit
        // builder, OkHttp client, OkHttp builder, gateway connector, domain provider and NHClient.
        this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, provideRetrofitBuilderProvider, provideDomainProvider));
        // Assigned only after the default API, which is its single dependency besides the module.
        this.provideNHWLANBoInfoProvider = DoubleCheck.provider(NetworkModule_ProvideNHWLANBoInfoProviderFactory.create(networkModuleParam, provideApiProvider));
        this.provideBoosterInteractorProvider = DoubleCheck.provider(BoosterModule_ProvideBoosterInteractorFactory.create(boosterModuleParam, provideApiProvider));
        // Chain of three bindings: status provider, then booster interactor, then default API.
        // Reordering these lines would pass null to this factory.
        this.provideBoosterStatusProvider = DoubleCheck.provider(BoosterModule_ProvideBoosterStatusProviderFactory.create(boosterModuleParam, provideBoosterInteractorProvider));
        // Reuses the cached domain provider, gateway connector and OkHttp builder, and skips the
        // Retrofit builder and OkHttp client providers.
        this.provideApiLongTimeOutProvider = DoubleCheck.provider(NetworkModule_ProvideApiLongTimeOutFactory.create(networkModuleParam, provideDomainProvider, provideNHGatewayConnectorProvider, provideOkHttpBuilderProvider));
        // Renders depend only on their module, so they can be wired anywhere before their first
        // user. Each render here is placed just before the first coordinator that takes it.
        this.providesDetailsRenderProvider = DoubleCheck.provider(RendersModule_ProvidesDetailsRenderFactory.create(rendersModuleParam));
        this.providesAddBoxCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesAddBoxCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesPopRenderProvider = DoubleCheck.provider(RendersModule_ProvidesPopRenderFactory.create(rendersModuleParam));
        this.providesPairingInfoCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPairingInfoCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        this.providesChangeNameCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesChangeNameCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        // Assigned after change name on the line above, which it takes as a dependency.
        this.providesInstallationCompleteCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesInstallationCompleteCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesChangeNameCoordinatorProvider));
        this.providesConnectTVBoxCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesConnectTVBoxCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesInstallationCompleteCoordinatorProvider));
        // Needs pairing info, connect TV box and installation complete, all assigned on the lines
        // above.
        this.providesPairingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPairingCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPairingInfoCoordinatorProvider, providesConnectTVBoxCoordinatorProvider, providesInstallationCompleteCoordinatorProvider));
        this.providesPowerUpLedInfoCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        // Needs pairing and power-up LED info, both assigned just above.
        this.providesPowerUpCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPowerUpCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPairingCoordinatorProvider, providesPowerUpLedInfoCoordinatorProvider));
        this.providesCableConnectCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesCableConnectCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPowerUpCoordinatorProvider));
        this.providesConnectionTestDetailsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesConnectionTestDetailsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPowerUpCoordinatorProvider));
        this.providesConnectionTestCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesConnectionTestDetailsCoordinatorProvider));
        // Must follow both cable connect and connection test, which are its two child
        // coordinators.
        this.providesPlacingTipsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesPlacingTipsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesCableConnectCoordinatorProvider, providesConnectionTestCoordinatorProvider));
        this.providesIssueDetailsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesPlacingTipsCoordinatorProvider));
        this.providesAddingMethodInformationCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesAddingMethodInformationCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        // Takes placing tips directly and also through issue details. The cache makes these the
        // same placing-tips instance.
        this.providesAddingMethodCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesAddingMethodCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesIssueDetailsCoordinatorProvider, providesAddingMethodInformationCoordinatorProvider, providesPlacingTipsCoordinatorProvider));
        this.providesExtendingInformationCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        this.providesExtendingMethodCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesExtendingMethodCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesAddingMethodCoordinatorProvider, providesExtendingInformationCoordinatorProvider));
        // A first getInstallationPackageCoordinator walks this chain: installation package,
        // extending method, adding method, issue details and placing tips, then cable connect and
        // connection test, power up and pairing, down to installation complete and change name.
        this.providesInstallationPackageCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesInstallationPackageCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesExtendingMethodCoordinatorProvider));
        this.providesMainRenderProvider = DoubleCheck.provider(RendersModule_ProvidesMainRenderFactory.create(rendersModuleParam));
        this.providesDeviceListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceListCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesDeviceListErrorCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesDeviceDetailsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        this.providesLedBehaviourCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesDeviceUnpairCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesLedBehaviourCoordinatorProvider));
        this.providesDevicePlacementCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        // Needs details, unpair, placement and change name, all assigned earlier. Change name is
        // the same instance used by installation complete.
        this.providesDeviceDetailsHolderCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesDeviceDetailsCoordinatorProvider, providesDeviceUnpairCoordinatorProvider, providesDevicePlacementCoordinatorProvider, providesChangeNameCoordinatorProvider));
        // Comes last in the device group because it takes six providers from the lines above,
        // including main render, assigned at the start of this group.
        this.providesDeviceLoadingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesDeviceListCoordinatorProvider, providesAddBoxCoordinatorProvider, providesDeviceListErrorCoordinatorProvider, providesDeviceDetailsHolderCoordinatorProvider, providesInstallationPackageCoordinatorProvider));
        this.provideSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(settingsModuleParam));
        this.provideNetworkUtilsProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkUtilsFactory.create(networkModuleParam));
        // Takes the NHClient provider assigned at the top, so analytics can be placed anywhere
        // after it.
        this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam, provideNHClientProvider));
        // Depends on LED behaviour, assigned earlier in the device group, so it must stay below
        // that line.
        this.providesBoosterErrorCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider, providesLedBehaviourCoordinatorProvider));
        this.providesBoosterInfoCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        // Needs booster error and booster info from the two lines above, plus main render.
        this.providesBoosterLoadingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesBoosterErrorCoordinatorProvider, providesBoosterInfoCoordinatorProvider));
        this.providesBoosterWizardCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        this.providesBoosterReceptionCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterReceptionCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesBoosterRemoveAndRepositionCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesBoosterRemoveAndRepositionCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesFullDeviceListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesFullDeviceListErrorCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory.create(coordinatorsModuleParam, providesDetailsRenderProvider));
        this.providesFullDetailsIconListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        // Takes five providers: PopRender, the icon list, change name, LED behaviour and booster
        // reception. It must stay below all of them, including booster reception, assigned a few
        // lines up.
        this.providesFullDetailsListCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesFullDetailsIconListCoordinatorProvider, providesChangeNameCoordinatorProvider, providesLedBehaviourCoordinatorProvider, providesBoosterReceptionCoordinatorProvider));
        // Needs full device list, its error coordinator and full details list, all assigned on the
        // lines just above.
        this.providesFullDeviceLoadingCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesFullDeviceLoadingCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesFullDeviceListCoordinatorProvider, providesFullDeviceListErrorCoordinatorProvider, providesFullDetailsListCoordinatorProvider));
        this.providesWlanTestSuggestionsCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesWlanTestSuggestionsCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider));
        this.providesWlanTestImprovementCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesWlanTestImprovementCoordinatorFactory.create(coordinatorsModuleParam, providesPopRenderProvider, providesWlanTestSuggestionsCoordinatorProvider));
        // Assigned after improvement, which is assigned after suggestions, matching the chain WLAN
        // test, improvement, suggestions.
        this.providesWlanTestCoordinatorProvider = DoubleCheck.provider(CoordinatorsModule_ProvidesWlanTestCoordinatorFactory.create(coordinatorsModuleParam, providesMainRenderProvider, providesWlanTestImprovementCoordinatorProvider));
    }

    @Override
    public void inject(NHClient client) {
        // Drops the instance that injectNHClient returns, since the caller already holds the
        // client.
        injectNHClient(client);
    }

    @Override
    public InternetBoxApi getInternetBoxApi() {
        // First call builds the whole network chain behind the default API; later calls return the
        // cached API.
        return provideApiProvider.get();
    }

    @Override
    public NHGatewayConnector getNhGatewayConnector() {
        // Returns the same connector that the OkHttp builder, the Retrofit builder and
        // injectNHClient use.
        return provideNHGatewayConnectorProvider.get();
    }

    @Override
    public InternetBoxApi getInternetBoxApi30secs() {
        // Returns the long-timeout binding, a different InternetBoxApi instance from the one
        // getInternetBoxApi returns.
        return provideApiLongTimeOutProvider.get();
    }

    @Override
    public AddBoxCoordinator getAddBoxCoordinator() {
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
        // The power-up coordinator returned here is the same one held by cable connect and
        // connection test details.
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
        // Resolving this root builds its six dependencies and their own children on the first call
        // only.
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
        return providesDeviceDetailsHolderCoordinatorProvider.get();
    }

    @Override
    public DevicePlacementCoordinator getDevicePlacementCoordinator() {
        return providesDevicePlacementCoordinatorProvider.get();
    }

    @Override
    public Settings getSettings() {
        // Settings is built on its first request, with no other provider involved.
        return provideSettingsProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
        return provideNetworkUtilsProvider.get();
    }

    @Override
    public NHClient getNHClient() {
        // Returns the component's own client, not any client passed to inject.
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
        // Returns the interactor that the booster status provider was built on, so both share one
        // API instance.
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
    public BoosterReceptionCoordinator getBoosterReceptionCoordinator() {
        return providesBoosterReceptionCoordinatorProvider.get();
    }

    @Override
    public BoosterRemoveAndRepositionCoordinator getBoosterRemoveAndRepositionCoordinator() {
        return providesBoosterRemoveAndRepositionCoordinatorProvider.get();
    }

    @Override
    public FullDeviceLoadingCoordinator getFullDeviceLoadingCoordinator() {
        // The first call also builds the full details list and its five dependencies.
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
        // Returns the same change-name instance held by installation complete, device details
        // holder and full details list.
        return providesChangeNameCoordinatorProvider.get();
    }

    @Override
    public WlanTestCoordinator getWlanTestCoordinator() {
        // The first call builds improvement and suggestions as well; later calls return the cached
        // coordinator.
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
        // Returns the instance shared with device unpair, booster error and full details list.
        return providesLedBehaviourCoordinatorProvider.get();
    }

    /**
     * Sets three members on the given client from cached providers. These objects were built
     * around the NHClient from provideNHClientProvider, not around the argument, unless the
     * argument is that same instance.
     */
    private NHClient injectNHClient(NHClient instance) {
        // Its first get() builds the default API and the whole chain beneath it. The booster
        // status provider on the next line then reuses that cached API.
        NHClient_MembersInjector.injectNhwlanBoxInfoProvider(instance, provideNHWLANBoInfoProvider.get());
        NHClient_MembersInjector.injectBoosterStatusProvider(instance, provideBoosterStatusProvider.get());
        // Already cached by this point when the line above built the API chain, so this returns
        // the same connector without building anything.
        NHClient_MembersInjector.injectNhGatewayConnector(instance, provideNHGatewayConnectorProvider.get());
        return instance;
    }

    /**
     * Holds optional module overrides until build(). Each setter returns the builder so calls can
     * be chained.
     */
    public static final class Builder {

        /**
         * Stays null until a setter assigns it, or until build() fills in a default.
         */
        private NetworkModule networkModule;

        private RendersModule rendersModule;

        private CoordinatorsModule coordinatorsModule;

        private SettingsModule settingsModule;

        private NHModule nHModule;

        private AnalyticsModule analyticsModule;

        private BoosterModule boosterModule;

        private Builder() {
        }

        public Builder networkModule(NetworkModule networkModule) {
            // checkNotNull throws NullPointerException on null, so a module that is set can never
            // be null. Calling a setter twice keeps the last value.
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
            // Same rule as the other setters: null is rejected, and the last value set wins.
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
         * Writes any defaults back into the builder's fields. A second build() therefore reuses
         * the same module objects, while still creating a separate component with its own provider
         * cache.
         */
        public SingletonComponent build() {
            // Each null check is independent, so the order in which defaults are filled does not
            // matter.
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

            // Argument order follows the constructor's parameter list, not the order of the fields
            // above.
            return new DaggerSingletonComponent(networkModule,
                                                nHModule,
                                                boosterModule,
                                                coordinatorsModule,
                                                rendersModule,
                                                settingsModule,
                                                analyticsModule);
        }
    }
}
