/*
 * Reads the top-level "status" as a boolean. A missing value, a non-boolean value, or any string
 * other than a case-insensitive true gives false.
 */
package nl.symevan.homengti.internal.network;

public class DectBaseStateResponseImpl extends HashMapResponse implements DectBaseStateResponse {
    @Override
    public boolean isDectEnabled() {
        return getValueBoolean("status");
    }
}
