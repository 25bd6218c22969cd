package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.PopupActivity_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionModule_ProvideBoosterReceptionInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionModule_ProvideBoosterReceptionPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionCableView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenteRFactory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Activity-level graph that fills fields of WlanActivity and PopupActivity and holds one
 * builder/impl pair per fragment view type. Every shared object is read from singletonComponent on
 * each injection, so all views injected through this component see the same instances that
 * component hands out.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Sole source of shared dependencies; each getter below is called again on every injection
   * rather than cached here.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Field injection into an activity that already exists; the return value of the helper is
   * discarded.
   */
  @Override
  public void inject(WlanActivity activity) {
    injectWlanActivity(activity);
  }

  @Override
  public void inject(PopupActivity activity) {
    injectPopupActivity(activity);
  }

  /**
   * Each coordinator and the client are fetched from singletonComponent and null-checked right
   * away, so a provider returning null fails here with a NullPointerException instead of leaving a
   * null field to fail later in the activity.
   */
  private WlanActivity injectWlanActivity(WlanActivity instance) {
    WlanActivity_MembersInjector.injectDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
    WlanActivity_MembersInjector.injectBoosterCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
    WlanActivity_MembersInjector.injectFullDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getFullDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
    WlanActivity_MembersInjector.injectWlanTestCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestCoordinator(), "Cannot return null from a non-@Nullable component method"));
    // The fragment injector is the only dependency not taken from singletonComponent; it lets
    // fragments hosted by this activity reach the subcomponent builders declared below.
    WlanActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    WlanActivity_MembersInjector.injectNhClient(instance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PopupActivity only receives the fragment injector, so its fragments can be injected, but it
   * gets none of the coordinators WlanActivity gets.
   */
  private PopupActivity injectPopupActivity(PopupActivity instance) {
    PopupActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Builder rule: seedInstance must be called with a non-null view before build. A null seed
   * throws at seedInstance, and a missing seed throws IllegalStateException at build via
   * checkBuilderRequirement.
   */
  private final class BoosterRemoveAndRepositionViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView.BoosterRemoveAndRepositionViewSubcomponent.Builder {
    private BoosterRemoveAndRepositionView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView.BoosterRemoveAndRepositionViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterRemoveAndRepositionView.class);
      return new BoosterRemoveAndRepositionViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(BoosterRemoveAndRepositionView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed is accepted but not stored, because nothing injected into this view depends on the
   * view itself; all of its fields come from singletonComponent.
   */
  private final class BoosterRemoveAndRepositionViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView.BoosterRemoveAndRepositionViewSubcomponent {
    private BoosterRemoveAndRepositionViewSubcomponentImpl(BoosterRemoveAndRepositionView seedInstanceParam) {
    }

    @Override
    public void inject(BoosterRemoveAndRepositionView boosterRemoveAndRepositionView) {
      injectBoosterRemoveAndRepositionView(boosterRemoveAndRepositionView);
    }

    /**
     * Both coordinators are shared objects from singletonComponent.
     * getBoosterRemoveAndRepositionCoordinator is also injected into
     * BoosterReceptionExistingBoosterView, so the two views share that coordinator if the getter
     * returns one instance.
     */
    private BoosterRemoveAndRepositionView injectBoosterRemoveAndRepositionView(BoosterRemoveAndRepositionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterRemoveAndRepositionView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterRemoveAndRepositionView_MembersInjector.injectRemoveAndRepositionCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterRemoveAndRepositionCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seeding rules as the other builders. A repeated seedInstance call before build simply
   * replaces the earlier view.
   */
  private final class BoosterReceptionExistingBoosterViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView.BoosterReceptionExistingBoosterViewSubcomponent.Builder {
    private BoosterReceptionExistingBoosterView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView.BoosterReceptionExistingBoosterViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterReceptionExistingBoosterView.class);
      return new BoosterReceptionExistingBoosterViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(BoosterReceptionExistingBoosterView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the remove-and-reposition impl, this one keeps the seed because the presenter is built
   * around that view.
   */
  private final class BoosterReceptionExistingBoosterViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView.BoosterReceptionExistingBoosterViewSubcomponent {
    private final BoosterReceptionExistingBoosterView seedInstance;

    private BoosterReceptionExistingBoosterViewSubcomponentImpl(BoosterReceptionExistingBoosterView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    @Override
    public void inject(BoosterReceptionExistingBoosterView boosterReceptionExistingBoosterView) {
      injectBoosterReceptionExistingBoosterView(boosterReceptionExistingBoosterView);
    }

    /**
     * A new presenter, with a new interactor, is created on every call. A view injected twice gets
     * a fresh presenter each time, and the presenter is bound to the seed view, not to the
     * argument passed to inject.
     */
    private BoosterReceptionPresenter getBoosterReceptionPresenter() {
      return BoosterReceptionModule_ProvideBoosterReceptionPresenterFactory.proxyProvideBoosterReceptionPresenter(seedInstance, BoosterReceptionModule_ProvideBoosterReceptionInteractorFactory.proxyProvideBoosterReceptionInteractor());
    }

    /**
     * The analytics field comes from the BaseView injector and the reception fields from the
     * BoosterReceptionBaseView injector, so any view extending that base needs all four
     * dependencies available.
     */
    private BoosterReceptionExistingBoosterView injectBoosterReceptionExistingBoosterView(BoosterReceptionExistingBoosterView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterReceptionBaseView_MembersInjector.injectBoosterReceptionPresenter(instance, getBoosterReceptionPresenter());
      BoosterReceptionBaseView_MembersInjector.injectReceptionCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterReceptionCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterReceptionBaseView_MembersInjector.injectRemoveAndRepositionCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterRemoveAndRepositionCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seeding rules as the other builders: a non-null view is required before build.
   */
  private final class LedBehaviourViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder {
    private LedBehaviourView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LedBehaviourView.class);
      return new LedBehaviourViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(LedBehaviourView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed is discarded because LedBehaviourView only needs analytics and a shared coordinator.
   */
  private final class LedBehaviourViewSubcomponentImpl implements FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent {
    private LedBehaviourViewSubcomponentImpl(LedBehaviourView seedInstanceParam) {
    }

    @Override
    public void inject(LedBehaviourView ledBehaviourView) {
      injectLedBehaviourView(ledBehaviourView);
    }

    private LedBehaviourView injectLedBehaviourView(LedBehaviourView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // The field is filled through injectMCoordinator; renaming the target field requires the
      // matching injector method.
      LedBehaviourView_MembersInjector.injectMCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getLedBehaviourCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class WlanTestSuggestionCableViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder {
    private WlanTestSuggestionCableView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionCableView.class);
      return new WlanTestSuggestionCableViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WlanTestSuggestionCableView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Each WlanTestSuggestion impl keeps its seed because its presenter is built around that view.
   */
  private final class WlanTestSuggestionCableViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent {
    private final WlanTestSuggestionCableView seedInstance;

    private WlanTestSuggestionCableViewSubcomponentImpl(WlanTestSuggestionCableView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    @Override
    public void inject(WlanTestSuggestionCableView wlanTestSuggestionCableView) {
      injectWlanTestSuggestionCableView(wlanTestSuggestionCableView);
    }

    /**
     * Uses the "1" presenter provider. The four suggestion views each call a different provider
     * variant, so the presenter type depends on which impl runs; swapping factories between impls
     * would give a view the wrong presenter. A new presenter is built on each call.
     */
    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory.proxyProvideWlanTestSuggestionPresenter1(seedInstance);
    }

    /**
     * The coordinator is shared through singletonComponent, while the presenter is private to this
     * injection.
     */
    private WlanTestSuggestionCableView injectWlanTestSuggestionCableView(WlanTestSuggestionCableView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionCableView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionCableView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  private final class WlanTestSuggestionIBPositionViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder {
    private WlanTestSuggestionIBPositionView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionIBPositionView.class);
      return new WlanTestSuggestionIBPositionViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WlanTestSuggestionIBPositionView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern as the cable view, but bound to the IB position view and its own presenter
   * variant.
   */
  private final class WlanTestSuggestionIBPositionViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent {
    private final WlanTestSuggestionIBPositionView seedInstance;

    private WlanTestSuggestionIBPositionViewSubcomponentImpl(WlanTestSuggestionIBPositionView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    @Override
    public void inject(WlanTestSuggestionIBPositionView wlanTestSuggestionIBPositionView) {
      injectWlanTestSuggestionIBPositionView(wlanTestSuggestionIBPositionView);
    }

    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      // Uses the "R"-suffixed provider; this name is spelled as it stands and must match the
      // module's factory exactly.
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenteRFactory.proxyProvideWlanTestSuggestionPresenteR(seedInstance);
    }

    private WlanTestSuggestionIBPositionView injectWlanTestSuggestionIBPositionView(WlanTestSuggestionIBPositionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBPositionView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionIBPositionView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  private final class WlanTestSuggestionWlanPositionViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder {
    private WlanTestSuggestionWlanPositionView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionWlanPositionView.class);
      return new WlanTestSuggestionWlanPositionViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WlanTestSuggestionWlanPositionView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern as the cable view, bound to the WLAN position view.
   */
  private final class WlanTestSuggestionWlanPositionViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent {
    private final WlanTestSuggestionWlanPositionView seedInstance;

    private WlanTestSuggestionWlanPositionViewSubcomponentImpl(WlanTestSuggestionWlanPositionView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    @Override
    public void inject(WlanTestSuggestionWlanPositionView wlanTestSuggestionWlanPositionView) {
      injectWlanTestSuggestionWlanPositionView(wlanTestSuggestionWlanPositionView);
    }

    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      // Uses the "4" provider variant, distinct from the variants used by the other suggestion
      // views.
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory.proxyProvideWlanTestSuggestionPresenter4(seedInstance);
    }

    private WlanTestSuggestionWlanPositionView injectWlanTestSuggestionWlanPositionView(WlanTestSuggestionWlanPositionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanPositionView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanPositionView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }

  private final class WlanTestSuggestionWlanRangeViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder {
    private WlanTestSuggestionWlanRangeView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WlanTestSuggestionWlanRangeView.class);
      return new WlanTestSuggestionWlanRangeViewSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WlanTestSuggestionWlanRangeView instance) {
      this.seedInstance =  Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern as the cable view, bound to the WLAN range view.
   */
  private final class WlanTestSuggestionWlanRangeViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent {
    private final WlanTestSuggestionWlanRangeView seedInstance;

    private WlanTestSuggestionWlanRangeViewSubcomponentImpl(WlanTestSuggestionWlanRangeView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    @Override
    public void inject(WlanTestSuggestionWlanRangeView wlanTestSuggestionWlanRangeView) {
      injectWlanTestSuggestionWlanRangeView(wlanTestSuggestionWlanRangeView);
    }

    private WlanTestSuggestionPresenter getNamedWlanTestSuggestionPresenter() {
      // Uses the "5" provider variant; it is created fresh from the seed on each injection.
      return WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory.proxyProvideWlanTestSuggestionPresenter5(seedInstance);
    }

    /**
     * All four suggestion views receive the same coordinator getter, so they share whatever
     * instance singletonComponent returns, while each one gets its own presenter.
     */
    private WlanTestSuggestionWlanRangeView injectWlanTestSuggestionWlanRangeView(WlanTestSuggestionWlanRangeView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanRangeView_MembersInjector.injectWlanTestSuggestionsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getWlanTestSuggestionsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      WlanTestSuggestionWlanRangeView_MembersInjector.injectPresenter(instance, getNamedWlanTestSuggestionPresenter());
      return instance;
    }
  }
}
