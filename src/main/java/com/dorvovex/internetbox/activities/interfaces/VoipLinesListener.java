/*
 * Adds an external-number list callback and an isFinishing query to the handset listener.
 */
package com.dorvovex.internetbox.activities.interfaces;

import java.util.List;

public interface VoipLinesListener extends VoipGetHandsetListener {
    boolean isFinishing();

    void handleGetExternalNumbersSuccess(List<String> externalNumbersList);
}
