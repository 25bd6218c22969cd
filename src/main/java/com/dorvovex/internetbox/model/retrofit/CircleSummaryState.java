/*
 * Processing stage of a day-brief summary, produced by CircleDayBriefSummary from its state
 * string.
 */
package com.dorvovex.internetbox.model.retrofit;

public enum CircleSummaryState {
    CREATED,
    PROCESSING,
    PROCESSED
}
