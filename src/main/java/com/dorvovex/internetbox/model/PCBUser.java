/*
 * A user record with name, password, friendly name and a group list. Gson maps name, friendlyname
 * and groups. The isSmartvoice and isVoiceAssistant checks test the list for the fixed smartvoice
 * and voiceassistant_GDC names.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PCBUser {

	public static final String SMARTVOICE_GROUP = "smartvoice";
	public static final String VOICEASSISTANT_GROUP = "voiceassistant_GDC";
	public static final String HTTP_GROUP = "http";

	@SerializedName("name")
	private String name;
	private String password;
	@SerializedName("friendlyname")
	private String friendlyName;
	@SerializedName("groups")
	private List<String> groups;

	public PCBUser(String name, String password, String friendlyName, List<String> groups) {
		this.name = name;
		this.password = password;
		this.friendlyName = friendlyName;
		this.groups = groups;
	}

	/**
	 * contains is called directly on groups, so a user built with a null list throws
	 * NullPointerException here and in isVoiceAssistant.
	 */
	public boolean isSmartvoice() {
		return groups.contains(SMARTVOICE_GROUP);
	}

	/**
	 * Matches the exact, case-sensitive group name voiceassistant_GDC.
	 */
	public boolean isVoiceAssistant() {
		return groups.contains(VOICEASSISTANT_GROUP);
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public List<String> getGroups() {
		return groups;
	}
}
