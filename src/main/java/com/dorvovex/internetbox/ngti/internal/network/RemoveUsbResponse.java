/*
 * Contract for whether an unmount reply reports success.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface RemoveUsbResponse {
    boolean isValid();
}
