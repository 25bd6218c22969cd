/*
 * Injects dependencies into two activities and into seven kinds of view through one component that
 * draws shared objects from singletonComponent. Each view kind has a Builder and a
 * SubcomponentImpl pair: callers pass the view to seedInstance, call build, then call inject on
 * the result. Coordinators, analytics and the network client come from singletonComponent and are
 * null-checked at each use. Presenters are created per injection from the seed view by module
 * factories, so each presenter is tied to the view instance the subcomponent was built for.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.PopupActivity_MembersInjector;
import nl.symevan.homengti.internal.WlanActivity;
import nl.symevan.homengti.internal.WlanActivity_MembersInjector;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourView;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourView_MembersInjector;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementPresenter;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementView;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementView_MembersInjector;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionCableView_MembersInjector;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView_MembersInjector;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView_MembersInjector;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionPresenter;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView_MembersInjector;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView_MembersInjector;

/**
 * Activity-level injector; every nested subcomponent is an inner class so it can reach
 * singletonComponent, the only state shared across all injections.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of every coordinator, Analytics and the NH client handed out here; each getter result
   * is wrapped in Preconditions.checkNotNull before it is injected.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Delegates to injectWlanActivity and discards the returned instance, since the interface method
   * returns nothing.
   */
  @Override
  public void inject(WlanActivity activity) {
    injectWlanActivity(activity);
  }

  /**
   * Delegates to injectPopupActivity; the activity receives only a fragment injector.
   */
  @Override
  public void inject(PopupActivity activity) {
    injectPopupActivity(activity);
  }

  /**
   * Sets six members in order and returns the same instance. Each Preconditions.checkNotNull
   * throws a NullPointerException carrying the quoted message if a singletonComponent getter
   * yields null. Because fields are set one at a time, a failure stops partway: if
   * getWlanTestCoordinator returned null, the device, booster and full-device coordinators would
   * already be set while the fragment injector and NH client would not.
   */
  private WlanActivity injectWlanActivity(WlanActivity instance) {
    WlanActivity_MembersInjector.injectDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
    // The getter is getBoosterLoadingCoordinator, but the target member is
    // injectBoosterCoordinator; both names must stay paired if either side is renamed.
    WlanActivity_MembersInjector.injectBoosterCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
    WlanActivity_MembersInjector.injectFullDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
    WlanActivity_MembersInjector.injectWlanTestCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestCoordinator(), "Cannot return null from a non-@Nullable component method"));
    // The fragment injector comes from this component's own method rather than from
    // singletonComponent, which is why no null check wraps it.
    WlanActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    WlanActivity_MembersInjector.injectNhClient(instance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PopupActivity gets only the fragment injector, so its fragments can be injected through the
   * subcomponent builders below.
   */
  private PopupActivity injectPopupActivity(PopupActivity instance) {
    PopupActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Subcomponent for one WlanTestSuggestionCableView; it keeps the view supplied by its builder
   * and uses it to create the presenter.
   */
  private final class WlanTestSuggestionCableViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent {
    /**
     * The view passed to the builder's seedInstance; build guarantees it is non-null before this
     * constructor runs.
     */
    private final WlanTestSuggestionCableView seedInstance;

    private WlanTestSuggestionCableViewSubcomponentImpl(
        WlanTestSuggestionCableView seedInstanceParam) {
      seedInstance = seedInstanceParam;
    }

    /**
     * Uses provider 1 of the suggestion module, passing the seed view; nothing is cached, so each
     * injection asks the factory again.
     */
    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory.proxyProvideWlanTestSuggestionPresenter1(seedInstance);
    }

    @Override
    public void inject(WlanTestSuggestionCableView view) {
      injectWlanTestSuggestionCableView(view);
    }

    /**
     * Injects Analytics, the suggestions coordinator and the presenter in that order. The
     * presenter is built from seedInstance, not from the instance argument, so the view injected
     * should be the one the subcomponent was seeded with.
     */
    private WlanTestSuggestionCableView injectWlanTestSuggestionCableView(
        WlanTestSuggestionCableView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionCableView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionCableView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  /**
   * Collects the seed view, then builds the cable subcomponent; seedInstance must be called before
   * build.
   */
  private final class WlanTestSuggestionCableViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder {
    private WlanTestSuggestionCableView seedInstance;

    @Override
    public void seedInstance(WlanTestSuggestionCableView instance) {
      // Rejects a null view at once instead of letting build fail later.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent build() {
      // Dagger's checkBuilderRequirement throws an IllegalStateException naming
      // WlanTestSuggestionCableView if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionCableView.class);
      return new WlanTestSuggestionCableViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same pattern as the cable subcomponent, but for the WLAN position suggestion view.
   */
  private final class WlanTestSuggestionWlanPositionViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent {
    private final WlanTestSuggestionWlanPositionView seedInstance;

    private WlanTestSuggestionWlanPositionViewSubcomponentImpl(
        WlanTestSuggestionWlanPositionView seedInstanceParam) {
      seedInstance = seedInstanceParam;
    }

    /**
     * Uses provider 4 of the suggestion module; the numbers map cable to 1, IB position to 2, IB
     * status to 3, WLAN position to 4 and WLAN range to 5.
     */
    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory.proxyProvideWlanTestSuggestionPresenter4(seedInstance);
    }

    @Override
    public void inject(WlanTestSuggestionWlanPositionView view) {
      injectWlanTestSuggestionWlanPositionView(view);
    }

    /**
     * Analytics and the suggestions coordinator come from singletonComponent; the presenter comes
     * from the seed view, as for the cable view.
     */
    private WlanTestSuggestionWlanPositionView injectWlanTestSuggestionWlanPositionView(
        WlanTestSuggestionWlanPositionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanPositionView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanPositionView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  /**
   * Requires seedInstance before build, like every builder in this class.
   */
  private final class WlanTestSuggestionWlanPositionViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder {
    private WlanTestSuggestionWlanPositionView seedInstance;

    @Override
    public void seedInstance(WlanTestSuggestionWlanPositionView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent build() {
      // Throws IllegalStateException if no WlanTestSuggestionWlanPositionView was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionWlanPositionView.class);
      return new WlanTestSuggestionWlanPositionViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the IB position suggestion view, holding its seed view for presenter
   * creation.
   */
  private final class WlanTestSuggestionIBPositionViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent {
    private final WlanTestSuggestionIBPositionView seedInstance;

    private WlanTestSuggestionIBPositionViewSubcomponentImpl(
        WlanTestSuggestionIBPositionView seedInstanceParam) {
      seedInstance = seedInstanceParam;
    }

    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      // Uses provider 2, the IB position entry in the suggestion module mapping.
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory.proxyProvideWlanTestSuggestionPresenter2(seedInstance);
    }

    @Override
    public void inject(WlanTestSuggestionIBPositionView view) {
      injectWlanTestSuggestionIBPositionView(view);
    }

    /**
     * The null checks run before each field is set, so a null coordinator leaves Analytics set but
     * the coordinator and presenter unset.
     */
    private WlanTestSuggestionIBPositionView injectWlanTestSuggestionIBPositionView(
        WlanTestSuggestionIBPositionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBPositionView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBPositionView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  /**
   * Builder for the IB position subcomponent; a second seedInstance call replaces the first view.
   */
  private final class WlanTestSuggestionIBPositionViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder {
    private WlanTestSuggestionIBPositionView seedInstance;

    @Override
    public void seedInstance(WlanTestSuggestionIBPositionView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent build() {
      // Throws IllegalStateException if no WlanTestSuggestionIBPositionView was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionIBPositionView.class);
      return new WlanTestSuggestionIBPositionViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the WLAN range suggestion view.
   */
  private final class WlanTestSuggestionWlanRangeViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent {
    private final WlanTestSuggestionWlanRangeView seedInstance;

    private WlanTestSuggestionWlanRangeViewSubcomponentImpl(
        WlanTestSuggestionWlanRangeView seedInstanceParam) {
      seedInstance = seedInstanceParam;
    }

    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      // Uses provider 5 with the seed view.
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory.proxyProvideWlanTestSuggestionPresenter5(seedInstance);
    }

    @Override
    public void inject(WlanTestSuggestionWlanRangeView view) {
      injectWlanTestSuggestionWlanRangeView(view);
    }

    /**
     * The injection order matches the other suggestion views: analytics, coordinator, presenter.
     */
    private WlanTestSuggestionWlanRangeView injectWlanTestSuggestionWlanRangeView(
        WlanTestSuggestionWlanRangeView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanRangeView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanRangeView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  /**
   * Builder for the WLAN range subcomponent; its field stays null until seedInstance is called.
   */
  private final class WlanTestSuggestionWlanRangeViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder {
    private WlanTestSuggestionWlanRangeView seedInstance;

    @Override
    public void seedInstance(WlanTestSuggestionWlanRangeView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionWlanRangeView.class);
      return new WlanTestSuggestionWlanRangeViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the IB status suggestion view.
   */
  private final class WlanTestSuggestionIBStatusViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent {
    private final WlanTestSuggestionIBStatusView seedInstance;

    private WlanTestSuggestionIBStatusViewSubcomponentImpl(
        WlanTestSuggestionIBStatusView seedInstanceParam) {
      seedInstance = seedInstanceParam;
    }

    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      // Uses provider 3, so the IB status view is the third of the five suggestion presenters.
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory.proxyProvideWlanTestSuggestionPresenter3(seedInstance);
    }

    @Override
    public void inject(WlanTestSuggestionIBStatusView view) {
      injectWlanTestSuggestionIBStatusView(view);
    }

    /**
     * Same three injections as the other suggestion views, with the presenter tied to the seed
     * view.
     */
    private WlanTestSuggestionIBStatusView injectWlanTestSuggestionIBStatusView(
        WlanTestSuggestionIBStatusView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBStatusView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBStatusView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  /**
   * Builder for the IB status subcomponent; the seed is required before build.
   */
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
   * LED behaviour subcomponent; unlike the others, no presenter is built, so no binding needs the
   * view.
   */
  private final class LedBehaviourViewSubcomponentImpl implements FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent {
    /**
     * The seed view is accepted so the builder can pass it, but it is not stored because nothing
     * here reads it.
     */
    private LedBehaviourViewSubcomponentImpl(LedBehaviourView seedInstance) {
    }

    @Override
    public void inject(LedBehaviourView view) {
      injectLedBehaviourView(view);
    }

    /**
     * Injects only Analytics and the LED behaviour coordinator, both null-checked from
     * singletonComponent.
     */
    private LedBehaviourView injectLedBehaviourView(LedBehaviourView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      LedBehaviourView_MembersInjector.injectMCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getLedBehaviourCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * The builder still checks and requires the seed, even though the subcomponent ignores it.
   */
  private final class LedBehaviourViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder {
    private LedBehaviourView seedInstance;

    @Override
    public void seedInstance(LedBehaviourView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent build() {
      // Throws IllegalStateException if build is called without a LedBehaviourView.
      Preconditions.checkBuilderRequirement(seedInstance, LedBehaviourView.class);
      return new LedBehaviourViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the WLAN test improvement view, whose presenter comes from a separate
   * improvement module.
   */
  private final class WlanTestImprovementViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent {
    private final WlanTestImprovementView seedInstance;

    private WlanTestImprovementViewSubcomponentImpl(WlanTestImprovementView seedInstanceParam) {
      seedInstance = seedInstanceParam;
    }

    /**
     * Passes the seed view to the improvement module's provider; no instance is cached, so each
     * injection asks again.
     */
    private WlanTestImprovementPresenter getWlanTestImprovementPresenter() {
      return WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory.proxyProvideWlanTestImprovementPresenter(seedInstance);
    }

    @Override
    public void inject(WlanTestImprovementView view) {
      injectWlanTestImprovementView(view);
    }

    /**
     * Unlike the suggestion views, this one receives the presenter before its coordinator; the
     * coordinator comes from getWlanTestImprovementCoordinator rather than the suggestions
     * coordinator.
     */
    private WlanTestImprovementView injectWlanTestImprovementView(WlanTestImprovementView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestImprovementView_MembersInjector.injectWlanTestImprovementPresenter(instance, getWlanTestImprovementPresenter());
      WlanTestImprovementView_MembersInjector.injectWlanTestImprovementCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestImprovementCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the improvement subcomponent; seedInstance rejects null and build requires that it
   * was called.
   */
  private final class WlanTestImprovementViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.Builder {
    private WlanTestImprovementView seedInstance;

    @Override
    public void seedInstance(WlanTestImprovementView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent build() {
      // Throws IllegalStateException if no WlanTestImprovementView was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestImprovementView.class);
      return new WlanTestImprovementViewSubcomponentImpl(seedInstance);
    }
  }
}
