/*
 * Dagger factory for the info presenter. Each get() reads the view and the interactor from their
 * providers and passes both to the module method through the static proxy, which turns a null
 * result into a NullPointerException. The proxy can also be called directly without a factory
 * instance.
 */
package nl.symevan.homengti.internal.booster.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterInfoModule_ProvideBoosterInfoPresenterFactory implements Factory<BoosterInfoPresenter> {
    private final Provider<BoosterInfoView> viewProvider;

    private final Provider<BoosterInteractor> interactorProvider;

    public BoosterInfoModule_ProvideBoosterInfoPresenterFactory(Provider<BoosterInfoView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public BoosterInfoPresenter get() {
        // Both providers are read on every call, view first and then interactor.
        return proxyProvideBoosterInfoPresenter(viewProvider.get(), interactorProvider.get());
    }

    public static BoosterInfoModule_ProvideBoosterInfoPresenterFactory create(Provider<BoosterInfoView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
        return new BoosterInfoModule_ProvideBoosterInfoPresenterFactory(viewProvider, interactorProvider);
    }

    public static BoosterInfoPresenter proxyProvideBoosterInfoPresenter(BoosterInfoView view, BoosterInteractor interactor) {
        // The message states the rule that was broken: a @Provides method not marked @Nullable
        // returned null.
        return Preconditions.checkNotNull(
                BoosterInfoModule.provideBoosterInfoPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
