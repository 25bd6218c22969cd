/*
 * Wires each view in a device setup flow to its presenter, coordinator and analytics object,
 * taking shared objects from a singleton component. Each view type has a builder that takes the
 * view as its seed. Its build() checks that the seed was set and returns a subcomponent, whose
 * inject method then fills the view's fields. Presenters and interactors are built through module
 * factory calls on every lookup, and nothing is cached in this class. Every value read from the
 * singleton component goes through Dagger's checkNotNull, so a null there makes injection throw a
 * NullPointerException rather than leave a field empty.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxPresenter;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxView;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsPresenter;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsView;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsView_MembersInjector;
import nl.symevan.homengti.internal.devicelist.DeviceListModule_ProvideDeviceListPresenterFactory;
import nl.symevan.homengti.internal.devicelist.DeviceListModule_ProvideDeviceLoadingInteractorFactory;
import nl.symevan.homengti.internal.devicelist.DeviceListPresenter;
import nl.symevan.homengti.internal.devicelist.DeviceListView;
import nl.symevan.homengti.internal.devicelist.DeviceListView_MembersInjector;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoInternetView;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoInternetView_MembersInjector;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView_MembersInjector;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorPresenter;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceListInteractorFactory;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingPresenter;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView_MembersInjector;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairPresenter;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairView;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairView_MembersInjector;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteModule_ProvideInstallationCompletePresenterFactory;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompletePresenter;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteView;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteView_MembersInjector;

/**
 * Holds one inner builder/subcomponent pair per view type. The inner classes are non-static, so
 * each one reads the enclosing instance's singletonComponent and cannot exist without it.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of analytics, coordinators, settings, the internet box API and the NH client. Every
   * subcomponent reads through this field each time it needs one of these values.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Subcomponent for a DeviceUnpairView, created only by
   * DeviceUnpairViewSubcomponentBuilder.build(), which has already rejected a missing seed.
   */
  private final class DeviceUnpairViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent {
    /**
     * The view given to the builder. It goes to the presenter factory, while inject() fills
     * whichever instance it is passed.
     */
    private final DeviceUnpairView seedInstance;

    private DeviceUnpairViewSubcomponentImpl(DeviceUnpairView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Each call asks the module factory for a presenter built from the seed view and an
     * interactor, so two calls can yield two separate presenters.
     */
    private DeviceUnpairPresenter getDeviceUnpairPresenter() {
      return DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory.proxyProvideDeviceUnpairPresenter(seedInstance, getDeviceDetailsInteractor());
    }

    /**
     * Delegates to the private injector and drops its return value, because the interface method
     * returns void.
     */
    @Override
    public void inject(DeviceUnpairView instance) {
      injectDeviceUnpairView(instance);
    }

    /**
     * Assigns fields in a fixed order: base-view analytics, then presenter, then coordinator. If
     * the singleton component returns a null coordinator, analytics and presenter are already set
     * when checkNotNull throws, and the coordinator field keeps its old value.
     */
    private DeviceUnpairView injectDeviceUnpairView(DeviceUnpairView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceUnpairView_MembersInjector.injectDeviceUnpairPresenter(instance, getDeviceUnpairPresenter());
      DeviceUnpairView_MembersInjector.injectDeviceUnpairCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getDeviceUnpairCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the one required input, the view, before a subcomponent can be built. The field is
   * not final because it is set after construction.
   */
  private final class DeviceUnpairViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder {
    private DeviceUnpairView seedInstance;

    /**
     * Rejects null right away with a NullPointerException, so a bad seed fails here and not later
     * in build(). Calling this twice keeps only the second view.
     */
    @Override
    public void seedInstance(DeviceUnpairView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    /**
     * Throws an IllegalStateException naming DeviceUnpairView if seedInstance() was never called.
     * Otherwise every call returns a new subcomponent holding the current seed.
     */
    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceUnpairView.class);
      return new DeviceUnpairViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for a DeviceDetailsView. Unlike the unpair subcomponent, it builds its own
   * interactor from the internet box API.
   */
  private final class DeviceDetailsViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent {
    private final DeviceDetailsView seedInstance;

    private DeviceDetailsViewSubcomponentImpl(DeviceDetailsView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds a DeviceDetailsInteractor around the internet box API from the singleton component. A
     * null API throws before the module factory is reached.
     */
    private DeviceDetailsInteractor getDeviceDetailsInteractor() {
      return DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory.proxyProvideDeviceDetialsInteractor(Preconditions.checkNotNull(
          singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Arguments go in the factory's order: seed view, NH client, interactor. Each presenter lookup
     * makes a fresh getDeviceDetailsInteractor() call, so the presenter is built with its own
     * interactor.
     */
    private DeviceDetailsPresenter getDeviceDetailsPresenter() {
      return DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory.proxyProvideDeviceDetailsPresenter(seedInstance, Preconditions.checkNotNull(
          singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getDeviceDetailsInteractor());
    }

    @Override
    public void inject(DeviceDetailsView instance) {
      injectDeviceDetailsView(instance);
    }

    /**
     * Same order as the other views: analytics, presenter, coordinator. The presenter and its
     * interactor are built before the coordinator is fetched, so a null coordinator fails only
     * after that work is done.
     */
    private DeviceDetailsView injectDeviceDetailsView(DeviceDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceDetailsView_MembersInjector.injectDeviceDetailsPresenter(instance, getDeviceDetailsPresenter());
      DeviceDetailsView_MembersInjector.injectDeviceDetailsCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getDeviceDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the details subcomponent. It has the same seed and build rules as the unpair
   * builder.
   */
  private final class DeviceDetailsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder {
    private DeviceDetailsView seedInstance;

    @Override
    public void seedInstance(DeviceDetailsView seedInstance) {
      // A null view fails here with a NullPointerException. A later call replaces the earlier
      // seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent build() {
      // Fails with an IllegalStateException naming DeviceDetailsView when no seed was given.
      Preconditions.checkBuilderRequirement(seedInstance, DeviceDetailsView.class);
      return new DeviceDetailsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the no-local-network error view. Its presenter needs only the seed view and
   * no singleton-component value.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent {
    private final DeviceListErrorNoLocalNetworkView seedInstance;

    private DeviceListErrorNoLocalNetworkViewSubcomponentImpl(DeviceListErrorNoLocalNetworkView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Uses the no-local-network provider method. The no-internet subcomponent gets the same
     * DeviceListErrorPresenter type through a different provider, so the two error views do not
     * share a presenter source.
     */
    private DeviceListErrorPresenter getNamedDeviceListErrorPresenter() {
      return DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory.proxyProvideDeviceListErrorNoLocalNetworkPresenter(seedInstance);
    }

    @Override
    public void inject(DeviceListErrorNoLocalNetworkView instance) {
      injectDeviceListErrorNoLocalNetworkView(instance);
    }

    /**
     * The coordinator comes from getDeviceListErrorCoordinator, the same getter the no-internet
     * view uses. Both error views therefore receive whatever that one getter returns.
     */
    private DeviceListErrorNoLocalNetworkView injectDeviceListErrorNoLocalNetworkView(DeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectDeviceListErrorPresenter(instance, getNamedDeviceListErrorPresenter());
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectDeviceListErrorCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getDeviceListErrorCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the no-local-network subcomponent. It has the same null and missing-seed checks as
   * the other builders.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    private DeviceListErrorNoLocalNetworkView seedInstance;

    @Override
    public void seedInstance(DeviceListErrorNoLocalNetworkView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent build() {
      // Throws an IllegalStateException naming DeviceListErrorNoLocalNetworkView if build() is
      // called before seedInstance().
      Preconditions.checkBuilderRequirement(seedInstance, DeviceListErrorNoLocalNetworkView.class);
      return new DeviceListErrorNoLocalNetworkViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the no-internet error view. It mirrors the no-local-network one except for
   * the presenter provider it calls.
   */
  private final class DeviceListErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent {
    private final DeviceListErrorNoInternetView seedInstance;

    private DeviceListErrorNoInternetViewSubcomponentImpl(DeviceListErrorNoInternetView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Calls the module's Presenter1 provider with only the seed view, so the presenter is tied to
     * this particular error view.
     */
    private DeviceListErrorPresenter getNamedDeviceListErrorPresenter() {
      return DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory.proxyProvideDeviceListErrorPresenter1(seedInstance);
    }

    @Override
    public void inject(DeviceListErrorNoInternetView instance) {
      injectDeviceListErrorNoInternetView(instance);
    }

    /**
     * Analytics comes first because it is a base-view field, then the presenter and the shared
     * error coordinator.
     */
    private DeviceListErrorNoInternetView injectDeviceListErrorNoInternetView(DeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceListErrorNoInternetView_MembersInjector.injectDeviceListErrorPresenter(instance, getNamedDeviceListErrorPresenter());
      DeviceListErrorNoInternetView_MembersInjector.injectDeviceListErrorCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getDeviceListErrorCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the no-internet subcomponent. A null seed fails at seedInstance() and a missing
   * one fails at build().
   */
  private final class DeviceListErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder {
    private DeviceListErrorNoInternetView seedInstance;

    @Override
    public void seedInstance(DeviceListErrorNoInternetView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent build() {
      // Throws an IllegalStateException naming DeviceListErrorNoInternetView when the seed is
      // absent.
      Preconditions.checkBuilderRequirement(seedInstance, DeviceListErrorNoInternetView.class);
      return new DeviceListErrorNoInternetViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the device list view. Its presenter depends on a DeviceLoadingInteractor and
   * not on a list-specific interactor.
   */
  private final class DeviceListViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent {
    private final DeviceListView seedInstance;

    private DeviceListViewSubcomponentImpl(DeviceListView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds a DeviceLoadingInteractor through DeviceListModule from the internet box API. The
     * loading subcomponent builds the same type through DeviceLoadingModule.
     */
    private DeviceLoadingInteractor getDeviceLoadingInteractor() {
      return DeviceListModule_ProvideDeviceLoadingInteractorFactory.proxyProvideDeviceLoadingInteractor(Preconditions.checkNotNull(
          singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Passes the seed view and a newly requested interactor. No NH client or settings are involved
     * for this view.
     */
    private DeviceListPresenter getDeviceListPresenter() {
      return DeviceListModule_ProvideDeviceListPresenterFactory.proxyProvideDeviceListPresenter(seedInstance, getDeviceLoadingInteractor());
    }

    @Override
    public void inject(DeviceListView instance) {
      injectDeviceListView(instance);
    }

    /**
     * A null analytics object or list coordinator from the singleton component stops injection
     * with a NullPointerException carrying the component-method message.
     */
    private DeviceListView injectDeviceListView(DeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceListView_MembersInjector.injectDeviceListPresenter(instance, getDeviceListPresenter());
      DeviceListView_MembersInjector.injectDeviceListCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getDeviceListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the device list subcomponent. It has the same seed and build rules as the other
   * builders.
   */
  private final class DeviceListViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder {
    private DeviceListView seedInstance;

    @Override
    public void seedInstance(DeviceListView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent build() {
      // Throws an IllegalStateException naming DeviceListView when build() runs without a seed.
      Preconditions.checkBuilderRequirement(seedInstance, DeviceListView.class);
      return new DeviceListViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the device loading view. Its presenter takes both an interactor and the NH
   * client.
   */
  private final class DeviceLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent {
    private final DeviceLoadingView seedInstance;

    private DeviceLoadingViewSubcomponentImpl(DeviceLoadingView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Goes through DeviceLoadingModule's provider, which returns a DeviceLoadingInteractor built
     * on the internet box API. A null API throws before the provider runs.
     */
    private DeviceLoadingInteractor getDeviceLoadingInteractor() {
      return DeviceLoadingModule_ProvideDeviceListInteractorFactory.proxyProvideDeviceListInteractor(Preconditions.checkNotNull(
          singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Argument order here is seed, interactor, NH client. The details presenter takes the client
     * before the interactor, so keep each factory's own order when editing.
     */
    private DeviceLoadingPresenter getDeviceLoadingPresenter() {
      return DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory.proxyProvideDeviceLoadingPresenter(seedInstance, getDeviceLoadingInteractor(), Preconditions.checkNotNull(
          singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(DeviceLoadingView instance) {
      injectDeviceLoadingView(instance);
    }

    /**
     * Assigns analytics, then presenter, then the loading coordinator. Building the presenter here
     * also builds an interactor and checks the NH client for null.
     */
    private DeviceLoadingView injectDeviceLoadingView(DeviceLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceLoadingView_MembersInjector.injectDeviceLoadingPresenter(instance, getDeviceLoadingPresenter());
      DeviceLoadingView_MembersInjector.injectDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the loading subcomponent. A null view is refused at seeding.
   */
  private final class DeviceLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder {
    private DeviceLoadingView seedInstance;

    @Override
    public void seedInstance(DeviceLoadingView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent build() {
      // Throws an IllegalStateException naming DeviceLoadingView if no seed was set.
      Preconditions.checkBuilderRequirement(seedInstance, DeviceLoadingView.class);
      return new DeviceLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the installation-complete view. This is the only presenter here that depends
   * on settings.
   */
  private final class InstallationCompleteViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent {
    private final InstallationCompleteView seedInstance;

    private InstallationCompleteViewSubcomponentImpl(InstallationCompleteView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds the presenter from the seed view and the settings object. A null settings value
     * throws before the module factory is called.
     */
    private InstallationCompletePresenter getInstallationCompletePresenter() {
      return InstallationCompleteModule_ProvideInstallationCompletePresenterFactory.proxyProvideInstallationCompletePresenter(seedInstance, Preconditions.checkNotNull(
          singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(InstallationCompleteView instance) {
      injectInstallationCompleteView(instance);
    }

    /**
     * Like the other views, analytics goes first and the coordinator last. Every
     * singleton-component value is null-checked before it is assigned.
     */
    private InstallationCompleteView injectInstallationCompleteView(InstallationCompleteView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
          singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      InstallationCompleteView_MembersInjector.injectInstallationCompletePresenter(instance, getInstallationCompletePresenter());
      InstallationCompleteView_MembersInjector.injectInstallationCompleteCoordinator(instance, Preconditions.checkNotNull(
          singletonComponent.getInstallationCompleteCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the installation-complete subcomponent. It has the same null and missing-seed
   * rules as the other builders.
   */
  private final class InstallationCompleteViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder {
    private InstallationCompleteView seedInstance;

    @Override
    public void seedInstance(InstallationCompleteView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent build() {
      // Throws an IllegalStateException naming InstallationCompleteView when build() comes before
      // seedInstance().
      Preconditions.checkBuilderRequirement(seedInstance, InstallationCompleteView.class);
      return new InstallationCompleteViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the connect-TV-box view. It holds the seed view and can produce a presenter
   * from it.
   */
  private final class ConnectTVBoxViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent {
    private final ConnectTVBoxView seedInstance;

    private ConnectTVBoxViewSubcomponentImpl(ConnectTVBoxView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds the presenter from the seed view and the NH client. A null client throws a
     * NullPointerException before the module factory runs.
     */
    private ConnectTVBoxPresenter getConnectTVBoxPresenter() {
      return ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory.proxyProvideConnectTVBoxPresenter(seedInstance, Preconditions.checkNotNull(
          singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }
  }

}
