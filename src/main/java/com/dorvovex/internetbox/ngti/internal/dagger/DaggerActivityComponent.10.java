package com.dorvovex.internetbox.ngti.internal.dagger;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoModule_ProvideBoosterInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule_DeviceListErrorNoInternetViewFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementModule_ProvideDevicePlacementPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Dagger component for fragment views; each view type has a Builder that takes the view as its
 * seed and an Impl that injects it. Every shared dependency comes from singletonComponent, while
 * presenters and interactors are built again on each inject call, so two views never share a
 * presenter instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only state kept by this class. Each inner class reaches it through
   * DaggerActivityComponent.this, which is why the builders and impls are inner rather than static
   * classes.
   */
  private final SingletonComponent singletonComponent;

  private final class BoosterErrorServiceUnavailableViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder {
    private BoosterErrorServiceUnavailableView seedInstance;

    @Override
    public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent build() {
      // Throws if build() runs before a view has been seeded. This builder has no seedInstance
      // override, so a non-null seed has to be set through code that is not in this class.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterErrorServiceUnavailableView.class);
      return new BoosterErrorServiceUnavailableViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterInfoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent {
    private final BoosterInfoView seedInstance;

    private BoosterInfoViewSubcomponentImpl(BoosterInfoView seedInstance) {

      this.seedInstance = seedInstance;
    }

    private BoosterInfoPresenter getBoosterInfoPresenter() {
      // The presenter is built around the seeded view, not the instance passed to inject(). If a
      // caller injects a different view than the one it seeded, that presenter talks to the seed.
      return BoosterInfoModule_ProvideBoosterInfoPresenterFactory.proxyProvideBoosterInfoPresenter(seedInstance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterInfoView boosterInfoView) {
      injectBoosterInfoView(boosterInfoView);
    }

    /**
     * Analytics is set first, then the presenter, then both coordinators. Each step throws
     * NullPointerException if singletonComponent returns null, so a null coordinator stops the
     * later fields from being filled.
     */
    private BoosterInfoView injectBoosterInfoView(BoosterInfoView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterInfoView_MembersInjector.injectPresenter(instance, getBoosterInfoPresenter());
      BoosterInfoView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterInfoView_MembersInjector.injectReceptionCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getBoosterReceptionCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterInfoViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder {
    private BoosterInfoView seedInstance;

    @Override
    public void seedInstance(BoosterInfoView boosterInfoView) {
      // Rejecting null here means build() never gets a null seed from this path. That keeps the
      // checkBuilderRequirement in build() and the constructor of the impl consistent.
      this.seedInstance = Preconditions.checkNotNull(boosterInfoView);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent build() {
      // Throws IllegalStateException naming BoosterInfoView when seedInstance was never called,
      // instead of producing an impl with a null view.
      Preconditions.checkBuilderRequirement(seedInstance, BoosterInfoView.class);
      return new BoosterInfoViewSubcomponentImpl(seedInstance);
    }
  }

  private final class BoosterLoadingViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent {
    private final BoosterLoadingView seedInstance;

    private BoosterLoadingViewSubcomponentImpl(BoosterLoadingView seedInstance) {

      this.seedInstance = seedInstance;
    }

    /**
     * Declared as Object, so the presenter type is not checked at this point. injectPresenter must
     * accept whatever the factory returns, or the call on the injector side fails.
     */
    private Object getBoosterLoadingPresenter() {
      // The same view seed and two singleton dependencies, the booster interactor and the NH
      // client, are passed to the factory. A new presenter is built on every call.
      return BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory.proxyProvideBoosterLoadingPresenter(seedInstance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getBoosterInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BoosterLoadingView boosterLoadingView) {
      injectBoosterLoadingView(boosterLoadingView);
    }

    /**
     * Set in this order: analytics, presenter, loading coordinator, wizard coordinator. Any null
     * from singletonComponent throws before the fields after it are set.
     */
    private BoosterLoadingView injectBoosterLoadingView(BoosterLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterLoadingView_MembersInjector.injectPresenter(instance, getBoosterLoadingPresenter());
      BoosterLoadingView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getBoosterLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      BoosterLoadingView_MembersInjector.injectWizardCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getBoosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BoosterLoadingViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder {
    private BoosterLoadingView seedInstance;

    @Override
    public void seedInstance(BoosterLoadingView boosterLoadingView) {
      this.seedInstance = Preconditions.checkNotNull(boosterLoadingView);
    }

    @Override
    public FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoosterLoadingView.class);
      return new BoosterLoadingViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DevicePlacementViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent {
    private final DevicePlacementView seedInstance;

    private DevicePlacementViewSubcomponentImpl(DevicePlacementView seedInstance) {

      this.seedInstance = seedInstance;
    }

    private DevicePlacementPresenter getDevicePlacementPresenter() {
      // The presenter depends only on the seeded view, with no singleton inputs, so a new one is
      // made per inject.
      return DevicePlacementModule_ProvideDevicePlacementPresenterFactory.proxyProvideDevicePlacementPresenter(seedInstance);
    }

    @Override
    public void inject(DevicePlacementView devicePlacementView) {
      injectDevicePlacementView(devicePlacementView);
    }

    private DevicePlacementView injectDevicePlacementView(DevicePlacementView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DevicePlacementView_MembersInjector.injectDevicePlacementPresenter(instance, getDevicePlacementPresenter());
      DevicePlacementView_MembersInjector.injectDevicePlacementCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getDevicePlacementCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DevicePlacementViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder {
    private DevicePlacementView seedInstance;

    @Override
    public void seedInstance(DevicePlacementView devicePlacementView) {
      this.seedInstance = Preconditions.checkNotNull(devicePlacementView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DevicePlacementView.class);
      return new DevicePlacementViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DeviceDetailsHolderViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent {
    private final DeviceDetailsHolderView seedInstance;

    private DeviceDetailsHolderViewSubcomponentImpl(DeviceDetailsHolderView seedInstance) {

      this.seedInstance = seedInstance;
    }

    private DeviceDetailsHolderPresenter getDeviceDetailsHolderPresenter() {
      // Only the seeded view goes into the presenter, so building it cannot fail on singleton
      // state.
      return DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory.proxyProvideDeviceDetailsHolderPresenter(seedInstance);
    }

    @Override
    public void inject(DeviceDetailsHolderView deviceDetailsHolderView) {
      injectDeviceDetailsHolderView(deviceDetailsHolderView);
    }

    /**
     * Same order as the other views: analytics, presenter, coordinator. A null analytics or
     * coordinator aborts the injection part way through.
     */
    private DeviceDetailsHolderView injectDeviceDetailsHolderView(DeviceDetailsHolderView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceDetailsHolderView_MembersInjector.injectDeviceDetailsHolderPresenter(instance, getDeviceDetailsHolderPresenter());
      DeviceDetailsHolderView_MembersInjector.injectDeviceDetailsHolderCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getDeviceDetailsHolderCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DeviceDetailsHolderViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder {
    private DeviceDetailsHolderView seedInstance;

    @Override
    public void seedInstance(DeviceDetailsHolderView deviceDetailsHolderView) {
      this.seedInstance = Preconditions.checkNotNull(deviceDetailsHolderView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceDetailsHolderView.class);
      return new DeviceDetailsHolderViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DeviceUnpairViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent {
    private final DeviceUnpairView seedInstance;

    private DeviceUnpairViewSubcomponentImpl(DeviceUnpairView seedInstance) {

      this.seedInstance = seedInstance;
    }

    /**
     * A new interactor is built over the InternetBox API on every call and is not shared with the
     * device details subcomponent, even though both return a DeviceDetailsInteractor. Each module
     * supplies its own factory.
     */
    private DeviceDetailsInteractor getDeviceDetailsInteractor() {
      return DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory.proxyProvideDeviceDetialsInteractor(Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private DeviceUnpairPresenter getDeviceUnpairPresenter() {
      // Builds a fresh interactor for each presenter, so each unpair presenter owns its
      // interactor.
      return DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory.proxyProvideDeviceUnpairPresenter(seedInstance, getDeviceDetailsInteractor());
    }

    @Override
    public void inject(DeviceUnpairView deviceUnpairView) {
      injectDeviceUnpairView(deviceUnpairView);
    }

    /**
     * The presenter, and with it a new interactor, is created during injection. A null InternetBox
     * API therefore throws before the coordinator is set.
     */
    private DeviceUnpairView injectDeviceUnpairView(DeviceUnpairView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceUnpairView_MembersInjector.injectDeviceUnpairPresenter(instance, getDeviceUnpairPresenter());
      DeviceUnpairView_MembersInjector.injectDeviceUnpairCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getDeviceUnpairCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DeviceUnpairViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder {
    private DeviceUnpairView seedInstance;

    @Override
    public void seedInstance(DeviceUnpairView deviceUnpairView) {
      this.seedInstance = Preconditions.checkNotNull(deviceUnpairView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceUnpairView.class);
      return new DeviceUnpairViewSubcomponentImpl(seedInstance);
    }
  }

  private final class DeviceDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent {
    private final DeviceDetailsView seedInstance;

    private DeviceDetailsViewSubcomponentImpl(DeviceDetailsView seedInstance) {

      this.seedInstance = seedInstance;
    }

    /**
     * A separate interactor factory from the unpair module, built on the same InternetBox API
     * getter, with a new instance per call.
     */
    private DeviceDetailsInteractor getDeviceDetailsInteractor() {
      return DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory.proxyProvideDeviceDetialsInteractor(Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getInternetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private DeviceDetailsPresenter getDeviceDetailsPresenter() {
      // Argument order is view, NH client, interactor. The NH client is null-checked before the
      // interactor is built, so a null client fails first.
      return DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory.proxyProvideDeviceDetailsPresenter(seedInstance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getNHClient(), "Cannot return null from a non-@Nullable component method"), getDeviceDetailsInteractor());
    }

    @Override
    public void inject(DeviceDetailsView deviceDetailsView) {
      injectDeviceDetailsView(deviceDetailsView);
    }

    /**
     * Analytics, presenter and coordinator are injected in that order. The presenter step reaches
     * both getNHClient and getInternetBoxApi, and either can throw on null.
     */
    private DeviceDetailsView injectDeviceDetailsView(DeviceDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceDetailsView_MembersInjector.injectDeviceDetailsPresenter(instance, getDeviceDetailsPresenter());
      DeviceDetailsView_MembersInjector.injectDeviceDetailsCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getDeviceDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DeviceDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder {
    private DeviceDetailsView seedInstance;

    @Override
    public void seedInstance(DeviceDetailsView deviceDetailsView) {
      this.seedInstance = Preconditions.checkNotNull(deviceDetailsView);
    }

    @Override
    public FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeviceDetailsView.class);
      return new DeviceDetailsViewSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects the no-local-network error view. Its presenter comes from a factory whose name refers
   * to a no-internet view, but it is given this view as its seed.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent {
    private final DeviceListErrorNoLocalNetworkView seedInstance;

    private DeviceListErrorNoLocalNetworkViewSubcomponentImpl(DeviceListErrorNoLocalNetworkView seedInstance) {

      this.seedInstance = seedInstance;
    }

    /**
     * A new error presenter is built for each call from the seeded view alone.
     */
    private DeviceListErrorPresenter getNamedDeviceListErrorPresenter() {
      return DeviceListErrorModule_DeviceListErrorNoInternetViewFactory.proxyDeviceListErrorNoInternetView(seedInstance);
    }

    @Override
    public void inject(DeviceListErrorNoLocalNetworkView deviceListErrorNoLocalNetworkView) {
      injectDeviceListErrorNoLocalNetworkView(deviceListErrorNoLocalNetworkView);
    }

    /**
     * Sets analytics, the error presenter and the device list error coordinator, in that order.
     * Each singleton getter is null-checked.
     */
    private DeviceListErrorNoLocalNetworkView injectDeviceListErrorNoLocalNetworkView(
        DeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectDeviceListErrorPresenter(instance, getNamedDeviceListErrorPresenter());
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectDeviceListErrorCoordinator(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.singletonComponent.getDeviceListErrorCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * This builder only seeds the view. Unlike the other builders in this file, it declares no
   * build() override.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    private DeviceListErrorNoLocalNetworkView seedInstance;

    @Override
    public void seedInstance(DeviceListErrorNoLocalNetworkView deviceListErrorNoLocalNetworkView) {
      // A null view is rejected at seeding time, so a later build step can count on a non-null
      // seed.
      this.seedInstance = Preconditions.checkNotNull(deviceListErrorNoLocalNetworkView);
    }
  }
}
