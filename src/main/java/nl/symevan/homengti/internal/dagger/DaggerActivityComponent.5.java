/*
 * Connects fragment views to their presenters, interactors, coordinators and analytics through
 * Dagger, taking every shared object from a singleton-level component. For each fragment type a
 * builder takes the fragment through seedInstance(). Its build() makes a subcomponent that keeps
 * that seeded fragment. The subcomponent's inject() then fills the fragment's fields, with
 * analytics always set first and the screen-specific members after. Presenters and interactors are
 * made fresh on each injection, while coordinators, clients and APIs come from singletonComponent
 * getters that are null-checked at each use.
 */
package nl.symevan.homengti.internal.dagger;
import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.changename.ChangeNameInteractor;
import nl.symevan.homengti.internal.changename.ChangeNameModule_ProvideChangeNameInteractorFactory;
import nl.symevan.homengti.internal.changename.ChangeNameModule_ProvideChangeNamePresenterFactory;
import nl.symevan.homengti.internal.changename.ChangeNameModule_ProvideFileInteractorFactory;
import nl.symevan.homengti.internal.changename.ChangeNamePresenter;
import nl.symevan.homengti.internal.changename.ChangeNameView;
import nl.symevan.homengti.internal.changename.ChangeNameView_MembersInjector;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFileInteractorFactory;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListPresenter;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListView;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListView_MembersInjector;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListInteractor;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListModule_ProvideFileInteractorFactory;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListInteractorFactory;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListPresenterFactory;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListPresenter;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListView;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListView_MembersInjector;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListModule_ProvideFileInteractorFactory;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListModule_ProvideFullDeviceListPresenterFactory;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListPresenter;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListView;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListView_MembersInjector;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import nl.symevan.homengti.internal.wlantest.WlanTestInteractor;
import nl.symevan.homengti.internal.wlantest.WlanTestModule_ProvideWlanTestInteractorFactory;
import nl.symevan.homengti.internal.wlantest.WlanTestModule_ProvideWlanTestPresenterFactory;
import nl.symevan.homengti.internal.wlantest.WlanTestPresenter;
import nl.symevan.homengti.internal.wlantest.WlanTestView;
import nl.symevan.homengti.internal.wlantest.WlanTestView_MembersInjector;

/**
 * Implements the activity-level component; all its nested builders and subcomponents are inner
 * classes, so they read singletonComponent from this enclosing instance rather than holding their
 * own copy.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final SingletonComponent singletonComponent;

  /**
   * Builder for the device-list screen: seedInstance() must be called with a non-null view before
   * build(), otherwise build() throws IllegalStateException naming FullDeviceListView.
   */
  private final class FullDeviceListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder {
    /**
     * Stays null until seedInstance() runs; build() relies on that null to detect a missing seed.
     */
    private FullDeviceListView seedInstance;

    @Override
    public void seedInstance(FullDeviceListView seedInstance) {
      // Rejects a null view immediately, so the later build() check only catches the case where
      // seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent build() {
      // Throws IllegalStateException if seedInstance() was skipped, which stops a subcomponent
      // from being made whose presenter would be bound to a null view.
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceListView.class);
      return new FullDeviceListViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds the seeded device-list view and assembles its object graph on each inject() call;
   * nothing in it caches the presenter or interactor between calls.
   */
  private final class FullDeviceListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent {
    private final FullDeviceListView seedInstance;

    private FullDeviceListViewSubcomponentImpl(FullDeviceListView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds the loading interactor from the internet box API and the NH client; the API is
     * fetched and checked first, so a null API fails before the NH client is requested.
     */
    private FullDeviceLoadingInteractor getFullDeviceLoadingInteractor() {
      return FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory.proxyProvideFullDeviceLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter arguments are evaluated left to right: the seeded view, a new loading interactor,
     * a file interactor from the module's static provider, then the NH client, which is fetched
     * again here and so may or may not be the instance the interactor got, depending on how
     * singletonComponent scopes it.
     */
    private FullDeviceListPresenter getFullDeviceListPresenter() {
      return FullDeviceListModule_ProvideFullDeviceListPresenterFactory.proxyProvideFullDeviceListPresenter(seedInstance, getFullDeviceLoadingInteractor(), FullDeviceListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor(), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FullDeviceListView fragment) {
      injectFullDeviceListView(fragment);
    }

    /**
     * Sets analytics, then the presenter, coordinator and NH client on the given fragment and
     * returns it. The presenter is tied to the seeded view, not to this argument, so passing a
     * different fragment would leave its presenter pointing at the seeded one.
     */
    private FullDeviceListView injectFullDeviceListView(FullDeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // A new presenter, with its own new loading interactor, is built for every injection, so
      // injecting the same fragment twice replaces its presenter with another instance.
      FullDeviceListView_MembersInjector.injectDeviceListPresenter(instance, getFullDeviceListPresenter());
      FullDeviceListView_MembersInjector.injectDeviceListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDeviceListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The fragment gets its own NH client reference in addition to the ones handed to the
      // presenter and interactor, each obtained by a separate getter call.
      FullDeviceListView_MembersInjector.injectNhClient(instance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the no-internet error screen; it follows the same seed-then-build contract,
   * throwing IllegalStateException from build() when no view was seeded.
   */
  private final class FullDeviceListErrorNoInternetViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder {
    private FullDeviceListErrorNoInternetView seedInstance;

    @Override
    public void seedInstance(FullDeviceListErrorNoInternetView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceListErrorNoInternetView.class);
      return new FullDeviceListErrorNoInternetViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Accepts the seeded view but does not keep it, because the only thing injected here is
   * analytics and no presenter needs the view.
   */
  private final class FullDeviceListErrorNoInternetViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent {
    private FullDeviceListErrorNoInternetViewSubcomponentImpl(FullDeviceListErrorNoInternetView seedInstance) {
    }

    @Override
    public void inject(FullDeviceListErrorNoInternetView fragment) {
      injectFullDeviceListErrorNoInternetView(fragment);
    }

    /**
     * Only the BaseView analytics member is set; a null analytics from singletonComponent throws
     * before the fragment is returned.
     */
    private FullDeviceListErrorNoInternetView injectFullDeviceListErrorNoInternetView(FullDeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the no-local-network error screen, with the same non-null seed requirement
   * enforced in seedInstance() and build().
   */
  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    private FullDeviceListErrorNoLocalNetworkView seedInstance;

    @Override
    public void seedInstance(FullDeviceListErrorNoLocalNetworkView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceListErrorNoLocalNetworkView.class);
      return new FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the no-internet subcomponent, it drops the seeded view and injects nothing beyond
   * analytics.
   */
  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent {
    private FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(FullDeviceListErrorNoLocalNetworkView seedInstance) {
    }

    @Override
    public void inject(FullDeviceListErrorNoLocalNetworkView fragment) {
      injectFullDeviceListErrorNoLocalNetworkView(fragment);
    }

    private FullDeviceListErrorNoLocalNetworkView injectFullDeviceListErrorNoLocalNetworkView(FullDeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the details-list screen; the seeded view is later passed to that screen's
   * presenter.
   */
  private final class FullDetailsListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder {
    private FullDetailsListView seedInstance;

    @Override
    public void seedInstance(FullDetailsListView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDetailsListView.class);
      return new FullDetailsListViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps the seeded details-list view so that each presenter made during injection is bound to
   * it.
   */
  private final class FullDetailsListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent {
    private final FullDetailsListView seedInstance;

    private FullDetailsListViewSubcomponentImpl(FullDetailsListView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The details-list interactor is given both the internet box API and the NH client, unlike the
     * icon-list interactor, which takes only the API.
     */
    private FullDetailsListInteractor getFullDetailsListInteractor() {
      return FullDetailsListModule_ProvideFullDetailsListInteractorFactory.proxyProvideFullDetailsListInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Arguments in order: seeded view, NH client, a new details-list interactor, then the module's
     * file interactor; the NH client is checked before the interactor is built, so a null client
     * stops injection before any API lookup.
     */
    private FullDetailsListPresenter getFullDetailsListPresenter() {
      return FullDetailsListModule_ProvideFullDetailsListPresenterFactory.proxyProvideFullDetailsListPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getFullDetailsListInteractor(), FullDetailsListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor());
    }

    @Override
    public void inject(FullDetailsListView fragment) {
      injectFullDetailsListView(fragment);
    }

    /**
     * Analytics first, then a new presenter and the shared details-list coordinator; this view
     * receives no separate NH client field.
     */
    private FullDetailsListView injectFullDetailsListView(FullDetailsListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      FullDetailsListView_MembersInjector.injectFullDetailsListPresenter(instance, getFullDetailsListPresenter());
      FullDetailsListView_MembersInjector.injectFullDetailsListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDetailsListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the icon-list detail screen; build() throws IllegalStateException naming
   * FullDetailsIconListView if no view was seeded.
   */
  private final class FullDetailsIconListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder {
    private FullDetailsIconListView seedInstance;

    @Override
    public void seedInstance(FullDetailsIconListView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDetailsIconListView.class);
      return new FullDetailsIconListViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stores the seeded icon-list view, which is handed to the presenter on every injection.
   */
  private final class FullDetailsIconListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent {
    private final FullDetailsIconListView seedInstance;

    private FullDetailsIconListViewSubcomponentImpl(FullDetailsIconListView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Needs only the internet box API, so a null NH client cannot fail this step.
     */
    private FullDetailsIconListInteractor getFullDetailsIconListInteractor() {
      return FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory.proxyProvideFullDetailsIconListInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The NH client is fetched and checked before the interactor is built, so a null NH client
     * throws before getInternetBoxApi() is called.
     */
    private FullDetailsIconListPresenter getFullDetailsIconListPresenter() {
      return FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory.proxyProvideFullDetailsIconListPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getFullDetailsIconListInteractor(), FullDetailsIconListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor());
    }

    @Override
    public void inject(FullDetailsIconListView fragment) {
      injectFullDetailsIconListView(fragment);
    }

    /**
     * Sets analytics, the icon-list presenter and the icon-list coordinator, in that order; a null
     * coordinator throws only after a presenter has already been assigned to the fragment.
     */
    private FullDetailsIconListView injectFullDetailsIconListView(FullDetailsIconListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      FullDetailsIconListView_MembersInjector.injectIconsListPresenter(instance, getFullDetailsIconListPresenter());
      FullDetailsIconListView_MembersInjector.injectIconsListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDetailsIconListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the rename screen; the same two-step contract applies, and a null argument to
   * seedInstance() throws at once.
   */
  private final class ChangeNameViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder {
    private ChangeNameView seedInstance;

    @Override
    public void seedInstance(ChangeNameView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChangeNameView.class);
      return new ChangeNameViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps the seeded rename view for the presenter that each inject() call builds.
   */
  private final class ChangeNameViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent {
    private final ChangeNameView seedInstance;

    private ChangeNameViewSubcomponentImpl(ChangeNameView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The rename interactor depends only on the internet box API.
     */
    private ChangeNameInteractor getChangeNameInteractor() {
      return ChangeNameModule_ProvideChangeNameInteractorFactory.proxyProvideChangeNameInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The rename presenter is the only presenter here built without an NH client: it takes the
     * seeded view, a new rename interactor and the module's file interactor.
     */
    private ChangeNamePresenter getChangeNamePresenter() {
      return ChangeNameModule_ProvideChangeNamePresenterFactory.proxyProvideChangeNamePresenter(seedInstance, getChangeNameInteractor(), ChangeNameModule_ProvideFileInteractorFactory.proxyProvideFileInteractor());
    }

    @Override
    public void inject(ChangeNameView fragment) {
      injectChangeNameView(fragment);
    }

    /**
     * Analytics, then the presenter, then the rename coordinator; each value is checked just
     * before it is assigned, so a failure leaves the earlier members already set on the fragment.
     */
    private ChangeNameView injectChangeNameView(ChangeNameView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ChangeNameView_MembersInjector.injectChangeNamePresenter(instance, getChangeNamePresenter());
      ChangeNameView_MembersInjector.injectChangeNameCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getChangeNameCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the WLAN test screen; build() checks that a WlanTestView was seeded.
   */
  private final class WlanTestViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder {
    private WlanTestView seedInstance;

    @Override
    public void seedInstance(WlanTestView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestView.class);
      return new WlanTestViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds the seeded WLAN test view that is passed to its presenter.
   */
  private final class WlanTestViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent {
    private final WlanTestView seedInstance;

    private WlanTestViewSubcomponentImpl(WlanTestView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The WLAN test interactor is the only interactor given network utilities, alongside the
     * internet box API; both are null-checked in that order.
     */
    private WlanTestInteractor getWlanTestInteractor() {
      return WlanTestModule_ProvideWlanTestInteractorFactory.proxyProvideWlanTestInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter arguments: seeded view, NH client, then a new WLAN test interactor; no file
     * interactor is supplied on this screen.
     */
    private WlanTestPresenter getWlanTestPresenter() {
      return WlanTestModule_ProvideWlanTestPresenterFactory.proxyProvideWlanTestPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getWlanTestInteractor());
    }

    @Override
    public void inject(WlanTestView fragment) {
      injectWlanTestView(fragment);
    }

    /**
     * Sets analytics, then the WLAN test presenter, then the WLAN test coordinator on the
     * fragment, and returns the same instance it was given.
     */
    private WlanTestView injectWlanTestView(WlanTestView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestView_MembersInjector.injectWlanTestPresenter(instance, getWlanTestPresenter());
      // The coordinator is the last dependency requested, so a null from getWlanTestCoordinator()
      // fails only after the analytics and presenter have been set.
      WlanTestView_MembersInjector.injectWlanTestCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
