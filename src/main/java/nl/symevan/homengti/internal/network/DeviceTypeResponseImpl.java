package nl.symevan.homengti.internal.network;

public class DeviceTypeResponseImpl extends HashMapResponse implements DeviceTypeResponse {
    @Override
    public boolean isValid() {
        // Each reader falls back to its default (false or 0) when the type does not match, so
        // reading both covers either form.
        boolean booleanStatus = getValueBoolean("status");
        int intStatus = getValueInt("status");
        // The status comes back either as a boolean or as an int;
        // true or 1 means the change was accepted
        return booleanStatus || intStatus == 1;
    }
}
