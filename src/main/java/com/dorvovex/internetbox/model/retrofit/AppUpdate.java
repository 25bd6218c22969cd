package com.dorvovex.internetbox.model.retrofit;

import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.List;

public class AppUpdate extends BaseResponse {

    /**
     * Server error code that marks a rate-limited request, compared against error.code in
     * isLimitExceeded.
     */
    private static final int REQUESTS_LIMIT_EXCEEDED = 8;
    @SerializedName("whatsnew")
    private AppUpdateRoot root;
    private Error error;

    /**
     * Gets latest app version(brief).
     * @return latest app version(brief) or null
     */
    public String getLatestVersion() {
        // Each level may be absent in the payload (an empty "whatsnew" object leaves the list
        // null), so every step is checked before taking the first entry.
        if (root != null && root.getAppUpdates() != null && !root.getAppUpdates().isEmpty()) {
            // Only the first entry of the list is read; its order comes from the server.
            return root.getAppUpdates().get(0).version;
        }
        return null;
    }

    /**
     * Gets limit exceeded.
     *
     * @return do we have exceeded limits error code from server
     */
    public boolean isLimitExceeded() {
        // A response without an error object counts as not limited.
        return error != null && error.code == REQUESTS_LIMIT_EXCEEDED;
    }

    /**
     * Private model, for internal usage only.
     */
    private class AppUpdateRoot {
        @SerializedName("list")
        private List<AppUpdateItem> appUpdates;

        public AppUpdateRoot() {
        }

        public List<AppUpdateItem> getAppUpdates() {
            return appUpdates;
        }
    }

    public class AppUpdateItem {
        private String version;

        public AppUpdateItem() {
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * error <br>
     * {"info":{"p":"4","f":"1"},"error":{"code":8,"msg":"requests limit exceeded"},"whatsnew":{}}
     */
    private class Error {
        private int code;

        @SerializedName("msg")
        private String message;

        public Error() {
        }
    }

}
