/*
 * Builds per-view injection graphs for the device detail, placement and booster screens. Each
 * builder takes one view instance, and build turns it into a subcomponent that fills that view's
 * fields. Injection draws on two sources: presenters made on the spot from the seeded view through
 * module factory methods, and objects such as analytics and coordinators read from the enclosing
 * singletonComponent. Callers must call seedInstance with a non-null view before build, then call
 * inject on the resulting subcomponent. Each value fetched from the singleton component is
 * null-checked, so a missing dependency fails at injection time.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.booster.error.BoosterErrorModule_ProvideBoosterErrorPresenter2Factory;
import nl.symevan.homengti.internal.booster.error.BoosterErrorModule_ProvideBoosterErrorPresenter3Factory;
import nl.symevan.homengti.internal.booster.error.BoosterErrorModule_ProvideBoosterErrorPresenterFactory;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNoInternetView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNoInternetView_MembersInjector;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNotSupportedView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNotSupportedView_MembersInjector;
import nl.symevan.homengti.internal.booster.error.BoosterErrorPresenter;
import nl.symevan.homengti.internal.booster.error.BoosterErrorServiceUnavailableView;
import nl.symevan.homengti.internal.booster.error.BoosterErrorServiceUnavailableView_MembersInjector;
import nl.symevan.homengti.internal.booster.help.BoosterHelpModule_ProvideBoosterErrorPresenterFactory;
import nl.symevan.homengti.internal.booster.help.BoosterHelpPresenter;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView_MembersInjector;
import nl.symevan.homengti.internal.booster.info.BoosterInfoModule_ProvideBoosterInfoPresenterFactory;
import nl.symevan.homengti.internal.booster.info.BoosterInfoPresenter;
import nl.symevan.homengti.internal.booster.info.BoosterInfoView;
import nl.symevan.homengti.internal.booster.info.BoosterInfoView_MembersInjector;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView_MembersInjector;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderPresenter;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView_MembersInjector;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementModule_ProvideDevicePlacementPresenterFactory;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementPresenter;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementView;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementView_MembersInjector;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairView;

// Nested subcomponent implementations and builders for the booster and device views, each
// injecting its view's members using dependencies taken from the singleton component.
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Read by every nested class below. They are inner, non-static classes, so each reaches this
   * field through the enclosing DaggerActivityComponent instance, and all views injected from one
   * component draw from the same singleton component.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Two-step builder: seedInstance stores the view, and build checks that it was stored and wraps
   * it in a new subcomponent. The same pattern repeats for each builder below.
   */
  private final class DeviceDetailsHolderViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView
          .DeviceDetailsHolderViewSubcomponent.Builder {
    /**
     * Stays null until seedInstance is called. A second call replaces the stored view, and build
     * uses whichever view was stored last.
     */
    private DeviceDetailsHolderView seedInstance;

    @Override
    public void seedInstance(DeviceDetailsHolderView instance) {
      // checkNotNull throws NullPointerException for a null view, so the field is either unset or
      // holds a non-null view.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent
        build() {
      // Throws IllegalStateException naming DeviceDetailsHolderView when seedInstance was never
      // called. Without this check the subcomponent would carry a null seed into the presenter
      // factory.
      Preconditions.checkBuilderRequirement(seedInstance, DeviceDetailsHolderView.class);
      // Each build call creates a new subcomponent, so building twice from one builder gives two
      // independent subcomponents holding the same seed.
      return new DeviceDetailsHolderViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps the seeded view for the presenter factory. inject may receive a different instance, but
   * the presenter is always built from seedInstance, not from the argument passed to inject.
   */
  private final class DeviceDetailsHolderViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView
          .DeviceDetailsHolderViewSubcomponent {
    private final DeviceDetailsHolderView seedInstance;

    private DeviceDetailsHolderViewSubcomponentImpl(DeviceDetailsHolderView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Called once per injection and never cached, so each inject call produces a fresh presenter
     * bound to the seeded view.
     */
    private DeviceDetailsHolderPresenter getDeviceDetailsHolderPresenter() {
      return DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory
          .proxyProvideDeviceDetailsHolderPresenter(seedInstance);
    }

    @Override
    public void inject(DeviceDetailsHolderView deviceDetailsHolderView) {
      // The returned instance is discarded; the call matters only for its side effects on the
      // view's fields.
      injectDeviceDetailsHolderView(deviceDetailsHolderView);
    }

    private DeviceDetailsHolderView injectDeviceDetailsHolderView(
        DeviceDetailsHolderView instance) {
      // Fields are set in order: analytics into the base-view field, then the presenter, then the
      // coordinator. A null from a singleton getter throws NullPointerException with the message
      // shown, leaving earlier fields set and later ones unset.
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceDetailsHolderView_MembersInjector.injectDeviceDetailsHolderPresenter(
          instance, getDeviceDetailsHolderPresenter());
      // The coordinator is fetched from the singleton component on each injection, not built from
      // the seeded view as the presenter is.
      DeviceDetailsHolderView_MembersInjector.injectDeviceDetailsHolderCoordinator(
          instance, Preconditions.checkNotNull(singletonComponent.getDeviceDetailsHolderCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds the seeded unpair view. Its interactor is assembled only from the singleton component's
   * API object and does not use the seed.
   */
  private final class DeviceUnpairViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceUnpairView
          .DeviceUnpairViewSubcomponent {
    private final DeviceUnpairView seedInstance;

    private DeviceUnpairViewSubcomponentImpl(DeviceUnpairView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private DeviceDetailsInteractor getDeviceDetailsInteractor() {
      // getInternetBoxApi is null-checked before being handed to the factory, so a null API throws
      // NullPointerException with the component-method message before the factory runs.
      return DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory.proxyProvideDeviceDetialsInteractor(
          Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Follows the same seed-then-build contract as the holder builder: build throws
   * IllegalStateException when no placement view was seeded.
   */
  private final class DevicePlacementViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDevicePlacementView
          .DevicePlacementViewSubcomponent.Builder {
    private DevicePlacementView seedInstance;

    @Override
    public void seedInstance(DevicePlacementView instance) {
      // A null view is rejected here at seeding time rather than at build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, DevicePlacementView.class);
      return new DevicePlacementViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DevicePlacementViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDevicePlacementView
          .DevicePlacementViewSubcomponent {
    private final DevicePlacementView seedInstance;

    private DevicePlacementViewSubcomponentImpl(DevicePlacementView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The presenter depends only on the seeded placement view, and a new one is created for each
     * injection.
     */
    private DevicePlacementPresenter getDevicePlacementPresenter() {
      return DevicePlacementModule_ProvideDevicePlacementPresenterFactory
          .proxyProvideDevicePlacementPresenter(seedInstance);
    }

    @Override
    public void inject(DevicePlacementView devicePlacementView) {
      injectDevicePlacementView(devicePlacementView);
    }

    /**
     * Mirrors the holder injection: analytics, then the placement presenter, then the placement
     * coordinator from the singleton component, with each getter null-checked.
     */
    private DevicePlacementView injectDevicePlacementView(DevicePlacementView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DevicePlacementView_MembersInjector.injectDevicePlacementPresenter(
          instance, getDevicePlacementPresenter());
      DevicePlacementView_MembersInjector.injectDevicePlacementCoordinator(
          instance, Preconditions.checkNotNull(singletonComponent.getDevicePlacementCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the loading view. build wraps the seeded view into a loading subcomponent and
   * fails with IllegalStateException if none was seeded.
   */
  private final class BoosterLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterLoadingView
          .BoosterLoadingViewSubcomponent.Builder {
    private BoosterLoadingView seedInstance;

    @Override
    public void seedInstance(BoosterLoadingView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterLoadingView.class);
      return new BoosterLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterLoadingView
          .BoosterLoadingViewSubcomponent {
    private final BoosterLoadingView seedInstance;

    private BoosterLoadingViewSubcomponentImpl(BoosterLoadingView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The result is typed Object and passed straight to injectPresenter, so the concrete presenter
     * type is not visible here. The arguments are the seeded view, the booster interactor and
     * getNHClient; the last two are null-checked in that order before the factory runs.
     */
    private Object getBoosterLoadingPresenter() {
      return BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory.proxyProvideBoosterLoadingPresenter(
          seedInstance,
          Preconditions.checkNotNull(singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterLoadingView boosterLoadingView) {
      injectBoosterLoadingView(boosterLoadingView);
    }

    /**
     * The loading view is the only view here that receives two coordinators, a loading coordinator
     * and a wizard coordinator. Four fields are set in order, each singleton value null-checked.
     */
    private BoosterLoadingView injectBoosterLoadingView(BoosterLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterLoadingView_MembersInjector.injectPresenter(
          instance, getBoosterLoadingPresenter());
      BoosterLoadingView_MembersInjector.injectCoordinator(
          instance, Preconditions.checkNotNull(singletonComponent.getBoosterLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterLoadingView_MembersInjector.injectWizardCoordinator(
          instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the info view with the same contract: it needs a non-null seed, and build fails
   * without one.
   */
  private final class BoosterInfoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterView
          .BoosterInfoViewSubcomponent.Builder {
    private BoosterInfoView seedInstance;

    @Override
    public void seedInstance(BoosterInfoView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterInfoView.class);
      return new BoosterInfoViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterInfoViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterView
          .BoosterInfoViewSubcomponent {
    private final BoosterInfoView seedInstance;

    private BoosterInfoViewSubcomponentImpl(BoosterInfoView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The presenter is built from the seeded view plus the booster interactor. Unlike the loading
     * presenter, it takes no getNHClient value.
     */
    private BoosterInfoPresenter getBoosterInfoPresenter() {
      return BoosterInfoModule_ProvideBoosterInfoPresenterFactory.proxyProvideBoosterInfoPresenter(
          seedInstance,
          Preconditions.checkNotNull(singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterInfoView boosterInfoView) {
      injectBoosterInfoView(boosterInfoView);
    }

    /**
     * Injects analytics, the presenter and the wizard coordinator; this view gets no
     * screen-specific coordinator.
     */
    private BoosterInfoView injectBoosterInfoView(BoosterInfoView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterInfoView_MembersInjector.injectPresenter(
          instance, getBoosterInfoPresenter());
      BoosterInfoView_MembersInjector.injectWizardCoordinator(
          instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the service-unavailable error view. The three error-view builders below share the
   * same seed-then-build contract.
   */
  private final class BoosterErrorServiceUnavailableViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView
          .BoosterErrorServiceUnavailableViewSubcomponent.Builder {
    private BoosterErrorServiceUnavailableView seedInstance;

    @Override
    public void seedInstance(BoosterErrorServiceUnavailableView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterErrorServiceUnavailableView.class);
      return new BoosterErrorServiceUnavailableViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterErrorServiceUnavailableViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView
          .BoosterErrorServiceUnavailableViewSubcomponent {
    private final BoosterErrorServiceUnavailableView seedInstance;

    private BoosterErrorServiceUnavailableViewSubcomponentImpl(
        BoosterErrorServiceUnavailableView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Uses the Presenter3 factory variant, while the not-supported view uses Presenter2 and the
     * no-internet view the unnumbered one. Each error screen therefore gets its own provision
     * method, though all three return the BoosterErrorPresenter type.
     */
    private BoosterErrorPresenter getNamedBoosterErrorPresenter() {
      return BoosterErrorModule_ProvideBoosterErrorPresenter3Factory
          .proxyProvideBoosterErrorPresenter3(seedInstance);
    }

    @Override
    public void inject(BoosterErrorServiceUnavailableView boosterErrorServiceUnavailableView) {
      injectBoosterErrorServiceUnavailableView(boosterErrorServiceUnavailableView);
    }

    private BoosterErrorServiceUnavailableView injectBoosterErrorServiceUnavailableView(
        BoosterErrorServiceUnavailableView instance) {
      // Error views receive only analytics and a presenter, with no coordinator, and the presenter
      // is made from the seeded view alone.
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorServiceUnavailableView_MembersInjector.injectPresenter(
          instance, getNamedBoosterErrorPresenter());
      return instance;
    }
  }

  /**
   * Builder for the not-supported error view. Null seeds are rejected, and build without a seed
   * throws IllegalStateException.
   */
  private final class BoosterErrorNotSupportedViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
          .BoosterErrorNotSupportedViewSubcomponent.Builder {
    private BoosterErrorNotSupportedView seedInstance;

    @Override
    public void seedInstance(BoosterErrorNotSupportedView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterErrorNotSupportedView.class);
      return new BoosterErrorNotSupportedViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterErrorNotSupportedViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
          .BoosterErrorNotSupportedViewSubcomponent {
    private final BoosterErrorNotSupportedView seedInstance;

    private BoosterErrorNotSupportedViewSubcomponentImpl(
        BoosterErrorNotSupportedView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Presenter2 variant of the error presenter, created anew on each injection from the seeded
     * view.
     */
    private BoosterErrorPresenter getNamedBoosterErrorPresenter() {
      return BoosterErrorModule_ProvideBoosterErrorPresenter2Factory
          .proxyProvideBoosterErrorPresenter2(seedInstance);
    }

    @Override
    public void inject(BoosterErrorNotSupportedView boosterErrorNotSupportedView) {
      injectBoosterErrorNotSupportedView(boosterErrorNotSupportedView);
    }

    private BoosterErrorNotSupportedView injectBoosterErrorNotSupportedView(
        BoosterErrorNotSupportedView instance) {
      // Same two-step injection as the service-unavailable view: analytics first, then the error
      // presenter.
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorNotSupportedView_MembersInjector.injectPresenter(
          instance, getNamedBoosterErrorPresenter());
      return instance;
    }
  }

  /**
   * Builder for the no-internet error view, following the same contract as the other error-view
   * builders.
   */
  private final class BoosterErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
          .BoosterErrorNoInternetViewSubcomponent.Builder {
    private BoosterErrorNoInternetView seedInstance;

    @Override
    public void seedInstance(BoosterErrorNoInternetView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterErrorNoInternetView.class);
      return new BoosterErrorNoInternetViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
          .BoosterErrorNoInternetViewSubcomponent {
    private final BoosterErrorNoInternetView seedInstance;

    private BoosterErrorNoInternetViewSubcomponentImpl(
        BoosterErrorNoInternetView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Unnumbered error presenter variant, built only from the seeded no-internet view.
     */
    private BoosterErrorPresenter getNamedBoosterErrorPresenter() {
      return BoosterErrorModule_ProvideBoosterErrorPresenterFactory
          .proxyProvideBoosterErrorPresenter(seedInstance);
    }

    @Override
    public void inject(BoosterErrorNoInternetView boosterErrorNoInternetView) {
      injectBoosterErrorNoInternetView(boosterErrorNoInternetView);
    }

    private BoosterErrorNoInternetView injectBoosterErrorNoInternetView(
        BoosterErrorNoInternetView instance) {
      // The analytics null-check runs before the presenter is created, so a missing analytics
      // object stops injection before any presenter exists.
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorNoInternetView_MembersInjector.injectPresenter(
          instance, getNamedBoosterErrorPresenter());
      return instance;
    }
  }

  /**
   * Builder for the help view. seedInstance rejects null, and build throws IllegalStateException
   * when no view was seeded.
   */
  private final class BoosterHelpViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterHelpView
          .BoosterHelpViewSubcomponent.Builder {
    private BoosterHelpView seedInstance;

    @Override
    public void seedInstance(BoosterHelpView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterHelpView.class);
      return new BoosterHelpViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterHelpViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterHelpView
          .BoosterHelpViewSubcomponent {
    private final BoosterHelpView seedInstance;

    private BoosterHelpViewSubcomponentImpl(BoosterHelpView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The provision method comes from BoosterHelpModule and returns a BoosterHelpPresenter built
     * from the seeded help view, fresh for each injection.
     */
    private BoosterHelpPresenter getBoosterHelpPresenter() {
      return BoosterHelpModule_ProvideBoosterErrorPresenterFactory
          .proxyProvideBoosterErrorPresenter(seedInstance);
    }

    @Override
    public void inject(BoosterHelpView boosterHelpView) {
      injectBoosterHelpView(boosterHelpView);
    }

    private BoosterHelpView injectBoosterHelpView(BoosterHelpView instance) {
      // Injects analytics, then the help presenter, then the wizard coordinator, which is fetched
      // through getBoosterWizardCoordinator, the same getter the info and loading views use.
      BaseView_MembersInjector.injectAnalytics(
          instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterHelpView_MembersInjector.injectPresenter(
          instance, getBoosterHelpPresenter());
      BoosterHelpView_MembersInjector.injectWizardCoordinator(
          instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
