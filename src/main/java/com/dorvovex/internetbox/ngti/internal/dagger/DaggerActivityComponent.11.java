package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxPresenter;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxView;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule_ProvideDeviceListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule_ProvideDeviceLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListPresenter;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodModule_ProvideExtendingMethodPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodPresenter;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodView;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationPresenter;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationView;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteModule_ProvideInstallationCompletePresenterFactory;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompletePresenter;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteView;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteView_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent by holding one builder and implementation pair per fragment view.
 * The inner classes are non-static so that each can reach the enclosing singletonComponent.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every subcomponent below pulls its shared dependencies (analytics, API, coordinators,
   * settings, client) from this one component, so all fragment views see the same instances that
   * it returns.
   */
  private final SingletonComponent singletonComponent;

  private final class DeviceListViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder {
    private DeviceListView seedInstance;

    /**
     * The seed must be non-null: Preconditions.checkNotNull throws a NullPointerException
     * immediately, so a missing view is reported at the call site, not at build time.
     */
    @Override
    public void seedInstance(DeviceListView deviceListView) {
      this.seedInstance = Preconditions.checkNotNull(deviceListView);
    }

    /**
     * build fails with an IllegalStateException if seedInstance was never called, so every
     * subcomponent implementation can assume a non-null seed.
     */
    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceListView.class);
      return new DeviceListViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DeviceListViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent {
    private final DeviceListView seedInstance;

    /**
     * The seed is stored as is. It has already been null-checked by the builder, which is the only
     * caller.
     */
    private DeviceListViewSubcomponentImpl(DeviceListView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * No field caches the interactor, so every call builds a new one from the shared API. Each
     * injected view therefore gets its own interactor.
     */
    private DeviceLoadingInteractor getDeviceLoadingInteractor() {
      // The API getter is declared non-nullable, so a null from the singleton component fails here
      // with a NullPointerException rather than later inside the interactor.
      return DeviceListModule_ProvideDeviceLoadingInteractorFactory.proxyProvideDeviceLoadingInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter receives the seeded view instance, not the one later passed to inject. The two
     * are normally the same fragment, but nothing here checks that.
     */
    private DeviceListPresenter getDeviceListPresenter() {
      // Each call creates a new presenter and, through getDeviceLoadingInteractor, a new
      // interactor. Calling inject twice on one view replaces both.
      return DeviceListModule_ProvideDeviceListPresenterFactory.proxyProvideDeviceListPresenter(seedInstance, getDeviceLoadingInteractor());
    }

    /**
     * Injection is delegated to the private method that sets the fields in a fixed order.
     */
    @Override
    public void inject(DeviceListView deviceListView) {
      injectDeviceListView(deviceListView);
    }

    /**
     * Base class members come first: analytics is injected before the view-specific presenter and
     * coordinator. The presenter is built before the coordinator is fetched, so a null coordinator
     * only fails after the presenter already exists.
     */
    private DeviceListView injectDeviceListView(DeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceListView_MembersInjector.injectDeviceListPresenter(instance, getDeviceListPresenter());
      DeviceListView_MembersInjector.injectDeviceListCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getDeviceListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same builder contract as the device list builder: a null seed is rejected, and build without a
   * seed throws.
   */
  private final class DeviceLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder {
    private DeviceLoadingView seedInstance;

    @Override
    public void seedInstance(DeviceLoadingView deviceLoadingView) {
      this.seedInstance = Preconditions.checkNotNull(deviceLoadingView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceLoadingView.class);
      return new DeviceLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DeviceLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent {
    private final DeviceLoadingView seedInstance;

    private DeviceLoadingViewSubcomponentImpl(DeviceLoadingView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * This uses the interactor provider from the device loading module, not the one from the
     * device list module, even though both return DeviceLoadingInteractor. Changing one module
     * does not affect the other screen.
     */
    private DeviceLoadingInteractor getDeviceLoadingInteractor() {
      return DeviceLoadingModule_ProvideDeviceListInteractorFactory.proxyProvideDeviceListInteractor(Preconditions.checkNotNull(singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private DeviceLoadingPresenter getDeviceLoadingPresenter() {
      // The presenter needs the view, a fresh interactor and the NH client. Any null from the two
      // singleton getters aborts construction with a NullPointerException.
      return DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory.proxyProvideDeviceLoadingPresenter(seedInstance, getDeviceLoadingInteractor(), Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(DeviceLoadingView deviceLoadingView) {
      injectDeviceLoadingView(deviceLoadingView);
    }

    /**
     * The order is analytics, then presenter, then coordinator. Building the presenter touches the
     * API and NH client before the coordinator is read.
     */
    private DeviceLoadingView injectDeviceLoadingView(DeviceLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceLoadingView_MembersInjector.injectDeviceLoadingPresenter(instance, getDeviceLoadingPresenter());
      DeviceLoadingView_MembersInjector.injectDeviceLoadingCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getDeviceLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DeviceListErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder {
    private DeviceListErrorNoInternetView seedInstance;

    @Override
    public void seedInstance(DeviceListErrorNoInternetView deviceListErrorNoInternetView) {
      this.seedInstance = Preconditions.checkNotNull(deviceListErrorNoInternetView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceListErrorNoInternetView.class);
      return new DeviceListErrorNoInternetViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DeviceListErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent {
    private final DeviceListErrorNoInternetView seedInstance;

    private DeviceListErrorNoInternetViewSubcomponentImpl(DeviceListErrorNoInternetView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * The error presenter is built from the seeded view alone and takes nothing from the singleton
     * component.
     */
    private DeviceListErrorPresenter getNamedDeviceListErrorPresenter() {
      return DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory.proxyProvideDeviceListErrorPresenter1(seedInstance);
    }

    @Override
    public void inject(DeviceListErrorNoInternetView deviceListErrorNoInternetView) {
      injectDeviceListErrorNoInternetView(deviceListErrorNoInternetView);
    }

    /**
     * Analytics is injected first, then the error presenter, then the error coordinator from the
     * singleton component.
     */
    private DeviceListErrorNoInternetView injectDeviceListErrorNoInternetView(DeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceListErrorNoInternetView_MembersInjector.injectDeviceListErrorPresenter(instance, getNamedDeviceListErrorPresenter());
      DeviceListErrorNoInternetView_MembersInjector.injectDeviceListErrorCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getDeviceListErrorCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DeviceListErrorNoLocalNetworkViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    private DeviceListErrorNoLocalNetworkView seedInstance;

    @Override
    public void seedInstance(DeviceListErrorNoLocalNetworkView deviceListErrorNoLocalNetworkView) {
      this.seedInstance = Preconditions.checkNotNull(deviceListErrorNoLocalNetworkView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceListErrorNoLocalNetworkView.class);
      return new DeviceListErrorNoLocalNetworkViewSubcomponentImpl(seedInstance);
    }
  }

  private final class InstallationCompleteViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.Builder {
    private InstallationCompleteView seedInstance;

    @Override
    public void seedInstance(InstallationCompleteView installationCompleteView) {
      this.seedInstance = Preconditions.checkNotNull(installationCompleteView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InstallationCompleteView.class);
      return new InstallationCompleteViewSubcomponentImpl(seedInstance);
    }
  }

  private final class InstallationCompleteViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent {
    private final InstallationCompleteView seedInstance;

    private InstallationCompleteViewSubcomponentImpl(InstallationCompleteView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * The presenter is built from the view and the shared settings object, so settings changes
     * made through it are visible to every other holder of that object.
     */
    private InstallationCompletePresenter getInstallationCompletePresenter() {
      return InstallationCompleteModule_ProvideInstallationCompletePresenterFactory.proxyProvideInstallationCompletePresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(InstallationCompleteView installationCompleteView) {
      injectInstallationCompleteView(installationCompleteView);
    }

    /**
     * Analytics is injected first, then the presenter built with settings, then the shared
     * coordinator.
     */
    private InstallationCompleteView injectInstallationCompleteView(InstallationCompleteView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      InstallationCompleteView_MembersInjector.injectInstallationCompletePresenter(instance, getInstallationCompletePresenter());
      InstallationCompleteView_MembersInjector.injectInstallationCompleteCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getInstallationCompleteCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConnectTVBoxViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.Builder {
    private ConnectTVBoxView seedInstance;

    @Override
    public void seedInstance(ConnectTVBoxView connectTVBoxView) {
      this.seedInstance = Preconditions.checkNotNull(connectTVBoxView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConnectTVBoxView.class);
      return new ConnectTVBoxViewSubcomponentImpl(seedInstance);
    }
  }

  private final class ConnectTVBoxViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent {
    private final ConnectTVBoxView seedInstance;

    private ConnectTVBoxViewSubcomponentImpl(ConnectTVBoxView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * The presenter shares the NH client with the device loading presenter, since both come from
     * the same singleton getter.
     */
    private ConnectTVBoxPresenter getConnectTVBoxPresenter() {
      return ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory.proxyProvideConnectTVBoxPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ConnectTVBoxView connectTVBoxView) {
      injectConnectTVBoxView(connectTVBoxView);
    }

    /**
     * Analytics is injected first, then a new presenter, then the shared coordinator. A null from
     * either singleton getter stops injection partway, leaving earlier fields set.
     */
    private ConnectTVBoxView injectConnectTVBoxView(ConnectTVBoxView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ConnectTVBoxView_MembersInjector.injectConnectTVBoxPresenter(instance, getConnectTVBoxPresenter());
      ConnectTVBoxView_MembersInjector.injectConnectTVBoxCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getConnectTVBoxCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AddingMethodInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.Builder {
    private AddingMethodInformationView seedInstance;

    @Override
    public void seedInstance(AddingMethodInformationView addingMethodInformationView) {
      this.seedInstance = Preconditions.checkNotNull(addingMethodInformationView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddingMethodInformationView.class);
      return new AddingMethodInformationViewSubcomponentImpl(seedInstance);
    }
  }

  private final class AddingMethodInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent {
    /**
     * The seed instance is accepted but not stored, because this view gets no presenter. Only
     * analytics is injected into it.
     */
    private AddingMethodInformationViewSubcomponentImpl(AddingMethodInformationView seedInstance) {
    }

    @Override
    public void inject(AddingMethodInformationView addingMethodInformationView) {
      injectAddingMethodInformationView(addingMethodInformationView);
    }

    /**
     * Only the base analytics field is set. This view has no presenter or coordinator to inject.
     */
    private AddingMethodInformationView injectAddingMethodInformationView(AddingMethodInformationView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ExtendingInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder {
    private ExtendingInformationView seedInstance;

    @Override
    public void seedInstance(ExtendingInformationView extendingInformationView) {
      this.seedInstance = Preconditions.checkNotNull(extendingInformationView);
    }

    @Override
    public FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ExtendingInformationView.class);
      return new ExtendingInformationViewSubcomponentImpl(seedInstance);
    }
  }

  private final class ExtendingInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent {
    private final ExtendingInformationView seedInstance;

    private ExtendingInformationViewSubcomponentImpl(ExtendingInformationView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * The presenter depends only on the seeded view. The coordinator below still comes from the
     * singleton component.
     */
    private ExtendingInformationPresenter getExtendingInformationPresenter() {
      return ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory.proxyProvidesExtendingInformationPresenter(seedInstance);
    }

    @Override
    public void inject(ExtendingInformationView extendingInformationView) {
      injectExtendingInformationView(extendingInformationView);
    }

    /**
     * Analytics is injected first, then a new presenter per call, then the shared coordinator.
     */
    private ExtendingInformationView injectExtendingInformationView(ExtendingInformationView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      ExtendingInformationView_MembersInjector.injectExtendingInformationPresenter(instance, getExtendingInformationPresenter());
      ExtendingInformationView_MembersInjector.injectExtendingInformationCoordinator(instance, Preconditions.checkNotNull(singletonComponent.getExtendingInformationCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ExtendingMethodViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent {
    private final ExtendingMethodView seedInstance;

    private ExtendingMethodViewSubcomponentImpl(ExtendingMethodView seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
    }

    /**
     * The presenter is built from the seeded view and the shared settings, both non-null by the
     * time they reach the provider.
     */
    private ExtendingMethodPresenter getExtendingMethodPresenter() {
      return ExtendingMethodModule_ProvideExtendingMethodPresenterFactory.proxyProvideExtendingMethodPresenter(seedInstance, Preconditions.checkNotNull(singletonComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ExtendingMethodView extendingMethodView) {
      injectExtendingMethodView(extendingMethodView);
    }
  }
}
