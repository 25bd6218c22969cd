/*
 * Success is the reply's boolean "status" entry, as read by HashMapResponse.getValueBoolean.
 */
package nl.symevan.homengti.internal.network;

public class SetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements SetInternetBoxLEDStatusResponse {
    public SetInternetBoxLEDStatusResponseImpl() {
        super();
    }

    public boolean isValid() {
        return getValueBoolean("status");
    }
}
