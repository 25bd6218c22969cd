package com.dorvovex.internetbox.ngti.internal.dagger;

import javax.inject.Provider;

/**
 * Activity-scoped component that holds one javax.inject.Provider per fragment subcomponent builder
 * type. Each provider's get() builds a new builder object on every call and keeps no cache, so two
 * fragments that ask for the same screen type never share a builder or whatever state that builder
 * collects before build().
 */
public final class DaggerActivityComponent implements ActivityComponent {
	/**
	 * Builder provider fields start as null and are only assigned inside initialize(). Any lookup
	 * that reaches one of them before initialize() has run will find null, not a provider.
	 */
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

	private Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder> boosterInstallationCompleteViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder> boosterLedBehaviourViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder> boosterLinkConnectionTipsViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder> boosterMobileConnectionTipsViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder> boosterOfflineTipsViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder> boosterOutsidePositioningViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder> boosterPairingViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder> addingMethodInformationViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder> addingMethodViewSubcomponentBuilderProvider;

	private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewSubcomponentBuilderProvider;

	/**
	 * Assigns every builder provider field in one pass. Each anonymous Provider only calls new at
	 * get() time and reads no other field, so the order of these assignments has no effect and
	 * entries can be added, removed or moved without breaking others. Each anonymous class is
	 * created inside an instance method, so it keeps a reference to this component for as long as
	 * the provider is held.
	 */
	private void initialize(final SingletonComponent singletonComponentParam) {
		// Pattern used for every entry below: the field's declared Provider type, the anonymous
		// class's type argument and the builder class returned by get() must all name the same
		// subcomponent Builder. The compiler only checks that the returned object is assignable to
		// that Builder type, so a builder for the wrong screen would still compile if its class
		// implements the same type.
		this.addBoxViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder get() {
				// A fresh builder on every call, with no shared state between calls. A caller that
				// needs the same builder twice must keep the returned reference itself, because a
				// second get() call returns a different instance.
				return new AddBoxViewSubcomponentBuilder();
			}
		};
		this.addingMethodViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder get() {
				return new AddingMethodViewSubcomponentBuilder();
			}
		};
		this.cableConnectViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder get() {
				return new CableConnectViewSubcomponentBuilder();
			}
		};
		this.connectionTestViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder get() {
				return new ConnectionTestViewSubcomponentBuilder();
			}
		};
		this.connectionTestDetailsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder get() {
				return new ConnectionTestDetailsViewSubcomponentBuilder();
			}
		};
		this.issueDetailsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder get() {
				return new IssueDetailsViewSubcomponentBuilder();
			}
		};
		// The module name here is PowerUpModule, while its neighbours end in View. The Builder
		// type still comes from that class, so a rename must update the field type, the type
		// argument and get() together.
		this.powerUpViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder get() {
				return new PowerUpViewSubcomponentBuilder();
			}
		};
		this.powerUpLedInfoViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder get() {
				return new PowerUpLedInfoViewSubcomponentBuilder();
			}
		};
		this.pairingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder get() {
				return new PairingViewSubcomponentBuilder();
			}
		};
		this.pairingInfoViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder get() {
				return new PairingInfoViewSubcomponentBuilder();
			}
		};
		this.placingTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder get() {
				return new PlacingTipsViewSubcomponentBuilder();
			}
		};
		this.installationPackageViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder get() {
				return new InstallationPackageViewSubcomponentBuilder();
			}
		};
		this.extendingMethodViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder get() {
				return new ExtendingMethodViewSubcomponentBuilder();
			}
		};
		this.extendingInformationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder get() {
				return new ExtendingInformationViewSubcomponentBuilder();
			}
		};
		this.addingMethodInformationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder get() {
				return new AddingMethodInformationViewSubcomponentBuilder();
			}
		};
		// The module name has an Adding prefix, but the subcomponent is
		// ConnectTVBoxViewSubcomponent. Lookups go by the nested Builder type, not by the field
		// name.
		this.connectTVBoxViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder get() {
				return new ConnectTVBoxViewSubcomponentBuilder();
			}
		};
		// InstallationCompleteViewSubcomponent comes from the AddingInstallationCompleteView
		// module. BoosterInstallationCompleteViewSubcomponent, further down, is a separate type
		// with its own provider, so the two screens never share a builder.
		this.installationCompleteViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder get() {
				return new InstallationCompleteViewSubcomponentBuilder();
			}
		};
		this.deviceLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder get() {
				return new DeviceLoadingViewSubcomponentBuilder();
			}
		};
		this.deviceListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder get() {
				return new DeviceListViewSubcomponentBuilder();
			}
		};
		this.deviceListErrorNoInternetViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder get() {
				return new DeviceListErrorNoInternetViewSubcomponentBuilder();
			}
		};
		this.deviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder get() {
				return new DeviceListErrorNoLocalNetworkViewSubcomponentBuilder();
			}
		};
		this.deviceDetailsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder get() {
				return new DeviceDetailsViewSubcomponentBuilder();
			}
		};
		this.deviceUnpairViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder get() {
				return new DeviceUnpairViewSubcomponentBuilder();
			}
		};
		this.deviceDetailsHolderViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder get() {
				return new DeviceDetailsHolderViewSubcomponentBuilder();
			}
		};
		this.devicePlacementViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder get() {
				return new DevicePlacementViewSubcomponentBuilder();
			}
		};
		this.boosterLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder get() {
				return new BoosterLoadingViewSubcomponentBuilder();
			}
		};
		// The field name says BoosterInfoView, but the module is
		// FragmentSubComponentBuilderModule_BoosterView. Match on the module and subcomponent
		// types when looking for this entry, not on the field name.
		this.boosterInfoViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder get() {
				return new BoosterInfoViewSubcomponentBuilder();
			}
		};
		this.boosterErrorServiceUnavailableViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder get() {
				return new BoosterErrorServiceUnavailableViewSubcomponentBuilder();
			}
		};
		this.boosterErrorNoInternetViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder get() {
				return new BoosterErrorNoInternetViewSubcomponentBuilder();
			}
		};
		this.boosterErrorNotSupportedViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder get() {
				return new BoosterErrorNotSupportedViewSubcomponentBuilder();
			}
		};
		this.boosterHelpViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder get() {
				return new BoosterHelpViewSubcomponentBuilder();
			}
		};
		this.dialogLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder get() {
				return new DialogLoadingViewSubcomponentBuilder();
			}
		};
		this.dialogProgressViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder get() {
				return new DialogProgressViewSubcomponentBuilder();
			}
		};
		this.dialogPictureViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder get() {
				return new DialogPictureViewSubcomponentBuilder();
			}
		};
		this.dialogViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder get() {
				return new DialogViewSubcomponentBuilder();
			}
		};
		this.dialogInputViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder get() {
				return new DialogInputViewSubcomponentBuilder();
			}
		};
		// Registered under the DialogConfirmationView module, but the subcomponent and builder are
		// named WarningDialogFragment. A search by "Confirmation" finds only the module part of
		// the type.
		this.warningDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogConfirmationView.WarningDialogFragmentSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogConfirmationView.WarningDialogFragmentSubcomponent.Builder get() {
				return new WarningDialogFragmentSubcomponentBuilder();
			}
		};
		this.dialogGroupingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder get() {
				return new DialogGroupingViewSubcomponentBuilder();
			}
		};
		this.dialogWlanTestViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder get() {
				return new DialogWlanTestViewSubcomponentBuilder();
			}
		};
		this.boosterPreparationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder get() {
				return new BoosterPreparationViewSubcomponentBuilder();
			}
		};
		this.boosterReceptionCheckViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder get() {
				return new BoosterReceptionCheckViewSubcomponentBuilder();
			}
		};
		this.boosterWindowPrepViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder get() {
				return new BoosterWindowPrepViewSubcomponentBuilder();
			}
		};
		this.boosterAttentionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder get() {
				return new BoosterAttentionViewSubcomponentBuilder();
			}
		};
		this.boosterPositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder get() {
				return new BoosterPositioningViewSubcomponentBuilder();
			}
		};
		this.boosterOutsidePositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder get() {
				return new BoosterOutsidePositioningViewSubcomponentBuilder();
			}
		};
		this.boosterAntennaConnViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder get() {
				return new BoosterAntennaConnViewSubcomponentBuilder();
			}
		};
		this.boosterIndoorPositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder get() {
				return new BoosterIndoorPositioningViewSubcomponentBuilder();
			}
		};
		this.boosterSwitchonViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder get() {
				return new BoosterSwitchonViewSubcomponentBuilder();
			}
		};
		this.boosterConnectionTypeViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder get() {
				return new BoosterConnectionTypeViewSubcomponentBuilder();
			}
		};
		this.boosterCableConnViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder get() {
				return new BoosterCableConnViewSubcomponentBuilder();
			}
		};
		this.boosterInstallationCompleteViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder get() {
				return new BoosterInstallationCompleteViewSubcomponentBuilder();
			}
		};
		this.boosterPairingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder get() {
				return new BoosterPairingViewSubcomponentBuilder();
			}
		};
		this.boosterSecurityInformationViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder get() {
				return new BoosterSecurityInformationViewSubcomponentBuilder();
			}
		};
		this.boosterRepositioningViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder get() {
				return new BoosterRepositioningViewSubcomponentBuilder();
			}
		};
		this.boosterPortsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder get() {
				return new BoosterPortsViewSubcomponentBuilder();
			}
		};
		// The module is BoosterPortSecurityView, while the subcomponent is
		// BoosterSecurityMechanismViewSubcomponent. It is distinct from
		// BoosterSecurityInformationViewSubcomponent above, and each has its own builder.
		this.boosterSecurityMechanismViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder get() {
				return new BoosterSecurityMechanismViewSubcomponentBuilder();
			}
		};
		// The module is BoosterLedBehaviour, with no View suffix. It is a different type from
		// BoosterDetailsLedBehaviourView below and from the plain LedBehaviourView further on, so
		// three separate providers exist for LED screens.
		this.boosterLedBehaviourViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder get() {
				return new BoosterLedBehaviourViewSubcomponentBuilder();
			}
		};
		this.boosterDetailsLedBehaviourViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder get() {
				return new BoosterDetailsLedBehaviourViewSubcomponentBuilder();
			}
		};
		this.boosterMobileConnectionTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder get() {
				return new BoosterMobileConnectionTipsViewSubcomponentBuilder();
			}
		};
		this.boosterLinkConnectionTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder get() {
				return new BoosterLinkConnectionTipsViewSubcomponentBuilder();
			}
		};
		this.boosterOfflineTipsViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder get() {
				return new BoosterOfflineTipsViewSubcomponentBuilder();
			}
		};
		this.boosterDirectConnectionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder get() {
				return new BoosterDirectConnectionViewSubcomponentBuilder();
			}
		};
		this.fullDeviceLoadingViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder get() {
				return new FullDeviceLoadingViewSubcomponentBuilder();
			}
		};
		this.fullDeviceListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder get() {
				return new FullDeviceListViewSubcomponentBuilder();
			}
		};
		// The full-list error screens use module names with an Adding prefix, while the full-list
		// loading and list screens just above do not. The field names leave that prefix out.
		this.fullDeviceListErrorNoInternetViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder get() {
				return new FullDeviceListErrorNoInternetViewSubcomponentBuilder();
			}
		};
		this.fullDeviceListErrorNoLocalNetworkViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder get() {
				return new FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder();
			}
		};
		this.fullDetailsListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder get() {
				return new FullDetailsListViewSubcomponentBuilder();
			}
		};
		this.fullDetailsIconListViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder get() {
				return new FullDetailsIconListViewSubcomponentBuilder();
			}
		};
		this.changeNameViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder get() {
				return new ChangeNameViewSubcomponentBuilder();
			}
		};
		this.wlanTestViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder get() {
				return new WlanTestViewSubcomponentBuilder();
			}
		};
		this.wlanTestImprovementViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder get() {
				return new WlanTestImprovementViewSubcomponentBuilder();
			}
		};
		this.wlanTestSuggestionIBStatusViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder get() {
				return new WlanTestSuggestionIBStatusViewSubcomponentBuilder();
			}
		};
		this.wlanTestSuggestionWlanRangeViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder get() {
				return new WlanTestSuggestionWlanRangeViewSubcomponentBuilder();
			}
		};
		this.wlanTestSuggestionIBPositionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder get() {
				return new WlanTestSuggestionIBPositionViewSubcomponentBuilder();
			}
		};
		this.wlanTestSuggestionWlanPositionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder get() {
				return new WlanTestSuggestionWlanPositionViewSubcomponentBuilder();
			}
		};
		this.wlanTestSuggestionCableViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder get() {
				return new WlanTestSuggestionCableViewSubcomponentBuilder();
			}
		};
		this.ledBehaviourViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder get() {
				return new LedBehaviourViewSubcomponentBuilder();
			}
		};
		// The module is BoosterReceptionRecommendationView, but the subcomponent is
		// BoosterReceptionExistingBoosterViewSubcomponent. It is separate from the
		// BoosterReceptionCheckView provider.
		this.boosterReceptionExistingBoosterViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView.BoosterReceptionExistingBoosterViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView.BoosterReceptionExistingBoosterViewSubcomponent.Builder get() {
				return new BoosterReceptionExistingBoosterViewSubcomponentBuilder();
			}
		};
		// Last entry. Once this assignment runs, every builder provider that initialize() sets is
		// non-null.
		this.boosterRemoveAndRepositionViewSubcomponentBuilderProvider = new Provider<FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView.BoosterRemoveAndRepositionViewSubcomponent.Builder>() {
			@Override
			public FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView.BoosterRemoveAndRepositionViewSubcomponent.Builder get() {
				return new BoosterRemoveAndRepositionViewSubcomponentBuilder();
			}
		};
	}

}
