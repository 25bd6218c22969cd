/*
 * Server record for a camera's day-brief summary. Its raw state string is turned on first access
 * into a CircleSummaryState, which is cached.
 */
package com.dorvovex.internetbox.model.retrofit;

public class CircleDayBriefSummary {
    public String accessoryId;
    public String created;
    public String endTime;
    public String startTime;
    public String summaryError;
    public String summaryId;
    public boolean summaryResult;

    private String state;
    private CircleSummaryState summaryState;

    /**
     * The mapping is "created" to CREATED, both "processable" and "processing" to PROCESSING, and
     * "processed" to PROCESSED. Any other string leaves summaryState null, so getState retries the
     * mapping on each call.
     */
    private void setState(String state) {
        if (state == null) {
            return;
        }
        int switchValue = -1;
        switch (state) {
            case "created": switchValue = 0; break;
            case "processable": switchValue = 1; break;
            case "processing": switchValue = 2; break;
            case "processed": switchValue = 3; break;
        }

        switch (switchValue) {
            case 1:
            case 2: summaryState = CircleSummaryState.PROCESSING; break;
            case 0: summaryState = CircleSummaryState.CREATED; break;
            case 3: summaryState = CircleSummaryState.PROCESSED;
        }
    }

    public CircleSummaryState getState() {
        if(summaryState == null) {
            setState(state);
        }

        return summaryState;
    }

}
