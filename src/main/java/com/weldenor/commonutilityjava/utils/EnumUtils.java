package com.weldenor.commonutilityjava.utils;

import java.util.Locale;

public class EnumUtils {

    /**
     * Returns the constant of the enum type whose name matches the string (case and surrounding
     * blanks ignored), or null when there is none.
     */
    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumType, String string) {
        if (enumType != null && string != null) {
            try {
                return Enum.valueOf(enumType, string.trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ex) {
                return null;
            }
        }
        return null;
    }
}
