/*
 * Gson-mapped voice trunk whose enable and signalingProtocol values arrive as strings. The code
 * reads them through exact, case-sensitive comparisons.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trunk {

    @SerializedName("enable")
    private String enable;
    @SerializedName("name")
    private String name;
    @SerializedName("trunk_lines")
    private List<TrunkLine> trunkLines;
    @SerializedName("signalingProtocol")
    private String signalingProtocol;

    public boolean isSipType() {
        return signalingProtocol != null && signalingProtocol.equals("SIP");
    }

    public boolean isEnabled() {
        // A null or differently spelled value gives false.
        return "Enabled".equals(this.enable);
    }

    public List<TrunkLine> getTrunkLines() {
        return trunkLines;
    }
}
