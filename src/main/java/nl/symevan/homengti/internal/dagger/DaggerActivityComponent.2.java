/*
 * Sets up fragment injection for the activity-level component. Each field holds a provider of a
 * subcomponent builder for one fragment view class. getMapOfClassOfAndProviderOfFactoryOf gathers
 * these providers into a map keyed by the view class, and getDispatchingAndroidInjectorOfFragment
 * hands that map to a Dagger DispatchingAndroidInjector. When that injector is asked to inject a
 * fragment, it looks up the fragment's exact runtime class in the map, takes a builder from the
 * matching provider, and lets it create and run the fragment's own injector. The provider fields
 * are shared state that the map reads, so they must be assigned before the map is built.
 */
package nl.symevan.homengti.internal.dagger;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import nl.symevan.homengti.internal.addbox.AddBoxView;
import nl.symevan.homengti.internal.addingmethod.AddingMethodView;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNoInternetView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNotSupportedView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorServiceUnavailableView;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;
import nl.symevan.homengti.internal.booster.info.BoosterInfoView;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.booster.wizard.BoosterAntennaConnView;
import nl.symevan.homengti.internal.booster.wizard.BoosterAttentionView;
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
import nl.symevan.homengti.internal.cableconnect.CableConnectView;
import nl.symevan.homengti.internal.changename.ChangeNameView;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestView;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsView;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxView;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsView;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;
import nl.symevan.homengti.internal.devicelist.DeviceListView;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoInternetView;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementView;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairView;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;
import nl.symevan.homengti.internal.dialog.DialogGroupingView;
import nl.symevan.homengti.internal.dialog.DialogInputView;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressView;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.dialog.DialogWlanTestView;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodView;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationView;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListView;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListView;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListView;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteView;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageView;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsView;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourView;
import nl.symevan.homengti.internal.pairing.PairingView;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoView;
import nl.symevan.homengti.internal.placingtips.PlacingTipsView;
import nl.symevan.homengti.internal.powerup.PowerUpView;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import nl.symevan.homengti.internal.wlantest.WlanTestView;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;

/**
 * Serves as the ActivityComponent whose fragment injection goes through one class-keyed dispatch
 * map. The class is final, and all of its shown state is the set of builder providers below, which
 * the map reads each time it is rebuilt.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies the builder used when an AddBoxView instance is injected; it is the first value put
   * into the dispatch map. It must be non-null before the map is built, or that entry would carry
   * no builder.
   */
  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewSubcomponentBuilderProvider;

  /**
   * Builder provider for AddingMethodInformationView. In the map it sits after
   * ExtendingInformationView, not next to AddingMethodView, but insertion order has no effect on
   * lookups.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder> addingMethodInformationViewSubcomponentBuilderProvider;

  /**
   * Builder provider for AddingMethodView, which is the map's second entry. Lookup is by exact
   * class, so only a fragment whose runtime class is AddingMethodView reaches this builder.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder> addingMethodViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed in the map by BoosterAntennaConnView.class, one of the booster wizard
   * screens.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder> boosterAntennaConnViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterAttentionView.class; the map reads it at build time, so it
   * has to be set before that.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder> boosterAttentionViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterCableConnView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder> boosterCableConnViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterConnectionTypeView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder> boosterConnectionTypeViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterDetailsLedBehaviourView.class. It is a separate entry from
   * BoosterLedBehaviourView and LedBehaviourView, and each of those keys resolves to its own
   * provider.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder> boosterDetailsLedBehaviourViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterDirectConnectionView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder> boosterDirectConnectionViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterErrorNoInternetView.class. It is separate from the
   * device-list and full-device-list no-internet views, which map to their own providers.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder> boosterErrorNoInternetViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterErrorNotSupportedView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder> boosterErrorNotSupportedViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterErrorServiceUnavailableView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterHelpView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder> boosterHelpViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterIndoorPositioningView.class. It is distinct from the
   * outside-positioning and general positioning entries.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder> boosterIndoorPositioningViewSubcomponentBuilderProvider;

  /**
   * Its builder type is nested in FragmentSubComponentBuilderModule_BoosterView, yet the map
   * registers it under BoosterInfoView.class. Injecting a BoosterInfoView therefore reaches this
   * provider.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterInstallationCompleteView.class. The plain
   * InstallationCompleteView has its own separate entry.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder> boosterInstallationCompleteViewSubcomponentBuilderProvider;

  /**
   * Nested in FragmentSubComponentBuilderModule_BoosterLedBehaviour and registered under
   * BoosterLedBehaviourView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder> boosterLedBehaviourViewSubcomponentBuilderProvider;

  /**
   * Nested in FragmentSubComponentBuilderModule_BoosterLinkConnectionTips and registered under
   * BoosterLinkConnectionTipsView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder> boosterLinkConnectionTipsViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterLoadingView.class, which is imported from the booster main
   * package rather than the wizard package.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewSubcomponentBuilderProvider;

  /**
   * Nested in FragmentSubComponentBuilderModule_BoosterMobileConnectionTips and registered under
   * BoosterMobileConnectionTipsView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder> boosterMobileConnectionTipsViewSubcomponentBuilderProvider;

  /**
   * Nested in FragmentSubComponentBuilderModule_BoosterOfflineTips and registered under
   * BoosterOfflineTipsView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder> boosterOfflineTipsViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterOutsidePositioningView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder> boosterOutsidePositioningViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by BoosterPairingView.class. The non-booster PairingView maps to a
   * different provider.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder> boosterPairingViewSubcomponentBuilderProvider;

  /**
   * Builder provider keyed by DialogView.class. Other dialog classes such as DialogInputView and
   * DialogLoadingView each have their own key, so a dialog fragment only uses this builder if its
   * runtime class is exactly DialogView.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewSubcomponentBuilderProvider;

  /**
   * Builds a new dispatching injector on every call. For a fragment of class DialogView, injection
   * looks up DialogView.class, calls get() on dialogViewSubcomponentBuilderProvider, and uses the
   * returned factory to create an injector that injects the fragment. A subclass of a listed view
   * finds no entry, because the lookup uses getClass() and not assignability. If neither map holds
   * the class, the library's inject call throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The second argument is the library's map keyed by class-name strings, which is only checked
    // as a fallback. Passing an empty map means only the class-keyed entries built below can
    // match.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Links each fragment view class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The builder is presized to 77 and each put goes into a map that keeps insertion order. If a
    // key were put twice, the later provider would silently replace the earlier one. The raw
    // (Provider) casts are needed because generics are invariant: a Provider of a specific Builder
    // type is not a Provider of AndroidInjector.Factory, so each value must act as such a factory
    // when injection calls get(). build() gives back an unmodifiable view, so callers cannot add
    // or remove view classes afterwards. Because the map is built from the fields at call time,
    // any field assigned later is not seen by an injector built earlier.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(77)
        .put(AddBoxView.class, (Provider) addBoxViewSubcomponentBuilderProvider)
        .put(AddingMethodView.class, (Provider) addingMethodViewSubcomponentBuilderProvider)
        .put(CableConnectView.class, (Provider) cableConnectViewSubcomponentBuilderProvider)
        .put(ConnectionTestView.class, (Provider) connectionTestViewSubcomponentBuilderProvider)
        .put(
            ConnectionTestDetailsView.class,
            (Provider) connectionTestDetailsViewSubcomponentBuilderProvider)
        .put(IssueDetailsView.class, (Provider) issueDetailsViewSubcomponentBuilderProvider)
        .put(PowerUpView.class, (Provider) powerUpViewSubcomponentBuilderProvider)
        .put(PowerUpLedInfoView.class, (Provider) powerUpLedInfoViewSubcomponentBuilderProvider)
        .put(PairingView.class, (Provider) pairingViewSubcomponentBuilderProvider)
        .put(PairingInfoView.class, (Provider) pairingInfoViewSubcomponentBuilderProvider)
        .put(PlacingTipsView.class, (Provider) placingTipsViewSubcomponentBuilderProvider)
        .put(
            InstallationPackageView.class,
            (Provider) installationPackageViewSubcomponentBuilderProvider)
        .put(ExtendingMethodView.class, (Provider) extendingMethodViewSubcomponentBuilderProvider)
        .put(
            ExtendingInformationView.class,
            (Provider) extendingInformationViewSubcomponentBuilderProvider)
        .put(
            AddingMethodInformationView.class,
            (Provider) addingMethodInformationViewSubcomponentBuilderProvider)
        .put(ConnectTVBoxView.class, (Provider) connectTVBoxViewSubcomponentBuilderProvider)
        .put(
            InstallationCompleteView.class,
            (Provider) installationCompleteViewSubcomponentBuilderProvider)
        .put(DeviceLoadingView.class, (Provider) deviceLoadingViewSubcomponentBuilderProvider)
        .put(DeviceListView.class, (Provider) deviceListViewSubcomponentBuilderProvider)
        .put(
            DeviceListErrorNoInternetView.class,
            (Provider) deviceListErrorNoInternetViewSubcomponentBuilderProvider)
        .put(
            DeviceListErrorNoLocalNetworkView.class,
            (Provider) deviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider)
        .put(DeviceDetailsView.class, (Provider) deviceDetailsViewSubcomponentBuilderProvider)
        .put(DeviceUnpairView.class, (Provider) deviceUnpairViewSubcomponentBuilderProvider)
        .put(
            DeviceDetailsHolderView.class,
            (Provider) deviceDetailsHolderViewSubcomponentBuilderProvider)
        .put(
            DevicePlacementView.class, (Provider) devicePlacementViewSubcomponentBuilderProvider)
        .put(BoosterLoadingView.class, (Provider) boosterLoadingViewSubcomponentBuilderProvider)
        .put(BoosterInfoView.class, (Provider) boosterInfoViewSubcomponentBuilderProvider)
        .put(
            BoosterErrorServiceUnavailableView.class,
            (Provider) boosterErrorServiceUnavailableViewSubcomponentBuilderProvider)
        .put(
            BoosterErrorNoInternetView.class, (Provider)
                boosterErrorNoInternetViewSubcomponentBuilderProvider)
        .put(
            BoosterErrorNotSupportedView.class,
            (Provider) boosterErrorNotSupportedViewSubcomponentBuilderProvider)
        .put(BoosterHelpView.class, (Provider) boosterHelpViewSubcomponentBuilderProvider)
        .put(DialogLoadingView.class, (Provider) dialogLoadingViewSubcomponentBuilderProvider)
        .put(DialogProgressView.class, (Provider) dialogProgressViewSubcomponentBuilderProvider)
        .put(DialogPictureView.class, (Provider) dialogPictureViewSubcomponentBuilderProvider)
        .put(DialogView.class, (Provider) dialogViewSubcomponentBuilderProvider)
        .put(DialogInputView.class, (Provider) dialogInputViewSubcomponentBuilderProvider)
        .put(
            DialogConfirmationView.class,
            (Provider) dialogConfirmationViewSubcomponentBuilderProvider)
        .put(DialogGroupingView.class, (Provider) dialogGroupingViewSubcomponentBuilderProvider)
        .put(DialogWlanTestView.class, (Provider) dialogWlanTestViewSubcomponentBuilderProvider)
        .put(
            BoosterPreparationView.class,
            (Provider) boosterPreparationViewSubcomponentBuilderProvider)
        .put(
            BoosterReceptionCheckView.class,
            (Provider) boosterReceptionCheckViewSubcomponentBuilderProvider)
        .put(
            BoosterWindowPrepView.class,
            (Provider) boosterWindowPrepViewSubcomponentBuilderProvider)
        .put(
            BoosterAttentionView.class,
            (Provider) boosterAttentionViewSubcomponentBuilderProvider)
        .put(
            BoosterPositioningView.class,
            (Provider) boosterPositioningViewSubcomponentBuilderProvider)
        .put(
            BoosterOutsidePositioningView.class,
            (Provider) boosterOutsidePositioningViewSubcomponentBuilderProvider)
        .put(BoosterAntennaConnView.class, (Provider) boosterAntennaConnViewSubcomponentBuilderProvider)
        .put(
            BoosterIndoorPositioningView.class,
            (Provider) boosterIndoorPositioningViewSubcomponentBuilderProvider)
        .put(BoosterSwitchonView.class, (Provider) boosterSwitchonViewSubcomponentBuilderProvider)
        .put(BoosterConnectionTypeView.class, (Provider) boosterConnectionTypeViewSubcomponentBuilderProvider)
        .put(BoosterCableConnView.class, (Provider) boosterCableConnViewSubcomponentBuilderProvider)
        .put(BoosterInstallationCompleteView.class,
            (Provider) boosterInstallationCompleteViewSubcomponentBuilderProvider)
        .put(BoosterPairingView.class, (Provider) boosterPairingViewSubcomponentBuilderProvider)
        .put(BoosterSecurityInformationView.class,
            (Provider) boosterSecurityInformationViewSubcomponentBuilderProvider)
        .put(BoosterRepositioningView.class, (Provider) boosterRepositioningViewSubcomponentBuilderProvider)
        .put(BoosterPortsView.class, (Provider) boosterPortsViewSubcomponentBuilderProvider)
        .put(BoosterSecurityMechanismView.class, (Provider) boosterSecurityMechanismViewSubcomponentBuilderProvider)
        .put(BoosterLedBehaviourView.class, (Provider) boosterLedBehaviourViewSubcomponentBuilderProvider)
        .put(BoosterDetailsLedBehaviourView.class, (Provider) boosterDetailsLedBehaviourViewSubcomponentBuilderProvider)
        .put(BoosterMobileConnectionTipsView.class, (Provider) boosterMobileConnectionTipsViewSubcomponentBuilderProvider)
        .put(BoosterLinkConnectionTipsView.class, (Provider) boosterLinkConnectionTipsViewSubcomponentBuilderProvider)
        .put(BoosterOfflineTipsView.class, (Provider) boosterOfflineTipsViewSubcomponentBuilderProvider)
        .put(BoosterDirectConnectionView.class, (Provider) boosterDirectConnectionViewSubcomponentBuilderProvider)
        .put(
            FullDeviceLoadingView.class,
            (Provider) fullDeviceLoadingViewSubcomponentBuilderProvider)
        .put(FullDeviceListView.class, (Provider) fullDeviceListViewSubcomponentBuilderProvider)
        .put(
            FullDeviceListErrorNoInternetView.class,
            (Provider) fullDeviceListErrorNoInternetViewSubcomponentBuilderProvider)
        .put(
            FullDeviceListErrorNoLocalNetworkView.class,
            (Provider) fullDeviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider)
        .put(
            FullDetailsListView.class, (Provider) fullDetailsListViewSubcomponentBuilderProvider)
        .put(
            FullDetailsIconListView.class,
            (Provider) fullDetailsIconListViewSubcomponentBuilderProvider)
        .put(ChangeNameView.class, (Provider) changeNameViewSubcomponentBuilderProvider)
        .put(WlanTestView.class, (Provider) wlanTestViewSubcomponentBuilderProvider)
        .put(
            WlanTestImprovementView.class,
            (Provider) wlanTestImprovementViewSubcomponentBuilderProvider)
        .put(
            WlanTestSuggestionIBStatusView.class,
            (Provider) wlanTestSuggestionIBStatusViewSubcomponentBuilderProvider)
        .put(
            WlanTestSuggestionWlanRangeView.class,
            (Provider) wlanTestSuggestionWlanRangeViewSubcomponentBuilderProvider)
        .put(
            WlanTestSuggestionIBPositionView.class,
            (Provider) wlanTestSuggestionIBPositionViewSubcomponentBuilderProvider)
        .put(
            WlanTestSuggestionWlanPositionView.class,
            (Provider) wlanTestSuggestionWlanPositionViewSubcomponentBuilderProvider)
        .put(
            WlanTestSuggestionCableView.class,
            (Provider) wlanTestSuggestionCableViewSubcomponentBuilderProvider)
        .put(LedBehaviourView.class, (Provider) ledBehaviourViewSubcomponentBuilderProvider)
        .build();
  }
}
