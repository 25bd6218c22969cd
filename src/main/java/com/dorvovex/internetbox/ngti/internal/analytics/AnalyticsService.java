/*
 * A package-private sink for analytics, with one call per reported state string and one per action
 * name.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

interface AnalyticsService {
    void reportAnalyticsState(String states);
    void reportAnalyticsAction(String action);
}
