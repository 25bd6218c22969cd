/*
 * Dagger module that builds every screen coordinator, each from one render plus the coordinators
 * it hands control to. All binding methods are @Singleton, so within one component instance each
 * coordinator is built once and shared by every coordinator that asks for it.
 * ChangeNameCoordinator, for example, reaches InstallationCompleteCoordinator,
 * DeviceDetailsHolderCoordinator and FullDetailsListCoordinator as the same object. The four
 * MainRender coordinators sit at the tops of their chains. Generated factories call these methods
 * by name.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.addingmethod.AddingMethodCoordinator;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import nl.symevan.homengti.internal.booster.error.BoosterErrorCoordinator;
import nl.symevan.homengti.internal.booster.info.BoosterInfoCoordinator;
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

/**
 * Not abstract, and its methods are instance methods, so the component needs a CoordinatorsModule
 * object to call them on; with no fields, any instance behaves the same.
 */
@dagger.Module
public class CoordinatorsModule {

    /**
     * AddBoxCoordinator and the other DetailsRender bindings need no other coordinator, so Dagger
     * can build them first. These include device list, device list error, booster error, booster
     * info, full device list and its error, LED behaviour and power-up LED info.
     */
    @Provides
    @Singleton
    AddBoxCoordinator providesAddBoxCoordinator(DetailsRender render) {
        return new AddBoxCoordinator(render);
    }

    @Provides
    @Singleton
    AddingMethodCoordinator providesAddingMethodCoordinator(PopRender render, IssueDetailsCoordinator issueDetailsCoordinator,
                                                            AddingMethodInformationCoordinator addingMethodInformationCoordinator,
                                                            PlacingTipsCoordinator placingTipsCoordinator) {
        return new AddingMethodCoordinator(render, issueDetailsCoordinator,
                addingMethodInformationCoordinator, placingTipsCoordinator);
    }

    /**
     * Cable connect leads on to power-up; ConnectionTestDetailsCoordinator also requires
     * PowerUpCoordinator, and both receive the one shared instance.
     */
    @Provides
    @Singleton
    CableConnectCoordinator providesCableConnectCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new CableConnectCoordinator(render, powerUpCoordinator);
    }

    /**
     * Placing tips branches into two paths, cable connect and connection test, and both of them
     * end at PowerUpCoordinator.
     */
    @Provides
    @Singleton
    PlacingTipsCoordinator providesPlacingTipsCoordinator(PopRender render, CableConnectCoordinator cableConnectCoordinator,
                                                          ConnectionTestCoordinator connectionTestCoordinator) {
        return new PlacingTipsCoordinator(render, cableConnectCoordinator, connectionTestCoordinator);
    }

    @Provides
    @Singleton
    ConnectionTestCoordinator providesConnectionTestCoordinator(PopRender render, ConnectionTestDetailsCoordinator connTestDetails) {
        return new ConnectionTestCoordinator(render, connTestDetails);
    }

    /**
     * Power-up depends on pairing, which pulls in TV box connection, installation complete and
     * change name, so building PowerUpCoordinator constructs that whole chain first. If any of
     * those depended back on power-up, placing tips or adding method, it would form a cycle, which
     * Dagger rejects at compile time unless a Provider or Lazy breaks it.
     */
    @Provides
    @Singleton
    PowerUpCoordinator providesPowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator,
                                                  PowerUpLedInfoCoordinator ledInfoCoordinator) {
        return new PowerUpCoordinator(render, pairingCoordinator, ledInfoCoordinator);
    }

    @Provides
    @Singleton
    PowerUpLedInfoCoordinator providesPowerUpLedInfoCoordinator(DetailsRender render) {
        return new PowerUpLedInfoCoordinator(render);
    }


    @Provides
    @Singleton
    ConnectionTestDetailsCoordinator providesConnectionTestDetailsCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new ConnectionTestDetailsCoordinator(render, powerUpCoordinator);
    }

    /**
     * Issue details hands on to placing tips; it cannot take AddingMethodCoordinator, since adding
     * method already depends on it and the pair would form a cycle.
     */
    @Provides
    @Singleton
    IssueDetailsCoordinator providesIssueDetailsCoordinator(PopRender render, PlacingTipsCoordinator tipsCoordinator) {
        return new IssueDetailsCoordinator(render, tipsCoordinator);
    }

    /**
     * InstallationCompleteCoordinator arrives here directly and again inside
     * ConnectTVBoxCoordinator; both are the same singleton.
     */
    @Provides
    @Singleton
    PairingCoordinator providesPairingCoordinator(PopRender render, PairingInfoCoordinator infoCoordinator, ConnectTVBoxCoordinator connectTVBoxCoordinator, InstallationCompleteCoordinator installationCompleteCoordinator) {
        return new PairingCoordinator(render, infoCoordinator, connectTVBoxCoordinator, installationCompleteCoordinator);
    }

    @Provides
    @Singleton
    PairingInfoCoordinator providesPairingInfoCoordinator(PopRender render) {
        return new PairingInfoCoordinator(render);
    }

    /**
     * Resolving installation package needs extending method, which needs adding method, so it also
     * builds the issue-details, placing-tips, power-up and pairing coordinators.
     */
    @Provides
    @Singleton
    InstallationPackageCoordinator providesInstallationPackageCoordinator(PopRender render, ExtendingMethodCoordinator extendingMethodCoordinator) {
        return new InstallationPackageCoordinator(render, extendingMethodCoordinator);
    }

    @Provides
    @Singleton
    ExtendingMethodCoordinator providesExtendingMethodCoordinator(PopRender render, AddingMethodCoordinator addingMethodCoordinator, ExtendingInformationCoordinator extendingInformationCoordinator) {
        return new ExtendingMethodCoordinator(render, addingMethodCoordinator, extendingInformationCoordinator);
    }

    @Provides
    @Singleton
    ExtendingInformationCoordinator providesExtendingInformationCoordinator(PopRender render) {
        return new ExtendingInformationCoordinator(render);
    }

    @Provides
    @Singleton
    AddingMethodInformationCoordinator providesAddingMethodInformationCoordinator(PopRender render) {
        return new AddingMethodInformationCoordinator(render);
    }

    @Provides
    @Singleton
    ConnectTVBoxCoordinator providesConnectTVBoxCoordinator(PopRender render, InstallationCompleteCoordinator installationCompleteCoordinator) {
        return new ConnectTVBoxCoordinator(render, installationCompleteCoordinator);
    }

    /**
     * Change name needs only a PopRender, so this is the bottom of the pairing chain.
     */
    @Provides
    @Singleton
    InstallationCompleteCoordinator providesInstallationCompleteCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        return new InstallationCompleteCoordinator(render, changeNameCoordinator);
    }

    @Provides
    @Singleton
    DeviceListCoordinator providesDeviceListCoordinator(DetailsRender render) {
        return new DeviceListCoordinator(render);
    }

    /**
     * Device loading is a MainRender root taking five coordinators. Through
     * InstallationPackageCoordinator and DeviceDetailsHolderCoordinator, building it constructs 26
     * of the module's 38 coordinators, itself included.
     */
    @Provides
    @Singleton
    DeviceLoadingCoordinator providesDeviceLoadingCoordinator(MainRender render, DeviceListCoordinator deviceListCoordinator,
                                                              AddBoxCoordinator addBoxCoordinator, DeviceListErrorCoordinator deviceListErrorCoordinator,
                                                              DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator,
                                                              InstallationPackageCoordinator installationPackageCoordinator) {
        return new DeviceLoadingCoordinator(render, deviceListCoordinator, addBoxCoordinator, deviceListErrorCoordinator, deviceDetailsHolderCoordinator, installationPackageCoordinator);
    }

    @Provides
    @Singleton
    DeviceListErrorCoordinator providesDeviceListErrorCoordinator(DetailsRender render) {
        return new DeviceListErrorCoordinator(render);
    }

    @Provides
    @Singleton
    DeviceDetailsCoordinator providesDeviceDetailsCoordinator(PopRender render) {
        return new DeviceDetailsCoordinator(render);
    }

    @Provides
    @Singleton
    DeviceUnpairCoordinator providesDeviceUnpairCoordinator(PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new DeviceUnpairCoordinator(render, ledBehaviourCoordinator);
    }

    /**
     * The details holder shares ChangeNameCoordinator with installation complete and the full
     * details list.
     */
    @Provides
    @Singleton
    DeviceDetailsHolderCoordinator providesDeviceDetailsHolderCoordinator(PopRender render, DeviceDetailsCoordinator deviceDetailsCoordinator,
                                                                          DeviceUnpairCoordinator deviceUnpairCoordinator,
                                                                          DevicePlacementCoordinator devicePlacementCoordinator, ChangeNameCoordinator changeNameCoordinator) {
        return new DeviceDetailsHolderCoordinator(render, deviceDetailsCoordinator, deviceUnpairCoordinator, devicePlacementCoordinator, changeNameCoordinator);

    }

    @Provides
    @Singleton
    DevicePlacementCoordinator providesDevicePlacementCoordinator(PopRender render) {
        return new DevicePlacementCoordinator(render);
    }

    @Provides
    @Singleton
    BoosterErrorCoordinator providesBoosterErrorCoordinator(DetailsRender render) {
        return new BoosterErrorCoordinator(render);
    }

    @Provides
    @Singleton
    BoosterInfoCoordinator providesBoosterInfoCoordinator(DetailsRender render) {
        return new BoosterInfoCoordinator(render);
    }

    /**
     * Booster loading is a separate MainRender root. It needs only two DetailsRender bindings that
     * nothing else here uses, so it shares no coordinator with the device-loading chain.
     */
    @Provides
    @Singleton
    BoosterLoadingCoordinator providesBoosterLoadingCoordinator(MainRender render, BoosterErrorCoordinator errorCoordinator,
                                                                BoosterInfoCoordinator infoCoordinator) {
        return new BoosterLoadingCoordinator(render, errorCoordinator, infoCoordinator);
    }

    /**
     * No other binding here depends on BoosterWizardCoordinator, and it needs nothing but a
     * PopRender.
     */
    @Provides
    @Singleton
    BoosterWizardCoordinator providesBoosterWizardCoordinator(PopRender render) {
        return new BoosterWizardCoordinator(render);
    }

    /**
     * Full device loading, another MainRender root, reaches ChangeNameCoordinator and
     * LedBehaviourCoordinator through the full details list; those two are the only objects it
     * shares with the device-loading chain.
     */
    @Provides
    @Singleton
    FullDeviceLoadingCoordinator providesFullDeviceLoadingCoordinator(MainRender render,
                                                                      FullDeviceListCoordinator listCoordinator,
                                                                      FullDeviceListErrorCoordinator errorCoordinator,
                                                                      FullDetailsListCoordinator detailsListCoordinator) {
        return new FullDeviceLoadingCoordinator(render, listCoordinator, errorCoordinator, detailsListCoordinator);
    }

    @Provides
    @Singleton
    FullDeviceListCoordinator providesFullDeviceListCoordinator(DetailsRender render) {
        return new FullDeviceListCoordinator(render);
    }

    @Provides
    @Singleton
    FullDeviceListErrorCoordinator providesFullDeviceListErrorCoordinator(DetailsRender render) {
        return new FullDeviceListErrorCoordinator(render);
    }

    @Provides
    @Singleton
    FullDetailsListCoordinator providesFullDetailsListCoordinator(PopRender render, FullDetailsIconListCoordinator iconListCoordinator,
                                                                  ChangeNameCoordinator changeNameCoordinator, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new FullDetailsListCoordinator(render, iconListCoordinator, changeNameCoordinator, ledBehaviourCoordinator);

    }

    @Provides
    @Singleton
    FullDetailsIconListCoordinator providesFullDetailsIconListCoordinator(PopRender render) {
        return new FullDetailsIconListCoordinator(render);
    }

    @Provides
    @Singleton
    ChangeNameCoordinator providesChangeNameCoordinator(PopRender render) {
        return new ChangeNameCoordinator(render);
    }

    /**
     * The WLAN test chain runs from test to improvement to suggestions and is self-contained. No
     * other binding here uses its three coordinators, and it uses none from elsewhere.
     */
    @Provides
    @Singleton
    WlanTestCoordinator providesWlanTestCoordinator(MainRender render, WlanTestImprovementCoordinator improvementCoordinator) {
        return new WlanTestCoordinator(render, improvementCoordinator);
    }

    @Provides
    @Singleton
    WlanTestImprovementCoordinator providesWlanTestImprovementCoordinator(PopRender render, WlanTestSuggestionsCoordinator suggestionsCoordinator) {
        return new WlanTestImprovementCoordinator(render, suggestionsCoordinator);
    }

    @Provides
    @Singleton
    WlanTestSuggestionsCoordinator providesWlanTestSuggestionsCoordinator(PopRender render) {
        return new WlanTestSuggestionsCoordinator(render);
    }

    /**
     * Built with a DetailsRender, yet injected into two PopRender coordinators, device unpair and
     * full details list, which receive the same instance.
     */
    @Provides
    @Singleton
    LedBehaviourCoordinator providesLedBehaviourCoordinator(DetailsRender render) {
        return new LedBehaviourCoordinator(render);
    }
}
