package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameInteractor;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideChangeNameInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideChangeNamePresenterFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNamePresenter;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestInteractor;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestModule_ProvideWlanTestInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestModule_ProvideWlanTestPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestView;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;
import dagger.internal.Preconditions;

/**
 * Activity-level component that creates one fragment subcomponent per view type. Every binding the
 * fragments need that is not the fragment itself comes from singletonComponent, so objects scoped
 * there are shared across all fragments.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * This is the parent graph. Every subcomponent below reads analytics, coordinators, the API
   * client and network helpers through it instead of creating its own.
   */
  private final SingletonComponent singletonComponent;

  private final class WlanTestSuggestionWlanRangeViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder {
    private WlanTestSuggestionWlanRangeView seedInstance;

    @Override
    public void seedInstance(WlanTestSuggestionWlanRangeView instance) {
      // A null fragment is rejected here, when the builder is seeded, rather than later when the
      // subcomponent is built.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent build() {
      // This throws if seedInstance was never called, so build() cannot produce a subcomponent
      // without its fragment. Calling seedInstance twice keeps only the last instance.
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionWlanRangeView.class);
      return new WlanTestSuggestionWlanRangeViewSubcomponentImpl(seedInstance);
    }
  }

  private final class WlanTestSuggestionIBStatusViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder {
    private WlanTestSuggestionIBStatusView seedInstance;

    @Override
    public void seedInstance(WlanTestSuggestionIBStatusView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionIBStatusView.class);
      return new WlanTestSuggestionIBStatusViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for one WlanTestSuggestionIBStatusView. The seeded fragment is the only local
   * binding, and it is passed into the presenter factory.
   */
  private final class WlanTestSuggestionIBStatusViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent {
    private final WlanTestSuggestionIBStatusView seedInstance;

    private WlanTestSuggestionIBStatusViewSubcomponentImpl(WlanTestSuggestionIBStatusView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The "Named" prefix and the "Presenter3" provider mean this is one of several qualified
     * WlanTestSuggestionPresenter bindings. Picking a different provider would give this view
     * another variant.
     */
    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory.proxyProvideWlanTestSuggestionPresenter3(seedInstance);
    }

    @Override
    public void inject(WlanTestSuggestionIBStatusView arg0) {
      injectWlanTestSuggestionIBStatusView(arg0);
    }

    /**
     * Order matters only if the setters have side effects. Analytics from BaseView goes first,
     * then the view's own coordinator and presenter. The presenter is a fresh instance on every
     * injection, while the coordinator is whatever the singleton graph hands out.
     */
    private WlanTestSuggestionIBStatusView injectWlanTestSuggestionIBStatusView(
        WlanTestSuggestionIBStatusView instance) {
      // The parent's component methods are declared non-null. This check turns a null from them
      // into an immediate NullPointerException with this message, instead of a later failure
      // inside the view.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBStatusView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBStatusView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  private final class WlanTestImprovementViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder {
    private WlanTestImprovementView seedInstance;

    @Override
    public void seedInstance(WlanTestImprovementView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestImprovementView.class);
      return new WlanTestImprovementViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for WlanTestImprovementView. Its presenter depends only on the seeded view, not
   * on any singleton binding.
   */
  private final class WlanTestImprovementViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent {
    private final WlanTestImprovementView seedInstance;

    private WlanTestImprovementViewSubcomponentImpl(WlanTestImprovementView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The provider is unscoped, so each call builds a new presenter bound to seedInstance.
     */
    private WlanTestImprovementPresenter getWlanTestImprovementPresenter() {
      return WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory.proxyProvideWlanTestImprovementPresenter(seedInstance);
    }

    @Override
    public void inject(WlanTestImprovementView arg0) {
      injectWlanTestImprovementView(arg0);
    }

    private WlanTestImprovementView injectWlanTestImprovementView(
        WlanTestImprovementView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestImprovementView_MembersInjector.injectWlanTestImprovementPresenter(instance, getWlanTestImprovementPresenter());
      WlanTestImprovementView_MembersInjector.injectWlanTestImprovementCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestImprovementCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class WlanTestViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder {
    private WlanTestView seedInstance;

    @Override
    public void seedInstance(WlanTestView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestView.class);
      return new WlanTestViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for WlanTestView. Its presenter needs the view, NHClient and an interactor that
   * wraps the InternetBox API and network utilities.
   */
  private final class WlanTestViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent {
    private final WlanTestView seedInstance;

    private WlanTestViewSubcomponentImpl(WlanTestView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * A new interactor is built per call. Since getWlanTestPresenter calls it once, each presenter
     * gets its own interactor.
     */
    private WlanTestInteractor getWlanTestInteractor() {
      return WlanTestModule_ProvideWlanTestInteractorFactory.proxyProvideWlanTestInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    }

    private WlanTestPresenter getWlanTestPresenter() {
      // NHClient is taken from the singleton graph and null-checked before the interactor is
      // built. A null there fails before any interactor is created.
      return WlanTestModule_ProvideWlanTestPresenterFactory.proxyProvideWlanTestPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getWlanTestInteractor());
    }

    @Override
    public void inject(WlanTestView arg0) {
      injectWlanTestView(arg0);
    }

    /**
     * The presenter is built during injection. Any failure in the singleton getters or the
     * factories surfaces here, while the fragment is being injected.
     */
    private WlanTestView injectWlanTestView(WlanTestView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestView_MembersInjector.injectWlanTestPresenter(instance, getWlanTestPresenter());
      WlanTestView_MembersInjector.injectWlanTestCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ChangeNameViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder {
    private ChangeNameView seedInstance;

    @Override
    public void seedInstance(ChangeNameView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChangeNameView.class);
      return new ChangeNameViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ChangeNameView. Its presenter combines the view, an API-backed interactor and
   * a file interactor.
   */
  private final class ChangeNameViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent {
    private final ChangeNameView seedInstance;

    private ChangeNameViewSubcomponentImpl(ChangeNameView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private ChangeNameInteractor getChangeNameInteractor() {
      return ChangeNameModule_ProvideChangeNameInteractorFactory.proxyProvideChangeNameInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private ChangeNamePresenter getChangeNamePresenter() {
      // The file interactor provider takes no arguments, so it needs nothing from the singleton
      // graph. It is still created anew for each presenter.
      return ChangeNameModule_ProvideChangeNamePresenterFactory.proxyProvideChangeNamePresenter(seedInstance, getChangeNameInteractor(), ChangeNameModule_ProvideFileInteractorFactory.proxyProvideFileInteractor());
    }

    @Override
    public void inject(ChangeNameView arg0) {
      injectChangeNameView(arg0);
    }

    private ChangeNameView injectChangeNameView(ChangeNameView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ChangeNameView_MembersInjector.injectChangeNamePresenter(instance, getChangeNamePresenter());
      ChangeNameView_MembersInjector.injectChangeNameCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getChangeNameCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FullDetailsIconListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder {
    private FullDetailsIconListView seedInstance;

    @Override
    public void seedInstance(FullDetailsIconListView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDetailsIconListView.class);
      return new FullDetailsIconListViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for FullDetailsIconListView. Its presenter uses the view, NHClient, an API-backed
   * interactor and a file interactor.
   */
  private final class FullDetailsIconListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent {
    private final FullDetailsIconListView seedInstance;

    private FullDetailsIconListViewSubcomponentImpl(FullDetailsIconListView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private FullDetailsIconListInteractor getFullDetailsIconListInteractor() {
      return FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory.proxyProvideFullDetailsIconListInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private FullDetailsIconListPresenter getFullDetailsIconListPresenter() {
      // Argument order follows the module's provider signature: view, NHClient, interactor, file
      // interactor. Reordering here would not compile if the types differ, but would mis-wire
      // silently if two parameters share a type.
      return FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory.proxyProvideFullDetailsIconListPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getFullDetailsIconListInteractor(), FullDetailsIconListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor());
    }

    @Override
    public void inject(FullDetailsIconListView arg0) {
      injectFullDetailsIconListView(arg0);
    }

    private FullDetailsIconListView injectFullDetailsIconListView(FullDetailsIconListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      FullDetailsIconListView_MembersInjector.injectIconsListPresenter(instance, getFullDetailsIconListPresenter());
      FullDetailsIconListView_MembersInjector.injectIconsListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDetailsIconListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FullDetailsListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder {
    private FullDetailsListView seedInstance;

    @Override
    public void seedInstance(FullDetailsListView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDetailsListView.class);
      return new FullDetailsListViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for FullDetailsListView. Unlike the icon-list variant, its interactor takes
   * NHClient as well as the API.
   */
  private final class FullDetailsListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent {
    private final FullDetailsListView seedInstance;

    private FullDetailsListViewSubcomponentImpl(FullDetailsListView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private FullDetailsListInteractor getFullDetailsListInteractor() {
      // NHClient is fetched from the parent here and again in getFullDetailsListPresenter. Both
      // end up with the same object only if the parent returns a shared instance.
      return FullDetailsListModule_ProvideFullDetailsListInteractorFactory.proxyProvideFullDetailsListInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private FullDetailsListPresenter getFullDetailsListPresenter() {
      // Each call builds a new interactor and a new file interactor along with the presenter, so
      // nothing is shared between two injected FullDetailsListView instances except
      // parent-provided objects.
      return FullDetailsListModule_ProvideFullDetailsListPresenterFactory.proxyProvideFullDetailsListPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getFullDetailsListInteractor(), FullDetailsListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor());
    }

    @Override
    public void inject(FullDetailsListView arg0) {
      injectFullDetailsListView(arg0);
    }

    /**
     * Analytics comes first because it belongs to BaseView. The order of the view-specific
     * presenter and coordinator injections has no dependency between them in the code shown.
     */
    private FullDetailsListView injectFullDetailsListView(FullDetailsListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      FullDetailsListView_MembersInjector.injectFullDetailsListPresenter(instance, getFullDetailsListPresenter());
      FullDetailsListView_MembersInjector.injectFullDetailsListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDetailsListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for FullDeviceListErrorNoLocalNetworkView. It keeps no reference to the seeded
   * fragment, and its constructor ignores that argument.
   */
  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent {
    private FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(
        FullDeviceListErrorNoLocalNetworkView seedInstance) {

    }

    /**
     * Delegates to a member-injection helper that is not declared in this class body.
     */
    @Override
    public void inject(FullDeviceListErrorNoLocalNetworkView arg0) {
      injectFullDeviceListErrorNoLocalNetworkView(arg0);
    }
  }
}
