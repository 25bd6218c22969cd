package com.dorvovex.internetbox.interfaces;

/**
 * interface for all model communication
 */
public interface CommonModelLoadedListener {
    /**
     * Lets loaders skip delivering results to a screen that is closing.
     */
    boolean isFinishing();
    void modelLoadingError(Exception error);
}
