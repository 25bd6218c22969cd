/*
 * Fills the one injectable dependency of a WlanTestSuggestionBaseView, its analytics object, by
 * pulling a value from the provider on every injectMembers call and handing it to the shared
 * base-view injector.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestSuggestionBaseView_MembersInjector
        implements MembersInjector<WlanTestSuggestionBaseView> {
    private final Provider<Analytics> analyticsProvider;

    public WlanTestSuggestionBaseView_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<WlanTestSuggestionBaseView> create(
            Provider<Analytics> analyticsProvider) {
        return new WlanTestSuggestionBaseView_MembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(WlanTestSuggestionBaseView instance) {
        // Reuses the base-view helper rather than touching the field here.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    }
}
