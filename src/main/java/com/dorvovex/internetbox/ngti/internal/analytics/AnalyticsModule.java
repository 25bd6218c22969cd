/*
 * Builds the app's Analytics object and attaches one service to it. That service forwards every
 * state and action report to the listener held by the NHClient.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {

    @Singleton
    @Provides
    Analytics provideAnalytics(NHClient nhClient) {
        Analytics analytics = new Analytics();
        analytics.addService(new NhClientAnalyticsService(nhClient));

        return analytics;
    }

    private static class NhClientAnalyticsService implements AnalyticsService {
        private final NHClient nhClient;

        NhClientAnalyticsService(NHClient nhClient) {
            this.nhClient = nhClient;
        }

        @Override
        public void reportAnalyticsState(String states) {
            // The listener is fetched from the client on each report rather than kept in a field.
            // If getListener returns null, this line throws a NullPointerException.
            nhClient.getListener().reportAnalyticsState(states);
        }

        @Override
        public void reportAnalyticsAction(String action) {
            nhClient.getListener().reportAnalyticsAction(action);
        }
    }

}
