/*
 * Declares the application-wide Dagger component, combining the network, render, coordinator,
 * settings, NHClient, analytics and booster modules. It exposes their bindings through getters, so
 * code outside the graph can fetch shared objects. Bindings marked @Singleton in those modules are
 * created once per component instance and returned on every later call. NHClient is both a product
 * of the graph, through getNHClient, and a target of members injection, through inject, so an
 * NHClient can receive its own dependencies from the component.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.analytics.AnalyticsModule;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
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
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component (modules = { NetworkModule.class, RendersModule.class, CoordinatorsModule.class, SettingsModule.class, NHModule.class, AnalyticsModule.class, BoosterModule.class })
public interface SingletonComponent {

    // Members-injection method: fills the @Inject fields and methods of the given NHClient from
    // this graph. It creates no instance, so the caller must pass one that already exists.
    void inject(NHClient nhClient);

    // Returns the single Settings that SettingsModule builds, so every caller sees the same
    // object.
    Settings getSettings();

    Analytics getAnalytics();

    // Unqualified InternetBoxApi binding; the getter below asks for a separately qualified binding
    // of the same type, so the two can be distinct objects.
    InternetBoxApi getInternetBoxApi();

    // The @Named qualifier selects a different binding key than getInternetBoxApi. The string must
    // match the qualifier on the providing method exactly, or the component cannot be built.
    @Named ("INTERNETBOX_API_TIMEOUT_30")
    InternetBoxApi getInternetBoxApi30secs();

    NHGatewayConnector getNhGatewayConnector();

    NetworkUtils getNetworkUtils();

    // The getters from here on return coordinators. Whether a call gives a new or a shared
    // instance depends on how each binding is scoped where it is declared, since this interface
    // adds no scoping of its own.
    WlanTestCoordinator getWlanTestCoordinator();

    WlanTestImprovementCoordinator getWlanTestImprovementCoordinator();

    WlanTestSuggestionsCoordinator getWlanTestSuggestionsCoordinator();

    CableConnectCoordinator getCableConnectCoordinator();

    DeviceDetailsHolderCoordinator getDeviceDetailsHolderCoordinator();

    DeviceDetailsCoordinator getDeviceDetailsCoordinator();

    DeviceUnpairCoordinator getDeviceUnpairCoordinator();

    LedBehaviourCoordinator getLedBehaviourCoordinator();

    AddBoxCoordinator getAddBoxCoordinator();

    AddingMethodCoordinator getAddingMethodCoordinator();

    AddingMethodInformationCoordinator getAddingMethodInformationCoordinator();

    ExtendingInformationCoordinator getExtendingInformationCoordinator();

    ExtendingMethodCoordinator getExtendingMethodCoordinator();

    InstallationCompleteCoordinator getInstallationCompleteCoordinator();

    DevicePlacementCoordinator getDevicePlacementCoordinator();

    PairingCoordinator getPairingCoordinator();

    PairingInfoCoordinator getPairingInfoCoordinator();

    InstallationPackageCoordinator getInstallationPackageCoordinator();

    ConnectionTestCoordinator getConnectionTestCoordinator();

    ConnectionTestDetailsCoordinator getConnectionTestDetailsCoordinator();

    ConnectTVBoxCoordinator getConnectTVBoxCoordinator();

    PlacingTipsCoordinator getPlacingTipsCoordinator();

    PowerUpCoordinator getPowerUpCoordinator();

    PowerUpLedInfoCoordinator getPowerUpLedInfoCoordinator();

    // DeviceList, DeviceLoading and DeviceListError are separate types from the FullDeviceLoading,
    // FullDeviceList and FullDeviceListError coordinators further down; each getter resolves its
    // own binding.
    DeviceListCoordinator getDeviceListCoordinator();

    DeviceLoadingCoordinator getDeviceLoadingCoordinator();

    DeviceListErrorCoordinator getDeviceListErrorCoordinator();

    IssueDetailsCoordinator getIssueDetailsCoordinator();

    ChangeNameCoordinator getChangeNameCoordinator();

    FullDeviceLoadingCoordinator getFullDeviceLoadingCoordinator();

    FullDeviceListCoordinator getFullDeviceListCoordinator();

    FullDeviceListErrorCoordinator getFullDeviceListErrorCoordinator();

    FullDetailsListCoordinator getFullDetailsListCoordinator();

    FullDetailsIconListCoordinator getFullDetailsIconListCoordinator();

    BoosterWizardCoordinator getBoosterWizardCoordinator();

    BoosterLoadingCoordinator getBoosterLoadingCoordinator();

    BoosterErrorCoordinator getBoosterErrorCoordinator();

    // Returns NHClient through NHModule's @Singleton provider, so repeated calls give the same
    // instance: the one NHClient.getInstance() returned the first time.
    NHClient getNHClient();

    BoosterInfoCoordinator getBoosterInfoCoordinator();

    BoosterReceptionCoordinator getBoosterReceptionCoordinator();

    BoosterRemoveAndRepositionCoordinator getBoosterRemoveAndRepositionCoordinator();

    // Exposes the booster interactor directly, alongside the booster coordinators, so callers
    // outside the graph can obtain it from the component.
    BoosterInteractor getBoosterInteractor();

}
