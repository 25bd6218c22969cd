package com.dorvovex.internetbox.model.internet.speedtest;

/**
 * View types of the speed test list; the adapter reads an item's view type as an index into
 * values().
 */
public enum SpeedTestViewType {
    Header,
    Result,
    TestButton,
    Information,
    Recommendation
}
