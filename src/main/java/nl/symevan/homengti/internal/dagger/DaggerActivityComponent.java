/*
 * Wires one activity-level component on top of a shared SingletonComponent and keeps one
 * javax.inject Provider per fragment-level subcomponent builder. Callers start from the static
 * builder() method, because the private constructor lets only code inside this class create an
 * instance. Construction stores the parent component first and then calls initialize with it. Each
 * provider field stands for one view's subcomponent builder. The Provider type lets that builder
 * be fetched on demand through get() instead of being held directly.
 */
package nl.symevan.homengti.internal.dagger;

import javax.inject.Provider;

/**
 * Declared final, so no subclass can change how it is wired. Every provider field except
 * singletonComponent is non-final, so it can be assigned after the constructor's first assignment
 * instead of at its declaration.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent component for this activity component. It is final and set once in the constructor, so
   * every reader inside this instance sees the same object for its whole lifetime.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Like every Provider field below, this starts as null under Java's defaults. Calling get() on
   * it before a value is assigned would throw NullPointerException.
   */
  private Provider<FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder>
      powerUpViewSubcomponentBuilderProvider;

  /**
   * This field and the ones through wlanTestViewSubcomponentBuilderProvider cover the WlanTest
   * views. Each generic argument names the nested Builder of one subcomponent inside its own
   * FragmentSubComponentBuilderModule_ holder type.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder>
      wlanTestImprovementViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder>
      wlanTestSuggestionCableViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder>
      wlanTestSuggestionIBPositionViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder>
      wlanTestSuggestionIBStatusViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder>
      wlanTestSuggestionWlanPositionViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder>
      wlanTestSuggestionWlanRangeViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder>
      wlanTestViewSubcomponentBuilderProvider;

  /**
   * The addBox and the two addingMethod providers follow. Here the field name keeps the holder's
   * full prefix, unlike the Adding-prefixed holders further down.
   */
  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>
      addBoxViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder>
      addingMethodInformationViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder>
      addingMethodViewSubcomponentBuilderProvider;

  /**
   * Start of the booster block, which runs through
   * boosterInstallationCompleteViewSubcomponentBuilderProvider. The entries do not refer to each
   * other, so adding or removing one view only touches its own field and whatever assigns it.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder>
      boosterAntennaConnViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder>
      boosterAttentionViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder>
      boosterCableConnViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder>
      boosterConnectionTypeViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder>
      boosterDetailsLedBehaviourViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder>
      boosterDirectConnectionViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder>
      boosterErrorNoInternetViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder>
      boosterErrorNotSupportedViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>
      boosterErrorServiceUnavailableViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>
      boosterHelpViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder>
      boosterIndoorPositioningViewSubcomponentBuilderProvider;

  /**
   * The field name follows the subcomponent type BoosterInfoViewSubcomponent, not its holder
   * FragmentSubComponentBuilderModule_BoosterView. A search for the holder name alone will not
   * find this field.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>
      boosterInfoViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder>
      boosterLedBehaviourViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder>
      boosterLinkConnectionTipsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder>
      boosterLoadingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder>
      boosterMobileConnectionTipsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder>
      boosterOfflineTipsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder>
      boosterOutsidePositioningViewSubcomponentBuilderProvider;

  /**
   * The holder is named BoosterPortSecurityView, but the subcomponent and this field use
   * BoosterSecurityMechanismView. Trace this binding by the subcomponent type, not the holder.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder>
      boosterSecurityMechanismViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder>
      boosterPortsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder>
      boosterPositioningViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder>
      boosterPreparationViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder>
      boosterPairingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder>
      boosterReceptionCheckViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder>
      boosterRepositioningViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder>
      boosterSecurityInformationViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder>
      boosterSwitchonViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder>
      boosterWindowPrepViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder>
      boosterInstallationCompleteViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder>
      cableConnectViewSubcomponentBuilderProvider;

  /**
   * The holder AddingChangeNameView loses its Adding prefix in the field name. The same pattern
   * holds for connectTVBox, the deviceDetails, deviceList, devicePlacement and deviceUnpair
   * fields, the fullDetails and fullDeviceListError fields, installationComplete and the WlanTest
   * fields above.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder>
      changeNameViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder>
      connectTVBoxViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder>
      connectionTestDetailsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder>
      connectionTestViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder>
      deviceDetailsHolderViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder>
      deviceDetailsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder>
      deviceListErrorNoInternetViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder>
      deviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder>
      deviceListViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder>
      deviceLoadingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder>
      devicePlacementViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder>
      deviceUnpairViewSubcomponentBuilderProvider;

  /**
   * The dialog providers run through dialogWlanTestViewSubcomponentBuilderProvider. Each dialog
   * variant has its own subcomponent builder type rather than sharing one.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder>
      dialogConfirmationViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder>
      dialogGroupingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder>
      dialogInputViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder>
      dialogLoadingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder>
      dialogPictureViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder>
      dialogProgressViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder>
      dialogViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder>
      dialogWlanTestViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder>
      extendingInformationViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder>
      extendingMethodViewSubcomponentBuilderProvider;

  /**
   * The full-list providers run through fullDeviceLoadingViewSubcomponentBuilderProvider. The
   * first four holders carry the Adding prefix and the last two do not, so holder names here are
   * not a reliable guide to field names.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder>
      fullDetailsIconListViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder>
      fullDetailsListViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder>
      fullDeviceListErrorNoInternetViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder>
      fullDeviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider;

  /**
   * The FullDeviceListView and FullDeviceLoadingView holders have no Adding prefix, so here the
   * holder and subcomponent names match directly.
   */
  private Provider<FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder>
      fullDeviceListViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder>
      fullDeviceLoadingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder>
      installationCompleteViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder>
      installationPackageViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder>
      issueDetailsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder>
      ledBehaviourViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder>
      pairingInfoViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder>
      pairingViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder>
      placingTipsViewSubcomponentBuilderProvider;

  /**
   * This is the last provider field. powerUpLedInfoView is separate from
   * powerUpViewSubcomponentBuilderProvider at the top, and each has its own holder and builder
   * type.
   */
  private Provider<FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder>
      powerUpLedInfoViewSubcomponentBuilderProvider;

  /**
   * Private, so outside code has to go through Builder. No null check happens here: a null parent
   * would be stored as is and passed straight to initialize.
   */
  private DaggerActivityComponent(SingletonComponent singletonComponent) {
    // Assigned before initialize runs, so any code reached from initialize that reads
    // this.singletonComponent sees the parent rather than null.
    this.singletonComponent = singletonComponent;
    // Receives the parent both as an argument and through the field. It is the constructor's last
    // step, so the new instance goes back to its caller only after initialize returns.
    initialize(singletonComponent);
  }

  /**
   * Entry point for creating this component. Each call returns a separate Builder, so configuring
   * one builder has no effect on another.
   */
  public static Builder builder() {
    return new Builder();
  }
}
