package com.dorvovex.internetbox.utils;

import org.apache.commons.lang3.text.WordUtils;

public class StringUtils extends com.weldenor.commonutilityandroid.utils.StringUtils {

    public static String toCamelCase(String string, boolean removeSpaces) {
        //First we see that the whole name (e.g. "L14 TOUCH_CAP") is
        //capitalized properly and then we remove the spaces, producing the camel case
        String stringToReturn = WordUtils.capitalizeFully(string.replace("_", " "));

        if(removeSpaces) {
            stringToReturn = stringToReturn.replace(" ", "");
        }

        // Spaces are removed on return only when removeSpaces is true.
        return removeSpaces ? com.weldenor.commonutilityandroid.utils.StringUtils.removeSpaces(stringToReturn) : stringToReturn;
    }
}
