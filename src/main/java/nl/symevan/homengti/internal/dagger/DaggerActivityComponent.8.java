/*
 * Supplies dependencies to booster wizard step screens and dialog fragments for one activity,
 * using Dagger subcomponents. Each screen type has a Builder and an Impl. The Builder takes a seed
 * view through seedInstance, and build turns that seed into an Impl. The Impl's inject then sets
 * the view's fields using objects fetched from the outer singletonComponent. Callers must call
 * seedInstance before build, and build before inject. The Attention, WindowPrep, ReceptionCheck
 * and Preparation injectors set analytics, the wizard coordinator and a presenter, while the
 * dialog injectors set analytics only.
 */
package nl.symevan.homengti.internal.dagger;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;
import nl.symevan.homengti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterAttentionView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPreparationView;
import nl.symevan.homengti.internal.booster.wizard.BoosterReceptionCheckView;
import nl.symevan.homengti.internal.booster.wizard.BoosterReceptionCheckView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterWindowPrepView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;
import nl.symevan.homengti.internal.dialog.DialogGroupingView;
import nl.symevan.homengti.internal.dialog.DialogInputView;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressView;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.dialog.DialogWlanTestView;

/**
 * The nested classes are non-static inner classes, so each can reach the shared singletonComponent
 * through DaggerActivityComponent.this without holding its own copy.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The one piece of state shared by every injector below. Analytics and the booster wizard
   * coordinator are requested from it on each inject call, and nothing fetched from it is cached
   * in this class.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Builds the positioning step's subcomponent. seedInstance must be called first, and build hands
   * the stored view to the Impl constructor.
   */
  private final class BoosterPositioningViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder {
    /**
     * Stays null until seedInstance runs, and build checks exactly that.
     */
    private BoosterPositioningView seedInstance;

    @Override
    public void seedInstance(BoosterPositioningView instance) {
      // A null view throws NullPointerException here, at seeding time, so the failure shows at the
      // caller's seedInstance line rather than later at build. Calling seedInstance again replaces
      // the earlier view.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent build() {
      // If seedInstance was never called, the field is still null and this throws
      // IllegalStateException naming BoosterPositioningView. For example, calling build() on a
      // fresh builder fails here and no subcomponent is created.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterPositioningView.class);
      return new BoosterPositioningViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injector for the attention step. It holds no fields, so every inject call fetches its
   * dependencies again.
   */
  private final class BoosterAttentionViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent {
    /**
     * The seed view is not kept. The view that gets its fields set is whichever one is passed to
     * inject, which need not be the seeded object.
     */
    private BoosterAttentionViewSubcomponentImpl(BoosterAttentionView seedInstance) {}

    @Override
    public void inject(BoosterAttentionView boosterAttentionView) {
      // The helper returns the view, but inject is void, so the return value is dropped.
      injectBoosterAttentionView(boosterAttentionView);
    }

    /**
     * Sets fields in superclass-first order: BaseView analytics first, then the coordinator and
     * presenter declared on BaseBoosterWizardView. Each setter is a static MembersInjector call
     * that takes the view and the value.
     */
    private BoosterAttentionView injectBoosterAttentionView(BoosterAttentionView instance) {
      // If getAnalytics returns null, checkNotNull throws NullPointerException with this message
      // before anything is written. The view is then left with none of its fields set, because the
      // later steps never run.
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The coordinator is requested from singletonComponent on every injection. Whether two step
      // views end up with the same coordinator object depends on what getBoosterWizardCoordinator
      // returns.
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // Unlike the two values above, the presenter comes from a static module method rather than
      // singletonComponent, and this step has no null check. That method is called once per inject
      // call.
      BaseBoosterWizardView_MembersInjector.injectPresenter(
          instance,
          BoosterWizardModule_ProvideBoosterWizardPresenterFactory
              .proxyProvideBoosterWizardPresenter());
      // Returning the view allows chaining, although the only caller shown ignores it.
      return instance;
    }
  }

  /**
   * Builder for the attention step, with the same contract as the positioning builder.
   * seedInstance(view) followed by build() gives an Impl, while build() alone throws
   * IllegalStateException naming BoosterAttentionView.
   */
  private final class BoosterAttentionViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder {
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

  private final class BoosterWindowPrepViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent {
    /**
     * Like the attention Impl, the constructor keeps nothing from the seed.
     */
    private BoosterWindowPrepViewSubcomponentImpl(BoosterWindowPrepView seedInstance) {}

    @Override
    public void inject(BoosterWindowPrepView boosterWindowPrepView) {
      injectBoosterWindowPrepView(boosterWindowPrepView);
    }

    /**
     * Performs the same three steps, in the same order, as the attention injector. The two differ
     * only in the view type they accept.
     */
    private BoosterWindowPrepView injectBoosterWindowPrepView(
        BoosterWindowPrepView instance) {
      // A null analytics result aborts here with NullPointerException, leaving this window-prep
      // view without analytics, coordinator or presenter.
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // A new presenter lookup runs for this view. It is not shared with the other step injectors
      // through any field in this class.
      BaseBoosterWizardView_MembersInjector.injectPresenter(
          instance,
          BoosterWizardModule_ProvideBoosterWizardPresenterFactory
              .proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Builder for the window-prep step. A null seed fails in seedInstance, and a missing seed fails
   * in build.
   */
  private final class BoosterWindowPrepViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder {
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
   * Injector for the reception-check step. It is the only wizard injector here that also sets a
   * field declared on the view's own class.
   */
  private final class BoosterReceptionCheckViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent {
    private BoosterReceptionCheckViewSubcomponentImpl(BoosterReceptionCheckView seedInstance) {}

    @Override
    public void inject(BoosterReceptionCheckView boosterReceptionCheckView) {
      injectBoosterReceptionCheckView(boosterReceptionCheckView);
    }

    /**
     * Runs the three base-class steps first and then the subclass step, so that a failure in an
     * earlier lookup stops it before the subclass field is touched.
     */
    private BoosterReceptionCheckView injectBoosterReceptionCheckView(
        BoosterReceptionCheckView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is set before the subclass's own coordinator field, matching the
      // superclass-then-subclass order used throughout.
      BaseBoosterWizardView_MembersInjector.injectPresenter(
          instance,
          BoosterWizardModule_ProvideBoosterWizardPresenterFactory
              .proxyProvideBoosterWizardPresenter());
      // Sets the coordinator field declared on BoosterReceptionCheckView itself, which is separate
      // from the one set on BaseBoosterWizardView above. It makes its own
      // getBoosterWizardCoordinator call, so the view ends with two coordinator references, each
      // from its own lookup.
      BoosterReceptionCheckView_MembersInjector.injectWizardCoordinator(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // Both coordinator fields are set by this point unless an earlier checkNotNull threw.
      return instance;
    }
  }

  /**
   * Builder for the reception-check step. build requires a non-null seed stored by seedInstance.
   */
  private final class BoosterReceptionCheckViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder {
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

  /**
   * Injector for the preparation step, with the same base-class wiring as the attention and
   * window-prep steps.
   */
  private final class BoosterPreparationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent {
    private BoosterPreparationViewSubcomponentImpl(BoosterPreparationView seedInstance) {}

    @Override
    public void inject(BoosterPreparationView boosterPreparationView) {
      injectBoosterPreparationView(boosterPreparationView);
    }

    private BoosterPreparationView injectBoosterPreparationView(
        BoosterPreparationView instance) {
      // The non-null check on analytics comes first, so a null result stops injection before the
      // wizard fields are written.
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is supplied without a null check, so whatever the module method returns,
      // null included, is passed to the injector as is.
      BaseBoosterWizardView_MembersInjector.injectPresenter(
          instance,
          BoosterWizardModule_ProvideBoosterWizardPresenterFactory
              .proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Builder for the preparation step. Calls must go seedInstance, then build, then inject on the
   * result.
   */
  private final class BoosterPreparationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder {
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

  /**
   * Injector for the WLAN test dialog. Dialogs go through BaseDialogFragment's injector and
   * receive analytics only, with no coordinator or presenter.
   */
  private final class DialogWlanTestViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent {
    private DialogWlanTestViewSubcomponentImpl(DialogWlanTestView seedInstance) {}

    @Override
    public void inject(DialogWlanTestView dialogWlanTestView) {
      injectDialogWlanTestView(dialogWlanTestView);
    }

    private DialogWlanTestView injectDialogWlanTestView(DialogWlanTestView instance) {
      // Uses the dialog-fragment injector rather than the BaseView one because this view's
      // analytics field is declared on BaseDialogFragment. A null from getAnalytics throws
      // NullPointerException with the message below.
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      // Analytics is the only field this injector sets on the view.
      return instance;
    }
  }

  /**
   * Builder for the WLAN test dialog. If no seed was stored, build throws IllegalStateException
   * naming DialogWlanTestView.
   */
  private final class DialogWlanTestViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.Builder {
    private DialogWlanTestView seedInstance;

    @Override
    public void seedInstance(DialogWlanTestView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogWlanTestView.class);
      return new DialogWlanTestViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Grouping dialog injector. It holds no state, and each inject call fetches analytics afresh.
   */
  private final class DialogGroupingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent {
    private DialogGroupingViewSubcomponentImpl(DialogGroupingView seedInstance) {}

    @Override
    public void inject(DialogGroupingView dialogGroupingView) {
      injectDialogGroupingView(dialogGroupingView);
    }

    private DialogGroupingView injectDialogGroupingView(DialogGroupingView instance) {
      // Analytics-only injection. A null result leaves the grouping dialog without analytics and
      // throws NullPointerException.
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the grouping dialog. The seed is null-checked on entry and checked again for
   * presence in build.
   */
  private final class DialogGroupingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder {
    private DialogGroupingView seedInstance;

    @Override
    public void seedInstance(DialogGroupingView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogGroupingView.class);
      return new DialogGroupingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Confirmation dialog injector, with the same analytics-only wiring as the other dialogs.
   */
  private final class DialogConfirmationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent {
    private DialogConfirmationViewSubcomponentImpl(DialogConfirmationView seedInstance) {}

    @Override
    public void inject(DialogConfirmationView dialogConfirmationView) {
      injectDialogConfirmationView(dialogConfirmationView);
    }

    private DialogConfirmationView injectDialogConfirmationView(
        DialogConfirmationView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the confirmation dialog. A second seedInstance call overwrites the first before
   * build.
   */
  private final class DialogConfirmationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder {
    private DialogConfirmationView seedInstance;

    @Override
    public void seedInstance(DialogConfirmationView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogConfirmationView.class);
      return new DialogConfirmationViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Input dialog injector. The constructor ignores the seed, and inject works on its argument.
   */
  private final class DialogInputViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent {
    private DialogInputViewSubcomponentImpl(DialogInputView seedInstance) {}

    @Override
    public void inject(DialogInputView dialogInputView) {
      injectDialogInputView(dialogInputView);
    }

    private DialogInputView injectDialogInputView(DialogInputView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the input dialog, following the same seed-then-build order.
   */
  private final class DialogInputViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder {
    private DialogInputView seedInstance;

    @Override
    public void seedInstance(DialogInputView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogInputView.class);
      return new DialogInputViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injector for the plain DialogView. Like every dialog injector above, it only sets analytics.
   */
  private final class DialogViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent {
    private DialogViewSubcomponentImpl(DialogView seedInstance) {}

    @Override
    public void inject(DialogView dialogView) {
      injectDialogView(dialogView);
    }

    private DialogView injectDialogView(DialogView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for DialogView. Calling build without seedInstance throws IllegalStateException naming
   * DialogView.
   */
  private final class DialogViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder {
    private DialogView seedInstance;

    @Override
    public void seedInstance(DialogView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogView.class);
      return new DialogViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Picture dialog injector, which sets analytics through BaseDialogFragment's injector.
   */
  private final class DialogPictureViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent {
    private DialogPictureViewSubcomponentImpl(DialogPictureView seedInstance) {}

    @Override
    public void inject(DialogPictureView dialogPictureView) {
      injectDialogPictureView(dialogPictureView);
    }

    private DialogPictureView injectDialogPictureView(DialogPictureView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the picture dialog. A null view is rejected at seedInstance.
   */
  private final class DialogPictureViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder {
    private DialogPictureView seedInstance;

    @Override
    public void seedInstance(DialogPictureView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogPictureView.class);
      return new DialogPictureViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Progress dialog injector, with analytics only and no state of its own.
   */
  private final class DialogProgressViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent {
    private DialogProgressViewSubcomponentImpl(DialogProgressView seedInstance) {}

    @Override
    public void inject(DialogProgressView dialogProgressView) {
      injectDialogProgressView(dialogProgressView);
    }

    private DialogProgressView injectDialogProgressView(DialogProgressView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the progress dialog. build passes the stored seed to the Impl constructor, which
   * does not keep it.
   */
  private final class DialogProgressViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder {
    private DialogProgressView seedInstance;

    @Override
    public void seedInstance(DialogProgressView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogProgressView.class);
      return new DialogProgressViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Loading dialog injector. It fetches analytics from singletonComponent on each inject.
   */
  private final class DialogLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent {
    private DialogLoadingViewSubcomponentImpl(DialogLoadingView seedInstance) {}

    @Override
    public void inject(DialogLoadingView dialogLoadingView) {
      injectDialogLoadingView(dialogLoadingView);
    }

    private DialogLoadingView injectDialogLoadingView(DialogLoadingView instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerActivityComponent.this.singletonComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the loading dialog, the last builder here. It enforces the same non-null seed
   * rule.
   */
  private final class DialogLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder {
    private DialogLoadingView seedInstance;

    @Override
    public void seedInstance(DialogLoadingView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DialogLoadingView.class);
      return new DialogLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the booster help view. Unlike the other Impl classes, it keeps the seed view,
   * and its body declares only that field and the constructor.
   */
  private final class BoosterHelpViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent {
    /**
     * Set once in the constructor and final afterwards, so it always refers to the view this
     * subcomponent was built for.
     */
    private final BoosterHelpView seedInstance;

    private BoosterHelpViewSubcomponentImpl(BoosterHelpView seedInstanceParam) {
      // Stores the parameter without a null check of its own.
      seedInstance = seedInstanceParam;
    }
  }
}
