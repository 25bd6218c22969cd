package com.dorvovex.internetbox.ngti.internal.dagger;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterModalView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnModule_ProvideBoosterPairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterInstallationCompleteView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterInstallationCompleteView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingModule_ProvideBoosterPairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import dagger.internal.Preconditions;

/**
 * Holds per-fragment subcomponents for the booster wizard screens. Every binding they inject is
 * read from the enclosing singleton component on each call, not stored here.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final SingletonComponent singletonComponent;

  private final class BoosterDetailsLedBehaviourViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder {
    private BoosterDetailsLedBehaviourView seedInstance;

    @Override
    public void seedInstance(BoosterDetailsLedBehaviourView instance) {
      // Rejects a null view immediately, so build() can only fail when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent build() {
      // Throws if no view was seeded. Every builder below follows the same rule before creating
      // its subcomponent.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterDetailsLedBehaviourView.class);
      return new BoosterDetailsLedBehaviourViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterLedBehaviourViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder {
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

  private final class BoosterLedBehaviourViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent {
    /**
     * The seed view is accepted but not retained. None of this view's bindings depend on the view
     * instance.
     */
    private BoosterLedBehaviourViewSubcomponentImpl(BoosterLedBehaviourView seedInstance) {
    }

    @Override
    public void inject(BoosterLedBehaviourView view) {
      // Returns nothing; the injected instance returned by the helper is discarded. The view
      // passed here is the one that receives the fields, whatever view was used to seed the
      // builder.
      injectBoosterLedBehaviourView(view);
    }

    private BoosterLedBehaviourView injectBoosterLedBehaviourView(
        BoosterLedBehaviourView instance) {
      // A null from any singleton getter stops injection with a NullPointerException carrying the
      // given message. The fields injected before it stay set.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // Settings are injected last, after the modal base fields. Only this view and the
      // connection-type view receive settings.
      BoosterLedBehaviourView_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterSecurityMechanismViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder {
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

  private final class BoosterSecurityMechanismViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent {
    private BoosterSecurityMechanismViewSubcomponentImpl(BoosterSecurityMechanismView seedInstance) {
    }

    @Override
    public void inject(BoosterSecurityMechanismView view) {
      injectBoosterSecurityMechanismView(view);
    }

    private BoosterSecurityMechanismView injectBoosterSecurityMechanismView(
        BoosterSecurityMechanismView instance) {
      // Receives only the two modal base fields, analytics and the wizard coordinator. No
      // view-specific members are injected.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterPortsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder {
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

  private final class BoosterPortsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent {
    private BoosterPortsViewSubcomponentImpl(BoosterPortsView seedInstance) {
    }

    @Override
    public void inject(BoosterPortsView view) {
      injectBoosterPortsView(view);
    }

    /**
     * Receives the same two modal base fields as the security-mechanism view, in the same order:
     * analytics first, then the coordinator.
     */
    private BoosterPortsView injectBoosterPortsView(BoosterPortsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterRepositioningViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder {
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

  private final class BoosterRepositioningViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent {
    private BoosterRepositioningViewSubcomponentImpl(BoosterRepositioningView seedInstance) {
    }

    @Override
    public void inject(BoosterRepositioningView view) {
      injectBoosterRepositioningView(view);
    }

    private BoosterRepositioningView injectBoosterRepositioningView(
        BoosterRepositioningView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The coordinator is set twice: first through the modal base-view injector, then through
      // this view's own injector. The later call writes last, so it must stay after the base-class
      // step. Each call asks the singleton component again and null-checks the result separately.
      BoosterRepositioningView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterSecurityInformationViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder {
    private BoosterSecurityInformationView seedInstance;

    @Override
    public void seedInstance(BoosterSecurityInformationView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterSecurityInformationView.class);
      return new BoosterSecurityInformationViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterSecurityInformationViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent {
    private BoosterSecurityInformationViewSubcomponentImpl(
        BoosterSecurityInformationView seedInstance) {
    }

    @Override
    public void inject(BoosterSecurityInformationView view) {
      injectBoosterSecurityInformationView(view);
    }

    private BoosterSecurityInformationView injectBoosterSecurityInformationView(
        BoosterSecurityInformationView instance) {
      // Receives only the modal base fields.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterPairingViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder {
    private BoosterPairingView seedInstance;

    @Override
    public void seedInstance(BoosterPairingView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterPairingView.class);
      return new BoosterPairingViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterPairingViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent {
    private final BoosterPairingView seedInstance;

    /**
     * The seed is kept here, unlike most other views, because the pairing presenter is built from
     * the very view being injected.
     */
    private BoosterPairingViewSubcomponentImpl(BoosterPairingView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * Each call builds a new presenter from the seed view and the booster interactor. Nothing is
     * cached, so every inject gives the view a fresh presenter. If the singleton component returns
     * a null interactor, this throws NullPointerException before the presenter factory runs.
     */
    private BoosterPairingPresenter getBoosterPairingPresenter() {
      return BoosterPairingModule_ProvideBoosterPairingPresenterFactory.proxyProvideBoosterPairingPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterPairingView view) {
      injectBoosterPairingView(view);
    }

    private BoosterPairingView injectBoosterPairingView(BoosterPairingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Pairing views take the coordinator through the pairing base injector, not the modal or
      // wizard one. Moving a view to another base class changes which injector must be called
      // here.
      BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is injected after analytics and the coordinator. Building it can fail on a
      // null interactor, so the fields set earlier may already be written when that exception is
      // thrown.
      BoosterPairingBaseView_MembersInjector.injectPresenter(instance, getBoosterPairingPresenter());
      return instance;
    }
  }

  private final class BoosterInstallationCompleteViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.Builder {
    private BoosterInstallationCompleteView seedInstance;

    @Override
    public void seedInstance(BoosterInstallationCompleteView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterInstallationCompleteView.class);
      return new BoosterInstallationCompleteViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterInstallationCompleteViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent {
    private BoosterInstallationCompleteViewSubcomponentImpl(
        BoosterInstallationCompleteView seedInstance) {
    }

    @Override
    public void inject(BoosterInstallationCompleteView view) {
      injectBoosterInstallationCompleteView(view);
    }

    private BoosterInstallationCompleteView injectBoosterInstallationCompleteView(
        BoosterInstallationCompleteView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // Wizard-style views set the coordinator and presenter through the wizard base injector
      // before any subclass members.
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The wizard presenter factory takes no arguments. Each inject installs a new presenter that
      // does not depend on the view or on the singleton component.
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      // As with repositioning, this view's own coordinator injection runs after the wizard
      // base-view one, so the subclass field is written last.
      BoosterInstallationCompleteView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterCableConnViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder {
    private BoosterCableConnView seedInstance;

    @Override
    public void seedInstance(BoosterCableConnView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterCableConnView.class);
      return new BoosterCableConnViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterCableConnViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent {
    private final BoosterCableConnView seedInstance;

    private BoosterCableConnViewSubcomponentImpl(BoosterCableConnView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * This uses the cable-connection module's factory, not the pairing module's, even though the
     * return type is the same BoosterPairingPresenter. The seed view is passed so the presenter is
     * bound to this cable-connection screen.
     */
    private BoosterPairingPresenter getBoosterPairingPresenter() {
      return BoosterCableConnModule_ProvideBoosterPairingPresenterFactory.proxyProvideBoosterPairingPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterCableConnView view) {
      injectBoosterCableConnView(view);
    }

    private BoosterCableConnView injectBoosterCableConnView(BoosterCableConnView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The same ordering holds here. The analytics and coordinator fields are set before
      // presenter construction, which can throw.
      BoosterPairingBaseView_MembersInjector.injectPresenter(instance, getBoosterPairingPresenter());
      return instance;
    }
  }

  private final class BoosterConnectionTypeViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder {
    private BoosterConnectionTypeView seedInstance;

    @Override
    public void seedInstance(BoosterConnectionTypeView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterConnectionTypeView.class);
      return new BoosterConnectionTypeViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterConnectionTypeViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent {
    private BoosterConnectionTypeViewSubcomponentImpl(BoosterConnectionTypeView seedInstance) {
    }

    @Override
    public void inject(BoosterConnectionTypeView view) {
      injectBoosterConnectionTypeView(view);
    }

    private BoosterConnectionTypeView injectBoosterConnectionTypeView(
        BoosterConnectionTypeView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The wizard presenter comes from the same argument-free factory as on the
      // installation-complete screen. Each inject creates its own instance.
      BaseBoosterWizardView_MembersInjector.injectPresenter(instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.proxyProvideBoosterWizardPresenter());
      // Settings come last, after the wizard base presenter is installed.
      BoosterConnectionTypeView_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
