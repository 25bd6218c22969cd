/*
 * Result contract for a status LED request: only whether it succeeded.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface SetInternetBoxStatusLedResponse {
    boolean isValid();
}
