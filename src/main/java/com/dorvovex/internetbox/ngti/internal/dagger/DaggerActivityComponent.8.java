package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckModule_ProvideBoosterReceptionInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckModule_ProvideBoosterReceptionPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import dagger.internal.Preconditions;

/**
 * Per-activity component. Every fragment subcomponent below is an inner class, so it reads shared
 * objects through singletonComponent rather than holding its own copies.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The source of the analytics and coordinator objects handed to every view. Its getters must not
   * return null, or the injection methods below throw.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Each builder holds a single seed. Calling seedInstance again replaces it, and build may be
   * called repeatedly, yielding a new subcomponent each time.
   */
  private final class BoosterConnectionTypeViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder {
    private BoosterConnectionTypeView seedInstance;

    @Override
    public void seedInstance(BoosterConnectionTypeView instance) {
      // Null seeds are rejected here with a NullPointerException, so build only has to catch the
      // case where no seed was given at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent build() {
      // build throws IllegalStateException if seedInstance was never called, so a subcomponent
      // never exists without its seed view.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterConnectionTypeView.class);
      return new BoosterConnectionTypeViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterSwitchonViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent {
    /**
     * The seed view is accepted but not stored, because nothing injected into this view depends on
     * it. The same holds for every subcomponent here except the reception check one.
     */
    private BoosterSwitchonViewSubcomponentImpl(BoosterSwitchonView seedInstance) {
    }

    @Override
    public void inject(BoosterSwitchonView instance) {
      injectBoosterSwitchonView(instance);
    }

    private BoosterSwitchonView injectBoosterSwitchonView(BoosterSwitchonView instance) {
      // Each component getter result is null-checked at injection time. A null from the singleton
      // component therefore fails here with a NullPointerException carrying this message, instead
      // of leaving a null field in the view.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // A new wizard presenter is requested on each injection, so views never share one through
      // this path. The coordinator and analytics, by contrast, come from the singleton component.
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterSwitchonViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder {
    private BoosterSwitchonView seedInstance;

    @Override
    public void seedInstance(BoosterSwitchonView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterSwitchonView.class);
      return new BoosterSwitchonViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same injection as the other wizard views: analytics, wizard coordinator and a fresh wizard
   * presenter.
   */
  private final class BoosterIndoorPositioningViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent {
    private BoosterIndoorPositioningViewSubcomponentImpl(BoosterIndoorPositioningView seedInstance) {
    }

    @Override
    public void inject(BoosterIndoorPositioningView instance) {
      injectBoosterIndoorPositioningView(instance);
    }

    private BoosterIndoorPositioningView injectBoosterIndoorPositioningView(
        BoosterIndoorPositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterIndoorPositioningViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder {
    private BoosterIndoorPositioningView seedInstance;

    @Override
    public void seedInstance(BoosterIndoorPositioningView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterIndoorPositioningView.class);
      return new BoosterIndoorPositioningViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterAntennaConnViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent {
    private BoosterAntennaConnViewSubcomponentImpl(BoosterAntennaConnView seedInstance) {
    }

    @Override
    public void inject(BoosterAntennaConnView instance) {
      injectBoosterAntennaConnView(instance);
    }

    private BoosterAntennaConnView injectBoosterAntennaConnView(BoosterAntennaConnView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterAntennaConnViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder {
    private BoosterAntennaConnView seedInstance;

    @Override
    public void seedInstance(BoosterAntennaConnView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterAntennaConnView.class);
      return new BoosterAntennaConnViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterOutsidePositioningViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent {
    private BoosterOutsidePositioningViewSubcomponentImpl(BoosterOutsidePositioningView seedInstance) {
    }

    @Override
    public void inject(BoosterOutsidePositioningView instance) {
      injectBoosterOutsidePositioningView(instance);
    }

    private BoosterOutsidePositioningView injectBoosterOutsidePositioningView(
        BoosterOutsidePositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterOutsidePositioningViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder {
    private BoosterOutsidePositioningView seedInstance;

    @Override
    public void seedInstance(BoosterOutsidePositioningView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterOutsidePositioningView.class);
      return new BoosterOutsidePositioningViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterPositioningViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent {
    private BoosterPositioningViewSubcomponentImpl(BoosterPositioningView seedInstance) {
    }

    @Override
    public void inject(BoosterPositioningView instance) {
      injectBoosterPositioningView(instance);
    }

    private BoosterPositioningView injectBoosterPositioningView(BoosterPositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterPositioningViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder {
    private BoosterPositioningView seedInstance;

    @Override
    public void seedInstance(BoosterPositioningView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterPositioningView.class);
      return new BoosterPositioningViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterAttentionViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent {
    private BoosterAttentionViewSubcomponentImpl(BoosterAttentionView seedInstance) {
    }

    @Override
    public void inject(BoosterAttentionView instance) {
      injectBoosterAttentionView(instance);
    }

    private BoosterAttentionView injectBoosterAttentionView(BoosterAttentionView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterAttentionViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder {
    private BoosterAttentionView seedInstance;

    @Override
    public void seedInstance(BoosterAttentionView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterAttentionView.class);
      return new BoosterAttentionViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterWindowPrepViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent {
    private BoosterWindowPrepViewSubcomponentImpl(BoosterWindowPrepView seedInstance) {
    }

    @Override
    public void inject(BoosterWindowPrepView instance) {
      injectBoosterWindowPrepView(instance);
    }

    private BoosterWindowPrepView injectBoosterWindowPrepView(BoosterWindowPrepView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterWindowPrepViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder {
    private BoosterWindowPrepView seedInstance;

    @Override
    public void seedInstance(BoosterWindowPrepView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterWindowPrepView.class);
      return new BoosterWindowPrepViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The only subcomponent whose injection depends on its seed view, and the only one injecting
   * reception and reposition coordinators.
   */
  private final class BoosterReceptionCheckViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent {
    /**
     * Held only so getBoosterReceptionPresenter can pass it to the presenter factory. It is the
     * view given to the builder, which need not be the instance later passed to inject.
     */
    private final BoosterReceptionCheckView seedInstance;

    private BoosterReceptionCheckViewSubcomponentImpl(BoosterReceptionCheckView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BoosterReceptionPresenter getBoosterReceptionPresenter() {
      // The presenter gets this subcomponent's seed view plus a fresh interactor, and a new one is
      // made on every call. Keeping the seed in a field, unlike the other subcomponents, is what
      // makes this possible, so removing the field breaks this line.
      return BoosterReceptionCheckModule_ProvideBoosterReceptionPresenterFactory.proxyProvideBoosterReceptionPresenter(seedInstance, BoosterReceptionCheckModule_ProvideBoosterReceptionInteractorFactory.proxyProvideBoosterReceptionInteractor());
    }

    @Override
    public void inject(BoosterReceptionCheckView instance) {
      injectBoosterReceptionCheckView(instance);
    }

    private BoosterReceptionCheckView injectBoosterReceptionCheckView(
        BoosterReceptionCheckView instance) {
      // Analytics is set first here, as in every subcomponent. The fields are independent, so the
      // order of these calls does not matter to this class.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // The reception presenter is built per injection, not shared. Two inject calls produce two
      // presenters tied to the same seed view.
      BoosterReceptionBaseView_MembersInjector.injectBoosterReceptionPresenter(instance, getBoosterReceptionPresenter());
      // The reception and remove-and-reposition coordinators come from the singleton component, so
      // every view injected from it shares the same objects, unlike the presenters.
      BoosterReceptionBaseView_MembersInjector.injectReceptionCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterReceptionCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterReceptionBaseView_MembersInjector.injectRemoveAndRepositionCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterRemoveAndRepositionCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // This view takes the wizard coordinator and presenter through its own members injector, not
      // the BaseBoosterWizardView one used by the other wizard views. Changing which base class it
      // extends means changing these calls too.
      BoosterReceptionCheckView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // This is a separate wizard presenter from the reception presenter injected above. The view
      // ends up holding both.
      BoosterReceptionCheckView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterReceptionCheckViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder {
    private BoosterReceptionCheckView seedInstance;

    @Override
    public void seedInstance(BoosterReceptionCheckView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterReceptionCheckView.class);
      return new BoosterReceptionCheckViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterPreparationViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent {
    private BoosterPreparationViewSubcomponentImpl(BoosterPreparationView seedInstance) {
    }

    @Override
    public void inject(BoosterPreparationView instance) {
      injectBoosterPreparationView(instance);
    }

    private BoosterPreparationView injectBoosterPreparationView(BoosterPreparationView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  private final class BoosterPreparationViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder {
    private BoosterPreparationView seedInstance;

    @Override
    public void seedInstance(BoosterPreparationView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterPreparationView.class);
      return new BoosterPreparationViewSubcomponentImpl(seedInstance);
    }
  }

}
