/*
 * Wraps the module's provider method as a Dagger Factory. Each get() takes a view from the
 * injected provider and hands it to the static proxy, which calls the module and rejects a null
 * result.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterHelpModule_ProvideBoosterErrorPresenterFactory implements Factory<BoosterHelpPresenter> {
    private final Provider<BoosterHelpView> viewProvider;

    public BoosterHelpModule_ProvideBoosterErrorPresenterFactory(Provider<BoosterHelpView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public BoosterHelpPresenter get() {
        // Asks the provider for a view on every call, and nothing is cached here, so each get()
        // produces a fresh lookup.
        return proxyProvideBoosterErrorPresenter(viewProvider.get());
    }

    public static BoosterHelpModule_ProvideBoosterErrorPresenterFactory create(Provider<BoosterHelpView> viewProvider) {
        return new BoosterHelpModule_ProvideBoosterErrorPresenterFactory(viewProvider);
    }

    public static BoosterHelpPresenter proxyProvideBoosterErrorPresenter(BoosterHelpView view) {
        // Throws a NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(
                BoosterHelpModule.provideBoosterErrorPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
