/*
 * Contract for an unmount reply that reports whether it succeeded.
 */
package nl.symevan.homengti.internal.network;

public interface RemoveUsbResponse {
    boolean isValid();
}
