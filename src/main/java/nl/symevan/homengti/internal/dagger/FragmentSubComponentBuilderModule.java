/*
 * Registers one dagger.android injector for each listed view class, so that a view can have its
 * dependencies injected without building a component of its own. Every abstract method is a
 * declaration, never called: Dagger reads its return type, its optional scope annotation and its
 * listed modules, and makes one subcomponent per method. Each subcomponent's factory goes into a
 * map keyed by that view class. When a view is injected, dagger.android looks up the view's exact
 * class in that map, builds a fresh subcomponent and fills the view's injected members. The module
 * holds no state and takes effect only once a component includes it.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.android.ContributesAndroidInjector;

import nl.symevan.homengti.internal.addbox.AddBoxModule;
import nl.symevan.homengti.internal.addbox.AddBoxView;
import nl.symevan.homengti.internal.addingmethod.AddingMethodModule;
import nl.symevan.homengti.internal.addingmethod.AddingMethodView;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationModule;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorModule;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNoInternetView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNotSupportedView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorServiceUnavailableView;
import nl.symevan.homengti.internal.booster.help.BoosterHelpModule;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;
import nl.symevan.homengti.internal.booster.info.BoosterInfoModule;
import nl.symevan.homengti.internal.booster.info.BoosterInfoView;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingModule;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.booster.wizard.BoosterAntennaConnView;
import nl.symevan.homengti.internal.booster.wizard.BoosterAttentionView;
import nl.symevan.homengti.internal.booster.wizard.BoosterCableConnModule;
import nl.symevan.homengti.internal.booster.wizard.BoosterCableConnView;
import nl.symevan.homengti.internal.booster.wizard.BoosterConnectionTypeView;
import nl.symevan.homengti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import nl.symevan.homengti.internal.booster.wizard.BoosterDirectConnectionView;
import nl.symevan.homengti.internal.booster.wizard.BoosterIndoorPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterInstallationCompleteView;
import nl.symevan.homengti.internal.booster.wizard.BoosterLedBehaviourView;
import nl.symevan.homengti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterOfflineTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterOutsidePositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingModule;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPortsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPreparationView;
import nl.symevan.homengti.internal.booster.wizard.BoosterReceptionCheckView;
import nl.symevan.homengti.internal.booster.wizard.BoosterRepositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterSecurityInformationView;
import nl.symevan.homengti.internal.booster.wizard.BoosterSecurityMechanismView;
import nl.symevan.homengti.internal.booster.wizard.BoosterSwitchonView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWindowPrepView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;
import nl.symevan.homengti.internal.cableconnect.CableConnectModule;
import nl.symevan.homengti.internal.cableconnect.CableConnectView;
import nl.symevan.homengti.internal.changename.ChangeNameModule;
import nl.symevan.homengti.internal.changename.ChangeNameView;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestModule;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestView;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsModule;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsView;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxModule;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxView;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsModule;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsView;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderModule;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;
import nl.symevan.homengti.internal.devicelist.DeviceListModule;
import nl.symevan.homengti.internal.devicelist.DeviceListView;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorModule;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoInternetView;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingModule;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementModule;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementView;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairModule;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairView;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;
import nl.symevan.homengti.internal.dialog.DialogGroupingView;
import nl.symevan.homengti.internal.dialog.DialogInputView;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressView;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.dialog.DialogWlanTestView;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodModule;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodView;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationModule;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationView;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListModule;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListView;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListModule;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListView;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorModule;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListModule;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListView;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingModule;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteModule;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteView;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageModule;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageView;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsModule;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsView;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourView;
import nl.symevan.homengti.internal.pairing.PairingModule;
import nl.symevan.homengti.internal.pairing.PairingView;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoModule;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoView;
import nl.symevan.homengti.internal.placingtips.PlacingTipsModule;
import nl.symevan.homengti.internal.placingtips.PlacingTipsView;
import nl.symevan.homengti.internal.powerup.PowerUpModule;
import nl.symevan.homengti.internal.powerup.PowerUpView;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoModule;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import nl.symevan.homengti.internal.wlantest.WlanTestModule;
import nl.symevan.homengti.internal.wlantest.WlanTestView;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementModule;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;

/**
 * Abstract because Dagger never instantiates a module made only of abstract declarations; it reads
 * the method signatures. A view class can be injected through this map only if some method here
 * returns that exact class, so a new view needs a method of its own. The order of the methods does
 * not matter, because the map is assembled from all of them together.
 */
@dagger.Module
public abstract class FragmentSubComponentBuilderModule {

    @ViewScope
    @ContributesAndroidInjector(modules = AddBoxModule.class)
    abstract AddBoxView addBoxView();

    /**
     * Dagger keys the map by the return type alone. The method name is never used for lookup, so
     * addingChangeNameView registers ChangeNameView.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = ChangeNameModule.class)
    abstract ChangeNameView addingChangeNameView();

    @ViewScope
    @ContributesAndroidInjector(modules = ConnectTVBoxModule.class)
    abstract ConnectTVBoxView addingConnectTVBoxView();

    @ContributesAndroidInjector(modules = DeviceDetailsHolderModule.class)
    abstract DeviceDetailsHolderView addingDeviceDetailsHolderView();

    /**
     * DeviceDetailsView is registered apart from the holder view above, so each gets its own
     * sibling subcomponent. Nothing bound only in DeviceDetailsModule is visible to the holder
     * view, and nothing bound only in DeviceDetailsHolderModule is visible to this view.
     */
    @ContributesAndroidInjector(modules = DeviceDetailsModule.class)
    abstract DeviceDetailsView addingDeviceDetailsView();

    @ViewScope
    @ContributesAndroidInjector(modules = DeviceListErrorModule.class)
    abstract DeviceListErrorNoInternetView addingDeviceListErrorNoInternetView();

    @ViewScope
    @ContributesAndroidInjector(modules = DeviceListErrorModule.class)
    abstract DeviceListErrorNoLocalNetworkView addingDeviceListErrorNoLocalNetworkView();

    /**
     * DeviceListView is scoped to the view, like most non-booster screens here.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = DeviceListModule.class)
    abstract DeviceListView addingDeviceListView();

    @ViewScope
    @ContributesAndroidInjector(modules = DeviceLoadingModule.class)
    abstract DeviceLoadingView addingDeviceLoadingView();

    @ContributesAndroidInjector(modules = DevicePlacementModule.class)
    abstract DevicePlacementView addingDevicePlacementView();

    @ContributesAndroidInjector(modules = DeviceUnpairModule.class)
    abstract DeviceUnpairView addingDeviceUnpairView();

    @ViewScope
    @ContributesAndroidInjector(modules = FullDetailsIconListModule.class)
    abstract FullDetailsIconListView addingFullDetailsIconListView();

    @ViewScope
    @ContributesAndroidInjector(modules = FullDetailsListModule.class)
    abstract FullDetailsListView addingFullDetailsListView();

    /**
     * This mirrors the pair of list error views above. FullDeviceListErrorModule is instantiated
     * separately for the no-internet view and the no-local-network view.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = FullDeviceListErrorModule.class)
    abstract FullDeviceListErrorNoInternetView addingFullDeviceListErrorNoInternetView();

    @ViewScope
    @ContributesAndroidInjector(modules = FullDeviceListErrorModule.class)
    abstract FullDeviceListErrorNoLocalNetworkView addingFullDeviceListErrorNoLocalNetworkView();

    @ViewScope
    @ContributesAndroidInjector(modules = InstallationCompleteModule.class)
    abstract InstallationCompleteView addingInstallationCompleteView();

    /**
     * AddingMethodInformationView and AddingMethodView each get their own module and their own
     * scoped subcomponent. They share no scoped instances with each other, even though their
     * packages are nested.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = AddingMethodInformationModule.class)
    abstract AddingMethodInformationView addingMethodInformationView();

    @ViewScope
    @ContributesAndroidInjector(modules = AddingMethodModule.class)
    abstract AddingMethodView addingMethodView();

    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestImprovementModule.class)
    abstract WlanTestImprovementView addingWlanTestImprovementView();

    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestSuggestionModule.class)
    abstract WlanTestSuggestionCableView addingWlanTestSuggestionCableView();

    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestSuggestionModule.class)
    abstract WlanTestSuggestionIBPositionView addingWlanTestSuggestionIBPositionView();

    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestSuggestionModule.class)
    abstract WlanTestSuggestionIBStatusView addingWlanTestSuggestionIBStatusView();

    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestSuggestionModule.class)
    abstract WlanTestSuggestionWlanPositionView addingWlanTestSuggestionWlanPositionView();

    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestSuggestionModule.class)
    abstract WlanTestSuggestionWlanRangeView addingWlanTestSuggestionWlanRangeView();

    /**
     * WlanTestView has its own module, separate from the improvement and suggestion views
     * registered above.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = WlanTestModule.class)
    abstract WlanTestView addingWlanTestView();

    /**
     * Most booster wizard screens share BoosterWizardModule without a scope. A binding from that
     * module is never held by these subcomponents between screens. Anything that must be shared
     * across wizard steps has to come from a scoped binding in a parent component.
     */
    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterAntennaConnView boosterAntennaConnView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterAttentionView boosterAttentionView();

    /**
     * Unlike its wizard neighbours, BoosterCableConnView uses its own module and is scoped to the
     * view.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = BoosterCableConnModule.class)
    abstract BoosterCableConnView boosterCableConnView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterConnectionTypeView boosterConnectionTypeView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterDetailsLedBehaviourView boosterDetailsLedBehaviourView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterDirectConnectionView boosterDirectConnectionView();

    /**
     * The three booster error views share BoosterErrorModule, unscoped. Each injection builds a
     * separate subcomponent for the view being injected.
     */
    @ContributesAndroidInjector(modules = BoosterErrorModule.class)
    abstract BoosterErrorNoInternetView boosterErrorNoInternetView();

    @ContributesAndroidInjector(modules = BoosterErrorModule.class)
    abstract BoosterErrorNotSupportedView boosterErrorNotSupportedView();

    @ContributesAndroidInjector(modules = BoosterErrorModule.class)
    abstract BoosterErrorServiceUnavailableView boosterErrorServiceUnavailableView();

    @ContributesAndroidInjector(modules = BoosterHelpModule.class)
    abstract BoosterHelpView boosterHelpView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterIndoorPositioningView boosterIndoorPositioningView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterInstallationCompleteView boosterInstallationCompleteView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterLedBehaviourView boosterLedBehaviour();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterLinkConnectionTipsView boosterLinkConnectionTips();

    /**
     * BoosterLoadingView is unscoped and uses BoosterLoadingModule, not the wizard module.
     */
    @ContributesAndroidInjector(modules = BoosterLoadingModule.class)
    abstract BoosterLoadingView boosterLoadingView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterMobileConnectionTipsView boosterMobileConnectionTips();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterOfflineTipsView boosterOfflineTips();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterOutsidePositioningView boosterOutsidePositioningView();

    @ViewScope
    @ContributesAndroidInjector(modules = BoosterPairingModule.class)
    abstract BoosterPairingView boosterPairingView();

    /**
     * The method name does not match the registered class: the map key is
     * BoosterSecurityMechanismView, taken from the return type.
     */
    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterSecurityMechanismView boosterPortSecurityView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterPortsView boosterPortsView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterPositioningView boosterPositioningView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterPreparationView boosterPreparationView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterReceptionCheckView boosterReceptionCheckView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterRepositioningView boosterRepositioningView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterSecurityInformationView boosterSecurityInformationView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterSwitchonView boosterSwitchonView();

    /**
     * boosterView registers BoosterInfoView with BoosterInfoModule, unscoped.
     */
    @ContributesAndroidInjector(modules = BoosterInfoModule.class)
    abstract BoosterInfoView boosterView();

    @ContributesAndroidInjector(modules = BoosterWizardModule.class)
    abstract BoosterWindowPrepView boosterWindowPrepView();

    /**
     * CableConnectView and the two connection test views below are each scoped and have their own
     * module.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = CableConnectModule.class)
    abstract CableConnectView cableConnectView();

    @ViewScope
    @ContributesAndroidInjector(modules = ConnectionTestDetailsModule.class)
    abstract ConnectionTestDetailsView connectionTestDetailsView();

    @ViewScope
    @ContributesAndroidInjector(modules = ConnectionTestModule.class)
    abstract ConnectionTestView connectionTestView();

    @ContributesAndroidInjector
    abstract DialogConfirmationView dialogConfirmationView();

    @ContributesAndroidInjector
    abstract DialogGroupingView dialogGroupingView();

    @ContributesAndroidInjector
    abstract DialogInputView dialogInputView();

    @ContributesAndroidInjector
    abstract DialogLoadingView dialogLoadingView();

    @ContributesAndroidInjector
    abstract DialogPictureView dialogPictureView();

    @ContributesAndroidInjector
    abstract DialogProgressView dialogProgressView();

    /**
     * DialogView is a separate map entry from the other dialog classes. A subclass injected as
     * itself needs its own method here, because lookup uses the exact runtime class.
     */
    @ContributesAndroidInjector
    abstract DialogView dialogView();

    @ContributesAndroidInjector
    abstract DialogWlanTestView dialogWlanTestView();

    /**
     * ExtendingInformationView and ExtendingMethodView are each scoped, with separate modules.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = ExtendingInformationModule.class)
    abstract ExtendingInformationView extendingInformationView();

    @ViewScope
    @ContributesAndroidInjector(modules = ExtendingMethodModule.class)
    abstract ExtendingMethodView extendingMethodView();

    /**
     * FullDeviceListView and FullDeviceLoadingView are unscoped, so each request for a binding
     * from their modules gets a new instance.
     */
    @ContributesAndroidInjector(modules = FullDeviceListModule.class)
    abstract FullDeviceListView fullDeviceListView();

    @ContributesAndroidInjector(modules = FullDeviceLoadingModule.class)
    abstract FullDeviceLoadingView fullDeviceLoadingView();

    @ViewScope
    @ContributesAndroidInjector(modules = InstallationPackageModule.class)
    abstract InstallationPackageView installationPackageView();

    @ViewScope
    @ContributesAndroidInjector(modules = IssueDetailsModule.class)
    abstract IssueDetailsView issueDetailsView();

    @ViewScope
    @ContributesAndroidInjector
    abstract LedBehaviourView ledBehaviourView();

    /**
     * PairingInfoView and PairingView are registered separately, so scoped objects from
     * PairingInfoModule and PairingModule live in different subcomponents.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = PairingInfoModule.class)
    abstract PairingInfoView pairingInfoView();

    @ViewScope
    @ContributesAndroidInjector(modules = PairingModule.class)
    abstract PairingView pairingView();

    @ViewScope
    @ContributesAndroidInjector(modules = PlacingTipsModule.class)
    abstract PlacingTipsView placingTipsView();

    /**
     * PowerUpLedInfoView is scoped with its own module, apart from PowerUpView below.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = PowerUpLedInfoModule.class)
    abstract PowerUpLedInfoView powerUpLedInfoView();

    /**
     * The method name mentions a module, but it returns PowerUpView, which is the class registered
     * here with PowerUpModule.
     */
    @ViewScope
    @ContributesAndroidInjector(modules = PowerUpModule.class)
    abstract PowerUpView powerUpModule();

}
