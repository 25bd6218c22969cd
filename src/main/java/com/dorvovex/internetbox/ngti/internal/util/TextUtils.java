/*
 * Static string helpers: null-or-empty checks and a title-case conversion, which DeviceUtils uses
 * for the maker's name.
 */
package com.dorvovex.internetbox.ngti.internal.util;

/**
 * String checks used across the module.
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean anyEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            // Stops at the first null or empty text; called with no arguments, it returns false.
            if (isEmpty(text)) return true;
        }
        return false;
    }

    /**
     * "smart phone" or "SMART PHONE" gives "Smart Phone".
     */
    public static String toTitleCase(String text) {
        if (isEmpty(text)) return text;
        final StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            result.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only a character that follows whitespace starts a new word, so "sm-g991b phone"
            // gives "Sm-g991b Phone": the hyphen does not start a word.
            startOfWord = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
