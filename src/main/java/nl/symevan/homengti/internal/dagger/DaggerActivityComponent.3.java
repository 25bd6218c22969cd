/*
 * Gives the activity-level injection graph one javax.inject Provider per fragment subcomponent,
 * and each provider builds that subcomponent's builder when asked. The providers live in instance
 * fields that stay null until initialize assigns them, so initialize has to run before any of
 * these fields is read. Each provider is an anonymous class whose get() constructs a new builder
 * every time it is called. Nothing is cached, and creating a provider runs no builder code. The
 * builder interfaces are nested inside FragmentSubComponentBuilderModule_* types, and callers see
 * only each subcomponent's Builder type, never the concrete class.
 */
package nl.symevan.homengti.internal.dagger;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. Its provider fields are not final and start out null, so a lookup
 * through any of them works only after initialize has filled that field.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Provider for AddBoxViewSubcomponent builders, the first field initialize writes. Calling get()
   * through it before initialize fails, because the field is still null.
   */
  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewSubcomponentBuilderProvider;

  /**
   * Holds the provider from the AddingMethodInformationView module. Both the subcomponent and its
   * Builder are nested inside that module type, so the full path is needed to name them.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder> addingMethodInformationViewSubcomponentBuilderProvider;

  /**
   * Provider for AddingMethodViewSubcomponent builders. Its module and subcomponent carry the same
   * base name, which is not true of several Booster entries further down.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder> addingMethodViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterAntennaConnViewSubcomponent builders. Initialize assigns it right after
   * the outside-positioning provider, and that position has no effect on what get() returns.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder> boosterAntennaConnViewSubcomponentBuilderProvider;

  /**
   * Provider typed on the BoosterAttentionView module's subcomponent Builder. Each get() on it
   * constructs a new BoosterAttentionViewSubcomponentBuilder.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder> boosterAttentionViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterCableConnViewSubcomponent builders. It is separate from the
   * CableConnectView provider, which initialize assigns from a different module with a different
   * builder.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder> boosterCableConnViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterConnectionTypeViewSubcomponent builders. Because the field is declared
   * with the module-qualified nested type, only that module's Builder can be stored in it.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder> boosterConnectionTypeViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterDetailsLedBehaviourViewSubcomponent builders. It is distinct from the
   * BoosterLedBehaviour provider, and the two are assigned one after the other in initialize.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder> boosterDetailsLedBehaviourViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterDirectConnectionViewSubcomponent builders, the last Booster provider that
   * initialize assigns.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder> boosterDirectConnectionViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterErrorNoInternetViewSubcomponent builders. The device-list and
   * full-device-list no-internet screens each have their own provider and builder type.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder> boosterErrorNoInternetViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterErrorNotSupportedViewSubcomponent builders. It is one of three Booster
   * error providers that initialize assigns back to back.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder> boosterErrorNotSupportedViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterErrorServiceUnavailableViewSubcomponent builders, the first of the three
   * Booster error providers that initialize assigns.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterHelpViewSubcomponent builders. Initialize assigns it directly after the
   * three Booster error providers.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder> boosterHelpViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterIndoorPositioningViewSubcomponent builders. It sits beside the general and
   * outside positioning providers, and each has its own subcomponent type.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder> boosterIndoorPositioningViewSubcomponentBuilderProvider;

  /**
   * The module here is BoosterView, but the subcomponent is BoosterInfoViewSubcomponent, and the
   * field is named after the subcomponent. When tracing this provider, search for both names.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterInstallationCompleteViewSubcomponent builders. It is not the
   * InstallationCompleteViewSubcomponent provider, which comes from the
   * AddingInstallationCompleteView module.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder> boosterInstallationCompleteViewSubcomponentBuilderProvider;

  /**
   * The module is BoosterLedBehaviour, while the subcomponent is
   * BoosterLedBehaviourViewSubcomponent. The field follows the subcomponent's name, not the
   * module's.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder> boosterLedBehaviourViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterLinkConnectionTipsViewSubcomponent builders. Its module name,
   * BoosterLinkConnectionTips, lacks the View suffix that the subcomponent carries.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder> boosterLinkConnectionTipsViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterLoadingViewSubcomponent builders, the first Booster provider that
   * initialize assigns.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterMobileConnectionTipsViewSubcomponent builders. Like the link and offline
   * tips entries, its module name has no View suffix.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder> boosterMobileConnectionTipsViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterOfflineTipsViewSubcomponent builders, the last of the three tips providers
   * that initialize assigns in a row.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder> boosterOfflineTipsViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterOutsidePositioningViewSubcomponent builders. Initialize assigns it between
   * the general positioning provider and the antenna connection provider.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder> boosterOutsidePositioningViewSubcomponentBuilderProvider;

  /**
   * Provider for BoosterPairingViewSubcomponent builders. It is a different field, with a
   * different builder, from the provider built on the PairingView module.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder> boosterPairingViewSubcomponentBuilderProvider;

  /**
   * Provider for DialogViewSubcomponent builders. Every other Dialog provider has its own module,
   * subcomponent and builder type.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewSubcomponentBuilderProvider;

  // Each provider hands out a fresh builder for its fragment subcomponent.
  private void initialize(final SingletonComponent singletonComponent) {
    // Initialize assigns the fields one statement after another. Creating a provider object
    // constructs no builder, so no builder code runs here; builders come into being only when a
    // caller invokes get().
    this.addBoxViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>() {
      // With this annotation, the compiler rejects the method if its signature stops matching
      // javax.inject.Provider.get(), for instance after the Builder type changes.
      @Override
      public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder get() {
        // A new instance is made on every call, so two get() calls yield two separate builder
        // objects, and a value set on one builder is not visible through the other.
        return new AddBoxViewSubcomponentBuilder();
      }
    };
    // Creating these providers reads no other field, so swapping this statement with the add-box
    // one would not change what either get() returns.
    this.addingMethodViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder get() {
        // The declared return type is the Builder interface, while the object made is the concrete
        // AddingMethodViewSubcomponentBuilder.
        return new AddingMethodViewSubcomponentBuilder();
      }
    };
    // Typed on the CableConnectView module's Builder. The similarly named Booster cable provider
    // uses a different module and a different builder class.
    this.cableConnectViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder get() {
        return new CableConnectViewSubcomponentBuilder();
      }
    };
    // The connection test screen and its details screen get separate providers and builder
    // classes, so each one builds its own subcomponent.
    this.connectionTestViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder get() {
        return new ConnectionTestViewSubcomponentBuilder();
      }
    };
    // Provider for ConnectionTestDetailsViewSubcomponent builders. Its builder constructor takes
    // no arguments, so get() needs nothing from the component's state.
    this.connectionTestDetailsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder get() {
        return new ConnectionTestDetailsViewSubcomponentBuilder();
      }
    };
    // Provider for issue-details builders. Like the rest, it returns the interface-typed Builder
    // and constructs the concrete IssueDetailsViewSubcomponentBuilder.
    this.issueDetailsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder get() {
        return new IssueDetailsViewSubcomponentBuilder();
      }
    };
    // The module is named PowerUpModule rather than PowerUpView, while the subcomponent and the
    // field use PowerUpView. Search by the subcomponent name to find this entry.
    this.powerUpViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder get() {
        return new PowerUpViewSubcomponentBuilder();
      }
    };
    // Provider for power-up LED info builders. It is separate from LedBehaviourView and from the
    // two Booster LED providers assigned further down.
    this.powerUpLedInfoViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder get() {
        return new PowerUpLedInfoViewSubcomponentBuilder();
      }
    };
    // Pairing provider built on the PairingView module. The Booster pairing provider later in this
    // method is a different field with a different builder.
    this.pairingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder get() {
        return new PairingViewSubcomponentBuilder();
      }
    };
    // Pairing info builders. The return type is the Builder nested in PairingInfoViewSubcomponent,
    // which is itself nested in its module type.
    this.pairingInfoViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder get() {
        return new PairingInfoViewSubcomponentBuilder();
      }
    };
    // Placing tips builders. The anonymous provider object is created once here, while the builder
    // behind it is created again on each get().
    this.placingTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder get() {
        return new PlacingTipsViewSubcomponentBuilder();
      }
    };
    // Installation package builders. Holding this provider costs one small object, since no
    // builder exists until get() is called.
    this.installationPackageViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder get() {
        return new InstallationPackageViewSubcomponentBuilder();
      }
    };
    // Extending method builders. This and the next provider mirror, in naming, the adding-method
    // pair elsewhere in the class.
    this.extendingMethodViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder get() {
        return new ExtendingMethodViewSubcomponentBuilder();
      }
    };
    // Assigned before the adding-method information provider, even though that field is declared
    // near the top of the class. The order of declarations and the order of assignments are
    // independent.
    this.extendingInformationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder get() {
        return new ExtendingInformationViewSubcomponentBuilder();
      }
    };
    // This write turns the AddingMethodInformationView field declared near the top from null into
    // a usable provider.
    this.addingMethodInformationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder get() {
        return new AddingMethodInformationViewSubcomponentBuilder();
      }
    };
    // The AddingConnectTVBoxView module yields ConnectTVBoxViewSubcomponent. The field drops the
    // Adding prefix, as the fields of the following Adding* entries also do.
    this.connectTVBoxViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder get() {
        return new ConnectTVBoxViewSubcomponentBuilder();
      }
    };
    // Built on the AddingInstallationCompleteView module. Its builder is a different type from
    // BoosterInstallationCompleteViewSubcomponentBuilder, so the two screens never share a builder
    // class.
    this.installationCompleteViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder get() {
        return new InstallationCompleteViewSubcomponentBuilder();
      }
    };
    // Device loading builders. The full-device loading provider assigned near the end uses its own
    // module and type.
    this.deviceLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder get() {
        return new DeviceLoadingViewSubcomponentBuilder();
      }
    };
    // Device list builders. The two error variants that follow are separate subcomponents with
    // their own providers.
    this.deviceListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder get() {
        return new DeviceListViewSubcomponentBuilder();
      }
    };
    // No-internet error for the device list. It is one of three no-internet providers, and each is
    // tied to a different screen's subcomponent.
    this.deviceListErrorNoInternetViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder get() {
        return new DeviceListErrorNoInternetViewSubcomponentBuilder();
      }
    };
    // No-local-network error for the device list. A full-device-list counterpart, built on its own
    // module, is assigned later.
    this.deviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder get() {
        return new DeviceListErrorNoLocalNetworkViewSubcomponentBuilder();
      }
    };
    // Device details builders. They are separate from the details-holder provider assigned two
    // statements later.
    this.deviceDetailsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder get() {
        return new DeviceDetailsViewSubcomponentBuilder();
      }
    };
    // Unpair screen builders from the AddingDeviceUnpairView module. The field again omits the
    // Adding prefix.
    this.deviceUnpairViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder get() {
        return new DeviceUnpairViewSubcomponentBuilder();
      }
    };
    // Details holder builders. The holder and the details screen each have their own provider and
    // their own builder class.
    this.deviceDetailsHolderViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder get() {
        return new DeviceDetailsHolderViewSubcomponentBuilder();
      }
    };
    // Device placement builders, the last AddingDevice provider before the first Booster provider
    // is assigned.
    this.devicePlacementViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder get() {
        return new DevicePlacementViewSubcomponentBuilder();
      }
    };
    // First Booster provider. This one and the following Booster assignments fill the fields
    // declared at the top of the class.
    this.boosterLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder get() {
        return new BoosterLoadingViewSubcomponentBuilder();
      }
    };
    // The anonymous class's type argument must match the field's exactly, because Java generics
    // make Provider<A> unassignable to Provider<B> when A and B differ.
    this.boosterInfoViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder get() {
        return new BoosterInfoViewSubcomponentBuilder();
      }
    };
    // Fills the service-unavailable field. Its builder type belongs only to that module, so it
    // cannot be mixed up with the no-internet builder.
    this.boosterErrorServiceUnavailableViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder get() {
        return new BoosterErrorServiceUnavailableViewSubcomponentBuilder();
      }
    };
    // Fills the Booster no-internet field, which is independent of the device-list and
    // full-device-list no-internet providers.
    this.boosterErrorNoInternetViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder get() {
        return new BoosterErrorNoInternetViewSubcomponentBuilder();
      }
    };
    // Fills the not-supported field, the third of the consecutive Booster error providers.
    this.boosterErrorNotSupportedViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder get() {
        return new BoosterErrorNotSupportedViewSubcomponentBuilder();
      }
    };
    // Fills the Booster help field. Like each provider, it takes nothing from the
    // singletonComponent parameter when it builds a builder.
    this.boosterHelpViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder get() {
        return new BoosterHelpViewSubcomponentBuilder();
      }
    };
    // Start of the Dialog group. Each dialog kind gets its own module, subcomponent and builder,
    // and none is shared.
    this.dialogLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder get() {
        return new DialogLoadingViewSubcomponentBuilder();
      }
    };
    // Dialog progress builders. Each get() returns a new, independent
    // DialogProgressViewSubcomponentBuilder.
    this.dialogProgressViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder get() {
        return new DialogProgressViewSubcomponentBuilder();
      }
    };
    // Dialog picture builders, assigned between the progress and plain dialog providers.
    this.dialogPictureViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder get() {
        return new DialogPictureViewSubcomponentBuilder();
      }
    };
    // Fills the DialogView field declared at the top of the class. Before this statement runs,
    // that field reads as null.
    this.dialogViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder get() {
        return new DialogViewSubcomponentBuilder();
      }
    };
    // Dialog input builders. The concrete class is named after the subcomponent, not after the
    // module.
    this.dialogInputViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder get() {
        return new DialogInputViewSubcomponentBuilder();
      }
    };
    // Dialog confirmation builders. This provider keeps no reference to the builders it hands out.
    this.dialogConfirmationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder get() {
        return new DialogConfirmationViewSubcomponentBuilder();
      }
    };
    // Dialog grouping builders. Calling get() repeatedly allocates a builder each time.
    this.dialogGroupingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder get() {
        return new DialogGroupingViewSubcomponentBuilder();
      }
    };
    // Dialog WLAN test builders. They are separate from the WlanTestViewSubcomponent provider
    // built on the AddingWlanTestView module.
    this.dialogWlanTestViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder get() {
        return new DialogWlanTestViewSubcomponentBuilder();
      }
    };
    // Booster preparation builders, which open the second run of Booster providers.
    this.boosterPreparationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder get() {
        return new BoosterPreparationViewSubcomponentBuilder();
      }
    };
    // Booster reception check builders. The provider is anonymous, so callers reach it only
    // through its field.
    this.boosterReceptionCheckViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder get() {
        return new BoosterReceptionCheckViewSubcomponentBuilder();
      }
    };
    // Booster window preparation builders from the BoosterWindowPrepView module.
    this.boosterWindowPrepViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder get() {
        return new BoosterWindowPrepViewSubcomponentBuilder();
      }
    };
    // Fills the attention field declared near the top. The builder class is
    // BoosterAttentionViewSubcomponentBuilder.
    this.boosterAttentionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder get() {
        return new BoosterAttentionViewSubcomponentBuilder();
      }
    };
    // General Booster positioning builders. The outside and indoor variants follow, each with its
    // own type.
    this.boosterPositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder get() {
        return new BoosterPositioningViewSubcomponentBuilder();
      }
    };
    // Fills the outside-positioning field. Swapping it with a neighbouring assignment would not
    // change any get() result.
    this.boosterOutsidePositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder get() {
        return new BoosterOutsidePositioningViewSubcomponentBuilder();
      }
    };
    // Fills the antenna connection field. Each get() creates a new
    // BoosterAntennaConnViewSubcomponentBuilder.
    this.boosterAntennaConnViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder get() {
        return new BoosterAntennaConnViewSubcomponentBuilder();
      }
    };
    // Fills the indoor positioning field, the third of the positioning-related providers.
    this.boosterIndoorPositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder get() {
        return new BoosterIndoorPositioningViewSubcomponentBuilder();
      }
    };
    // Booster switch-on builders. The subcomponent name keeps the lowercase "on" exactly as
    // declared.
    this.boosterSwitchonViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder get() {
        return new BoosterSwitchonViewSubcomponentBuilder();
      }
    };
    // Fills the connection type field declared near the top of the class.
    this.boosterConnectionTypeViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder get() {
        return new BoosterConnectionTypeViewSubcomponentBuilder();
      }
    };
    // Fills the Booster cable connection field. This is not the CableConnectView provider assigned
    // earlier.
    this.boosterCableConnViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder get() {
        return new BoosterCableConnViewSubcomponentBuilder();
      }
    };
    // Fills the Booster installation complete field, which is distinct from the Adding
    // installation complete provider.
    this.boosterInstallationCompleteViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder get() {
        return new BoosterInstallationCompleteViewSubcomponentBuilder();
      }
    };
    // Fills the Booster pairing field. Its builder type differs from the PairingView one.
    this.boosterPairingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder get() {
        return new BoosterPairingViewSubcomponentBuilder();
      }
    };
    // Booster security information builders. Creating this provider causes no builder work.
    this.boosterSecurityInformationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder get() {
        return new BoosterSecurityInformationViewSubcomponentBuilder();
      }
    };
    // Booster repositioning builders, separate from the positioning providers above.
    this.boosterRepositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder get() {
        return new BoosterRepositioningViewSubcomponentBuilder();
      }
    };
    // Booster ports builders from the BoosterPortsView module.
    this.boosterPortsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder get() {
        return new BoosterPortsViewSubcomponentBuilder();
      }
    };
    // The module is BoosterPortSecurityView, but the subcomponent is
    // BoosterSecurityMechanismViewSubcomponent, and the field takes the subcomponent's name.
    this.boosterSecurityMechanismViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder get() {
        return new BoosterSecurityMechanismViewSubcomponentBuilder();
      }
    };
    // Fills the BoosterLedBehaviour field. Its module name lacks the View suffix that the
    // subcomponent has.
    this.boosterLedBehaviourViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder get() {
        return new BoosterLedBehaviourViewSubcomponentBuilder();
      }
    };
    // Fills the details-LED field, which is distinct from the BoosterLedBehaviour provider just
    // above it.
    this.boosterDetailsLedBehaviourViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder get() {
        return new BoosterDetailsLedBehaviourViewSubcomponentBuilder();
      }
    };
    // Fills the mobile connection tips field, the first of the three tips providers.
    this.boosterMobileConnectionTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder get() {
        return new BoosterMobileConnectionTipsViewSubcomponentBuilder();
      }
    };
    // Fills the link connection tips field. Its builder is
    // BoosterLinkConnectionTipsViewSubcomponentBuilder.
    this.boosterLinkConnectionTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder get() {
        return new BoosterLinkConnectionTipsViewSubcomponentBuilder();
      }
    };
    // Fills the offline tips field, the last of the three tips providers.
    this.boosterOfflineTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder get() {
        return new BoosterOfflineTipsViewSubcomponentBuilder();
      }
    };
    // Fills the direct connection field, the last Booster provider in this method.
    this.boosterDirectConnectionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder get() {
        return new BoosterDirectConnectionViewSubcomponentBuilder();
      }
    };
    // Full-device loading builders. They are separate from the plain device loading provider.
    this.fullDeviceLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder get() {
        return new FullDeviceLoadingViewSubcomponentBuilder();
      }
    };
    // Full-device list builders. They are separate from the DeviceListViewSubcomponent provider.
    this.fullDeviceListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder get() {
        return new FullDeviceListViewSubcomponentBuilder();
      }
    };
    // The AddingFullDeviceListErrorNoInternetView module yields
    // FullDeviceListErrorNoInternetViewSubcomponent, and the field drops the Adding prefix.
    this.fullDeviceListErrorNoInternetViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder get() {
        return new FullDeviceListErrorNoInternetViewSubcomponentBuilder();
      }
    };
    // Full-device-list no-local-network builders, the counterpart of the device-list entry
    // assigned earlier.
    this.fullDeviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder get() {
        return new FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder();
      }
    };
    // Full details list builders from the AddingFullDetailsListView module.
    this.fullDetailsListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder get() {
        return new FullDetailsListViewSubcomponentBuilder();
      }
    };
    // Full details icon list builders. This is a separate subcomponent from the full details list
    // above.
    this.fullDetailsIconListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder get() {
        return new FullDetailsIconListViewSubcomponentBuilder();
      }
    };
    // Change name builders. The AddingChangeNameView module's Adding prefix is dropped in the
    // field name.
    this.changeNameViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder get() {
        return new ChangeNameViewSubcomponentBuilder();
      }
    };
    // WLAN test builders from the AddingWlanTestView module, separate from the dialog WLAN test
    // provider.
    this.wlanTestViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder get() {
        return new WlanTestViewSubcomponentBuilder();
      }
    };
    // WLAN test improvement builders. Each get() returns a new
    // WlanTestImprovementViewSubcomponentBuilder.
    this.wlanTestImprovementViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder get() {
        return new WlanTestImprovementViewSubcomponentBuilder();
      }
    };
    // WLAN test suggestion IBStatus builders. The odd segment is kept exactly as it appears in the
    // type names.
    this.wlanTestSuggestionIBStatusViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder get() {
        return new WlanTestSuggestionIBStatusViewSubcomponentBuilder();
      }
    };
    // WLAN range suggestion builders. Each suggestion kind has its own provider.
    this.wlanTestSuggestionWlanRangeViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder get() {
        return new WlanTestSuggestionWlanRangeViewSubcomponentBuilder();
      }
    };
    // IBPosition suggestion builders. They are separate from the WLAN position suggestion provider
    // that follows.
    this.wlanTestSuggestionIBPositionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder get() {
        return new WlanTestSuggestionIBPositionViewSubcomponentBuilder();
      }
    };
    // WLAN position suggestion builders from the AddingWlanTestSuggestionWlanPositionView module.
    this.wlanTestSuggestionWlanPositionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder get() {
        return new WlanTestSuggestionWlanPositionViewSubcomponentBuilder();
      }
    };
    // Cable suggestion builders, the last of the WLAN test suggestion providers.
    this.wlanTestSuggestionCableViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder get() {
        return new WlanTestSuggestionCableViewSubcomponentBuilder();
      }
    };
    // Final assignment. Once it has run, every field written in this method holds a provider, and
    // a new provider would need its own statement added here.
    this.ledBehaviourViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder>() {
      @Override
      public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder get() {
        return new LedBehaviourViewSubcomponentBuilder();
      }
    };
  }
}
