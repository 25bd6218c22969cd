package com.dorvovex.internetbox.interfaces;

/**
 * callback for the method to check session
 */
public interface SessionCheckListener {
    /**
     * Callbacks for the outcome of a session check.
     */
    void continueAfterSessionInvalidated();
    void sessionInvalidated();
    void internetBoxNotFound();
}
