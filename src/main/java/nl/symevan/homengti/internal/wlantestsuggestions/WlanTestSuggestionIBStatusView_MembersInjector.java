/*
 * Injects a WlanTestSuggestionIBStatusView with analytics, its coordinator and its presenter. Each
 * injectMembers call takes one value from each provider and assigns them in a fixed order: base
 * analytics, coordinator, presenter. The static helpers write the view's package-visible fields
 * directly and can be used without an injector instance; the view's header listeners and
 * onViewCreated need the coordinator and presenter to be set.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestSuggestionIBStatusView_MembersInjector
        implements MembersInjector<WlanTestSuggestionIBStatusView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

    private final Provider<WlanTestSuggestionPresenter> presenterProvider;

    public WlanTestSuggestionIBStatusView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
            Provider<WlanTestSuggestionPresenter> presenterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that just forwards to the constructor; no providers are resolved until
     * injection.
     */
    public static MembersInjector<WlanTestSuggestionIBStatusView> create(
            Provider<Analytics> analyticsProvider,
            Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
            Provider<WlanTestSuggestionPresenter> presenterProvider) {
        return new WlanTestSuggestionIBStatusView_MembersInjector(
                analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WlanTestSuggestionIBStatusView instance) {
        // Analytics lives on the base view, so the base injector sets it.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectWlanTestSuggestionsCoordinator(
                instance, wlanTestSuggestionsCoordinatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectWlanTestSuggestionsCoordinator(
            WlanTestSuggestionIBStatusView instance,
            WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
        // Direct field write, so the field must remain non-private within this package.
        instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
    }

    public static void injectPresenter(
            WlanTestSuggestionIBStatusView instance, WlanTestSuggestionPresenter presenter) {
        // Later calls overwrite the presenter set earlier.
        instance.presenter = presenter;
    }
}
