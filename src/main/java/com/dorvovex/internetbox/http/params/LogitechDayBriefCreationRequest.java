package com.dorvovex.internetbox.http.params;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Asks for a day brief of the given day, sent as its UTC start time.
 */
public class LogitechDayBriefCreationRequest {

    @SerializedName("startTime")
    private final String startTime;

    public LogitechDayBriefCreationRequest(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.startTime = format.format(date);
    }
}
