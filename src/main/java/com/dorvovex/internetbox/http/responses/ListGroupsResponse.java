/*
 * Lists the voice groups from "status", each with its groupId and ep_names. getGroups and
 * getEpNames both return a new empty list in place of a missing one, but a missing groupId still
 * comes back null.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of VoiceApplication:listGroups: {"status": [{"groupId": ..., "ep_names": [...]}]}.
 */
public class ListGroupsResponse {

    @SerializedName("status")
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups != null ? groups : new ArrayList<>();
    }

    public static class Group {
        @SerializedName("groupId")
        private String groupId;
        @SerializedName("ep_names")
        private List<String> epNames;

        public String getGroupId() {
            return groupId;
        }

        public List<String> getEpNames() {
            return epNames != null ? epNames : new ArrayList<>();
        }
    }
}
