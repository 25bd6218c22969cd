/*
 * Describes this device for rule registration. createNewEntry fills label with the mobile name,
 * type with android and token with the push token. The private constructor makes that factory the
 * only way to build an entry from outside.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.utils.MobileUtils;

public class RuleGlossaryEntry {

	//friendly name
	public String label;
	//"android"
	public String type;
	//push notifications token
	public String token;

	private RuleGlossaryEntry() {
	}

	public static RuleGlossaryEntry createNewEntry() {
		RuleGlossaryEntry ruleGlossaryEntry = new RuleGlossaryEntry();
		ruleGlossaryEntry.label = MobileUtils.getMobileName();
		ruleGlossaryEntry.type = "android";
		ruleGlossaryEntry.token = FcmManager.getPushNotificationsToken();
		return ruleGlossaryEntry;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

	public String getToken() {
		return token;
	}
}
