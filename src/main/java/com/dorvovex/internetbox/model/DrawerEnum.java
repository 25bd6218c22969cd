/*
 * Lists the entries a navigation drawer can offer.
 */
package com.dorvovex.internetbox.model;

public enum DrawerEnum {
    APP_SETTINGS,
    UNHIDE_TILES,
    INFO_HELP,
    PIN_PROTECTION,
    LOGOUT,
    FEEDBACK
}
