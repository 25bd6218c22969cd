/*
 * Factory that yields a DeviceSetNameInteractor. On each get it pulls an InternetBoxApi from its
 * provider and passes it to the module's static provide method. create and the constructor only
 * store the provider, so nothing is resolved until get.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory implements Factory<DeviceSetNameInteractor> {
    private final Provider<InternetBoxApi> internetBoxApiProvider;

    public InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory(Provider<InternetBoxApi> internetBoxApiProvider) {
        this.internetBoxApiProvider = internetBoxApiProvider;
    }

    @Override
    public DeviceSetNameInteractor get() {
        return proxyProvideDeviceSetNameInteractor(internetBoxApiProvider.get());
    }

    public static InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory create(Provider<InternetBoxApi> internetBoxApiProvider) {
        return new InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory(internetBoxApiProvider);
    }

    /**
     * If the module method returns null, this throws NullPointerException with the given message,
     * so get never hands back null.
     */
    public static DeviceSetNameInteractor proxyProvideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return Preconditions.checkNotNull(InstallationCompleteModule.provideDeviceSetNameInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
