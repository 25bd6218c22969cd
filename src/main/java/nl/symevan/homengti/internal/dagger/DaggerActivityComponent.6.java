/*
 * Builds the per-screen Dagger subcomponents that fill the fields of the booster wizard views and
 * the full device loading view, using objects held by a shared SingletonComponent. Each screen has
 * two parts: a builder that takes the view as its seed, and an implementation whose inject method
 * sets that view's fields. Callers must call seedInstance, then build, then inject on the result.
 * Every inner class reads the one singletonComponent field of the enclosing instance, so all
 * screens share its analytics, coordinators, settings and network clients. Each inject path sets
 * the analytics field through BaseView_MembersInjector before the view's own fields.
 */
package nl.symevan.homengti.internal.dagger;
import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import nl.symevan.homengti.internal.booster.wizard.BoosterDirectConnectionView;
import nl.symevan.homengti.internal.booster.wizard.BoosterLedBehaviourView;
import nl.symevan.homengti.internal.booster.wizard.BoosterLedBehaviourView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterLinkConnectionTipsView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterMobileConnectionTipsView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterOfflineTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterOfflineTipsView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterPortsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterRepositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterRepositioningView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterSecurityMechanismView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingPresenter;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView_MembersInjector;

/**
 * Implements ActivityComponent; every subcomponent is a non-static inner class, so it can exist
 * only inside an instance of this component and reaches its parent's singletonComponent directly.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of every shared dependency used below; each getter result is null-checked where it is
   * used, not here.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Builder for the full device loading screen; seedInstance must run before build, or build
   * fails.
   */
  private final class FullDeviceLoadingViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.Builder {
    /**
     * Stays null until seedInstance is called; the builder requirement check in build relies on
     * that.
     */
    private FullDeviceLoadingView seedInstance;

    @Override
    public void seedInstance(FullDeviceLoadingView instance) {
      // Null-checks at seeding time, so a null view fails here with a NullPointerException rather
      // than later inside build or inject.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent build() {
      // Rejects a build when seedInstance was never called, so the subcomponent never holds a null
      // seed.
      Preconditions.checkBuilderRequirement(seedInstance, FullDeviceLoadingView.class);
      return new FullDeviceLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The only subcomponent here that keeps its seed, because the presenter it builds takes the view
   * as an argument.
   */
  private final class FullDeviceLoadingViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent {
    /**
     * The presenter is built around this seeded view, not around the argument passed to inject, so
     * seeding and injecting the same view keeps them consistent.
     */
    private final FullDeviceLoadingView seedInstance;

    private FullDeviceLoadingViewSubcomponentImpl(FullDeviceLoadingView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * Calls the module's provider method directly with the API and client from the singleton
     * component; a null from either getter throws a NullPointerException with the given message
     * before the provider is reached.
     */
    private FullDeviceLoadingInteractor getFullDeviceLoadingInteractor() {
      return FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory.proxyProvideFullDeviceLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a fresh interactor on every call and passes it, with the seeded view, to the module's
     * presenter provider; nothing is cached at this level.
     */
    private FullDeviceLoadingPresenter getFullDeviceLoadingPresenter() {
      return FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory.proxyProvideFullDeviceLoadingPresenter(seedInstance, getFullDeviceLoadingInteractor());
    }

    /**
     * Entry point from the ActivityComponent contract; it delegates so that the typed injector can
     * return the same instance for chaining.
     */
    @Override
    public void inject(FullDeviceLoadingView view) {
      injectFullDeviceLoadingView(view);
    }

    /**
     * Sets three fields in a fixed order: analytics first, then presenter, then coordinator. It
     * returns the same instance it received.
     */
    private FullDeviceLoadingView injectFullDeviceLoadingView(FullDeviceLoadingView instance) {
      // Shared by every inject path in this component; a null analytics object from the singleton
      // component throws a NullPointerException here, before any view-specific field is set.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Each inject call asks for a new presenter, so a second inject on the same view replaces
      // the presenter with a freshly built one.
      FullDeviceLoadingView_MembersInjector.injectFullDeviceLoadingPresenter(instance, getFullDeviceLoadingPresenter());
      // The coordinator comes from the singleton component, so every view injected here gets the
      // object that getter returns, unlike the presenter built per call.
      FullDeviceLoadingView_MembersInjector.injectFullDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the direct connection step; it follows the same seed-then-build rule as the other
   * builders.
   */
  private final class BoosterDirectConnectionViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder {
    private BoosterDirectConnectionView seedInstance;

    @Override
    public void seedInstance(BoosterDirectConnectionView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterDirectConnectionView.class);
      return new BoosterDirectConnectionViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterDirectConnectionViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent {
    /**
     * The seed is accepted to satisfy the builder contract but not stored, since no dependency of
     * this view needs it.
     */
    private BoosterDirectConnectionViewSubcomponentImpl(BoosterDirectConnectionView seedInstance) {
    }

    @Override
    public void inject(BoosterDirectConnectionView view) {
      injectBoosterDirectConnectionView(view);
    }

    /**
     * Sets its fields through BaseBoosterWizardView_MembersInjector, not a view-specific injector,
     * after the common analytics field.
     */
    private BoosterDirectConnectionView injectBoosterDirectConnectionView(
        BoosterDirectConnectionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Wizard steps that call getBoosterWizardCoordinator receive whatever object that getter
      // returns, so their navigation goes through it.
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The presenter provider takes no arguments, so unlike the full device loading screen, this
      // presenter is not tied to the seeded view.
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Builder for the offline tips screen; build needs a prior seedInstance call.
   */
  private final class BoosterOfflineTipsViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder {
    private BoosterOfflineTipsView seedInstance;

    @Override
    public void seedInstance(BoosterOfflineTipsView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterOfflineTipsView.class);
      return new BoosterOfflineTipsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Ignores its seed; injection uses only singleton objects.
   */
  private final class BoosterOfflineTipsViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent {
    private BoosterOfflineTipsViewSubcomponentImpl(BoosterOfflineTipsView seedInstance) {
    }

    @Override
    public void inject(BoosterOfflineTipsView view) {
      injectBoosterOfflineTipsView(view);
    }

    /**
     * Sets analytics, then the wizard coordinator through this view's own members injector.
     */
    private BoosterOfflineTipsView injectBoosterOfflineTipsView(BoosterOfflineTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // A null coordinator from the singleton component throws a NullPointerException with the
      // message shown, leaving analytics already set.
      BoosterOfflineTipsView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the link connection tips screen, with the same seed requirement as the others.
   */
  private final class BoosterLinkConnectionTipsViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder {
    private BoosterLinkConnectionTipsView seedInstance;

    @Override
    public void seedInstance(BoosterLinkConnectionTipsView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterLinkConnectionTipsView.class);
      return new BoosterLinkConnectionTipsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps nothing from the seed; its dependencies all come from singletonComponent.
   */
  private final class BoosterLinkConnectionTipsViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent {
    private BoosterLinkConnectionTipsViewSubcomponentImpl(
        BoosterLinkConnectionTipsView seedInstance) {
    }

    @Override
    public void inject(BoosterLinkConnectionTipsView view) {
      injectBoosterLinkConnectionTipsView(view);
    }

    /**
     * Same field order as the other tips screens: analytics, then wizard coordinator.
     */
    private BoosterLinkConnectionTipsView injectBoosterLinkConnectionTipsView(
        BoosterLinkConnectionTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterLinkConnectionTipsView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the mobile connection tips screen; build rejects an unseeded builder.
   */
  private final class BoosterMobileConnectionTipsViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder {
    private BoosterMobileConnectionTipsView seedInstance;

    @Override
    public void seedInstance(BoosterMobileConnectionTipsView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterMobileConnectionTipsView.class);
      return new BoosterMobileConnectionTipsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The constructor parameter is unused because the injected values do not depend on the view.
   */
  private final class BoosterMobileConnectionTipsViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent {
    private BoosterMobileConnectionTipsViewSubcomponentImpl(
        BoosterMobileConnectionTipsView seedInstance) {
    }

    @Override
    public void inject(BoosterMobileConnectionTipsView view) {
      injectBoosterMobileConnectionTipsView(view);
    }

    /**
     * Sets analytics, then the coordinator via this view's own members injector.
     */
    private BoosterMobileConnectionTipsView injectBoosterMobileConnectionTipsView(
        BoosterMobileConnectionTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterMobileConnectionTipsView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the LED behaviour details screen; seedInstance must precede build.
   */
  private final class BoosterDetailsLedBehaviourViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder {
    private BoosterDetailsLedBehaviourView seedInstance;

    @Override
    public void seedInstance(BoosterDetailsLedBehaviourView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterDetailsLedBehaviourView.class);
      return new BoosterDetailsLedBehaviourViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds no state; all values are read from singletonComponent when inject runs.
   */
  private final class BoosterDetailsLedBehaviourViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent {
    private BoosterDetailsLedBehaviourViewSubcomponentImpl(
        BoosterDetailsLedBehaviourView seedInstance) {
    }

    @Override
    public void inject(BoosterDetailsLedBehaviourView view) {
      injectBoosterDetailsLedBehaviourView(view);
    }

    /**
     * Sets analytics and settings only; this screen receives no wizard coordinator.
     */
    private BoosterDetailsLedBehaviourView injectBoosterDetailsLedBehaviourView(
        BoosterDetailsLedBehaviourView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Uses BoosterLedBehaviourView_MembersInjector for this view's settings field, so a change
      // to that injector affects both LED screens.
      BoosterLedBehaviourView_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the LED behaviour wizard step; an unseeded build is rejected.
   */
  private final class BoosterLedBehaviourViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder {
    private BoosterLedBehaviourView seedInstance;

    @Override
    public void seedInstance(BoosterLedBehaviourView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterLedBehaviourView.class);
      return new BoosterLedBehaviourViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Ignores its seed, like every subcomponent here except the full device loading one.
   */
  private final class BoosterLedBehaviourViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent {
    private BoosterLedBehaviourViewSubcomponentImpl(BoosterLedBehaviourView seedInstance) {
    }

    @Override
    public void inject(BoosterLedBehaviourView view) {
      injectBoosterLedBehaviourView(view);
    }

    /**
     * Sets analytics, then settings from the singleton component; a null settings object throws
     * after analytics is already set.
     */
    private BoosterLedBehaviourView injectBoosterLedBehaviourView(BoosterLedBehaviourView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterLedBehaviourView_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the security mechanism screen, registered under the port security builder module.
   */
  private final class BoosterSecurityMechanismViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder {
    private BoosterSecurityMechanismView seedInstance;

    @Override
    public void seedInstance(BoosterSecurityMechanismView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterSecurityMechanismView.class);
      return new BoosterSecurityMechanismViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stores no seed and uses no objects beyond analytics.
   */
  private final class BoosterSecurityMechanismViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent {
    private BoosterSecurityMechanismViewSubcomponentImpl(
        BoosterSecurityMechanismView seedInstance) {
    }

    @Override
    public void inject(BoosterSecurityMechanismView view) {
      injectBoosterSecurityMechanismView(view);
    }

    /**
     * Only the common analytics field is set, so this view gets no coordinator, presenter or
     * settings from this component.
     */
    private BoosterSecurityMechanismView injectBoosterSecurityMechanismView(
        BoosterSecurityMechanismView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the ports screen; build requires a seed.
   */
  private final class BoosterPortsViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder {
    private BoosterPortsView seedInstance;

    @Override
    public void seedInstance(BoosterPortsView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterPortsView.class);
      return new BoosterPortsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps no seed; injection needs only the singleton analytics.
   */
  private final class BoosterPortsViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent {
    private BoosterPortsViewSubcomponentImpl(BoosterPortsView seedInstance) {
    }

    @Override
    public void inject(BoosterPortsView view) {
      injectBoosterPortsView(view);
    }

    /**
     * Sets analytics alone, like the security mechanism screen.
     */
    private BoosterPortsView injectBoosterPortsView(BoosterPortsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the repositioning screen; it follows the same seed-then-build order.
   */
  private final class BoosterRepositioningViewSubcomponentBuilder extends
      FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder {
    private BoosterRepositioningView seedInstance;

    @Override
    public void seedInstance(BoosterRepositioningView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterRepositioningView.class);
      return new BoosterRepositioningViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Seed unused; both injected values come from singletonComponent.
   */
  private final class BoosterRepositioningViewSubcomponentImpl implements
      FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent {
    private BoosterRepositioningViewSubcomponentImpl(BoosterRepositioningView seedInstance) {
    }

    @Override
    public void inject(BoosterRepositioningView view) {
      injectBoosterRepositioningView(view);
    }

    /**
     * Sets analytics, then the wizard coordinator through this view's own members injector.
     */
    private BoosterRepositioningView injectBoosterRepositioningView(
        BoosterRepositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Gets the same singleton coordinator getter as the other wizard steps; a null from it
      // throws a NullPointerException with the message shown.
      BoosterRepositioningView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
