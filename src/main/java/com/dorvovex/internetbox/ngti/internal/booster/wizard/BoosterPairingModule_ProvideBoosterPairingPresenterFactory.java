/*
 * Dagger factory for the pairing presenter. On every get it resolves the view and the interactor
 * from their providers, calls the module's static provide method, and refuses a null result.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterPairingModule_ProvideBoosterPairingPresenterFactory
        implements Factory<BoosterPairingPresenter> {
    private final Provider<BoosterPairingView> viewProvider;

    private final Provider<BoosterInteractor> interactorProvider;

    public BoosterPairingModule_ProvideBoosterPairingPresenterFactory(
            Provider<BoosterPairingView> viewProvider,
            Provider<BoosterInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public BoosterPairingPresenter get() {
        // Nothing is cached here: each get asks both providers and calls the module method again.
        return proxyProvideBoosterPairingPresenter(viewProvider.get(), interactorProvider.get());
    }

    public static BoosterPairingModule_ProvideBoosterPairingPresenterFactory create(
            Provider<BoosterPairingView> viewProvider,
            Provider<BoosterInteractor> interactorProvider) {
        // Static entry point that only wraps the two providers; neither is called until get.
        return new BoosterPairingModule_ProvideBoosterPairingPresenterFactory(viewProvider, interactorProvider);
    }

    public static BoosterPairingPresenter proxyProvideBoosterPairingPresenter(
            BoosterPairingView view, BoosterInteractor interactor) {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message instead of handing null to the view.
        return Preconditions.checkNotNull(
                BoosterPairingModule.provideBoosterPairingPresenter(view, interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
