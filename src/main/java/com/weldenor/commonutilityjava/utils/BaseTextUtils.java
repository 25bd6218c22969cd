/*
 * Static, stateless helpers for string handling, random values and readable time text. The time
 * helpers share the millisecond multipliers in BaseConstants: getTimestamp builds milliseconds
 * from parts, and msToTimer splits them back into hours, minutes and seconds, then formats them
 * through getTimeStr and twoDigit. The random generators use SecureRandom, Math.random or random
 * UUIDs, and generateRandomPassword is a fixed call to getRandomString.
 */
package com.weldenor.commonutilityjava.utils;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseTextUtils {

    /**
     * A String is returned as is. Any other object gives its simple class name, and null gives an
     * empty string.
     */
    public static String getTag(Object obj) {
        if (obj != null) {
            if (obj instanceof String) {
                return (String)obj;
            }

            Class cls = obj.getClass();
            // Get simple class name and return
            String name = cls.getSimpleName();
            if (!name.isEmpty()) {
                return name;
            }

            // Return full name (anonymous classes have an empty simple name)
            return cls.toString();
        }
        return "";
    }
    /**
     * Uppercases the first character and lowercases the rest, so "hELLO wORLD" becomes "Hello
     * world". A null argument throws NullPointerException from isEmpty.
     */
    public static String firstUpperCase(String text){
        if(text.isEmpty()){
            return text;
        }
        return String.valueOf(Character.toUpperCase(text.charAt(0)))
                + text.substring(1).toLowerCase();
    }

    public static boolean isAsciiPrintable(char ch) {
        // Accepts codes 32 (space) through 126; control characters and 127 are excluded.
        return ch >= 32 && ch < 127;
    }

    /**
     * Swaps each position with a Math.random index, which may be the same position, so the result
     * always contains exactly the input's characters.
     */
    public static String shuffle(String input){
        char[] chars = input.toCharArray();
        for( int i=0 ; i<chars.length ; i++ ){
            int j = (int)(Math.random()*chars.length);
            char temp = chars[i];
            chars[i] = chars[j];
            chars[j] = temp;
        }
        return new String(chars);

    }

    /**
     * Gives 27 one-character strings, with "#" first and then A to Z.
     */
    public static String[] getAlphabetAsArray(){
        String allStr = getAlphabet();
        String[] allSections = new String[allStr.length()];
        for(int i = 0; i < allStr.length(); i++){
            allSections[i] = allStr.substring(i, i+1);
        }
        return allSections;
    }

    public static String getAlphabet(){
        return "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }
    /**
     * Replaces the first index characters with firstSubs, so ("abcdef", 2, "XY") gives "XYcdef".
     * When index is at or past the length, only firstSubs is returned.
     */
    public static String replaceFirst(String str, int index, String firstSubs){
        return firstSubs + (str.length() > index ? str.substring(index) : "");
    }
    public static String removeLastChar(String s) {
        return removeLastChar(s, 1);
    }
    /**
     * Null, or text shorter than removeLen, comes back unchanged; text whose length equals
     * removeLen gives an empty string.
     */
    public static String removeLastChar(String s, int removeLen) {
        return (s != null && s.length() >= removeLen) ? s.substring(0, s.length() - removeLen) : s;
    }
    /**
     * Values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    public static String twoDigit(int value){
        return ((value < 10) ? "0" : "") + value;
    }

    /**
     * Uses the default locale's number format, so the grouping and decimal separators follow the
     * locale. With min and max both set to the digit count, 2 digits turn 3.1 into "3.10" in an
     * English locale.
     */
    public static String formatDouble(Double doubleVal, int numFractionDigits){
        NumberFormat df = DecimalFormat.getInstance();
        df.setMaximumFractionDigits(numFractionDigits);
        df.setMinimumFractionDigits(numFractionDigits);
        return df.format(doubleVal).toString();
    }

    /**
     * Writes lowersNum lowercase letters first, then inserts each uppercase letter and each digit
     * at a random index from 0 to the current length inclusive, so they are scattered. For
     * example, (12, 2, 2) gives 8 lowercase letters, 2 uppercase letters and 2 digits. If
     * uppersNum plus numbersNum exceeds length, lowersNum is negative, the first loop is skipped,
     * and the result is longer than length.
     */
    public static String getRandomString(int length,int uppersNum, int numbersNum)
    {
        char [] lowers = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        char [] uppers = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        char [] numbers = "0123456789".toCharArray();

        int lowersNum = length - uppersNum - numbersNum;

        StringBuilder sb = new StringBuilder();
        // SecureRandom picks every character and every insertion index.
        Random random = new SecureRandom();
        for (int i = 0; i < lowersNum; i++) {
            char c = lowers[random.nextInt(lowers.length)];
            sb.append(c);
        }
        for(int i = 0; i< uppersNum; i++)
        {
            char c = uppers[random.nextInt(uppers.length)];
            sb.insert(random.nextInt(sb.length()+ 1 ),c);
        }
        for(int i=0; i < numbersNum; i++)
        {
            char c = numbers[random.nextInt(numbers.length)];
            sb.insert(random.nextInt(sb.length()+ 1 ),c);
        }


        return sb.toString();
    }
    /**
     * Gives a random UUID without dashes: 32 lowercase hexadecimal characters.
     */
    public static String generateRandomUser(){
        UUID uuid = UUID.randomUUID();

        return uuid.toString().replace("-", "").toLowerCase();
    }
    /**
     * Uses an uppercase UUID, dashes kept, as the local part in front of a fixed domain.
     */
    public static String generateRandomEmail(){
        UUID uuid = UUID.randomUUID();

        String username = uuid.toString().toUpperCase();
        String domain = "@mailhost.example";

        return username + domain;
    }

    public static String generateRandomPassword(){
        // Gives 12 characters: 8 lowercase letters, 2 uppercase letters and 2 digits.
        return getRandomString(12,2,2);
    }


    /**
     * Keeps the first 12 characters and puts ':' after each pair except the last, so
     * "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6". Text shorter than 12 characters throws
     * StringIndexOutOfBoundsException, and null gives an empty string.
     */
    public static String prepareMacAddress(String mac){
        String output = "";
        if(mac != null) {
            output = mac.substring(0, 12).replaceAll("..(?!$)", "$0:");
        }

        return output;

    }

    /**
     * Returns the chosen group of the first match found anywhere in source, or null when there is
     * no match. The pattern is compiled again on every call.
     */
    public static String matchToPattern(String source, String patternStr, int groupNum){
        Pattern p = Pattern.compile(patternStr);
        Matcher m = p.matcher(source);
        String foundValue = null;
        if (m.find()) {
            foundValue = m.group(groupNum);
        }
        return foundValue;
    }

    /**
     * Counts whole days truncated toward zero: 36 hours gives 1, and swapped arguments give a
     * negative count.
     */
    public static long getDaysBetween(long startTime, long endTime){
        return (endTime - startTime) / BaseConstants.MS_DAY;
    }

    /**
     * Minutes are zero-padded only when hours are shown, so (0, 5, 7) gives "5:07" and (1, 5, 7)
     * gives "1:05:07".
     */
    public static String getTimeStr(int hours, int minutes, int seconds){
        String finalTimerString = "";

        // Hours and minutes, or minutes only
        if (hours > 0)
        {
            finalTimerString += hours + ":" + twoDigit(minutes);
        }
        else
        {
            finalTimerString += minutes;
        }

        // Seconds
        finalTimerString += ":" + twoDigit(seconds);

        return finalTimerString;
    }

    public static int getTimestamp(int hours, int minutes, int seconds, int ms){
        // All arithmetic is int, so totals past Integer.MAX_VALUE, about 596 hours, wrap around.
        return BaseConstants.MS_HOUR * hours + BaseConstants.MS_MINUTE * minutes + BaseConstants.MS_SECOND * seconds + ms;
    }

    /**
     * Splits the absolute value, drops leftover milliseconds and adds "-" for negative input. For
     * example, -3,723,500 ms gives 1 h, 2 min and 3 s, which becomes "-1:02:03".
     */
    public static String msToTimer(long miliseconds)
    {
        String finalTimerString = "";

        boolean isMinus = miliseconds < 0;
        long milis = java.lang.Math.abs(miliseconds);

        int hours = (int) (milis / (BaseConstants.MS_HOUR));
        int minutes = (int) (milis % (BaseConstants.MS_HOUR) / (BaseConstants.MS_MINUTE));
        int seconds = (int) ((milis % (BaseConstants.MS_HOUR)) % (BaseConstants.MS_MINUTE) / BaseConstants.MS_SECOND);

        finalTimerString = getTimeStr(hours, minutes, seconds);
        return isMinus ? "-" + finalTimerString: finalTimerString;
    }

    /**
     * Gives the milliseconds from startTime until now as whole seconds, a dot and the remaining
     * milliseconds plus "s", so 2,345 ms gives "2.345s".
     */
    public static String getTimeFromDate(Date startTime){
        Date endTime = new Date();

        long milis = endTime.getTime() - startTime.getTime();
        return milis / BaseConstants.MS_SECOND + "." + milis % BaseConstants.MS_SECOND + "s";
    }

    public static String date2Str(){
        // Gives the current time of day in the default time zone, to the millisecond.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
        return format.format(new Date());
    }

    /**
     * Removes everything past the last whole day, which for an epoch timestamp is midnight UTC.
     * For negative values, % keeps the sign, so the result moves toward zero.
     */
    public static long trimToDay(long timestamp) {
        return timestamp - (timestamp % BaseConstants.MS_DAY);
    }

    /**
     * The input is minutes: 120 gives "2 h" and 135 gives "2 h 15 min".
     */
    public static String getTimeToHours(long time){
        return (time % 60 == 0) ? String.format("%d h", TimeUnit.MINUTES.toHours(time)) :
                String.format("%d h %d min",
                        TimeUnit.MINUTES.toHours(time),
                        time - (TimeUnit.MINUTES.toHours(time) * 60));
    }
}
