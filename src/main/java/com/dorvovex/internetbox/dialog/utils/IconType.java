/*
 * Four icon choices for dialogs, NONE among them.
 */
package com.dorvovex.internetbox.dialog.utils;

public enum IconType {
    GREEN_INFO,
    WARNING,
    NONE,
    ORANGE_INFO;
}
