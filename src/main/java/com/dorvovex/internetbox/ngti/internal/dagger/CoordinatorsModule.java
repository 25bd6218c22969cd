/*
 * Builds the coordinators listed here as @Singleton bindings and wires each one to the
 * coordinators it is constructed with, so the provider methods form one graph that Dagger walks
 * from whichever coordinator is requested down to the render objects, which this module takes as
 * parameters but never creates. Four coordinators, for device loading, booster loading, full
 * device loading and the WLAN test, take the MainRender, and all others take a DetailsRender or a
 * PopRender. Since each binding is a singleton, a coordinator with several parents, such as
 * ChangeNameCoordinator, is one shared instance, so whatever it holds is seen by every parent. The
 * graph has no cycles, which Dagger requires.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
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

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CoordinatorsModule {

    /**
     * Takes only a DetailsRender; DeviceLoadingCoordinator is the one provider in this module that
     * depends on it.
     */
    @Provides
    @Singleton
    AddBoxCoordinator providesAddBoxCoordinator(DetailsRender render) {
        return new AddBoxCoordinator(render);
    }

    /**
     * Arguments reach the constructor by position in the order written. PlacingTipsCoordinator
     * arrives here both directly and through IssueDetailsCoordinator, and the singleton scope
     * makes those the same object. Resolving this provider also builds the placing-tips, cable,
     * connection-test, power-up and pairing chains below it.
     */
    @Provides
    @Singleton
    AddingMethodCoordinator providesAddingMethodCoordinator(PopRender render,
                                                            IssueDetailsCoordinator issueDetailsCoordinator,
                                                            AddingMethodInformationCoordinator addingMethodInformationCoordinator,
                                                            PlacingTipsCoordinator placingTipsCoordinator) {
        return new AddingMethodCoordinator(render, issueDetailsCoordinator, addingMethodInformationCoordinator, placingTipsCoordinator);
    }

    /**
     * CableConnectCoordinator and ConnectionTestDetailsCoordinator both depend on
     * PowerUpCoordinator, so the two receive one shared instance.
     */
    @Provides
    @Singleton
    CableConnectCoordinator providesCableConnectCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new CableConnectCoordinator(render, powerUpCoordinator);
    }

    /**
     * Holds both CableConnectCoordinator and ConnectionTestCoordinator. A dependency from any
     * coordinator below it back to PlacingTips, IssueDetails or AddingMethod would close a cycle,
     * which Dagger rejects when it builds the graph.
     */
    @Provides
    @Singleton
    PlacingTipsCoordinator providesPlacingTipsCoordinator(PopRender render,
                                                           CableConnectCoordinator cableConnectCoordinator,
                                                           ConnectionTestCoordinator connectionTestCoordinator) {
        return new PlacingTipsCoordinator(render, cableConnectCoordinator, connectionTestCoordinator);
    }

    /**
     * ConnectionTestDetailsCoordinator needs PowerUpCoordinator, so building this one builds the
     * power-up and pairing chain first.
     */
    @Provides
    @Singleton
    ConnectionTestCoordinator providesConnectionTestCoordinator(PopRender render, ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator) {
        return new ConnectionTestCoordinator(render, connectionTestDetailsCoordinator);
    }

    /**
     * Every dependency must exist before a constructor runs: PairingCoordinator needs
     * InstallationCompleteCoordinator, which needs ChangeNameCoordinator, so those leaves are
     * built before PairingCoordinator, and it before this; later requests reuse the result.
     */
    @Provides
    @Singleton
    PowerUpCoordinator providesPowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator, PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
        return new PowerUpCoordinator(render, pairingCoordinator, powerUpLedInfoCoordinator);
    }

    /**
     * Unlike PowerUpCoordinator, which takes a PopRender, this one takes a DetailsRender.
     */
    @Provides
    @Singleton
    PowerUpLedInfoCoordinator providesPowerUpLedInfoCoordinator(DetailsRender render) {
        return new PowerUpLedInfoCoordinator(render);
    }

    /**
     * Leads the connection-test path into the same PowerUpCoordinator that CableConnectCoordinator
     * holds.
     */
    @Provides
    @Singleton
    ConnectionTestDetailsCoordinator providesConnectionTestDetailsCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        return new ConnectionTestDetailsCoordinator(render, powerUpCoordinator);
    }


    /**
     * Shares its PlacingTipsCoordinator with AddingMethodCoordinator.
     */
    @Provides
    @Singleton
    IssueDetailsCoordinator providesIssueDetailsCoordinator(PopRender render, PlacingTipsCoordinator placingTipsCoordinator) {
        return new IssueDetailsCoordinator(render, placingTipsCoordinator);
    }

    /**
     * InstallationCompleteCoordinator is passed here directly and also through
     * ConnectTVBoxCoordinator; the singleton scope makes both references point to one object.
     */
    @Provides
    @Singleton
    PairingCoordinator providesPairingCoordinator(PopRender render,
                                                  PairingInfoCoordinator pairingInfoCoordinator,
                                                  ConnectTVBoxCoordinator connectTVBoxCoordinator,
                                                  InstallationCompleteCoordinator installationCompleteCoordinator
    ){
        return new PairingCoordinator(render, pairingInfoCoordinator,connectTVBoxCoordinator, installationCompleteCoordinator);
    }

    @Provides
    @Singleton
    PairingInfoCoordinator providesPairingInfoCoordinator(PopRender render) {
        return new PairingInfoCoordinator(render);
    }

    /**
     * Heads a deep chain: InstallationPackage needs ExtendingMethod, then AddingMethod,
     * PlacingTips, CableConnect, PowerUp, Pairing, InstallationComplete and ChangeName, all of
     * which exist before this returns.
     */
    @Provides
    @Singleton
    InstallationPackageCoordinator providesInstallationPackageCoordinator(PopRender render, ExtendingMethodCoordinator extendingMethodCoordinator) {
        return new InstallationPackageCoordinator(render, extendingMethodCoordinator);
    }

    /**
     * The only provider here that depends on AddingMethodCoordinator, linking the extending flow
     * into the adding flow.
     */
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

    /**
     * Shares the InstallationCompleteCoordinator that PairingCoordinator also receives.
     */
    @Provides
    @Singleton
    ConnectTVBoxCoordinator providesConnectTVBoxCoordinator(PopRender render,InstallationCompleteCoordinator installationCompleteCoordinator) {
        return new ConnectTVBoxCoordinator(render, installationCompleteCoordinator);
    }

    /**
     * ChangeNameCoordinator here is the same instance given to DeviceDetailsHolder and
     * FullDetailsList.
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
     * Takes the MainRender and five coordinators. Requesting it builds the list, add-box and error
     * coordinators, the details holder with its details, unpair, LED behaviour, placement and
     * change-name children, and through InstallationPackageCoordinator the whole installing chain:
     * worked count, 26 of the 40 coordinators provided here are created by this one request.
     */
    @Provides
    @Singleton
    DeviceLoadingCoordinator providesDeviceLoadingCoordinator(MainRender render,
                                                              DeviceListCoordinator deviceListCoordinator,
                                                              AddBoxCoordinator addBoxCoordinator,
                                                              DeviceListErrorCoordinator deviceListErrorCoordinator,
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

    /**
     * LedBehaviourCoordinator also goes to BoosterErrorCoordinator and FullDetailsListCoordinator;
     * all three hold the same instance.
     */
    @Provides
    @Singleton
    DeviceUnpairCoordinator providesDeviceUnpairCoordinator(PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new DeviceUnpairCoordinator(render, ledBehaviourCoordinator);
    }

    /**
     * Receives the same ChangeNameCoordinator as InstallationCompleteCoordinator and
     * FullDetailsListCoordinator, passed as the last constructor argument.
     */
    @Provides
    @Singleton
    DeviceDetailsHolderCoordinator providesDeviceDetailsHolderCoordinator(PopRender render,
                                                                           DeviceDetailsCoordinator deviceDetailsCoordinator,
                                                                           DeviceUnpairCoordinator deviceUnpairCoordinator,
                                                                           DevicePlacementCoordinator devicePlacementCoordinator,
                                                                           ChangeNameCoordinator changeNameCoordinator
                                                                           ) {
        return new DeviceDetailsHolderCoordinator(render, deviceDetailsCoordinator, deviceUnpairCoordinator, devicePlacementCoordinator,changeNameCoordinator);
    }

    @Provides
    @Singleton
    DevicePlacementCoordinator providesDevicePlacementCoordinator(PopRender render) {
        return new DevicePlacementCoordinator(render);
    }

    /**
     * Shares LedBehaviourCoordinator with the device-unpair and full-details coordinators.
     */
    @Provides
    @Singleton
    BoosterErrorCoordinator providesBoosterErrorCoordinator(DetailsRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        return new BoosterErrorCoordinator(render, ledBehaviourCoordinator);
    }

    @Provides
    @Singleton
    BoosterInfoCoordinator providesBoosterInfoCoordinator(DetailsRender render) {
        return new BoosterInfoCoordinator(render);
    }

    /**
     * Booster loading takes the MainRender and is built with the error and info coordinators, both
     * of which take a DetailsRender.
     */
    @Provides
    @Singleton
    BoosterLoadingCoordinator providesBoosterLoadingCoordinator(MainRender render,
                                                                BoosterErrorCoordinator errorCoordinator,
                                                                BoosterInfoCoordinator boosterInfoCoordinator) {
        return new BoosterLoadingCoordinator(render, errorCoordinator, boosterInfoCoordinator);
    }

    /**
     * No other provider in this module takes BoosterWizardCoordinator, so it is built only when
     * something requests it directly.
     */
    @Provides
    @Singleton
    BoosterWizardCoordinator providesBoosterWizardCoordinator(PopRender render) {
        return new BoosterWizardCoordinator(render);
    }


    /**
     * Built with the list, error and details coordinators; the details branch brings in the icon
     * list, change-name, LED behaviour and booster reception coordinators.
     */
    @Provides
    @Singleton
    FullDeviceLoadingCoordinator providesFullDeviceLoadingCoordinator(MainRender render,
                                                                      FullDeviceListCoordinator fullDeviceListCoordinator,
                                                                      FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator,
                                                                      FullDetailsListCoordinator fullDetailsListCoordinator) {
        return new FullDeviceLoadingCoordinator(render, fullDeviceListCoordinator, fullDeviceListErrorCoordinator, fullDetailsListCoordinator);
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

    /**
     * Five constructor arguments in this order; ChangeName and LedBehaviour are instances shared
     * with other coordinators in this module.
     */
    @Provides
    @Singleton
    FullDetailsListCoordinator providesFullDetailsListCoordinator(PopRender render,
                                                                  FullDetailsIconListCoordinator iconListCoordinator,
                                                                  ChangeNameCoordinator changeNameCoordinator,
                                                                  LedBehaviourCoordinator ledBehaviourCoordinator,
                                                                  BoosterReceptionCoordinator boosterReceptionCoordinator) {
        return new FullDetailsListCoordinator(render, iconListCoordinator, changeNameCoordinator,ledBehaviourCoordinator,boosterReceptionCoordinator);
    }

    @Provides
    @Singleton
    FullDetailsIconListCoordinator providesFullDetailsIconListCoordinator(PopRender render) {
        return new FullDetailsIconListCoordinator(render);
    }

    /**
     * Needs only a PopRender and is shared by three parents: InstallationComplete,
     * DeviceDetailsHolder and FullDetailsList.
     */
    @Provides
    @Singleton
    ChangeNameCoordinator providesChangeNameCoordinator(PopRender render) {
        return new ChangeNameCoordinator(render);
    }

    /**
     * The WLAN test chain runs from WlanTest on the MainRender to WlanTestImprovement to
     * WlanTestSuggestions, each built before its parent.
     */
    @Provides
    @Singleton
    WlanTestCoordinator providesWlanTestCoordinator(MainRender render,
                                                    WlanTestImprovementCoordinator wlanTestImprovementCoordinator
    ) {
        return new WlanTestCoordinator(render, wlanTestImprovementCoordinator);
    }

    @Provides
    @Singleton
    WlanTestImprovementCoordinator providesWlanTestImprovementCoordinator(PopRender render,
                                                                          WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
        return new WlanTestImprovementCoordinator(render, wlanTestSuggestionsCoordinator);
    }


    @Provides
    @Singleton
    WlanTestSuggestionsCoordinator providesWlanTestSuggestionsCoordinator(PopRender render) {
        return new WlanTestSuggestionsCoordinator(render);
    }

    /**
     * Needs only a DetailsRender, so it can be built first whenever any of its three parents is
     * requested.
     */
    @Provides
    @Singleton
    LedBehaviourCoordinator providesLedBehaviourCoordinator(DetailsRender render) {
        return new LedBehaviourCoordinator(render);
    }

    @Provides
    @Singleton
    BoosterReceptionCoordinator providesBoosterReceptionCoordinator(DetailsRender render) {
        return new BoosterReceptionCoordinator(render);
    }

    /**
     * As with BoosterWizardCoordinator, no provider here depends on this one; it is built only on
     * a direct request.
     */
    @Provides
    @Singleton
    BoosterRemoveAndRepositionCoordinator providesBoosterRemoveAndRepositionCoordinator(DetailsRender render) {
        return new BoosterRemoveAndRepositionCoordinator(render);
    }

}
