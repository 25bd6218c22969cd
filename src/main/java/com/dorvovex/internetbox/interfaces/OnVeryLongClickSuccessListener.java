package com.dorvovex.internetbox.interfaces;

/**
 * Listener notified when a very long click has succeeded
 */
public interface OnVeryLongClickSuccessListener {
    /**
     * Fired only after a press has lasted long enough to count as a very long click.
     */
    void onVeryLongClickSuccess();
}
