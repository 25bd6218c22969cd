package com.dorvovex.internetbox.ngti.internal.network;

public class WwanDeviceNameResponseImpl extends HashMapResponse implements WwanDeviceNameResponse {

    @Override
    public String getDeviceName() {
        // A missing name gives null, which the caller replaces with a default.
        return getValueString("status", "Name");
    }
}
