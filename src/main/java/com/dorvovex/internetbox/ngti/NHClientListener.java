package com.dorvovex.internetbox.ngti;

/**
 * NHClientListener is an optional interface that can be implemented to receive reporting
 * and informational events from the framework during its execution.
 */
public interface NHClientListener {

    /**
     * Reports to the client an action executed by the user or on his behalf.
     *
     * @param action The action identifier.
     */
    void reportAnalyticsAction(String action);

    /**
     * Reports to the client a relevant change in state of the framework.
     *
     * @param state The state identifier.
     */
    void reportAnalyticsState(String state);

    /**
     * Informs the host app that the framework has completed.
     */
    void frameworkFinished();
}
