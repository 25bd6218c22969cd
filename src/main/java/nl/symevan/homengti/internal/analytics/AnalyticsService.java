/*
 * Contract for a sink that receives analytics state names and action names as strings.
 */
package nl.symevan.homengti.internal.analytics;

interface AnalyticsService {

  void reportAnalyticsState(String state);

  void reportAnalyticsAction(String action);
}
