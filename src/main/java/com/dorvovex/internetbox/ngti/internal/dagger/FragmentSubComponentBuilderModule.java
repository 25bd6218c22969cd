/*
 * Declares, for Dagger, one abstract method per view type that gets its own member injector; only
 * the return type and an optional @ViewScope carry meaning, and declaration order has none. In the
 * paired modules shown below, a method such as addBoxView goes with
 * FragmentSubComponentBuilderModule_AddBoxView. That module binds a subcomponent builder under
 * AddBoxView.class in a class-keyed map and carries the same scope choice. When a view of that
 * exact class is injected, its builder is looked up, seeded with the view and built into a new
 * subcomponent, so scoped objects are never shared between two injected views.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodView;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterInstallationCompleteView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectView;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsView;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxView;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogWlanTestView;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodView;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationView;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteView;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageView;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoView;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsView;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;

import dagger.Module;

/**
 * Module used for bindings all view fragments as subcomponents.
 */
@Module
public abstract class FragmentSubComponentBuilderModule {

    @ViewScope
    abstract AddBoxView addBoxView();

    @ViewScope
    abstract ConnectionTestView connectionTestView();

    @ViewScope
    abstract ConnectionTestDetailsView connectionTestDetailsView();

    /**
     * The adding prefix is only in the method name; as in the paired modules shown, the map key is
     * DeviceListView.class, taken from the return type.
     */
    @ViewScope
    abstract DeviceListView addingDeviceListView();

    /**
     * Scoped, while FullDeviceLoadingView near the end is not; the two loading views are distinct
     * keys.
     */
    @ViewScope
    abstract DeviceLoadingView addingDeviceLoadingView();

    /**
     * This and the next method cover two error views whose paired modules both install
     * DeviceListErrorModule; each still gets a separate scoped subcomponent.
     */
    @ViewScope
    abstract DeviceListErrorNoInternetView addingDeviceListErrorNoInternetView();

    @ViewScope
    abstract DeviceListErrorNoLocalNetworkView addingDeviceListErrorNoLocalNetworkView();

    abstract DeviceDetailsView addingDeviceDetailsView();

    /**
     * Unscoped like the details view; the two views are injected through separate subcomponents
     * and share no instances created there.
     */
    abstract DeviceDetailsHolderView addingDeviceDetailsHolderView();

    /**
     * The paired module takes the method name,
     * FragmentSubComponentBuilderModule_AddingChangeNameView, while its subcomponent takes the
     * type name, ChangeNameViewSubcomponent.
     */
    @ViewScope
    abstract ChangeNameView addingChangeNameView();

    /**
     * DevicePlacementView and the DeviceUnpairView below are unscoped, unlike the device screens
     * around them.
     */
    abstract DevicePlacementView addingDevicePlacementView();

    abstract DeviceUnpairView addingDeviceUnpairView();

    /**
     * The two full-details lists and the two full-device error views here are scoped, whereas
     * FullDeviceLoadingView and FullDeviceListView at the end are not.
     */
    @ViewScope
    abstract FullDetailsListView addingFullDetailsListView();

    @ViewScope
    abstract FullDetailsIconListView addingFullDetailsIconListView();

    @ViewScope
    abstract FullDeviceListErrorNoLocalNetworkView addingFullDeviceListErrorNoLocalNetworkView();

    @ViewScope
    abstract FullDeviceListErrorNoInternetView addingFullDeviceListErrorNoInternetView();

    @ViewScope
    abstract WlanTestView addingWlanTestView();

    @ViewScope
    abstract WlanTestImprovementView addingWlanTestImprovementView();

    /**
     * Each suggestion view needs its own method: injectors are found by the view's exact runtime
     * class, so one entry never serves another class.
     */
    @ViewScope
    abstract WlanTestSuggestionCableView addingWlanTestSuggestionCableView();

    @ViewScope
    abstract WlanTestSuggestionIBPositionView addingWlanTestSuggestionIBPositionView();

    @ViewScope
    abstract WlanTestSuggestionIBStatusView addingWlanTestSuggestionIBStatusView();

    @ViewScope
    abstract WlanTestSuggestionWlanPositionView addingWlanTestSuggestionWlanPositionView();

    @ViewScope
    abstract WlanTestSuggestionWlanRangeView addingWlanTestSuggestionWlanRangeView();

    /**
     * AddingMethodView and AddingMethodInformationView get separate entries, so a scoped object
     * made for one is not reused by the other.
     */
    @ViewScope
    abstract AddingMethodView addingMethodView();

    @ViewScope
    abstract AddingMethodInformationView addingMethodInformationView();

    @ViewScope
    abstract ExtendingMethodView extendingMethodView();

    @ViewScope
    abstract ExtendingInformationView extendingInformationView();

    abstract BoosterLoadingView boosterLoadingView();

    abstract BoosterPreparationView boosterPreparationView();

    /**
     * Named boosterView but returns BoosterInfoView; the injected class follows the return type,
     * not the name.
     */
    abstract BoosterInfoView boosterView();

    abstract BoosterInstallationCompleteView boosterInstallationCompleteView();

    @ViewScope
    abstract InstallationCompleteView addingInstallationCompleteView();

    @ViewScope
    abstract InstallationPackageView installationPackageView();

    @ViewScope
    abstract PlacingTipsView placingTipsView();

    abstract BoosterOfflineTipsView boosterOfflineTips();

    abstract BoosterMobileConnectionTipsView boosterMobileConnectionTips();

    abstract BoosterLinkConnectionTipsView boosterLinkConnectionTips();

    abstract BoosterDetailsLedBehaviourView boosterDetailsLedBehaviourView();

    @ViewScope
    abstract ConnectTVBoxView addingConnectTVBoxView();

    /**
     * The method name ends in Module, yet it returns PowerUpView, which is the class this entry
     * injects.
     */
    @ViewScope
    abstract PowerUpView powerUpModule();

    @ViewScope
    abstract PowerUpLedInfoView powerUpLedInfoView();

    @ViewScope
    abstract PairingInfoView pairingInfoView();

    @ViewScope
    abstract PairingView pairingView();

    @ViewScope
    abstract BoosterReceptionCheckView boosterReceptionCheckView();

    /**
     * Returns BoosterReceptionExistingBoosterView despite the recommendation wording in the name.
     */
    @ViewScope
    abstract BoosterReceptionExistingBoosterView boosterReceptionRecommendationView();

    @ViewScope
    abstract BoosterRemoveAndRepositionView boosterRemoveAndRepositionView();

    /**
     * CableConnectView and BoosterCableConnView below are separate keys; two methods returning the
     * same type would give duplicate map keys, which Dagger rejects.
     */
    @ViewScope
    abstract CableConnectView cableConnectView();

    @ViewScope
    abstract BoosterPairingView boosterPairingView();

    @ViewScope
    abstract BoosterCableConnView boosterCableConnView();

    /**
     * The wizard steps from here through BoosterAttentionView are all unscoped.
     */
    abstract BoosterAntennaConnView boosterAntennaConnView();

    abstract BoosterPortsView boosterPortsView();

    abstract BoosterSwitchonView boosterSwitchonView();

    abstract BoosterLedBehaviourView boosterLedBehaviour();

    abstract BoosterPositioningView boosterPositioningView();

    abstract BoosterIndoorPositioningView boosterIndoorPositioningView();

    abstract BoosterOutsidePositioningView boosterOutsidePositioningView();

    abstract BoosterRepositioningView boosterRepositioningView();

    abstract BoosterWindowPrepView boosterWindowPrepView();

    abstract BoosterConnectionTypeView boosterConnectionTypeView();

    /**
     * boosterPortSecurityView returns BoosterSecurityMechanismView; only the type decides which
     * view is injected.
     */
    abstract BoosterSecurityMechanismView boosterPortSecurityView();

    abstract BoosterSecurityInformationView boosterSecurityInformationView();

    abstract BoosterDirectConnectionView boosterDirectConnectionView();

    abstract BoosterAttentionView boosterAttentionView();

    /**
     * IssueDetailsView and LedBehaviourView are scoped, unlike the two booster LED behaviour
     * views.
     */
    @ViewScope
    abstract IssueDetailsView issueDetailsView();

    @ViewScope
    abstract LedBehaviourView ledBehaviourView();

    /**
     * All the dialog types through WarningDialogFragment are unscoped; each dialog injection still
     * builds its own subcomponent.
     */
    abstract DialogView dialogView();

    abstract DialogInputView dialogInputView();

    abstract DialogProgressView dialogProgressView();

    abstract DialogPictureView dialogPictureView();

    abstract DialogWlanTestView dialogWlanTestView();

    abstract DialogLoadingView dialogLoadingView();

    abstract DialogGroupingView dialogGroupingView();

    /**
     * Named as a confirmation view but keyed by WarningDialogFragment, the return type.
     */
    abstract WarningDialogFragment dialogConfirmationView();

    /**
     * The three booster error views and BoosterHelpView are unscoped.
     */
    abstract BoosterErrorServiceUnavailableView boosterErrorServiceUnavailableView();

    abstract BoosterErrorNotSupportedView boosterErrorNotSupportedView();

    abstract BoosterErrorNoInternetView boosterErrorNoInternetView();

    abstract BoosterHelpView boosterHelpView();

    abstract FullDeviceLoadingView fullDeviceLoadingView();

    abstract FullDeviceListView fullDeviceListView();
}
