/*
 * Pairs a WLAN box name with a two-level link quality, both set only by the constructor and read
 * through getters, since no setters exist; the constructor accepts null for either.
 */
package com.dorvovex.internetbox.ngti;

/**
 * An Object holding the name and the reported link quality of a WLAN-Box
 */
public class NHWLANBoxInfo {
    public enum NHWLANBoxLinkQuality {
        NHWLANBoxLinkQualityGood,
        NHWLANBoxLinkQualityPoor
    }

    private String                    name;
    private NHWLANBoxLinkQuality      linkQuality;

    public NHWLANBoxInfo(String name, NHWLANBoxLinkQuality linkQuality) {
        this.name = name;
        this.linkQuality = linkQuality;
    }

    public NHWLANBoxLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // A null name or quality prints as the text null, with the name still inside single
        // quotes.
        return "NHWLANBoxInfo{linkQuality=" + linkQuality + ", name='" + name + "\'}";
    }
}
