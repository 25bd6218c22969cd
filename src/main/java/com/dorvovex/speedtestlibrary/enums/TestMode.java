/*
 * Five test modes: auto, remote, local, e2e and regular.
 */
package com.dorvovex.speedtestlibrary.enums;

public enum TestMode {
    auto,
    remote,
    local,
    e2e,
    regular
}
