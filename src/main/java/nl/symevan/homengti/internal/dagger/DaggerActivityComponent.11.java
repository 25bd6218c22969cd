/*
 * Attaches dependencies to nine screen view types. Each view type has a builder that takes the
 * view as a seed and builds a subcomponent, and that subcomponent's inject call fills the view's
 * fields. A caller must call seedInstance, then build, then inject on the result. Every inject
 * path first sets analytics from the shared singletonComponent. Most paths then set a presenter,
 * made by a module factory from the seed view plus singleton services, and a coordinator read
 * directly from singletonComponent. Each singleton lookup is wrapped in a null check, so a null
 * service stops injection with a NullPointerException instead of leaving a field null.
 */
package nl.symevan.homengti.internal.dagger;
import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxView;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxView_MembersInjector;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodModule_ProvideExtendingMethodPresenterFactory;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodPresenter;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodView;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodView_MembersInjector;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationPresenter;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationView;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationView_MembersInjector;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageModule_ProvidesInstallationPackagePresenterFactory;
import nl.symevan.homengti.internal.installationpackage.InstallationPackagePresenter;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageView;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageView_MembersInjector;
import nl.symevan.homengti.internal.pairing.PairingInteractor;
import nl.symevan.homengti.internal.pairing.PairingModule_ProvidePairingInteractorFactory;
import nl.symevan.homengti.internal.pairing.PairingModule_ProvidePairingPresenterFactory;
import nl.symevan.homengti.internal.pairing.PairingPresenter;
import nl.symevan.homengti.internal.pairing.PairingView;
import nl.symevan.homengti.internal.pairing.PairingView_MembersInjector;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoModule_ProvidePairingInfoPresenterFactory;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoPresenter;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoView;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoView_MembersInjector;
import nl.symevan.homengti.internal.placingtips.PlacingTipsModule_ProvidePlacingTipsFactory;
import nl.symevan.homengti.internal.placingtips.PlacingTipsPresenter;
import nl.symevan.homengti.internal.placingtips.PlacingTipsView;
import nl.symevan.homengti.internal.placingtips.PlacingTipsView_MembersInjector;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoPresenter;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoView_MembersInjector;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Holds the app-wide services: analytics, settings, NHClient, the API client and the per-screen
   * coordinators. The subcomponent and builder classes are inner, not static, so each of them
   * reads services from this one field instead of carrying its own copy.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Takes the seed view in its constructor but does not keep it. Its presenter comes from
   * getConnectTVBoxPresenter, not from a module factory given the seed.
   */
  private final class ConnectTVBoxViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent {
    private ConnectTVBoxViewSubcomponentImpl(ConnectTVBoxView seedInstance) {

    }

    /**
     * The only entry point for a caller. It delegates to the private injector and discards the
     * returned view, because fields are set on the argument in place.
     */
    @Override
    public void inject(ConnectTVBoxView arg0) {
      injectConnectTVBoxView(arg0);
    }

    /**
     * Sets fields in a fixed order: analytics, then presenter, then coordinator. If the analytics
     * or coordinator lookup returns null, checkNotNull throws at that step, and any field after it
     * stays unset. The same instance passed in is returned unchanged in identity.
     */
    private ConnectTVBoxView injectConnectTVBoxView(ConnectTVBoxView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      ConnectTVBoxView_MembersInjector
          .injectConnectTVBoxPresenter(instance, getConnectTVBoxPresenter());
      ConnectTVBoxView_MembersInjector
          .injectConnectTVBoxCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getConnectTVBoxCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the one required input, the view, before build. Each build call creates a new
   * subcomponent from whatever seed is stored at that moment, so calling build twice gives two
   * separate subcomponents over the same view.
   */
  private final class ConnectTVBoxViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder {
    private ConnectTVBoxView seedInstance;

    @Override
    public void seedInstance(ConnectTVBoxView arg0) {
      // Rejects null immediately with a NullPointerException, so a null view is never stored.
      // Calling this again replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent build() {
      // Covers the case where seedInstance was never called: the field is still null, and
      // checkBuilderRequirement throws an IllegalStateException naming ConnectTVBoxView instead of
      // building a subcomponent around nothing.
      Preconditions.checkBuilderRequirement(seedInstance, ConnectTVBoxView.class);
      return new ConnectTVBoxViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The smallest subcomponent here: its injection sets only analytics, with no presenter and no
   * coordinator, so the constructor has nothing to keep from the seed.
   */
  private final class AddingMethodInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent {
    private AddingMethodInformationViewSubcomponentImpl(AddingMethodInformationView seedInstance) {

    }

    @Override
    public void inject(AddingMethodInformationView arg0) {
      injectAddingMethodInformationView(arg0);
    }

    /**
     * Sets only the analytics field from singletonComponent. A null from getAnalytics throws
     * before the view is touched.
     */
    private AddingMethodInformationView injectAddingMethodInformationView(AddingMethodInformationView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AddingMethodInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder {
    private AddingMethodInformationView seedInstance;

    @Override
    public void seedInstance(AddingMethodInformationView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent build() {
      // Throws IllegalStateException when build runs before seedInstance, which is the only input
      // this builder needs.
      Preconditions.checkBuilderRequirement(seedInstance, AddingMethodInformationView.class);
      return new AddingMethodInformationViewSubcomponentImpl(seedInstance);
    }
  }

  private final class ExtendingInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent {
    /**
     * Kept because the presenter factory needs the view. It is fixed when the subcomponent is
     * built and cannot change afterward.
     */
    private final ExtendingInformationView seedInstance;

    private ExtendingInformationViewSubcomponentImpl(ExtendingInformationView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    /**
     * Asks the module factory for a new presenter on each call, passing only the seed view.
     * Nothing here caches the result, so two inject calls produce two presenters.
     */
    private ExtendingInformationPresenter getExtendingInformationPresenter() {
      return ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory.proxyProvidesExtendingInformationPresenter(seedInstance);
    }

    @Override
    public void inject(ExtendingInformationView arg0) {
      injectExtendingInformationView(arg0);
    }

    /**
     * Order is analytics, presenter, coordinator. The presenter is built from the stored seed, not
     * from instance, so injecting a view other than the seeded one gives it a presenter bound to
     * the seeded view.
     */
    private ExtendingInformationView injectExtendingInformationView(ExtendingInformationView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      ExtendingInformationView_MembersInjector
          .injectExtendingInformationPresenter(instance, getExtendingInformationPresenter());
      // The coordinator comes straight from singletonComponent, so every view injected here shares
      // whatever object getExtendingInformationCoordinator returns.
      ExtendingInformationView_MembersInjector
          .injectExtendingInformationCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getExtendingInformationCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ExtendingInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder {
    private ExtendingInformationView seedInstance;

    @Override
    public void seedInstance(ExtendingInformationView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent build() {
      // Stops build with an IllegalStateException if no view was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, ExtendingInformationView.class);
      return new ExtendingInformationViewSubcomponentImpl(seedInstance);
    }
  }

  private final class ExtendingMethodViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent {
    /**
     * Needed by getExtendingMethodPresenter, which passes it to the module factory together with
     * settings.
     */
    private final ExtendingMethodView seedInstance;

    private ExtendingMethodViewSubcomponentImpl(ExtendingMethodView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    private ExtendingMethodPresenter getExtendingMethodPresenter() {
      // Builds a new presenter from two inputs, the seed view and the settings service. Settings
      // is null-checked first, so a missing settings object throws before the factory runs.
      return ExtendingMethodModule_ProvideExtendingMethodPresenterFactory.proxyProvideExtendingMethodPresenter(seedInstance, Preconditions.checkNotNull(
                      singletonComponent.getSettings(),
                      "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ExtendingMethodView arg0) {
      injectExtendingMethodView(arg0);
    }

    /**
     * Runs three steps in order: analytics, a freshly made presenter, then the shared coordinator.
     * A failure in the presenter step means the coordinator is never set.
     */
    private ExtendingMethodView injectExtendingMethodView(ExtendingMethodView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      ExtendingMethodView_MembersInjector
          .injectExtendingMethodPresenter(instance, getExtendingMethodPresenter());
      ExtendingMethodView_MembersInjector
          .injectExtendingMethodCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getExtendingMethodCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ExtendingMethodViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.Builder {
    private ExtendingMethodView seedInstance;

    @Override
    public void seedInstance(ExtendingMethodView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent build() {
      // Throws IllegalStateException if build runs before seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, ExtendingMethodView.class);
      return new ExtendingMethodViewSubcomponentImpl(seedInstance);
    }
  }

  private final class InstallationPackageViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent {
    /**
     * Passed on to the presenter factory; this is the only use of the seed in this subcomponent.
     */
    private final InstallationPackageView seedInstance;

    private InstallationPackageViewSubcomponentImpl(InstallationPackageView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    /**
     * Makes a presenter from the seed view alone, with no singleton services, and returns a new
     * one on each call.
     */
    private InstallationPackagePresenter getInstallationPackagePresenter() {
      return InstallationPackageModule_ProvidesInstallationPackagePresenterFactory.proxyProvidesInstallationPackagePresenter(seedInstance);
    }

    @Override
    public void inject(InstallationPackageView arg0) {
      injectInstallationPackageView(arg0);
    }

    /**
     * Analytics first, then a presenter tied to the seed view, then the coordinator from
     * singletonComponent. Each singleton lookup throws on null.
     */
    private InstallationPackageView injectInstallationPackageView(InstallationPackageView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      InstallationPackageView_MembersInjector
          .injectInstallationPackagePresenter(instance, getInstallationPackagePresenter());
      InstallationPackageView_MembersInjector
          .injectInstallationPackageCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getInstallationPackageCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class InstallationPackageViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.Builder {
    private InstallationPackageView seedInstance;

    @Override
    public void seedInstance(InstallationPackageView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent build() {
      // Throws IllegalStateException if build runs before seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, InstallationPackageView.class);
      return new InstallationPackageViewSubcomponentImpl(seedInstance);
    }
  }

  private final class PlacingTipsViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent {
    /**
     * Used, along with settings, to build this subcomponent's presenter.
     */
    private final PlacingTipsView seedInstance;

    private PlacingTipsViewSubcomponentImpl(PlacingTipsView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    private PlacingTipsPresenter getPlacingTipsPresenter() {
      // The seed view and the null-checked settings service are the two inputs the factory
      // receives. The presenter is made anew on every call.
      return PlacingTipsModule_ProvidePlacingTipsFactory.proxyProvidePlacingTips(seedInstance, Preconditions.checkNotNull(
                      singletonComponent.getSettings(),
                      "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PlacingTipsView arg0) {
      injectPlacingTipsView(arg0);
    }

    /**
     * Analytics, presenter and coordinator are set in that order. The presenter step builds from
     * the stored seed, not from instance.
     */
    private PlacingTipsView injectPlacingTipsView(PlacingTipsView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      PlacingTipsView_MembersInjector
          .injectPlacingTipsPresenter(instance, getPlacingTipsPresenter());
      PlacingTipsView_MembersInjector
          .injectPlacingTipsCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getPlacingTipsCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PlacingTipsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder {
    private PlacingTipsView seedInstance;

    @Override
    public void seedInstance(PlacingTipsView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent build() {
      // Throws IllegalStateException if build runs before seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, PlacingTipsView.class);
      return new PlacingTipsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects analytics and a presenter, but no coordinator, unlike the other pairing screen.
   */
  private final class PairingInfoViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent {
    private final PairingInfoView seedInstance;

    private PairingInfoViewSubcomponentImpl(PairingInfoView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    private PairingInfoPresenter getPairingInfoPresenter() {
      // The seed view and the NHClient service go into the factory. A null NHClient throws before
      // the factory is called.
      return PairingInfoModule_ProvidePairingInfoPresenterFactory.proxyProvidePairingInfoPresenter(seedInstance, Preconditions.checkNotNull(
                      singletonComponent.getNHClient(),
                      "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PairingInfoView arg0) {
      injectPairingInfoView(arg0);
    }

    /**
     * Two steps only: analytics, then the presenter. If either singleton lookup returns null, the
     * view is left partly injected.
     */
    private PairingInfoView injectPairingInfoView(PairingInfoView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      PairingInfoView_MembersInjector
          .injectPairingInfoPresenter(instance, getPairingInfoPresenter());
      return instance;
    }
  }

  private final class PairingInfoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder {
    private PairingInfoView seedInstance;

    @Override
    public void seedInstance(PairingInfoView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent build() {
      // Throws IllegalStateException if build runs before seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, PairingInfoView.class);
      return new PairingInfoViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Builds the most dependencies in this class: its presenter takes the seed view, NHClient,
   * settings and a separate interactor object.
   */
  private final class PairingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent {
    /**
     * Passed as the first argument to the presenter factory.
     */
    private final PairingView seedInstance;

    private PairingViewSubcomponentImpl(PairingView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    /**
     * Built only from singletonComponent.getInternetBoxApi30secs(), so it does not depend on the
     * view. A new interactor is made for every presenter, and a null API client throws here.
     */
    private PairingInteractor getPairingInteractor() {
      return PairingModule_ProvidePairingInteractorFactory.proxyProvidePairingInteractor(Preconditions.checkNotNull(
                      singletonComponent.getInternetBoxApi30secs(),
                      "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Java evaluates the arguments left to right, so NHClient is checked, then settings, then the
     * interactor is built. If NHClient is null, settings is never read and no interactor is
     * created.
     */
    private PairingPresenter getPairingPresenter() {
      return PairingModule_ProvidePairingPresenterFactory.proxyProvidePairingPresenter(
          seedInstance,
          Preconditions.checkNotNull(
              singletonComponent.getNHClient(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              singletonComponent.getSettings(),
              "Cannot return null from a non-@Nullable component method"),
          getPairingInteractor());
    }

    @Override
    public void inject(PairingView arg0) {
      injectPairingView(arg0);
    }

    /**
     * Analytics first, then the presenter with its interactor, then the coordinator. The presenter
     * step has the most null checks, three in total, so it is the likeliest step to stop injection
     * part way.
     */
    private PairingView injectPairingView(PairingView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      PairingView_MembersInjector
          .injectPairingPresenter(instance, getPairingPresenter());
      // The coordinator is read from singletonComponent rather than made here, so all pairing
      // views share the object that getPairingCoordinator returns.
      PairingView_MembersInjector
          .injectPairingCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getPairingCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PairingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder {
    private PairingView seedInstance;

    @Override
    public void seedInstance(PairingView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent build() {
      // Throws IllegalStateException if build runs before seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, PairingView.class);
      return new PairingViewSubcomponentImpl(seedInstance);
    }
  }

  private final class PowerUpLedInfoViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent {
    /**
     * Passed to the presenter factory together with settings.
     */
    private final PowerUpLedInfoView seedInstance;

    private PowerUpLedInfoViewSubcomponentImpl(PowerUpLedInfoView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    /**
     * Makes a new presenter from the seed view and the settings service, checking settings for
     * null first.
     */
    private PowerUpLedInfoPresenter getPowerUpLedInfoPresenter() {
      return PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory.proxyProvidePowerUpLedInfoPresenter(seedInstance, Preconditions.checkNotNull(
                      singletonComponent.getSettings(),
                      "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PowerUpLedInfoView arg0) {
      injectPowerUpLedInfoView(arg0);
    }

    /**
     * Injects the same three fields, in the same order, as most other screens: analytics,
     * presenter, coordinator. Each lookup from singletonComponent throws a NullPointerException,
     * with the component-method message, when it returns null.
     */
    private PowerUpLedInfoView injectPowerUpLedInfoView(PowerUpLedInfoView instance) {
      BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getAnalytics(),
                  "Cannot return null from a non-@Nullable component method"));
      PowerUpLedInfoView_MembersInjector
          .injectPowerUpLedInfoPresenter(instance, getPowerUpLedInfoPresenter());
      PowerUpLedInfoView_MembersInjector
          .injectPowerUpLedInfoCoordinator(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.getPowerUpLedInfoCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PowerUpLedInfoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder {
    private PowerUpLedInfoView seedInstance;

    @Override
    public void seedInstance(PowerUpLedInfoView arg0) {
      // Rejects a null view at once, so a later build failure can only mean this method was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent build() {
      // Throws IllegalStateException if build runs before seedInstance, so no subcomponent is made
      // without a view.
      Preconditions.checkBuilderRequirement(seedInstance, PowerUpLedInfoView.class);
      return new PowerUpLedInfoViewSubcomponentImpl(seedInstance);
    }
  }
}
