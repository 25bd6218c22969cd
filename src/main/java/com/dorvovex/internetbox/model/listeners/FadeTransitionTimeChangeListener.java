package com.dorvovex.internetbox.model.listeners;

/**
 * Told the fade transition time a user picked, in milliseconds.
 */
public interface FadeTransitionTimeChangeListener {
    void onFadeTransitionTimeChanged(int time);
}
