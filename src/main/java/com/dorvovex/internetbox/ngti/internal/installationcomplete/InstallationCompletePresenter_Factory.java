/*
 * Factory for InstallationCompletePresenter that skips the module. get reads Settings from its
 * provider and calls the package-private constructor through newInstallationCompletePresenter,
 * which works because both classes share a package.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationCompletePresenter_Factory implements Factory<InstallationCompletePresenter> {
    private final Provider<Settings> settingsProvider;

    public InstallationCompletePresenter_Factory(Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public InstallationCompletePresenter get() {
        return newInstallationCompletePresenter(settingsProvider.get());
    }

    public static InstallationCompletePresenter_Factory create(Provider<Settings> settingsProvider) {
        return new InstallationCompletePresenter_Factory(settingsProvider);
    }

    /**
     * Builds a new presenter on every call, with no provider lookup and no null check.
     */
    public static InstallationCompletePresenter newInstallationCompletePresenter(Settings settings) {
        return new InstallationCompletePresenter(settings);
    }
}
