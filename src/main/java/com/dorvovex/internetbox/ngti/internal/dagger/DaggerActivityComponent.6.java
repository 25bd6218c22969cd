package com.dorvovex.internetbox.ngti.internal.dagger;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterErrorLedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFullDeviceListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Activity-scoped component whose per-fragment subcomponents take every shared dependency from
 * singletonComponent; each builder or Impl pair follows the same seed, build, inject shape.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only source of shared dependencies. Each injection asks it again, so whether two views get
   * the same object depends on how singletonComponent provides it.
   */
  private final SingletonComponent singletonComponent;

  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    private FullDeviceListErrorNoLocalNetworkView seedInstance;

    @Override
    public void seedInstance(FullDeviceListErrorNoLocalNetworkView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent build() {
      // Fails fast if seedInstance was never called, so build() never constructs a subcomponent
      // without its view; seedInstance itself already rejects null.
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceListErrorNoLocalNetworkView.class);
      return new FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(seedInstance);
    }
  }

  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent {
    private FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(FullDeviceListErrorNoLocalNetworkView seedInstance) {
    }

    @Override
    public void inject(FullDeviceListErrorNoLocalNetworkView arg0) {
      injectFullDeviceListErrorNoLocalNetworkView(arg0);
    }

    private FullDeviceListErrorNoLocalNetworkView injectFullDeviceListErrorNoLocalNetworkView(
        FullDeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FullDeviceListErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder {
    private FullDeviceListErrorNoInternetView seedInstance;

    @Override
    public void seedInstance(FullDeviceListErrorNoInternetView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceListErrorNoInternetView.class);
      return new FullDeviceListErrorNoInternetViewSubcomponentImpl(seedInstance);
    }
  }

  private final class FullDeviceListErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent {
    private FullDeviceListErrorNoInternetViewSubcomponentImpl(FullDeviceListErrorNoInternetView seedInstance) {
    }

    @Override
    public void inject(FullDeviceListErrorNoInternetView arg0) {
      injectFullDeviceListErrorNoInternetView(arg0);
    }

    private FullDeviceListErrorNoInternetView injectFullDeviceListErrorNoInternetView(
        FullDeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FullDeviceListViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder {
    private FullDeviceListView seedInstance;

    @Override
    public void seedInstance(FullDeviceListView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceListView.class);
      return new FullDeviceListViewSubcomponentImpl(seedInstance);
    }
  }

  private final class FullDeviceListViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent {
    /**
     * Kept because the presenter is constructed with the view it serves; the error and booster
     * Impls drop their seed since nothing they inject needs it.
     */
    private final FullDeviceListView seedInstance;

    private FullDeviceListViewSubcomponentImpl(FullDeviceListView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * A new interactor is created on every call, wired to both the box API and the NH client;
     * nothing here caches it.
     */
    private FullDeviceLoadingInteractor getFullDeviceLoadingInteractor() {
      return FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory.proxyProvideFullDeviceLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a fresh presenter for the seeded view, a fresh loading interactor and a fresh file
     * interactor on each call, so calling it twice yields two independent presenters.
     */
    private FullDeviceListPresenter getFullDeviceListPresenter() {
      // The NH client is fetched separately here and again during field injection; if the
      // singleton component returns different instances, the presenter and the view will not share
      // one.
      return FullDeviceListModule_ProvideFullDeviceListPresenterFactory.proxyProvideFullDeviceListPresenter(seedInstance, getFullDeviceLoadingInteractor(), FullDeviceListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor(), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FullDeviceListView arg0) {
      injectFullDeviceListView(arg0);
    }

    /**
     * Analytics is injected first, as in every view here, because all of them extend the base view
     * that holds it; the presenter and coordinator follow. The order only matters if a setter
     * reads another field.
     */
    private FullDeviceListView injectFullDeviceListView(FullDeviceListView instance) {
      // Every component method result is null-checked, so a missing singleton binding surfaces
      // here as a NullPointerException with this message rather than later inside the view.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is bound to the seeded view, not to the instance argument; injecting a
      // different view than the one seeded gives it a presenter pointing at the seed.
      FullDeviceListView_MembersInjector.injectDeviceListPresenter(instance, getFullDeviceListPresenter());
      FullDeviceListView_MembersInjector.injectDeviceListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDeviceListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      FullDeviceListView_MembersInjector.injectNhClient(instance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FullDeviceLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder {
    private FullDeviceLoadingView seedInstance;

    @Override
    public void seedInstance(FullDeviceLoadingView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceLoadingView.class);
      return new FullDeviceLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  private final class FullDeviceLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent {
    private final FullDeviceLoadingView seedInstance;

    private FullDeviceLoadingViewSubcomponentImpl(FullDeviceLoadingView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * Same wiring as the list screen's interactor but obtained through the loading module's own
     * factory, so the two screens can diverge without affecting each other.
     */
    private FullDeviceLoadingInteractor getFullDeviceLoadingInteractor() {
      return FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory.proxyProvideFullDeviceLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private FullDeviceLoadingPresenter getFullDeviceLoadingPresenter() {
      // The presenter receives the seeded view and a newly built interactor; no interactor is
      // shared with the list screen.
      return FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory.proxyProvideFullDeviceLoadingPresenter(seedInstance, getFullDeviceLoadingInteractor());
    }

    @Override
    public void inject(FullDeviceLoadingView arg0) {
      injectFullDeviceLoadingView(arg0);
    }

    /**
     * Unlike the list screen, this view gets no NH client field; it reaches it only through the
     * interactor inside the presenter.
     */
    private FullDeviceLoadingView injectFullDeviceLoadingView(FullDeviceLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      FullDeviceLoadingView_MembersInjector.injectFullDeviceLoadingPresenter(instance, getFullDeviceLoadingPresenter());
      FullDeviceLoadingView_MembersInjector.injectFullDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterDirectConnectionViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder {
    private BoosterDirectConnectionView seedInstance;

    @Override
    public void seedInstance(BoosterDirectConnectionView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterDirectConnectionView.class);
      return new BoosterDirectConnectionViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterDirectConnectionViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent {
    private BoosterDirectConnectionViewSubcomponentImpl(BoosterDirectConnectionView seedInstance) {
    }

    @Override
    public void inject(BoosterDirectConnectionView arg0) {
      injectBoosterDirectConnectionView(arg0);
    }

    /**
     * The direct-connection view is the only booster page here that also receives a presenter,
     * injected through the base wizard view's injector alongside the shared wizard coordinator.
     */
    private BoosterDirectConnectionView injectBoosterDirectConnectionView(
        BoosterDirectConnectionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The presenter factory takes no arguments, so the presenter never depends on the view or on
      // singleton services; a new one is created per injection.
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterOfflineTipsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder {
    private BoosterOfflineTipsView seedInstance;

    @Override
    public void seedInstance(BoosterOfflineTipsView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterOfflineTipsView.class);
      return new BoosterOfflineTipsViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterOfflineTipsViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent {
    private BoosterOfflineTipsViewSubcomponentImpl(BoosterOfflineTipsView seedInstance) {
    }

    @Override
    public void inject(BoosterOfflineTipsView arg0) {
      injectBoosterOfflineTipsView(arg0);
    }

    /**
     * The tips views receive only analytics and the wizard coordinator; they share the coordinator
     * with the other booster pages through singletonComponent.
     */
    private BoosterOfflineTipsView injectBoosterOfflineTipsView(BoosterOfflineTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterOfflineTipsView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterLinkConnectionTipsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder {
    private BoosterLinkConnectionTipsView seedInstance;

    @Override
    public void seedInstance(BoosterLinkConnectionTipsView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterLinkConnectionTipsView.class);
      return new BoosterLinkConnectionTipsViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterLinkConnectionTipsViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent {
    private BoosterLinkConnectionTipsViewSubcomponentImpl(BoosterLinkConnectionTipsView seedInstance) {
    }

    @Override
    public void inject(BoosterLinkConnectionTipsView arg0) {
      injectBoosterLinkConnectionTipsView(arg0);
    }

    private BoosterLinkConnectionTipsView injectBoosterLinkConnectionTipsView(
        BoosterLinkConnectionTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterLinkConnectionTipsView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterMobileConnectionTipsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder {
    private BoosterMobileConnectionTipsView seedInstance;

    @Override
    public void seedInstance(BoosterMobileConnectionTipsView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterMobileConnectionTipsView.class);
      return new BoosterMobileConnectionTipsViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterMobileConnectionTipsViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent {
    private BoosterMobileConnectionTipsViewSubcomponentImpl(BoosterMobileConnectionTipsView seedInstance) {
    }

    @Override
    public void inject(BoosterMobileConnectionTipsView arg0) {
      injectBoosterMobileConnectionTipsView(arg0);
    }

    private BoosterMobileConnectionTipsView injectBoosterMobileConnectionTipsView(
        BoosterMobileConnectionTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterMobileConnectionTipsView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Has no matching builder class in this component, so it is created only through its constructor
   * by code elsewhere in this class.
   */
  private final class BoosterDetailsLedBehaviourViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent {
    private BoosterDetailsLedBehaviourViewSubcomponentImpl(BoosterDetailsLedBehaviourView seedInstance) {
    }

    @Override
    public void inject(BoosterDetailsLedBehaviourView arg0) {
      injectBoosterDetailsLedBehaviourView(arg0);
    }

    private BoosterDetailsLedBehaviourView injectBoosterDetailsLedBehaviourView(
        BoosterDetailsLedBehaviourView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // The details view is injected through the error LED view's injector, which works only while
      // the details view keeps the settings field that injector sets.
      BoosterErrorLedBehaviourView_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
