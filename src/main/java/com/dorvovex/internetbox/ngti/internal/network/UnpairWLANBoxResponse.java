/*
 * A reply to an unpair request that exposes only whether it is valid.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface UnpairWLANBoxResponse {

    boolean isValid();
}
