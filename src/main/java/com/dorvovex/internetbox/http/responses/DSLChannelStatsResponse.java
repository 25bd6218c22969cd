/*
 * Holds a Gson-parsed DSL channel statistics reply and returns its two CRC error counters, read
 * from status.Showtime, as boxed Doubles.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.Getter;

@Data
public class DSLChannelStatsResponse {

    @SerializedName("status")
    private Status status;

    /**
     * Both getters need status and its Showtime object to be present in the reply; otherwise the
     * field chain throws NullPointerException.
     */
    public Double getCrcUpstream(){
        return status.showTime.crcUpstream;
    }

    public Double getCrcDownstream(){
        return status.showTime.crcDownstream;
    }

    private class Status{
        @Getter
        @SerializedName("Showtime")
        private ShowTime showTime;
    }

    private class ShowTime{
        @Getter
        @SerializedName("XTURCRCErrors")
        private double crcDownstream;

        @Getter
        @SerializedName("XTUCCRCErrors")
        private double crcUpstream;
    }

}
