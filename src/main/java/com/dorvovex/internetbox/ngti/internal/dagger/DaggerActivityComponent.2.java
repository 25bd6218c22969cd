package com.dorvovex.internetbox.ngti.internal.dagger;

import androidx.fragment.app.Fragment;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component that gives fragments their dependencies. Each fragment class is mapped to the
 * builder of its own subcomponent, and a fragment gets injected through the dispatching injector
 * built below. Adding a fragment that needs injection takes three matching pieces: a builder
 * provider field, an import of the fragment class, and a put entry in the map. If the map entry is
 * left out, injecting that fragment fails at run time, not at build time.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Provider of the AddBoxView subcomponent builder. The map reads this field every time it is
   * built, so it must be set before any fragment asks for injection. Otherwise the map holds a
   * null provider for AddBoxView.
   */
  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder> addingMethodInformationViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder> addingMethodViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder> boosterAntennaConnViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder> boosterAttentionViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder> boosterCableConnViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder> boosterConnectionTypeViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder> boosterDetailsLedBehaviourViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder> boosterDirectConnectionViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder> boosterErrorNoInternetViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder> boosterErrorNotSupportedViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder> boosterHelpViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder> boosterIndoorPositioningViewSubcomponentBuilderProvider;

  /**
   * The module is named BoosterView, but the subcomponent it holds is for BoosterInfoView. In the
   * map this field is the value for the BoosterInfoView.class key, so renaming either side must
   * keep that pairing.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder> boosterInstallationCompleteViewSubcomponentBuilderProvider;

  /**
   * The module name has no View suffix, but the nested subcomponent is BoosterLedBehaviourView's.
   * It is registered under BoosterLedBehaviourView.class, not LedBehaviourView.class, which has
   * its own provider.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder> boosterLedBehaviourViewSubcomponentBuilderProvider;

  /**
   * Same naming pattern as the field above: the module drops the View suffix, and the entry is
   * keyed by BoosterLinkConnectionTipsView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder> boosterLinkConnectionTipsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewSubcomponentBuilderProvider;

  /**
   * Keyed by BoosterMobileConnectionTipsView.class, even though the module name ends in Tips.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder> boosterMobileConnectionTipsViewSubcomponentBuilderProvider;

  /**
   * Keyed by BoosterOfflineTipsView.class, even though the module name ends in Tips.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder> boosterOfflineTipsViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder> boosterOutsidePositioningViewSubcomponentBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder> boosterPairingViewSubcomponentBuilderProvider;

  /**
   * Provider for DialogView's builder. DialogView has its own key, separate from the other Dialog*
   * views and from WarningDialogFragment, so each dialog type resolves to its own subcomponent.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewSubcomponentBuilderProvider;

  // Maps each fragment class to the provider of its injector subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The argument 79 is the expected number of entries and is used to size the map up front. Keep
    // it in step with the number of put calls when entries are added or removed. The (Provider)
    // raw casts are needed because Java generics are invariant: a Provider of a specific Builder
    // is not a Provider of AndroidInjector.Factory, even though the builder is used as that
    // factory. The cast only holds up at run time if every builder type really implements
    // AndroidInjector.Factory for the fragment type it is keyed by. A mismatch compiles fine and
    // only fails when that fragment is injected. Keys are exact fragment classes, so a subclass
    // gets no entry from its parent's key. The order of the put calls does not affect lookup. A
    // new map is built on every call, so provider fields changed later are picked up by the next
    // call but not by maps that were already handed out.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(79).put(AddBoxView.class, (Provider) addBoxViewSubcomponentBuilderProvider).put(AddingMethodView.class, (Provider) addingMethodViewSubcomponentBuilderProvider).put(CableConnectView.class, (Provider) cableConnectViewSubcomponentBuilderProvider).put(ConnectionTestView.class, (Provider) connectionTestViewSubcomponentBuilderProvider).put(ConnectionTestDetailsView.class, (Provider) connectionTestDetailsViewSubcomponentBuilderProvider).put(IssueDetailsView.class, (Provider) issueDetailsViewSubcomponentBuilderProvider).put(PowerUpView.class, (Provider) powerUpViewSubcomponentBuilderProvider).put(PowerUpLedInfoView.class, (Provider) powerUpLedInfoViewSubcomponentBuilderProvider).put(PairingView.class, (Provider) pairingViewSubcomponentBuilderProvider).put(PairingInfoView.class, (Provider) pairingInfoViewSubcomponentBuilderProvider).put(PlacingTipsView.class, (Provider) placingTipsViewSubcomponentBuilderProvider).put(InstallationPackageView.class, (Provider) installationPackageViewSubcomponentBuilderProvider).put(ExtendingMethodView.class, (Provider) extendingMethodViewSubcomponentBuilderProvider).put(ExtendingInformationView.class, (Provider) extendingInformationViewSubcomponentBuilderProvider).put(AddingMethodInformationView.class, (Provider) addingMethodInformationViewSubcomponentBuilderProvider).put(ConnectTVBoxView.class, (Provider) connectTVBoxViewSubcomponentBuilderProvider).put(InstallationCompleteView.class, (Provider) installationCompleteViewSubcomponentBuilderProvider).put(DeviceLoadingView.class, (Provider) deviceLoadingViewSubcomponentBuilderProvider).put(DeviceListView.class, (Provider) deviceListViewSubcomponentBuilderProvider).put(DeviceListErrorNoInternetView.class, (Provider) deviceListErrorNoInternetViewSubcomponentBuilderProvider).put(DeviceListErrorNoLocalNetworkView.class, (Provider) deviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider).put(DeviceDetailsView.class, (Provider) deviceDetailsViewSubcomponentBuilderProvider).put(DeviceUnpairView.class, (Provider) deviceUnpairViewSubcomponentBuilderProvider).put(DeviceDetailsHolderView.class, (Provider) deviceDetailsHolderViewSubcomponentBuilderProvider).put(DevicePlacementView.class, (Provider) devicePlacementViewSubcomponentBuilderProvider).put(BoosterLoadingView.class, (Provider) boosterLoadingViewSubcomponentBuilderProvider).put(BoosterInfoView.class, (Provider) boosterInfoViewSubcomponentBuilderProvider).put(BoosterErrorServiceUnavailableView.class, (Provider) boosterErrorServiceUnavailableViewSubcomponentBuilderProvider).put(BoosterErrorNoInternetView.class, (Provider) boosterErrorNoInternetViewSubcomponentBuilderProvider).put(BoosterErrorNotSupportedView.class, (Provider) boosterErrorNotSupportedViewSubcomponentBuilderProvider).put(BoosterHelpView.class, (Provider) boosterHelpViewSubcomponentBuilderProvider).put(DialogLoadingView.class, (Provider) dialogLoadingViewSubcomponentBuilderProvider).put(DialogProgressView.class, (Provider) dialogProgressViewSubcomponentBuilderProvider).put(DialogPictureView.class, (Provider) dialogPictureViewSubcomponentBuilderProvider).put(DialogView.class, (Provider) dialogViewSubcomponentBuilderProvider).put(DialogInputView.class, (Provider) dialogInputViewSubcomponentBuilderProvider).put(WarningDialogFragment.class, (Provider) warningDialogFragmentSubcomponentBuilderProvider).put(DialogGroupingView.class, (Provider) dialogGroupingViewSubcomponentBuilderProvider).put(DialogWlanTestView.class, (Provider) dialogWlanTestViewSubcomponentBuilderProvider).put(BoosterPreparationView.class, (Provider) boosterPreparationViewSubcomponentBuilderProvider).put(BoosterReceptionCheckView.class, (Provider) boosterReceptionCheckViewSubcomponentBuilderProvider).put(BoosterWindowPrepView.class, (Provider) boosterWindowPrepViewSubcomponentBuilderProvider).put(BoosterAttentionView.class, (Provider) boosterAttentionViewSubcomponentBuilderProvider).put(BoosterPositioningView.class, (Provider) boosterPositioningViewSubcomponentBuilderProvider).put(BoosterOutsidePositioningView.class, (Provider) boosterOutsidePositioningViewSubcomponentBuilderProvider).put(BoosterAntennaConnView.class, (Provider) boosterAntennaConnViewSubcomponentBuilderProvider).put(BoosterIndoorPositioningView.class, (Provider) boosterIndoorPositioningViewSubcomponentBuilderProvider).put(BoosterSwitchonView.class, (Provider) boosterSwitchonViewSubcomponentBuilderProvider).put(BoosterConnectionTypeView.class, (Provider) boosterConnectionTypeViewSubcomponentBuilderProvider).put(BoosterCableConnView.class, (Provider) boosterCableConnViewSubcomponentBuilderProvider).put(BoosterInstallationCompleteView.class, (Provider) boosterInstallationCompleteViewSubcomponentBuilderProvider).put(BoosterPairingView.class, (Provider) boosterPairingViewSubcomponentBuilderProvider).put(BoosterSecurityInformationView.class, (Provider) boosterSecurityInformationViewSubcomponentBuilderProvider).put(BoosterRepositioningView.class, (Provider) boosterRepositioningViewSubcomponentBuilderProvider).put(BoosterPortsView.class, (Provider) boosterPortsViewSubcomponentBuilderProvider).put(BoosterSecurityMechanismView.class, (Provider) boosterSecurityMechanismViewSubcomponentBuilderProvider).put(BoosterLedBehaviourView.class, (Provider) boosterLedBehaviourViewSubcomponentBuilderProvider).put(BoosterDetailsLedBehaviourView.class, (Provider) boosterDetailsLedBehaviourViewSubcomponentBuilderProvider).put(BoosterMobileConnectionTipsView.class, (Provider) boosterMobileConnectionTipsViewSubcomponentBuilderProvider).put(BoosterLinkConnectionTipsView.class, (Provider) boosterLinkConnectionTipsViewSubcomponentBuilderProvider).put(BoosterOfflineTipsView.class, (Provider) boosterOfflineTipsViewSubcomponentBuilderProvider).put(BoosterDirectConnectionView.class, (Provider) boosterDirectConnectionViewSubcomponentBuilderProvider).put(FullDeviceLoadingView.class, (Provider) fullDeviceLoadingViewSubcomponentBuilderProvider).put(FullDeviceListView.class, (Provider) fullDeviceListViewSubcomponentBuilderProvider).put(FullDeviceListErrorNoInternetView.class, (Provider) fullDeviceListErrorNoInternetViewSubcomponentBuilderProvider).put(FullDeviceListErrorNoLocalNetworkView.class, (Provider) fullDeviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider).put(FullDetailsListView.class, (Provider) fullDetailsListViewSubcomponentBuilderProvider).put(FullDetailsIconListView.class, (Provider) fullDetailsIconListViewSubcomponentBuilderProvider).put(ChangeNameView.class, (Provider) changeNameViewSubcomponentBuilderProvider).put(WlanTestView.class, (Provider) wlanTestViewSubcomponentBuilderProvider).put(WlanTestImprovementView.class, (Provider) wlanTestImprovementViewSubcomponentBuilderProvider).put(WlanTestSuggestionIBStatusView.class, (Provider) wlanTestSuggestionIBStatusViewSubcomponentBuilderProvider).put(WlanTestSuggestionWlanRangeView.class, (Provider) wlanTestSuggestionWlanRangeViewSubcomponentBuilderProvider).put(WlanTestSuggestionIBPositionView.class, (Provider) wlanTestSuggestionIBPositionViewSubcomponentBuilderProvider).put(WlanTestSuggestionWlanPositionView.class, (Provider) wlanTestSuggestionWlanPositionViewSubcomponentBuilderProvider).put(WlanTestSuggestionCableView.class, (Provider) wlanTestSuggestionCableViewSubcomponentBuilderProvider).put(LedBehaviourView.class, (Provider) ledBehaviourViewSubcomponentBuilderProvider).put(BoosterReceptionExistingBoosterView.class, (Provider) boosterReceptionExistingBoosterViewSubcomponentBuilderProvider).put(BoosterRemoveAndRepositionView.class, (Provider) boosterRemoveAndRepositionViewSubcomponentBuilderProvider).build();
  }

  /**
   * Builds the injector that fragments of this activity use. It is created fresh on each call and
   * keeps no state here, so two calls give two injectors over equal maps. Lookup goes by the
   * fragment's runtime class. A fragment whose class is not in the map cannot be injected through
   * this injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The second argument is the map keyed by class name. It is left empty, so every fragment has
    // to be found through the class-keyed map from the method above.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }
}
