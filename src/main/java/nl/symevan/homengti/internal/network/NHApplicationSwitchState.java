/*
 * Two-valued on or off state of an application switch.
 */
package nl.symevan.homengti.internal.network;

/**
 * Application switch state
 */
public enum  NHApplicationSwitchState {
    NHApplicationSwitchStateOff,
    NHApplicationSwitchStateOn,
}
