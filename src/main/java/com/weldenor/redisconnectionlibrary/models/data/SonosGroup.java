/*
 * A serializable group made of one master id and a list of follower ids, read from a JSON object
 * with the short keys "m" and "s". toList flattens the group into one list of every member id.
 * Equality compares the master and the ordered follower list.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SonosGroup implements Serializable {
    public static final String MASTER_ID_KEY = "m";
    public static final String SLAVES_KEY = "s";

    private String masterId;
    private List<String> slavesIds;

    public SonosGroup(String masterId, List<String> slavesIds) {
        this.masterId = masterId;
        this.slavesIds = slavesIds;
    }

    /**
     * A missing "m" gives an empty master id, and a missing or non-array "s" gives an empty
     * follower list. optString turns non-string array entries into strings.
     */
    public static SonosGroup fromJSON(JSONObject sonosGroupJson) {
        String masterId = sonosGroupJson.optString(MASTER_ID_KEY);
        List<String> slavesIds = new ArrayList<>();
        JSONArray slaves = sonosGroupJson.optJSONArray(SLAVES_KEY);
        if (slaves != null) {
            for (int i = 0; i < slaves.length(); i++) {
                slavesIds.add(slaves.optString(i));
            }
        }
        return new SonosGroup(masterId, slavesIds);
    }

    /**
     * Copies the followers and appends the master last: followers [a, b] with master m give [a, b,
     * m]. Changing the returned list leaves the group untouched.
     */
    public List<String> toList() {
        List<String> list = new ArrayList<>(slavesIds);
        list.add(masterId);
        return list;
    }

    public String getMasterId() {
        return masterId;
    }

    /**
     * Returns the held list itself, so a caller's changes show in this group and in its equality.
     */
    public List<String> getSlavesIds() {
        return slavesIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SonosGroup that = (SonosGroup) o;

        if (!Objects.equals(masterId, that.masterId)) return false;
        return Objects.equals(slavesIds, that.slavesIds);
    }

    @Override
    public int hashCode() {
        int result = masterId != null ? masterId.hashCode() : 0;
        result = 31 * result + (slavesIds != null ? slavesIds.hashCode() : 0);
        return result;
    }
}
