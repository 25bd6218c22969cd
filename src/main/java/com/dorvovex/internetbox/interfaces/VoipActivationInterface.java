/*
 * One callback that starts VoIP telephony activation and returns nothing.
 */
package com.dorvovex.internetbox.interfaces;

public interface VoipActivationInterface {
    /**
     * trigger voip activation
     */
    void activateTelephony();
}
