/*
 * Holds the trunk list that Gson reads from the status key. getEnabledTrunkLines goes through
 * getTrunkLines and builds a map from each enabled line's name to its directory number.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.TrunkLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SIPStatusResponse {

    @SerializedName("status")
    private List<Trunk> trunks;

    /**
     * Only the first trunk's lines are read. A null or empty list yields an empty list, so the
     * caller's loop runs zero times.
     */
    private List<TrunkLine> getTrunkLines() {
        return trunks != null && trunks.size() > 0 ? trunks.get(0).getTrunkLines() : new ArrayList<>();
    }

    public Map<String, String> getEnabledTrunkLines() {
        Map<String, String> trunkEnabledMap = new HashMap<>();
        for (TrunkLine trunkLine : getTrunkLines()) {
            // If two enabled lines share a name, the later one overwrites the earlier entry.
            if (trunkLine.isEnabled())
                trunkEnabledMap.put(trunkLine.getName(), trunkLine.getDirectoryNumber());
        }
        return trunkEnabledMap;
    }

    public List<Trunk> getTrunks() {
        return trunks;
    }
}
