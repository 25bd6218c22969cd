package com.dorvovex.internetbox.interfaces;

/**
 * Interface used to get a response from Internet Box.
 */
public interface InternetBoxResponseListener {
    void handleSuccess();
    /**
     * Empty by default, so callers that only care about success need not handle failures.
     */
    default void handleFailed(boolean showMessage){}
}
