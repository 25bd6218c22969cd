/*
 * Regex strings for validating WLAN names and passwords, user names, passwords, device names and
 * automation names.
 */
package com.dorvovex.internetbox.utils;

public class RegularExpressions {

    public static final String WLAN_NAME_PATTERN = "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$"; // NO_I18N

    public static final String WLAN_NAME_ALLOWING_ASCII_32_126_PATTERN = "^[A-Za-z0-9 !\"#$%&'\\(\\)\\*\\+,\\-\\.\\\\/:;<=>?@\\[\\\\\\]\\^_`\\{\\|\\}\\~]{3,32}$";                               // NO_I18N
    public static final String WLAN_PASSWORD_PATTERN = "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$"; // NO_I18N
    public static final String QBEE_USER_PATTERN = "^[A-Za-z0-9_@\\.-]{3,64}$";                                                                                               // NO_I18N

    /**
     * At least 8 characters, with at least one uppercase letter and at least one digit or one of
     * @#$%^&!+=.
     */
    public static final String QBEE_PASSWORD_PATTERN = "^(?=.{8,})(?=.*[A-Z])(?=.*[0-9@#$%^&!+=]).*$";                                                                        // NO_I18N

    /**
     * One letter or hyphen followed by up to 32 letters, digits or hyphens, so 1 to 33 characters.
     */
    public static final String DEVICE_NAME_PATTERN = "^[a-zA-Z\\-][a-zA-Z0-9\\-]{0,32}$";

    /**
     * Matches any text containing at least one non-whitespace character.
     */
    public static final String AUTOMATION_NAME_PATTERN ="(.|\\s)*\\S(.|\\s)*";                                                                        // NO_I18N
}
