/*
 * Common type for results, exposing which MessageType each carries.
 */
package com.dorvovex.speedtestlibrary.interfaces;

import com.dorvovex.speedtestlibrary.enums.MessageType;

public interface BaseMessage {
    MessageType getMessageType();
}
