/*
 * Factory for the screen's presenter. Each get draws a view and a Settings from the two stored
 * providers and sends them through the module's provide method. The view provider is therefore
 * asked on every get, so it must be able to supply the view at that moment.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationCompleteModule_ProvideInstallationCompletePresenterFactory implements Factory<InstallationCompletePresenter> {
    private final Provider<InstallationCompleteView> viewProvider;

    private final Provider<Settings> settingsProvider;

    public InstallationCompleteModule_ProvideInstallationCompletePresenterFactory(Provider<InstallationCompleteView> viewProvider, Provider<Settings> settingsProvider) {
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public InstallationCompletePresenter get() {
        return proxyProvideInstallationCompletePresenter(viewProvider.get(), settingsProvider.get());
    }

    public static InstallationCompleteModule_ProvideInstallationCompletePresenterFactory create(Provider<InstallationCompleteView> viewProvider, Provider<Settings> settingsProvider) {
        return new InstallationCompleteModule_ProvideInstallationCompletePresenterFactory(viewProvider, settingsProvider);
    }

    /**
     * Can be called directly without providers. A null result from the module throws
     * NullPointerException with the message instead of being returned.
     */
    public static InstallationCompletePresenter proxyProvideInstallationCompletePresenter(InstallationCompleteView view, Settings settings) {
        return Preconditions.checkNotNull(InstallationCompleteModule.provideInstallationCompletePresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
    }
}
