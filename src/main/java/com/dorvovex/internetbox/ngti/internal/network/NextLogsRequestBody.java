/*
 * Gson body asking for the next batch of logs, shaped
 * {"parameters":{"nrecords":686,"iterator":{"_stream":"cpu","_uniqueid_list":[...]}}}. The record
 * count and stream are fixed; only the caller's ID list varies.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextLogsRequestBody {
    @SerializedName("parameters")
    private final Parameters parameters;

    public NextLogsRequestBody(List list) {
        this.parameters = new Parameters(list);
    }

    static class Parameters {
        @SerializedName("nrecords")
        private final int nrecords = 686;

        @SerializedName("iterator")
        Iterator iterator;

        Parameters(List uniqueIDList) {
            this.iterator = new Iterator(uniqueIDList);
        }

        static class Iterator {
            @SerializedName("_stream")
            private final String name = "cpu";

            @SerializedName("_uniqueid_list")
            private final List uniqueIdList;

            /**
             * The list is kept as given, not copied, so later changes to it appear in the
             * serialized body.
             */
            Iterator(List uniqueIDList) {
                this.uniqueIdList = uniqueIDList;
            }
        }
    }
}
