/*
 * Tags a result as success, error or status message.
 */
package com.dorvovex.speedtestlibrary.enums;

public enum MessageType {
    success,
    error,
    status
}
