/*
 * Wires the activity's fragment views to their presenters, coordinators and analytics object,
 * taking every shared service from one SingletonComponent held in a final field. For each view
 * type, a builder takes the view through seedInstance and refuses to build until it has one. It
 * then returns a subcomponent that keeps that view as its seed. Calling inject on the subcomponent
 * sets three members in order: the analytics field declared by BaseView, a presenter assembled on
 * the spot from the seed and singleton services, and a coordinator fetched from the singleton. The
 * outer Builder must be given the SingletonComponent before build, which otherwise throws
 * IllegalStateException.
 */
package nl.symevan.homengti.internal.dagger;
import dagger.internal.Preconditions;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.addbox.AddBoxModule_ProvidesAddBoxPresenterFactory;
import nl.symevan.homengti.internal.addbox.AddBoxPresenter;
import nl.symevan.homengti.internal.addbox.AddBoxView;
import nl.symevan.homengti.internal.addbox.AddBoxView_MembersInjector;
import nl.symevan.homengti.internal.addingmethod.AddingMethodModule_ProvideAddingMethodPresenterFactory;
import nl.symevan.homengti.internal.addingmethod.AddingMethodModule_ProvideIssuesLoadingInteractorFactory;
import nl.symevan.homengti.internal.addingmethod.AddingMethodView;
import nl.symevan.homengti.internal.addingmethod.AddingMethodView_MembersInjector;
import nl.symevan.homengti.internal.cableconnect.CableConnectModule_ProvideCableConnectPresenterFactory;
import nl.symevan.homengti.internal.cableconnect.CableConnectPresenter;
import nl.symevan.homengti.internal.cableconnect.CableConnectView;
import nl.symevan.homengti.internal.cableconnect.CableConnectView_MembersInjector;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestModule_ProvideConnectionTestPresenterFactory;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestPresenter;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestView;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestView_MembersInjector;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsPresenter;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsView;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsView_MembersInjector;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsInteractor;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsInteractorFactory;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsPresenterFactory;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsModule_ProvideIssuesLoadingInteractorFactory;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsPresenter;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsView;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsView_MembersInjector;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.powerup.PowerUpModule_ProvidePowerUpPresenterFactory;
import nl.symevan.homengti.internal.powerup.PowerUpPresenter;
import nl.symevan.homengti.internal.powerup.PowerUpView;
import nl.symevan.homengti.internal.powerup.PowerUpView_MembersInjector;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of analytics, settings, the internet box API, network utils and every coordinator used
   * below. The subcomponent classes are inner (non-static) classes, so they read this field
   * through the enclosing instance and share one singleton graph.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Holds the PowerUpLedInfoView until build passes it to the PowerUpLedInfoViewSubcomponentImpl
   * constructor.
   */
  private final class PowerUpLedInfoViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder {
    private PowerUpLedInfoView powerUpLedInfoView;

    @Override
    public void seedInstance(PowerUpLedInfoView view) {
      // checkNotNull throws NullPointerException on null, so a null seed fails here instead of
      // leaving the field unset. A second call replaces the first seed.
      this.powerUpLedInfoView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent build() {
      // Since seedInstance rejects null, this branch runs only when seedInstance was never called.
      // The message is the view's canonical class name followed by " must be set".
      if (powerUpLedInfoView == null) {
        throw new IllegalStateException(PowerUpLedInfoView.class.getCanonicalName() + " must be set");
      }
      return new PowerUpLedInfoViewSubcomponentImpl(powerUpLedInfoView);
    }
  }

  /**
   * Same seed-then-build contract as the builder above, applied to PowerUpView.
   */
  private final class PowerUpViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder {
    private PowerUpView powerUpView;

    @Override
    public void seedInstance(PowerUpView view) {
      this.powerUpView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent build() {
      if (powerUpView == null) {
        throw new IllegalStateException(PowerUpView.class.getCanonicalName() + " must be set");
      }
      return new PowerUpViewSubcomponentImpl(powerUpView);
    }
  }

  /**
   * Keeps the seeded PowerUpView only to build presenters. No presenter is stored, so each inject
   * call creates a new one.
   */
  private final class PowerUpViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent {
    private final PowerUpView seedInstance;

    private PowerUpViewSubcomponentImpl(PowerUpView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private PowerUpPresenter getPowerUpPresenter() {
      // The presenter factory receives the seeded view and the singleton's settings. A null from
      // getSettings raises NullPointerException with the message shown and never reaches the
      // factory.
      return PowerUpModule_ProvidePowerUpPresenterFactory.proxyProvidePowerUpPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PowerUpView fragment) {
      // Delegates to the private injector and discards the instance it returns.
      injectPowerUpView(fragment);
    }

    /**
     * Sets analytics first, then a fresh presenter, then the coordinator. The presenter is bound
     * to the seed while the fields are set on the argument, so the two match only when the caller
     * passes the same view it seeded.
     */
    private PowerUpView injectPowerUpView(PowerUpView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      PowerUpView_MembersInjector.injectPowerUpPresenter(instance, getPowerUpPresenter());
      // The coordinator is not built here; it is fetched from the singleton on every injection.
      PowerUpView_MembersInjector.injectPowerUpCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getPowerUpCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract for IssueDetailsView; a null seed or a missing seed fails as in the
   * builders above.
   */
  private final class IssueDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder {
    private IssueDetailsView issueDetailsView;

    @Override
    public void seedInstance(IssueDetailsView view) {
      this.issueDetailsView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent build() {
      if (issueDetailsView == null) {
        throw new IllegalStateException(IssueDetailsView.class.getCanonicalName() + " must be set");
      }
      return new IssueDetailsViewSubcomponentImpl(issueDetailsView);
    }
  }

  /**
   * Its presenter depends on two interactors, and both are rebuilt on every presenter request.
   */
  private final class IssueDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent {
    private final IssueDetailsView seedInstance;

    private IssueDetailsViewSubcomponentImpl(IssueDetailsView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private IssueDetailsInteractor getIssueDetailsInteractor() {
      // Built from the API alone. getInternetBoxApi is also queried in getIssuesLoadingInteractor,
      // so one presenter build makes two API lookups.
      return IssueDetailsModule_ProvideIssueDetailsInteractorFactory.proxyProvideIssueDetailsInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private IssuesLoadingInteractor getIssuesLoadingInteractor() {
      // The loading interactor needs both the API and settings, checked left to right. If either
      // is null, presenter construction stops with NullPointerException.
      return IssueDetailsModule_ProvideIssuesLoadingInteractorFactory.proxyProvideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    private IssueDetailsPresenter getIssueDetailsPresenter() {
      // Arguments go to the factory in this order: details interactor, loading interactor, then
      // the seeded view. Java evaluates them left to right, so the details interactor is created
      // first.
      return IssueDetailsModule_ProvideIssueDetailsPresenterFactory.proxyProvideIssueDetailsPresenter(getIssueDetailsInteractor(), getIssuesLoadingInteractor(), seedInstance);
    }

    @Override
    public void inject(IssueDetailsView fragment) {
      injectIssueDetailsView(fragment);
    }

    /**
     * Building the presenter here runs both interactor builds above, between the analytics and
     * coordinator steps.
     */
    private IssueDetailsView injectIssueDetailsView(IssueDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsView_MembersInjector.injectIssueDetailsPresenter(instance, getIssueDetailsPresenter());
      IssueDetailsView_MembersInjector.injectIssueDetailsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getIssueDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract for ConnectionTestDetailsView.
   */
  private final class ConnectionTestDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder {
    private ConnectionTestDetailsView connectionTestDetailsView;

    @Override
    public void seedInstance(ConnectionTestDetailsView view) {
      this.connectionTestDetailsView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent build() {
      if (connectionTestDetailsView == null) {
        throw new IllegalStateException(ConnectionTestDetailsView.class.getCanonicalName() + " must be set");
      }
      return new ConnectionTestDetailsViewSubcomponentImpl(connectionTestDetailsView);
    }
  }

  private final class ConnectionTestDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent {
    private final ConnectionTestDetailsView seedInstance;

    private ConnectionTestDetailsViewSubcomponentImpl(ConnectionTestDetailsView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private Object getConnectionTestDetailsInteractor() {
      // The interactor takes network utils and the API, checked in that order. If both getters
      // return null, the network-utils check throws first.
      return ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory.proxyProvidesConnectionTestDetailsInteractor(Preconditions.checkNotNull(singletonComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConnectionTestDetailsPresenter getConnectionTestDetailsPresenter() {
      // The seeded view goes first, then the interactor built just above, which is created anew on
      // each call.
      return ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory.proxyProvideConnectionTestDetailsPresenter(seedInstance, getConnectionTestDetailsInteractor());
    }

    @Override
    public void inject(ConnectionTestDetailsView fragment) {
      injectConnectionTestDetailsView(fragment);
    }

    /**
     * If getConnectionTestDetailsCoordinator returns null, the exception comes after analytics and
     * the presenter are already set on the instance.
     */
    private ConnectionTestDetailsView injectConnectionTestDetailsView(ConnectionTestDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ConnectionTestDetailsView_MembersInjector.injectPresenter(instance, getConnectionTestDetailsPresenter());
      ConnectionTestDetailsView_MembersInjector.injectConnectionTestDetailsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getConnectionTestDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract for ConnectionTestView.
   */
  private final class ConnectionTestViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder {
    private ConnectionTestView connectionTestView;

    @Override
    public void seedInstance(ConnectionTestView view) {
      this.connectionTestView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent build() {
      if (connectionTestView == null) {
        throw new IllegalStateException(ConnectionTestView.class.getCanonicalName() + " must be set");
      }
      return new ConnectionTestViewSubcomponentImpl(connectionTestView);
    }
  }

  /**
   * The presenter here depends only on the seeded view, so no singleton service is consulted until
   * injection.
   */
  private final class ConnectionTestViewSubcomponentImpl implements FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent {
    private final ConnectionTestView seedInstance;

    private ConnectionTestViewSubcomponentImpl(ConnectionTestView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private ConnectionTestPresenter getConnectionTestPresenter() {
      return ConnectionTestModule_ProvideConnectionTestPresenterFactory.proxyProvideConnectionTestPresenter(seedInstance);
    }

    @Override
    public void inject(ConnectionTestView fragment) {
      injectConnectionTestView(fragment);
    }

    /**
     * Only analytics and the coordinator come from the singleton. A null analytics throws before
     * anything is set, while a null coordinator throws after the first two members are set.
     */
    private ConnectionTestView injectConnectionTestView(ConnectionTestView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ConnectionTestView_MembersInjector.injectConnectionTestPresenter(instance, getConnectionTestPresenter());
      ConnectionTestView_MembersInjector.injectConnectionTestCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getConnectionTestCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract for CableConnectView.
   */
  private final class CableConnectViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder {
    private CableConnectView cableConnectView;

    @Override
    public void seedInstance(CableConnectView view) {
      this.cableConnectView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent build() {
      if (cableConnectView == null) {
        throw new IllegalStateException(CableConnectView.class.getCanonicalName() + " must be set");
      }
      return new CableConnectViewSubcomponentImpl(cableConnectView);
    }
  }

  /**
   * Like ConnectionTestView, this subcomponent builds its presenter from the seed alone.
   */
  private final class CableConnectViewSubcomponentImpl implements FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent {
    private final CableConnectView seedInstance;

    private CableConnectViewSubcomponentImpl(CableConnectView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private CableConnectPresenter getCableConnectPresenter() {
      return CableConnectModule_ProvideCableConnectPresenterFactory.proxyProvideCableConnectPresenter(seedInstance);
    }

    @Override
    public void inject(CableConnectView fragment) {
      injectCableConnectView(fragment);
    }

    /**
     * Same three-step order as the other injectors. Only the two singleton getters can fail here,
     * each with NullPointerException.
     */
    private CableConnectView injectCableConnectView(CableConnectView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      CableConnectView_MembersInjector.injectCableConnectPresenter(instance, getCableConnectPresenter());
      CableConnectView_MembersInjector.injectCableConnectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getCableConnectCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract for AddingMethodView.
   */
  private final class AddingMethodViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder {
    private AddingMethodView addingMethodView;

    @Override
    public void seedInstance(AddingMethodView view) {
      this.addingMethodView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent build() {
      if (addingMethodView == null) {
        throw new IllegalStateException(AddingMethodView.class.getCanonicalName() + " must be set");
      }
      return new AddingMethodViewSubcomponentImpl(addingMethodView);
    }
  }

  private final class AddingMethodViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent {
    private final AddingMethodView seedInstance;

    private AddingMethodViewSubcomponentImpl(AddingMethodView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private IssuesLoadingInteractor getIssuesLoadingInteractor() {
      // Takes the same API-plus-settings inputs as the IssueDetails loading interactor, but goes
      // through this feature's own module factory.
      return AddingMethodModule_ProvideIssuesLoadingInteractorFactory.proxyProvideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    private Object getAddingMethodPresenter() {
      // Settings is fetched twice per build: once for the second argument here, and again inside
      // getIssuesLoadingInteractor, which runs as the third argument after the first two are
      // evaluated.
      return AddingMethodModule_ProvideAddingMethodPresenterFactory.proxyProvideAddingMethodPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"), getIssuesLoadingInteractor());
    }

    @Override
    public void inject(AddingMethodView fragment) {
      injectAddingMethodView(fragment);
    }

    /**
     * Analytics, presenter, coordinator, in that order. Building the presenter creates a new
     * loading interactor as well.
     */
    private AddingMethodView injectAddingMethodView(AddingMethodView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      AddingMethodView_MembersInjector.injectAddingMethodPresenter(instance, getAddingMethodPresenter());
      AddingMethodView_MembersInjector.injectAddingMethodCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getAddingMethodCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract for AddBoxView.
   */
  private final class AddBoxViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder {
    private AddBoxView addBoxView;

    @Override
    public void seedInstance(AddBoxView view) {
      this.addBoxView = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent build() {
      if (addBoxView == null) {
        throw new IllegalStateException(AddBoxView.class.getCanonicalName() + " must be set");
      }
      return new AddBoxViewSubcomponentImpl(addBoxView);
    }
  }

  private final class AddBoxViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent {
    private final AddBoxView seedInstance;

    private AddBoxViewSubcomponentImpl(AddBoxView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private AddBoxPresenter getAddBoxPresenter() {
      // The presenter is built from the seeded view alone, as in the cable-connect and
      // connection-test subcomponents.
      return AddBoxModule_ProvidesAddBoxPresenterFactory.proxyProvidesAddBoxPresenter(seedInstance);
    }

    @Override
    public void inject(AddBoxView fragment) {
      injectAddBoxView(fragment);
    }

    /**
     * Same member order as the other injectors. The coordinator comes from getAddBoxCoordinator
     * and is checked for null before it is set.
     */
    private AddBoxView injectAddBoxView(AddBoxView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      AddBoxView_MembersInjector.injectAddBoxPresenter(instance, getAddBoxPresenter());
      AddBoxView_MembersInjector.injectAddBoxCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getAddBoxCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the single required dependency, the SingletonComponent. Each setter returns this, so
   * calls can be chained before build.
   */
  public static final class Builder {
    private SingletonComponent singletonComponent;

    private Builder() {
    }

    // The module has no state the component needs; the argument is only checked.
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder singletonComponent(SingletonComponent singletonComponent) {
      // Null is rejected at once. Calling again replaces the stored singleton.
      this.singletonComponent = Preconditions.checkNotNull(singletonComponent);
      return this;
    }

    public ActivityComponent build() {
      // Because the setter rejects null, this runs only when singletonComponent was never called,
      // for example when build is the first call on a new Builder.
      if (singletonComponent == null) {
        throw new IllegalStateException(SingletonComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the singleton to the component. Every subcomponent later reads it through the
      // component's field, so they all share this one instance.
      return new DaggerActivityComponent(singletonComponent);
    }
  }
}
