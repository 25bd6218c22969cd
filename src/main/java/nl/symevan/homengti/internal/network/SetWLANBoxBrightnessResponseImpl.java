/*
 * Success is the reply's boolean "status" entry, as read by HashMapResponse.getValueBoolean.
 */
package nl.symevan.homengti.internal.network;

public class SetWLANBoxBrightnessResponseImpl extends HashMapResponse implements SetWLANBoxBrightnessResponse {
    public SetWLANBoxBrightnessResponseImpl() {
        super();
    }

    public boolean isValid() {
        return getValueBoolean("status");
    }
}
