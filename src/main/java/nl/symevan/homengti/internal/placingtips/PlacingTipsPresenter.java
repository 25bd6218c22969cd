/*
 * ViewModel that reads Settings to choose the placing-tips text and to tell the view whether the
 * next step follows the cable path.
 */
package nl.symevan.homengti.internal.placingtips;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Settings;

public class PlacingTipsPresenter extends ViewModel {

	private final Settings settings;

	@Inject
	PlacingTipsPresenter(Settings settings){
		this.settings = settings;
	}

	/**
	 * Picks one of four strings from the connection type and the expand type. For example,
	 * CABLE_CONNECTION with WLAN_EXPAND gives placing_tips_text_wlan_eth, and any non-cable type
	 * with TVBOX_EXPAND gives placing_tips_text_tv_wifi. An expand type other than these two falls
	 * through to -1.
	 */
	int getPlacingTextResourceId(){
		if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
			if(settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
				return R.string.placing_tips_text_tv_eth;
			} else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
				return R.string.placing_tips_text_wlan_eth;
			}
		} else {
			if(settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
				return R.string.placing_tips_text_tv_wifi;
			} else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
				return R.string.placing_tips_text_wlan_wifi;
			}
		}
		return -1;
	}

	/**
	 * Uses the same cable test as the text choice, so the shown text and the next step agree.
	 */
	boolean isCableConfiguration() {
		return settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;
	}
}
