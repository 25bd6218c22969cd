/*
 * A contact phone number with a type label and a preferred flag, serialized by Gson under name,
 * type and preferred. getFormattedNumber prepares display text. toJson, isStargateType and
 * equalsStargatePhone work on the form produced by TextUtils.phoneNumber2StargateFormat. equals
 * and hashCode use PhoneNumberUtils' loose matching, so two Phones with differently written but
 * matching numbers are equal regardless of type or preferred.
 */
package com.dorvovex.internetbox.model;

import android.telephony.PhoneNumberUtils;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.utils.TextUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Phone {

	public static final String MAIN_TYPE = "MAIN";
	public static final String COMPANY_MAIN_TYPE = "COMPANY_MAIN";
	public static final String HOME_TYPE = "HOME";
	public static final String ISDN_TYPE = "ISDN";
	public static final String CELL_TYPE = "CELL";
	public static final String WORK_MOBILE_TYPE = "WORK_MOBILE";
	public static final String CAR_TYPE = "CAR";
	public static final String WORK_TYPE = "WORK";
	public static final String FAX_HOME_TYPE = "FAX_HOME";
	public static final String FAX_WORK_TYPE = "FAX_WORK";
	public static final String MMS_TYPE = "MMS";
	public static final String WORK_PAGER_TYPE = "WORK_PAGER";
	public static final String OTHER_TYPE = "OTHER";
	public static final String CALLBACK_TYPE = "CALLBACK";
	public static final String TELEX_TYPE = "TELEX";
	public static final String TTY_TDD_TYPE = "TTY_TDD";
	public static final String PAGER_TYPE = "PAGER";
	public static final String ASSISTANT_TYPE = "ASSISTANT";
	public static final String RADIO_TYPE = "RADIO";
	public static final String OTHER_FAX_TYPE = "OTHER_FAX";
	public static final String UNKNOWN_TYPE = "UNKNOWN";
	public static final String CUSTOM_TYPE = "CUSTOM";

	private static final int FORMATTING_LENGTH_TOP_LIMIT = 12;

	/**
	 * The constructor never sets this, so new instances start as not preferred.
	 */
	@SerializedName("preferred")
	private boolean preferred = false;
	/**
	 * The number is stored under the JSON key name, the same key toJson writes.
	 */
	@SerializedName("name")
	private String number;
	@SerializedName("type")
	private String type;


	public Phone(String phone, String type) {
		this.number = phone;
		this.type = type;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String phone) {
		this.number = phone;
	}

	/**
	 * Example: "0041791234567" becomes "+41791234567" and is formatted by PhoneNumberUtils with CH
	 * as the default region. "0791234567" has 10 digits and becomes "079 123 45 67". Other lengths
	 * are returned unchanged, and a null number throws NullPointerException.
	 */
	public String getFormattedNumber() {
		String numberToFormat = number;

		if (numberToFormat.startsWith("00")) {
			// replaceFirst takes a regex, but "00" has no special characters. Because of the
			// startsWith check, the match replaced is the leading pair.
			numberToFormat = numberToFormat.replaceFirst("00", "+");
		}
		if (numberToFormat.startsWith("+")) {
			return PhoneNumberUtils.formatNumber(numberToFormat, "CH");
		} else if (numberToFormat.length() == 10) {
			return String.format("%s %s %s %s", numberToFormat.substring(0, 3), numberToFormat.substring(3, 6),
					numberToFormat.substring(6, 8), numberToFormat.substring(8, 10));
		}
		return numberToFormat;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isPreferred() {
		return preferred;
	}

	public void setPreferred(boolean preferred) {
		this.preferred = preferred;
	}

	/**
	 * Writes the type argument rather than phone's own type, so the caller decides the label. The
	 * number goes out in its normalized form.
	 */
	public static JSONObject toJson(Phone phone, String type) throws JSONException {
		JSONObject json = new JSONObject();
		String phoneNumber = phone.numberToStargateFormat();
		json.put("name", phoneNumber);
		json.put("type", type);
		json.put("preferred", phone.preferred);
		return json;
	}

	/**
	 * Only HOME, WORK and CELL qualify. A phone with a null type throws NullPointerException here.
	 */
	public static boolean isStargateType(Phone phone) {
		return (phone.type.equals(Phone.HOME_TYPE) ||
				phone.type.equals(Phone.WORK_TYPE) ||
				phone.type.equals(Phone.CELL_TYPE));
	}

	/**
	 * Compares normalized numbers first, then types. A null type matches only another null type.
	 */
	public boolean equalsStargatePhone(Phone phone) {
		if (number == null && phone.number != null) return false;
		if (!numberToStargateFormat().equals(phone.numberToStargateFormat())) return false;
		if (type == null) return phone.type == null;
		return type.equals(phone.type);
	}

	public String numberToStargateFormat() {
		return TextUtils.phoneNumber2StargateFormat(number);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Phone)) return false;
		Phone phone = (Phone) o;
		return PhoneNumberUtils.compare(this.number, phone.getNumber());
	}

	@Override
	public int hashCode() {
		// Hashes the caller-ID min-match form of the number rather than the raw string, in line
		// with equals using the loose PhoneNumberUtils comparison instead of exact text.
		return Objects.hash(PhoneNumberUtils.toCallerIDMinMatch(number));
	}
}
