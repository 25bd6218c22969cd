/*
 * Write-side response contract that reports whether the set-LED reply counts as valid.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface SetInternetBoxLEDStatusResponse {

    boolean isValid();
}
