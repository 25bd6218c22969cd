package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * Kept so the host app's callbacks still match these method names after shrinking.
 */
@Keep
public interface NHClientListener {
  /**
   * Event which occurs when all activities created by the framework are closed.
   */
  void frameworkFinished();

  /**
   * Method to expose some states inside of the framework for analytics purposes to track the flow
   * of user interactions.
   *
   * @param state State evaluate
   */
  void reportAnalyticsState(String state);

  /**
   * Method to expose some actions inside of the framework for analytics purposes to track the flow
   * of user interactions.
   *
   * @param action String with action name and optionally parameter appended.
   */
  void reportAnalyticsAction(String action);
}
