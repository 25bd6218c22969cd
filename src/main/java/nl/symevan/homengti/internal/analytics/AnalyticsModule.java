/*
 * Supplies one shared Analytics object with a single registered service. That service passes each
 * state and action report on to the listener held by the injected NHClient.
 */
package nl.symevan.homengti.internal.analytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.NHClient;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    Analytics provideAnalytics(NHClient nhClient) {
        Analytics analytics = new Analytics();
        // This registration is the only link this module makes between Analytics and the client's
        // listener.
        analytics.addService(new NhClientAnalyticsService(nhClient));
        return analytics;
    }

    private static class NhClientAnalyticsService implements AnalyticsService {

        private final NHClient nhClient;

        NhClientAnalyticsService(NHClient nhClient) {this.nhClient = nhClient;}

        @Override
        public void reportAnalyticsState(String state) {
            // The listener is looked up on every report rather than stored, so a listener set on
            // the client after this service is built still receives later reports.
            nhClient.getListener().reportAnalyticsState(state);
        }

        @Override
        public void reportAnalyticsAction(String action) {
            nhClient.getListener().reportAnalyticsAction(action);
        }
    }
}
