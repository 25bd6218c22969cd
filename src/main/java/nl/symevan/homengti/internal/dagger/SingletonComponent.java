/*
 * Defines the application-wide Dagger graph. It combines the listed modules under @Singleton and
 * exposes the objects that code outside the graph needs, mostly coordinators for each screen,
 * through plain getter methods. Each getter returns the binding the modules provide for that type,
 * so @Singleton bindings come back as the same instance on every call. The single inject method
 * fills the injectable members of an NHClient that was created outside the graph.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.addingmethod.AddingMethodCoordinator;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.analytics.AnalyticsModule;
import nl.symevan.homengti.internal.booster.BoosterModule;
import nl.symevan.homengti.internal.booster.error.BoosterErrorCoordinator;
import nl.symevan.homengti.internal.booster.info.BoosterInfoCoordinator;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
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
import nl.symevan.homengti.internal.network.core.NetworkModule;
import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import nl.symevan.homengti.internal.placingtips.PlacingTipsCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.wlantest.WlanTestCoordinator;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

@Singleton
@Component(modules = {
        NetworkModule.class,
        RendersModule.class,
        CoordinatorsModule.class,
        SettingsModule.class,
        NHModule.class,
        AnalyticsModule.class,
        BoosterModule.class
})
public interface SingletonComponent {

    // Each coordinator getter is a provision method: it returns the coordinator bound in the
    // graph, built with its dependencies, and a @Singleton binding returns the same object every
    // time.
    AddBoxCoordinator getAddBoxCoordinator();

    AddingMethodCoordinator getAddingMethodCoordinator();

    AddingMethodInformationCoordinator getAddingMethodInformationCoordinator();

    // Exposes the Analytics binding so code outside the graph can use the same analytics object
    // the coordinators receive.
    Analytics getAnalytics();


    BoosterInfoCoordinator getBoosterInfoCoordinator();

    // Unlike the surrounding getters, this one exposes an interactor, so callers can use the
    // booster logic directly instead of only through its coordinators.
    BoosterInteractor getBoosterInteractor();

    BoosterLoadingCoordinator getBoosterLoadingCoordinator();

    BoosterWizardCoordinator getBoosterWizardCoordinator();


    BoosterErrorCoordinator getBoosterErrorCoordinator();


    CableConnectCoordinator getCableConnectCoordinator();


    ChangeNameCoordinator getChangeNameCoordinator();


    ConnectTVBoxCoordinator getConnectTVBoxCoordinator();


    ConnectionTestCoordinator getConnectionTestCoordinator();


    ConnectionTestDetailsCoordinator getConnectionTestDetailsCoordinator();


    DeviceDetailsCoordinator getDeviceDetailsCoordinator();


    DeviceDetailsHolderCoordinator getDeviceDetailsHolderCoordinator();


    DeviceListCoordinator getDeviceListCoordinator();


    DeviceListErrorCoordinator getDeviceListErrorCoordinator();


    DeviceLoadingCoordinator getDeviceLoadingCoordinator();


    DevicePlacementCoordinator getDevicePlacementCoordinator();


    DeviceUnpairCoordinator getDeviceUnpairCoordinator();


    ExtendingInformationCoordinator getExtendingInformationCoordinator();


    ExtendingMethodCoordinator getExtendingMethodCoordinator();


    FullDetailsIconListCoordinator getFullDetailsIconListCoordinator();


    FullDetailsListCoordinator getFullDetailsListCoordinator();


    FullDeviceListCoordinator getFullDeviceListCoordinator();


    FullDeviceListErrorCoordinator getFullDeviceListErrorCoordinator();


    FullDeviceLoadingCoordinator getFullDeviceLoadingCoordinator();


    InstallationCompleteCoordinator getInstallationCompleteCoordinator();


    InstallationPackageCoordinator getInstallationPackageCoordinator();


    // The unqualified InternetBoxApi binding. It is a separate binding from the @Named variant
    // below, so the two may be configured differently.
    InternetBoxApi getInternetBoxApi();

    // The @Named qualifier selects the binding registered under this exact name. If the string
    // differs from the one the providing module uses, the graph fails to build.
    @Named("INTERNETBOX_API_TIMEOUT_30")
    InternetBoxApi getInternetBoxApi30secs();


    IssueDetailsCoordinator getIssueDetailsCoordinator();


    LedBehaviourCoordinator getLedBehaviourCoordinator();


    // Returns the instance that NHModule gets from NHClient.getInstance(), held once by the
    // @Singleton scope.
    NHClient getNHClient();


    NetworkUtils getNetworkUtils();


    // Exposes the gateway connector so code outside the graph can use the same connector object
    // the component builds.
    NHGatewayConnector getNhGatewayConnector();


    PairingCoordinator getPairingCoordinator();


    PairingInfoCoordinator getPairingInfoCoordinator();


    PlacingTipsCoordinator getPlacingTipsCoordinator();


    PowerUpCoordinator getPowerUpCoordinator();


    PowerUpLedInfoCoordinator getPowerUpLedInfoCoordinator();


    // Returns the shared Settings created by SettingsModule.
    Settings getSettings();


    WlanTestCoordinator getWlanTestCoordinator();


    WlanTestImprovementCoordinator getWlanTestImprovementCoordinator();


    WlanTestSuggestionsCoordinator getWlanTestSuggestionsCoordinator();

    // A members-injection method: it fills the injectable fields and methods of the given NHClient
    // and returns nothing, because the client is constructed outside the graph.
    void inject(NHClient nhClient);
}
