/*
 * Supplies a WlanTestSuggestionCableView with its analytics, coordinator and cable-named
 * presenter. Each provider is asked for a value every time injectMembers runs, and the values are
 * written straight into the view's package-visible fields through static helpers that other
 * injection code can also call. The base-class analytics field is set first, then the coordinator,
 * then the presenter, and all three must be in place before onViewCreated reads the presenter.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestSuggestionCableView_MembersInjector
        implements MembersInjector<WlanTestSuggestionCableView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

    private final Provider<WlanTestSuggestionPresenter> presenterProvider;

    public WlanTestSuggestionCableView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
            Provider<WlanTestSuggestionPresenter> presenterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WlanTestSuggestionCableView> create(
            Provider<Analytics> analyticsProvider,
            Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
            Provider<WlanTestSuggestionPresenter> presenterProvider) {
        return new WlanTestSuggestionCableView_MembersInjector(
                analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WlanTestSuggestionCableView instance) {
        // Analytics belongs to the base view, so its assignment is delegated to the base injector.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectWlanTestSuggestionsCoordinator(
                instance, wlanTestSuggestionsCoordinatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectWlanTestSuggestionsCoordinator(
            WlanTestSuggestionCableView instance,
            WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
        // Direct assignment requires the field to be non-private and in this package.
        instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
    }

    public static void injectPresenter(
            WlanTestSuggestionCableView instance, WlanTestSuggestionPresenter presenter) {
        instance.presenter = presenter;
    }
}
