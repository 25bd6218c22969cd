/*
 * On/off state; Off is declared first, so its ordinal is 0.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public enum NHApplicationSwitchState {
    NHApplicationSwitchStateOff,
    NHApplicationSwitchStateOn
}
