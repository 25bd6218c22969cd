package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Response of state of DECT Base Station
 */
public interface DectBaseStateResponse {
    /**
     * @return true if DECT is enabled
     */
    boolean isDectEnabled();
}
