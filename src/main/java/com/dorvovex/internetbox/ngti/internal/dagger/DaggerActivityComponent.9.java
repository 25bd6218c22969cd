package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpModule_ProvideBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogWlanTestView;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;
import dagger.internal.Preconditions;

/**
 * Activity-level component that creates one small subcomponent per fragment type. Each
 * subcomponent injects a single fragment instance, pulling shared objects from the singleton
 * component and, where a presenter is needed, building it from the fragment being injected.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of every shared dependency used below: analytics, the LED behaviour coordinator and the
   * booster wizard coordinator. Each getter result is null-checked at every use.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Injects BoosterErrorNoInternetView: analytics from the singleton component and a presenter
   * built from the seeded view.
   */
  private final class BoosterErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent {
    /**
     * The view this subcomponent was built for; it is the argument the presenter factory receives,
     * which may differ from the instance later passed to inject().
     */
    private final BoosterErrorNoInternetView seedInstance;

    private BoosterErrorNoInternetViewSubcomponentImpl(BoosterErrorNoInternetView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Sets fields on the given instance and returns it; order is analytics, then presenter.
     */
    private BoosterErrorNoInternetView injectBoosterErrorNoInternetView(
        BoosterErrorNoInternetView instance) {
      // Analytics is injected through the BaseView injector first, so base-class fields are set
      // before the view's own fields. A null from the singleton component fails here with a
      // NullPointerException rather than leaving the field empty.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorNoInternetView_MembersInjector.injectPresenter(instance, getNamedBoosterErrorPresenter());
      return instance;
    }

    @Override
    public void inject(BoosterErrorNoInternetView boosterErrorNoInternetView) {
      injectBoosterErrorNoInternetView(boosterErrorNoInternetView);
    }

    private BoosterErrorPresenter getNamedBoosterErrorPresenter() {
      // The presenter is built fresh on each call from the seeded view, so every inject() gets a
      // new BoosterErrorPresenter tied to that view instance; no presenter is shared between
      // views.
      return BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory.proxyProvideNoInternetBoosterErrorPresenter(seedInstance);
    }
  }

  /**
   * Collects the view before build(); calling seedInstance again replaces the stored view.
   */
  private final class BoosterErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder {
    private BoosterErrorNoInternetView seedInstance;

    @Override
    public void seedInstance(BoosterErrorNoInternetView seedInstance) {
      // Rejects a null view immediately with a NullPointerException, so a later build() can only
      // fail because seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent build() {
      // Throws IllegalStateException when seedInstance was not called before build(); a
      // subcomponent is never created without its view.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterErrorNoInternetView.class);
      return new BoosterErrorNoInternetViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects BoosterErrorServiceUnavailableView with analytics, the LED behaviour coordinator and
   * its own presenter variant.
   */
  private final class BoosterErrorServiceUnavailableViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent {
    private final BoosterErrorServiceUnavailableView seedInstance;

    private BoosterErrorServiceUnavailableViewSubcomponentImpl(
        BoosterErrorServiceUnavailableView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BoosterErrorServiceUnavailableView injectBoosterErrorServiceUnavailableView(
        BoosterErrorServiceUnavailableView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // The LED coordinator is only injected into the service-unavailable view; the other error
      // views receive analytics and a presenter only. A null from the singleton component throws
      // here.
      BoosterErrorServiceUnavailableView_MembersInjector.injectLedBehaviourCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getLedBehaviourCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorServiceUnavailableView_MembersInjector.injectPresenter(instance, getNamedBoosterErrorPresenter());
      return instance;
    }

    @Override
    public void inject(BoosterErrorServiceUnavailableView boosterErrorServiceUnavailableView) {
      injectBoosterErrorServiceUnavailableView(boosterErrorServiceUnavailableView);
    }

    private BoosterErrorPresenter getNamedBoosterErrorPresenter() {
      // Same binding type as the other error subcomponents, but this factory is the one picked for
      // the service-unavailable screen. Swapping factories between subcomponents would show the
      // wrong error variant without any compile error, because all three return
      // BoosterErrorPresenter.
      return BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory.proxyProvideServiceUnavailableBoosterErrorPresenter(seedInstance);
    }
  }

  /**
   * Holds the seeded view for the service-unavailable subcomponent; a null view is rejected on
   * seeding.
   */
  private final class BoosterErrorServiceUnavailableViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder {
    private BoosterErrorServiceUnavailableView seedInstance;

    @Override
    public void seedInstance(BoosterErrorServiceUnavailableView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects BoosterErrorNotSupportedView with analytics and the not-supported presenter variant.
   */
  private final class BoosterErrorNotSupportedViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent {
    private final BoosterErrorNotSupportedView seedInstance;

    private BoosterErrorNotSupportedViewSubcomponentImpl(
        BoosterErrorNotSupportedView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BoosterErrorNotSupportedView injectBoosterErrorNotSupportedView(
        BoosterErrorNotSupportedView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorNotSupportedView_MembersInjector.injectPresenter(instance, getNamedBoosterErrorPresenter());
      return instance;
    }

    @Override
    public void inject(BoosterErrorNotSupportedView boosterErrorNotSupportedView) {
      injectBoosterErrorNotSupportedView(boosterErrorNotSupportedView);
    }

    private BoosterErrorPresenter getNamedBoosterErrorPresenter() {
      // Selects the not-supported variant of BoosterErrorPresenter for this view; the three error
      // subcomponents differ only in which factory they call here.
      return BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory.proxyProvideNotSupportedBoosterErrorPresenter(seedInstance);
    }
  }

  /**
   * Builder for the not-supported subcomponent; build() requires a prior non-null seedInstance
   * call.
   */
  private final class BoosterErrorNotSupportedViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder {
    private BoosterErrorNotSupportedView seedInstance;

    @Override
    public void seedInstance(BoosterErrorNotSupportedView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterErrorNotSupportedView.class);
      return new BoosterErrorNotSupportedViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects BoosterHelpView with analytics, its presenter and the shared booster wizard
   * coordinator.
   */
  private final class BoosterHelpViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent {
    private final BoosterHelpView seedInstance;

    private BoosterHelpViewSubcomponentImpl(BoosterHelpView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Order is analytics, presenter, wizard coordinator; each singleton lookup throws on null
     * before later fields are set, so a failure can leave the view partly injected.
     */
    private BoosterHelpView injectBoosterHelpView(BoosterHelpView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterHelpView_MembersInjector.injectPresenter(instance, getBoosterHelpPresenter());
      // Injected after the presenter; both come from different sources, the presenter from the
      // seeded view and the coordinator from the singleton component, so the help view shares one
      // coordinator with whatever else the singleton component serves.
      BoosterHelpView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(BoosterHelpView boosterHelpView) {
      injectBoosterHelpView(boosterHelpView);
    }

    private BoosterHelpPresenter getBoosterHelpPresenter() {
      // Despite the factory's method name, this returns a BoosterHelpPresenter built from the
      // seeded help view, created anew on each call.
      return BoosterHelpModule_ProvideBoosterErrorPresenterFactory.proxyProvideBoosterErrorPresenter(seedInstance);
    }
  }

  /**
   * Builder for the help subcomponent; build() fails with IllegalStateException if no view was
   * seeded.
   */
  private final class BoosterHelpViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder {
    private BoosterHelpView seedInstance;

    @Override
    public void seedInstance(BoosterHelpView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterHelpView.class);
      return new BoosterHelpViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DialogLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent {
    /**
     * The seed instance is accepted but not kept, since no binding in this subcomponent depends on
     * the view itself.
     */
    private DialogLoadingViewSubcomponentImpl(DialogLoadingView seedInstance) {}

    private DialogLoadingView injectDialogLoadingView(DialogLoadingView instance) {
      // Dialog fragments take analytics through BaseDialogFragment's injector, not BaseView's;
      // this is the only member injected, so the seed instance passed to the constructor is never
      // stored.
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogLoadingView dialogLoadingView) {
      injectDialogLoadingView(dialogLoadingView);
    }
  }

  private final class DialogLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder {
    private DialogLoadingView seedInstance;

    @Override
    public void seedInstance(DialogLoadingView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogLoadingView.class);
      return new DialogLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the loading dialog, this only sets analytics on the fragment.
   */
  private final class DialogProgressViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent {
    private DialogProgressViewSubcomponentImpl(DialogProgressView seedInstance) {}

    private DialogProgressView injectDialogProgressView(DialogProgressView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogProgressView dialogProgressView) {
      injectDialogProgressView(dialogProgressView);
    }
  }

  private final class DialogProgressViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder {
    private DialogProgressView seedInstance;

    @Override
    public void seedInstance(DialogProgressView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DialogProgressView.class);
      return new DialogProgressViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Picture dialog subcomponent; analytics is its only injected member.
   */
  private final class DialogPictureViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent {
    private DialogPictureViewSubcomponentImpl(DialogPictureView seedInstance) {}

    private DialogPictureView injectDialogPictureView(DialogPictureView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogPictureView dialogPictureView) {
      injectDialogPictureView(dialogPictureView);
    }
  }

  private final class DialogPictureViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder {
    private DialogPictureView seedInstance;

    @Override
    public void seedInstance(DialogPictureView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DialogPictureView.class);
      return new DialogPictureViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Plain dialog subcomponent; analytics is its only injected member.
   */
  private final class DialogViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent {
    private DialogViewSubcomponentImpl(DialogView seedInstance) {}

    private DialogView injectDialogView(DialogView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogView dialogView) {
      injectDialogView(dialogView);
    }
  }

  private final class DialogViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder {
    private DialogView seedInstance;

    @Override
    public void seedInstance(DialogView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogView.class);
      return new DialogViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Input dialog subcomponent; analytics is its only injected member.
   */
  private final class DialogInputViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent {
    private DialogInputViewSubcomponentImpl(DialogInputView seedInstance) {}

    private DialogInputView injectDialogInputView(DialogInputView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogInputView dialogInputView) {
      injectDialogInputView(dialogInputView);
    }
  }

  private final class DialogInputViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder {
    private DialogInputView seedInstance;

    @Override
    public void seedInstance(DialogInputView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogInputView.class);
      return new DialogInputViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects WarningDialogFragment, bound through the DialogConfirmationView module entry; only
   * analytics is set.
   */
  private final class WarningDialogFragmentSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogConfirmationView.WarningDialogFragmentSubcomponent {
    private WarningDialogFragmentSubcomponentImpl(WarningDialogFragment seedInstance) {}

    private WarningDialogFragment injectWarningDialogFragment(WarningDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(WarningDialogFragment warningDialogFragment) {
      injectWarningDialogFragment(warningDialogFragment);
    }
  }

  private final class WarningDialogFragmentSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogConfirmationView.WarningDialogFragmentSubcomponent.Builder {
    private WarningDialogFragment seedInstance;

    @Override
    public void seedInstance(WarningDialogFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogConfirmationView.WarningDialogFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, WarningDialogFragment.class);
      return new WarningDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Grouping dialog subcomponent; analytics is its only injected member.
   */
  private final class DialogGroupingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent {
    private DialogGroupingViewSubcomponentImpl(DialogGroupingView seedInstance) {}

    private DialogGroupingView injectDialogGroupingView(DialogGroupingView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogGroupingView dialogGroupingView) {
      injectDialogGroupingView(dialogGroupingView);
    }
  }

  private final class DialogGroupingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder {
    private DialogGroupingView seedInstance;

    @Override
    public void seedInstance(DialogGroupingView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DialogGroupingView.class);
      return new DialogGroupingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * WLAN test dialog subcomponent; analytics is its only injected member.
   */
  private final class DialogWlanTestViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent {
    private DialogWlanTestViewSubcomponentImpl(DialogWlanTestView seedInstance) {}

    private DialogWlanTestView injectDialogWlanTestView(DialogWlanTestView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(DialogWlanTestView dialogWlanTestView) {
      injectDialogWlanTestView(dialogWlanTestView);
    }
  }

  /**
   * Builder for the WLAN test dialog; a null seed throws at seedInstance, a missing seed throws at
   * build().
   */
  private final class DialogWlanTestViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder {
    private DialogWlanTestView seedInstance;

    @Override
    public void seedInstance(DialogWlanTestView seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DialogWlanTestView.class);
      return new DialogWlanTestViewSubcomponentImpl(seedInstance);
    }
  }
}
