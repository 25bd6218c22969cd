package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodView;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageModule_ProvidesInstallationPackagePresenterFactory;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackagePresenter;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageView;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssuesLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingInteractor;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingPresenter;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoModule_ProvidePairingInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoView;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsModule_ProvidePlacingTipsFactory;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsPresenter;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsView;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpModule_ProvidePowerUpPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpPresenter;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView_MembersInjector;
import dagger.internal.Preconditions;

/*
 * Dagger-generated activity component: nested subcomponent implementations and builders
 * for the fragment views, which inject their presenters and coordinators from the
 * singleton component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of every shared dependency: analytics, settings, API clients and coordinators. Each
   * accessor result is null-checked at use.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Injects an ExtendingMethodView with analytics, its presenter and the shared coordinator on
   * each inject call.
   */
  private final class ExtendingMethodViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent {
    @Override
    public void inject(ExtendingMethodView arg0) {
      injectExtendingMethodView(arg0);
    }

    /**
     * The seed view is accepted but not stored, because nothing built by this subcomponent uses
     * it.
     */
    private ExtendingMethodViewSubcomponentImpl(ExtendingMethodView arg0) {
    }

    private ExtendingMethodView injectExtendingMethodView(ExtendingMethodView instance) {
      // A null from the singleton component's analytics accessor fails here with an immediate
      // exception, so the view is never left half-injected with a null analytics field.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is injected before the coordinator, and both follow the analytics field, so
      // the view holds every dependency by the time the call returns.
      ExtendingMethodView_MembersInjector.injectExtendingMethodPresenter(instance, getExtendingMethodPresenter());
      ExtendingMethodView_MembersInjector.injectExtendingMethodCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getExtendingMethodCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ExtendingMethodViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder {
    private ExtendingMethodView seedInstance;

    @Override
    public void seedInstance(ExtendingMethodView arg0) {
      // A null view is rejected at seeding time, so build can only fail when seedInstance was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent build() {
      // This throws if no view was seeded, naming ExtendingMethodView in the message. Without it
      // the subcomponent would be created with no view.
      Preconditions.checkBuilderRequirement(seedInstance, ExtendingMethodView.class);
      return new ExtendingMethodViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds the seeded view so that each injection can build a fresh presenter from it.
   */
  private final class InstallationPackageViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent {
    private InstallationPackagePresenter getInstallationPackagePresenter() {
      // The presenter is built from the seed view alone, without any singleton dependency, so only
      // the analytics and coordinator lookups in the injector can fail on null.
      return InstallationPackageModule_ProvidesInstallationPackagePresenterFactory.proxyProvidesInstallationPackagePresenter(seedInstance);
    }

    @Override
    public void inject(InstallationPackageView arg0) {
      injectInstallationPackageView(arg0);
    }

    private final InstallationPackageView seedInstance;

    private InstallationPackageViewSubcomponentImpl(InstallationPackageView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private InstallationPackageView injectInstallationPackageView(InstallationPackageView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      InstallationPackageView_MembersInjector.injectInstallationPackagePresenter(instance, getInstallationPackagePresenter());
      InstallationPackageView_MembersInjector.injectInstallationPackageCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getInstallationPackageCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class InstallationPackageViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder {
    private InstallationPackageView seedInstance;

    @Override
    public void seedInstance(InstallationPackageView arg0) {
      // Rejects null at once; calling this again replaces the earlier seed, and the last value
      // wins.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent build() {
      // Guarantees the subcomponent is never constructed without a view, which its presenter
      // factory requires.
      Preconditions.checkBuilderRequirement(seedInstance, InstallationPackageView.class);
      return new InstallationPackageViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The presenter depends on the seeded view and settings; the coordinator comes from the
   * singleton component.
   */
  private final class PlacingTipsViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent {
    private PlacingTipsPresenter getPlacingTipsPresenter() {
      // The seed view is the one given to the builder, and it may differ from the instance later
      // passed to inject. The presenter is bound to the seed, while its fields are set on the
      // injected instance.
      return PlacingTipsModule_ProvidePlacingTipsFactory.proxyProvidePlacingTips(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PlacingTipsView arg0) {
      injectPlacingTipsView(arg0);
    }

    private final PlacingTipsView seedInstance;

    private PlacingTipsViewSubcomponentImpl(PlacingTipsView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private PlacingTipsView injectPlacingTipsView(PlacingTipsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      PlacingTipsView_MembersInjector.injectPlacingTipsPresenter(instance, getPlacingTipsPresenter());
      PlacingTipsView_MembersInjector.injectPlacingTipsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getPlacingTipsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PlacingTipsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder {
    private PlacingTipsView seedInstance;

    @Override
    public void seedInstance(PlacingTipsView arg0) {
      // A non-null seed is required because the placing-tips presenter is created from it.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent build() {
      // Fails when seedInstance was not called before build.
      Preconditions.checkBuilderRequirement(seedInstance, PlacingTipsView.class);
      return new PlacingTipsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Builds the pairing-info presenter from the seed view and the NH client.
   */
  private final class PairingInfoViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent {
    private PairingInfoPresenter getPairingInfoPresenter() {
      // The pairing-info presenter depends on the seed view and the NH client, not on settings.
      return PairingInfoModule_ProvidePairingInfoPresenterFactory.proxyProvidePairingInfoPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PairingInfoView arg0) {
      injectPairingInfoView(arg0);
    }

    private final PairingInfoView seedInstance;

    private PairingInfoViewSubcomponentImpl(PairingInfoView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * Only analytics and the presenter are injected here. This view receives no coordinator from
     * the singleton component.
     */
    private PairingInfoView injectPairingInfoView(PairingInfoView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      PairingInfoView_MembersInjector.injectPairingInfoPresenter(instance, getPairingInfoPresenter());
      return instance;
    }
  }

  private final class PairingInfoViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder {
    private PairingInfoView seedInstance;

    @Override
    public void seedInstance(PairingInfoView arg0) {
      // Rejects a null view; the presenter factory later receives this exact reference.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent build() {
      // Fails fast if no pairing-info view was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, PairingInfoView.class);
      return new PairingInfoViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Assembles the pairing chain: box API to interactor, then interactor, NH client and settings to
   * the presenter.
   */
  private final class PairingViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent {
    private PairingInteractor getPairingInteractor() {
      // The interactor is built on the thirty-second variant of the box API rather than the plain
      // one used for issue details. Swapping the accessor changes which client the pairing calls
      // go through.
      return PairingModule_ProvidePairingInteractorFactory.proxyProvidePairingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi30secs(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new presenter and a new interactor are created on every call, so each injection of a
     * pairing view gets its own pair rather than a shared instance.
     */
    private PairingPresenter getPairingPresenter() {
      // Argument order must match the factory's parameters: view, then the NH client, then
      // settings, then the interactor. Each singleton value is null-checked before the presenter
      // is created.
      return PairingModule_ProvidePairingPresenterFactory.proxyProvidePairingPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"), getPairingInteractor());
    }

    @Override
    public void inject(PairingView arg0) {
      injectPairingView(arg0);
    }

    private final PairingView seedInstance;

    private PairingViewSubcomponentImpl(PairingView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private PairingView injectPairingView(PairingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      PairingView_MembersInjector.injectPairingPresenter(instance, getPairingPresenter());
      PairingView_MembersInjector.injectPairingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getPairingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PairingViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder {
    private PairingView seedInstance;

    @Override
    public void seedInstance(PairingView arg0) {
      // Stores the view that the pairing presenter will be bound to; null is refused here.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent build() {
      // Build requires a seeded pairing view and throws otherwise.
      Preconditions.checkBuilderRequirement(seedInstance, PairingView.class);
      return new PairingViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Builds the LED-info presenter from the seed view and settings, plus the shared coordinator.
   */
  private final class PowerUpLedInfoViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent {
    private PowerUpLedInfoPresenter getPowerUpLedInfoPresenter() {
      // The presenter takes the seed view and the shared settings. A null settings value aborts
      // creation with the non-@Nullable message.
      return PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory.proxyProvidePowerUpLedInfoPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PowerUpLedInfoView arg0) {
      injectPowerUpLedInfoView(arg0);
    }

    private final PowerUpLedInfoView seedInstance;

    private PowerUpLedInfoViewSubcomponentImpl(PowerUpLedInfoView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private PowerUpLedInfoView injectPowerUpLedInfoView(PowerUpLedInfoView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      PowerUpLedInfoView_MembersInjector.injectPowerUpLedInfoPresenter(instance, getPowerUpLedInfoPresenter());
      PowerUpLedInfoView_MembersInjector.injectPowerUpLedInfoCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getPowerUpLedInfoCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PowerUpLedInfoViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder {
    private PowerUpLedInfoView seedInstance;

    @Override
    public void seedInstance(PowerUpLedInfoView arg0) {
      // Null is refused so the LED-info presenter never receives a missing view.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent build() {
      // Throws when the builder was not seeded with a PowerUpLedInfoView.
      Preconditions.checkBuilderRequirement(seedInstance, PowerUpLedInfoView.class);
      return new PowerUpLedInfoViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Implements the subcomponent declared under the PowerUpModule binding and injects the power-up
   * view.
   */
  private final class PowerUpViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent {
    private PowerUpPresenter getPowerUpPresenter() {
      // Same shape as the LED-info presenter: the seed view plus settings, rebuilt on every
      // injection.
      return PowerUpModule_ProvidePowerUpPresenterFactory.proxyProvidePowerUpPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PowerUpView arg0) {
      injectPowerUpView(arg0);
    }

    private final PowerUpView seedInstance;

    private PowerUpViewSubcomponentImpl(PowerUpView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private PowerUpView injectPowerUpView(PowerUpView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      PowerUpView_MembersInjector.injectPowerUpPresenter(instance, getPowerUpPresenter());
      PowerUpView_MembersInjector.injectPowerUpCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getPowerUpCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PowerUpViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder {
    private PowerUpView seedInstance;

    @Override
    public void seedInstance(PowerUpView arg0) {
      // Null is refused here; the stored view becomes the presenter's view.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent build() {
      // Throws when no PowerUpView was seeded before build.
      Preconditions.checkBuilderRequirement(seedInstance, PowerUpView.class);
      return new PowerUpViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Assembles two interactors over the box API and passes them with the seed view to the
   * presenter.
   */
  private final class IssueDetailsViewSubcomponentImpl
      implements
          FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent {
    /**
     * The details interactor needs only the standard box API, not the thirty-second variant used
     * for pairing.
     */
    private IssueDetailsInteractor getIssueDetailsInteractor() {
      return IssueDetailsModule_ProvideIssueDetailsInteractorFactory.proxyProvideIssueDetailsInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private IssuesLoadingInteractor getIssuesLoadingInteractor() {
      // This reads the API and settings separately from the details interactor, so a null from
      // either accessor fails here before any presenter exists.
      return IssueDetailsModule_ProvideIssuesLoadingInteractorFactory.proxyProvideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    private IssueDetailsPresenter getIssueDetailsPresenter() {
      // The interactors are passed first and the seed view last, unlike the other presenters here,
      // which take the view first. Each call builds two new interactors against the same API
      // instance.
      return IssueDetailsModule_ProvideIssueDetailsPresenterFactory.proxyProvideIssueDetailsPresenter(getIssueDetailsInteractor(), getIssuesLoadingInteractor(), seedInstance);
    }

    @Override
    public void inject(IssueDetailsView arg0) {
      injectIssueDetailsView(arg0);
    }

    private final IssueDetailsView seedInstance;

    private IssueDetailsViewSubcomponentImpl(IssueDetailsView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private IssueDetailsView injectIssueDetailsView(IssueDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsView_MembersInjector.injectIssueDetailsPresenter(instance, getIssueDetailsPresenter());
      IssueDetailsView_MembersInjector.injectIssueDetailsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getIssueDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the issue-details view that the subcomponent will be seeded with.
   */
  private final class IssueDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder {
    private IssueDetailsView seedInstance;

    @Override
    public void seedInstance(IssueDetailsView arg0) {
      // Rejects a null view, which the issue-details presenter would otherwise receive.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

  }
}
