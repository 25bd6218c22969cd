package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxModule_ProvidesAddBoxPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxPresenter;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodModule_ProvideAddingMethodPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodModule_ProvideIssuesLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodView;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectModule_ProvideCableConnectPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectPresenter;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectView;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestModule_ProvideConnectionTestPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestPresenter;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsView;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import dagger.internal.Preconditions;

/**
 * Built once per activity scope. Every fragment subcomponent below reads shared objects from the
 * single SingletonComponent held here, so nothing is cached at this level.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final SingletonComponent singletonComponent;

  public static final class Builder {
    private SingletonComponent singletonComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder singletonComponent(SingletonComponent singletonComponent) {
      // A null argument is rejected at once, so build() never sees a half-set builder caused by
      // passing null.
      this.singletonComponent = Preconditions.checkNotNull(singletonComponent);
      return this;
    }

    public ActivityComponent build() {
      // build() throws if singletonComponent() was never called. No fragment view can be injected
      // without it, so a missing singleton fails here rather than at first injection.
      Preconditions.checkBuilderRequirement(singletonComponent, SingletonComponent.class);
      return new DaggerActivityComponent(singletonComponent);
    }
  }

  private final class IssueDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder {
    private IssueDetailsView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IssueDetailsView.class);
      return new IssueDetailsViewSubcomponentImpl(seedInstance);
    }
  }

  private final class ConnectionTestDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent {
    private final ConnectionTestDetailsView seedInstance;

    private ConnectionTestDetailsViewSubcomponentImpl(ConnectionTestDetailsView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private Object getConnectionTestDetailsInteractor() {
      // The Preconditions check turns a null from the singleton into an immediate failure with
      // this message instead of a later NullPointerException inside the interactor. The network
      // utilities are checked before the API because arguments are evaluated left to right.
      return ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory.proxyProvidesConnectionTestDetailsInteractor(Preconditions.checkNotNull(singletonComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConnectionTestDetailsPresenter getConnectionTestDetailsPresenter() {
      // A new interactor and a new presenter are created on every call. The presenter is bound to
      // this subcomponent's own view instance, not to the view passed to inject().
      return ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory.proxyProvideConnectionTestDetailsPresenter(seedInstance, getConnectionTestDetailsInteractor());
    }

    @Override
    public void inject(ConnectionTestDetailsView view) {
      injectConnectionTestDetailsView(view);
    }

    /**
     * Analytics is set first, through the shared base-view injector, and then the view-specific
     * members. Each required singleton getter must return non-null, or injection stops part way
     * with some fields already set.
     */
    private ConnectionTestDetailsView injectConnectionTestDetailsView(ConnectionTestDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ConnectionTestDetailsView_MembersInjector.injectPresenter(instance, getConnectionTestDetailsPresenter());
      ConnectionTestDetailsView_MembersInjector.injectConnectionTestDetailsCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getConnectionTestDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConnectionTestDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.Builder {
    private ConnectionTestDetailsView seedInstance;

    @Override
    public void seedInstance(ConnectionTestDetailsView view) {
      // A null view is refused here, so the Impl constructor can assume a non-null seed.
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent build() {
      // build() throws if seedInstance() was not called before it.
      Preconditions.checkBuilderRequirement(seedInstance, ConnectionTestDetailsView.class);
      return new ConnectionTestDetailsViewSubcomponentImpl(seedInstance);
    }
  }

  private final class ConnectionTestViewSubcomponentImpl implements FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent {
    private final ConnectionTestView seedInstance;

    private ConnectionTestViewSubcomponentImpl(ConnectionTestView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private ConnectionTestPresenter getConnectionTestPresenter() {
      // The presenter takes only the seed view. A fresh presenter is produced each time this
      // method runs.
      return ConnectionTestModule_ProvideConnectionTestPresenterFactory.proxyProvideConnectionTestPresenter(seedInstance);
    }

    @Override
    public void inject(ConnectionTestView view) {
      injectConnectionTestView(view);
    }

    /**
     * Members are set in a fixed order: analytics, presenter, coordinator. A null analytics or
     * coordinator from the singleton throws and leaves the view only partly injected.
     */
    private ConnectionTestView injectConnectionTestView(ConnectionTestView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ConnectionTestView_MembersInjector.injectConnectionTestPresenter(instance, getConnectionTestPresenter());
      ConnectionTestView_MembersInjector.injectConnectionTestCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getConnectionTestCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConnectionTestViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder {
    private ConnectionTestView seedInstance;

    @Override
    public void seedInstance(ConnectionTestView view) {
      // A null view is refused at once.
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent build() {
      // build() throws if no view was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, ConnectionTestView.class);
      return new ConnectionTestViewSubcomponentImpl(seedInstance);
    }
  }

  private final class CableConnectViewSubcomponentImpl implements FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent {
    private final CableConnectView seedInstance;

    private CableConnectViewSubcomponentImpl(CableConnectView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private CableConnectPresenter getCableConnectPresenter() {
      // A fresh presenter is built from the seed view on each call.
      return CableConnectModule_ProvideCableConnectPresenterFactory.proxyProvideCableConnectPresenter(seedInstance);
    }

    @Override
    public void inject(CableConnectView view) {
      injectCableConnectView(view);
    }

    /**
     * Same order as the other views: analytics, then presenter, then coordinator. Any null from a
     * singleton getter throws with the component-method message.
     */
    private CableConnectView injectCableConnectView(CableConnectView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      CableConnectView_MembersInjector.injectCableConnectPresenter(instance, getCableConnectPresenter());
      CableConnectView_MembersInjector.injectCableConnectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getCableConnectCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class CableConnectViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.Builder {
    private CableConnectView seedInstance;

    @Override
    public void seedInstance(CableConnectView view) {
      // A null view is refused at once.
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent build() {
      // build() throws if no view was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, CableConnectView.class);
      return new CableConnectViewSubcomponentImpl(seedInstance);
    }
  }

  private final class AddingMethodViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent {
    private final AddingMethodView seedInstance;

    private AddingMethodViewSubcomponentImpl(AddingMethodView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * The API is checked first, then settings. A new interactor is created per call and is not
     * shared with the presenter's settings lookup.
     */
    private IssuesLoadingInteractor getIssuesLoadingInteractor() {
      return AddingMethodModule_ProvideIssuesLoadingInteractorFactory.proxyProvideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    private Object getAddingMethodPresenter() {
      // getSettings() is read and null-checked here, and read again inside
      // getIssuesLoadingInteractor(). The presenter and the interactor each receive whatever
      // instance the singleton returns on that call.
      return AddingMethodModule_ProvideAddingMethodPresenterFactory.proxyProvideAddingMethodPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"), getIssuesLoadingInteractor());
    }

    @Override
    public void inject(AddingMethodView view) {
      injectAddingMethodView(view);
    }

    /**
     * Analytics first, then presenter, then coordinator. A null from getAnalytics() or
     * getAddingMethodCoordinator() throws before or after the presenter is set, respectively.
     */
    private AddingMethodView injectAddingMethodView(AddingMethodView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      AddingMethodView_MembersInjector.injectAddingMethodPresenter(instance, getAddingMethodPresenter());
      AddingMethodView_MembersInjector.injectAddingMethodCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getAddingMethodCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AddingMethodViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.Builder {
    private AddingMethodView seedInstance;

    @Override
    public void seedInstance(AddingMethodView view) {
      // A null view is refused at once.
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent build() {
      // build() throws if no view was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, AddingMethodView.class);
      return new AddingMethodViewSubcomponentImpl(seedInstance);
    }
  }

  private final class AddBoxViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent {
    private final AddBoxView seedInstance;

    private AddBoxViewSubcomponentImpl(AddBoxView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    private AddBoxPresenter getAddBoxPresenter() {
      // A fresh presenter is built from the seed view each time.
      return AddBoxModule_ProvidesAddBoxPresenterFactory.proxyProvidesAddBoxPresenter(seedInstance);
    }

    @Override
    public void inject(AddBoxView view) {
      injectAddBoxView(view);
    }

    /**
     * Analytics, then presenter, then coordinator. A null coordinator throws after the presenter
     * is already assigned.
     */
    private AddBoxView injectAddBoxView(AddBoxView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      AddBoxView_MembersInjector.injectAddBoxPresenter(instance, getAddBoxPresenter());
      AddBoxView_MembersInjector.injectAddBoxCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getAddBoxCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AddBoxViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder {
    private AddBoxView seedInstance;

    @Override
    public void seedInstance(AddBoxView view) {
      // A null view is refused at once.
      this.seedInstance = Preconditions.checkNotNull(view);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent build() {
      // build() throws if no view was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, AddBoxView.class);
      return new AddBoxViewSubcomponentImpl(seedInstance);
    }
  }
}
