/*
 * Tests whether text is a plain decimal number, and parses text into numeric types, returning 0
 * instead of throwing on malformed input.
 */
package com.weldenor.commonutilityjava.utils;

public class NumberUtils {
    public static boolean isNumeric(String str) {
        // The whole string must match, so "-12.5" passes while "+1", ".5", "1." and "1e3" do not.
        // A null argument throws NullPointerException.
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    /**
     * Only NumberFormatException is caught, so "abc" gives 0, which cannot be told apart from a
     * real "0". A null argument makes Double.parseDouble throw NullPointerException, which passes
     * through.
     */
    public static double safeParseDouble(String val){
        double returnValue = 0;
        try {
            returnValue = Double.parseDouble(val);
        } catch (NumberFormatException e) {

        }
        return returnValue;
    }

    public static float safeParseFloat(String val){
        float returnValue = 0;
        try {
            returnValue = Float.parseFloat(val);
        } catch (NumberFormatException e) {

        }
        return returnValue;
    }

    /**
     * Integer.parseInt reports null as a NumberFormatException, so null gives 0 here.
     */
    public static int safeParseInt(String val){
        int returnValue = 0;
        try {
            returnValue = Integer.parseInt(val);
        } catch (NumberFormatException e) {

        }
        return returnValue;
    }

    public static long safeParseLong(String val){
        long returnValue = 0;
        try {
            returnValue = Long.parseLong(val);
        } catch (NumberFormatException e) {

        }
        return returnValue;
    }
}
