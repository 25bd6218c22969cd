/*
 * Callback pair: onAccept for acceptance, onDecline for refusal.
 */
package com.weldenor.commonutilityandroid.models;

public interface AcceptListener {
    void onAccept();

    void onDecline();
}
