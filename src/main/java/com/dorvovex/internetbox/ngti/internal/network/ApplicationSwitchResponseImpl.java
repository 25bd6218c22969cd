package com.dorvovex.internetbox.ngti.internal.network;

public class ApplicationSwitchResponseImpl extends HashMapResponse implements ApplicationSwitchResponse {

    @Override
    public NHApplicationSwitchState getState() {
        // The mode is "ON" or "OFF", as PowerManagement:setMode takes it; anything else reads as off.
        return "ON".equals(getValueString("status")) ? NHApplicationSwitchState.NHApplicationSwitchStateOn
                                                     : NHApplicationSwitchState.NHApplicationSwitchStateOff;
    }

    @Override
    public boolean isValid() {
        final String mode = getValueString("status");
        return "ON".equals(mode) || "OFF".equals(mode);
    }
}
