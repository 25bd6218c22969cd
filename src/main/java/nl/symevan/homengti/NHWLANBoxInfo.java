/*
 * Immutable pairing of a WLAN box's name with its link quality, good or poor, read through getters
 * and rendered by toString for logging.
 */
package nl.symevan.homengti;

import androidx.annotation.Keep;

@Keep
public class NHWLANBoxInfo {

	/**
	 * States the Wlan Link quality
	 */
	@Keep
	public enum NHWLANBoxLinkQuality {
		NHWLANBoxLinkQualityGood,
		NHWLANBoxLinkQualityPoor
	}

	private NHWLANBoxLinkQuality linkQuality;
	private String name;

	/**
	 * Neither argument is checked; a null is stored and printed as "null" by toString.
	 */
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
		return "NHWLANBoxInfo{" +
				"linkQuality=" + linkQuality +
				", name='" + name + '\'' +
				'}';
	}
}
