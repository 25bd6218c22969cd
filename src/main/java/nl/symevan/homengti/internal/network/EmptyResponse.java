/*
 * Treats a response as valid only when its top-level "status" reads as boolean true.
 */
package nl.symevan.homengti.internal.network;

public class EmptyResponse extends HashMapResponse  {
    public boolean isValid() {
        return getValueBoolean("status");
    }
}
