/*
 * Gson request for the next batch of log records, carrying the unique IDs from an earlier read. It
 * serializes to
 * {"parameters":{"nrecords":686,"iterator":{"_stream":"cpu","_uniqueid_list":[...]}}}. The list is
 * kept by reference and written as given.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextLogsRequestBody {
    @SerializedName("parameters")
    private final Parameters parameters;

    public NextLogsRequestBody(List uniqueIdList) {
        parameters = new Parameters(uniqueIdList);
    }

    static class Parameters {
        @SerializedName("nrecords")
        private final int nrecords = 686;
        @SerializedName("iterator")
        Iterator iterator;

        Parameters(List uniqueIdList) {
            iterator = new Iterator(uniqueIdList);
        }

        static class Iterator {
            @SerializedName("_stream")
            private final String name = "cpu";
            @SerializedName("_uniqueid_list")
            private final List uniqueIdList;

            Iterator(List uniqueIdList) {
                this.uniqueIdList = uniqueIdList;
            }
        }
    }
}
