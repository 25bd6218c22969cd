/*
 * Sets up the booster setup wizard's fragment views, using one subcomponent per view type. For
 * each view, a Builder takes the view through seedInstance. Its build() rejects a missing seed and
 * creates the matching Impl, whose inject method sets fields through the members-injector helpers
 * in a fixed order: analytics, then the wizard coordinator, then a presenter, then any
 * view-specific extras. All non-presenter dependencies come from the shared singletonComponent and
 * are null-checked on every injection. Pairing and cable-connection views get a
 * BoosterPairingPresenter built from their seed view plus the booster interactor; other wizard
 * steps get a wizard presenter from an argument-free provider, and the security-information view
 * gets analytics only.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterAntennaConnView;
import nl.symevan.homengti.internal.booster.wizard.BoosterCableConnModule_ProvideBoosterPairingPresenterFactory;
import nl.symevan.homengti.internal.booster.wizard.BoosterCableConnView;
import nl.symevan.homengti.internal.booster.wizard.BoosterConnectionTypeView;
import nl.symevan.homengti.internal.booster.wizard.BoosterConnectionTypeView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterIndoorPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterInstallationCompleteView;
import nl.symevan.homengti.internal.booster.wizard.BoosterInstallationCompleteView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterOutsidePositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingBaseView_MembersInjector;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingModule_ProvideBoosterPairingPresenterFactory;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingPresenter;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingView;
import nl.symevan.homengti.internal.booster.wizard.BoosterPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterSecurityInformationView;
import nl.symevan.homengti.internal.booster.wizard.BoosterSwitchonView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;

/**
 * Every inner subcomponent is a non-static inner class so it can read singletonComponent from this
 * outer instance, and each subcomponent builds on that single reference.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies analytics, settings, the booster interactor and the wizard coordinator. Each getter
   * result is wrapped in checkNotNull where it is used, so a null return fails during injection
   * with a NullPointerException carrying the shown message, not later inside the view.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Subcomponent for the security-information step, which receives only the analytics field from
   * BaseView; no coordinator or presenter is set here.
   */
  private final class BoosterSecurityInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent {
    /**
     * The seed is not stored because nothing injected into this view is built from the view
     * instance.
     */
    private BoosterSecurityInformationViewSubcomponentImpl(
        BoosterSecurityInformationView seedInstance) {}

    @Override
    public void inject(BoosterSecurityInformationView view) {
      // The returned instance is discarded; the call matters only for the fields it sets on view.
      injectBoosterSecurityInformationView(view);
    }

    private BoosterSecurityInformationView injectBoosterSecurityInformationView(
        BoosterSecurityInformationView instance) {
      // If getAnalytics returns null, checkNotNull throws NullPointerException with this message
      // before anything is written to the view.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Two-step construction: seedInstance must be called before build. A second seedInstance call
   * simply overwrites the field, so the last view passed wins.
   */
  private final class BoosterSecurityInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder {
    private BoosterSecurityInformationView seedInstance;

    @Override
    public void seedInstance(BoosterSecurityInformationView view) {
      // An explicit null is rejected here with NullPointerException rather than being stored and
      // caught later by build.
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent build() {
      // Covers the case where seedInstance was never called: checkBuilderRequirement throws
      // IllegalStateException naming BoosterSecurityInformationView instead of creating a
      // subcomponent with a null seed.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterSecurityInformationView.class);
      return new BoosterSecurityInformationViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the pairing step; unlike the plain wizard steps it keeps the seed view
   * because its presenter factory takes that view as an argument.
   */
  private final class BoosterPairingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent {
    private final BoosterPairingView seedInstance;

    private BoosterPairingViewSubcomponentImpl(BoosterPairingView seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Calls the pairing module's provider on every invocation with the seed view and a
     * null-checked booster interactor; nothing here caches the result. For example, seeding view A
     * and then injecting A gives A a presenter that was handed A itself.
     */
    private BoosterPairingPresenter getBoosterPairingPresenter() {
      return BoosterPairingModule_ProvideBoosterPairingPresenterFactory.proxyProvideBoosterPairingPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterPairingView view) {
      injectBoosterPairingView(view);
    }

    /**
     * The presenter is built from seedInstance, not from the instance argument, so the presenter's
     * view and the injected view are the same object only when the caller seeds and injects the
     * same view.
     */
    private BoosterPairingView injectBoosterPairingView(BoosterPairingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Pairing-style views receive the coordinator and presenter through BoosterPairingBaseView's
      // injector, not BaseBoosterWizardView's, so their presenter type is BoosterPairingPresenter.
      BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is set last, after analytics and the coordinator are already on the view.
      BoosterPairingBaseView_MembersInjector.injectPresenter(instance, getBoosterPairingPresenter());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the other builders; the seed kept here becomes the
   * presenter's view argument.
   */
  private final class BoosterPairingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder {
    private BoosterPairingView seedInstance;

    @Override
    public void seedInstance(BoosterPairingView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent build(
        ) {
      // Throws IllegalStateException naming BoosterPairingView if build runs before seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterPairingView.class);
      return new BoosterPairingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the installation-complete step, which gets the standard wizard fields plus a
   * second coordinator injection declared on the view's own class.
   */
  private final class BoosterInstallationCompleteViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent {
    private BoosterInstallationCompleteViewSubcomponentImpl(
        BoosterInstallationCompleteView seedInstance) {}

    @Override
    public void inject(BoosterInstallationCompleteView view) {
      injectBoosterInstallationCompleteView(view);
    }

    private BoosterInstallationCompleteView injectBoosterInstallationCompleteView(
        BoosterInstallationCompleteView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The wizard presenter provider takes no arguments, so this presenter depends on neither the
      // view nor anything from the singleton graph.
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      // Injects the coordinator again through BoosterInstallationCompleteView's own injector,
      // using a separate getBoosterWizardCoordinator call, after the base-class injection has run;
      // both injection points end up populated.
      BoosterInstallationCompleteView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the installation-complete subcomponent; build throws
   * IllegalStateException if no view was seeded.
   */
  private final class BoosterInstallationCompleteViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder {
    private BoosterInstallationCompleteView seedInstance;

    @Override
    public void seedInstance(BoosterInstallationCompleteView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterInstallationCompleteView.class);
      return new BoosterInstallationCompleteViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Mirrors the pairing subcomponent but takes its presenter from BoosterCableConnModule; it keeps
   * the seed because that module's provider also takes the view along with the booster interactor.
   */
  private final class BoosterCableConnViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent {
    private final BoosterCableConnView seedInstance;

    private BoosterCableConnViewSubcomponentImpl(BoosterCableConnView seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BoosterPairingPresenter getBoosterPairingPresenter() {
      // Like the pairing variant, this provides a presenter on each call with no caching in this
      // class.
      return BoosterCableConnModule_ProvideBoosterPairingPresenterFactory.proxyProvideBoosterPairingPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterCableConnView view) {
      injectBoosterCableConnView(view);
    }

    /**
     * Same order as the pairing view: analytics, coordinator, then the presenter built from
     * seedInstance rather than from instance.
     */
    private BoosterCableConnView injectBoosterCableConnView(BoosterCableConnView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterPairingBaseView_MembersInjector.injectPresenter(instance, getBoosterPairingPresenter());
      return instance;
    }
  }

  /**
   * Keeps the seed view that the cable-connection presenter is later built from; a missing seed
   * fails in build with IllegalStateException.
   */
  private final class BoosterCableConnViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder {
    private BoosterCableConnView seedInstance;

    @Override
    public void seedInstance(BoosterCableConnView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterCableConnView.class);
      return new BoosterCableConnViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the connection-type step: the standard wizard fields plus Settings from the
   * singleton graph.
   */
  private final class BoosterConnectionTypeViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent {
    private BoosterConnectionTypeViewSubcomponentImpl(
        BoosterConnectionTypeView seedInstance) {}

    @Override
    public void inject(BoosterConnectionTypeView view) {
      injectBoosterConnectionTypeView(view);
    }

    private BoosterConnectionTypeView injectBoosterConnectionTypeView(
        BoosterConnectionTypeView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      // Settings is injected after the base-class fields. If getSettings returns null, the
      // NullPointerException fires after analytics, coordinator and presenter are already set,
      // leaving the view partly injected.
      BoosterConnectionTypeView_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Standard seed-then-build builder; build throws IllegalStateException naming
   * BoosterConnectionTypeView when no seed was given.
   */
  private final class BoosterConnectionTypeViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder {
    private BoosterConnectionTypeView seedInstance;

    @Override
    public void seedInstance(BoosterConnectionTypeView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterConnectionTypeView.class);
      return new BoosterConnectionTypeViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the switch-on step, which receives only the standard wizard trio of
   * analytics, coordinator and argument-free wizard presenter.
   */
  private final class BoosterSwitchonViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent {
    private BoosterSwitchonViewSubcomponentImpl(BoosterSwitchonView seedInstance) {}

    @Override
    public void inject(BoosterSwitchonView view) {
      injectBoosterSwitchonView(view);
    }

    private BoosterSwitchonView injectBoosterSwitchonView(BoosterSwitchonView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the switch-on step; the seed is null-checked on entry and required
   * again at build.
   */
  private final class BoosterSwitchonViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder {
    private BoosterSwitchonView seedInstance;

    @Override
    public void seedInstance(BoosterSwitchonView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterSwitchonView.class);
      return new BoosterSwitchonViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the indoor positioning step, which gets the standard wizard trio and nothing
   * view-specific.
   */
  private final class BoosterIndoorPositioningViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent {
    private BoosterIndoorPositioningViewSubcomponentImpl(
        BoosterIndoorPositioningView seedInstance) {}

    @Override
    public void inject(BoosterIndoorPositioningView view) {
      injectBoosterIndoorPositioningView(view);
    }

    private BoosterIndoorPositioningView injectBoosterIndoorPositioningView(
        BoosterIndoorPositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Builder for the indoor positioning subcomponent; an unseeded build throws
   * IllegalStateException.
   */
  private final class BoosterIndoorPositioningViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder {
    private BoosterIndoorPositioningView seedInstance;

    @Override
    public void seedInstance(BoosterIndoorPositioningView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterIndoorPositioningView.class);
      return new BoosterIndoorPositioningViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the antenna-connection step, which gets the standard wizard trio; no
   * presenter here depends on the seed view.
   */
  private final class BoosterAntennaConnViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent {
    private BoosterAntennaConnViewSubcomponentImpl(BoosterAntennaConnView seedInstance) {}

    @Override
    public void inject(BoosterAntennaConnView view) {
      injectBoosterAntennaConnView(view);
    }

    private BoosterAntennaConnView injectBoosterAntennaConnView(BoosterAntennaConnView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Builder for the antenna-connection subcomponent, following the same null and missing-seed
   * checks as the others.
   */
  private final class BoosterAntennaConnViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder {
    private BoosterAntennaConnView seedInstance;

    @Override
    public void seedInstance(BoosterAntennaConnView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterAntennaConnView.class);
      return new BoosterAntennaConnViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the outside positioning step, which gets the standard wizard trio.
   */
  private final class BoosterOutsidePositioningViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent {
    private BoosterOutsidePositioningViewSubcomponentImpl(
        BoosterOutsidePositioningView seedInstance) {}

    @Override
    public void inject(BoosterOutsidePositioningView view) {
      injectBoosterOutsidePositioningView(view);
    }

    private BoosterOutsidePositioningView injectBoosterOutsidePositioningView(
        BoosterOutsidePositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

  /**
   * Builder for the outside positioning subcomponent; the seed is checked for null on entry and
   * for presence at build.
   */
  private final class BoosterOutsidePositioningViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder {
    private BoosterOutsidePositioningView seedInstance;

    @Override
    public void seedInstance(BoosterOutsidePositioningView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterOutsidePositioningView.class);
      return new BoosterOutsidePositioningViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for the general positioning step, which gets the standard wizard trio through the
   * same three injector calls as the other plain wizard steps.
   */
  private final class BoosterPositioningViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent {
    private BoosterPositioningViewSubcomponentImpl(BoosterPositioningView seedInstance) {}

    @Override
    public void inject(BoosterPositioningView view) {
      injectBoosterPositioningView(view);
    }

    /**
     * A null from getAnalytics or getBoosterWizardCoordinator stops injection at that step, so
     * later fields such as the presenter stay unset on the view.
     */
    private BoosterPositioningView injectBoosterPositioningView(BoosterPositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      return instance;
    }
  }

}
