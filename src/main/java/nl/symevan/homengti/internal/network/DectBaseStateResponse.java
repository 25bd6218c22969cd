/*
 * Reports whether the DECT base is enabled, as read from a base-state response.
 */
package nl.symevan.homengti.internal.network;

public interface DectBaseStateResponse {
    boolean isDectEnabled();
}
