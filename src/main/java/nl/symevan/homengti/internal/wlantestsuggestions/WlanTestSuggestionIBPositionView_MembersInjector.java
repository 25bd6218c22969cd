/*
 * Supplies a WlanTestSuggestionIBPositionView with analytics, a coordinator and a presenter. On
 * each injectMembers call every provider is asked for a value, and the values go straight into the
 * view's fields through static helpers that can also be called on their own. The order is base
 * analytics first, then coordinator, then presenter; the view's onViewCreated and header listener
 * rely on the latter two being set.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestSuggestionIBPositionView_MembersInjector
        implements MembersInjector<WlanTestSuggestionIBPositionView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

    private final Provider<WlanTestSuggestionPresenter> presenterProvider;

    public WlanTestSuggestionIBPositionView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
            Provider<WlanTestSuggestionPresenter> presenterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WlanTestSuggestionIBPositionView> create(
            Provider<Analytics> analyticsProvider,
            Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
            Provider<WlanTestSuggestionPresenter> presenterProvider) {
        return new WlanTestSuggestionIBPositionView_MembersInjector(
                analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WlanTestSuggestionIBPositionView instance) {
        // The analytics field is handled by the base view's injector, so it is set there rather
        // than here.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectWlanTestSuggestionsCoordinator(
                instance, wlanTestSuggestionsCoordinatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectWlanTestSuggestionsCoordinator(
            WlanTestSuggestionIBPositionView instance,
            WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
        // Writes the package-visible field directly, so the field must stay non-private.
        instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
    }

    public static void injectPresenter(
            WlanTestSuggestionIBPositionView instance, WlanTestSuggestionPresenter presenter) {
        // Replaces whatever presenter the view held before.
        instance.presenter = presenter;
    }
}
