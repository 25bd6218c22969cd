/*
 * Static text helpers that turn phone numbers between typed, dialable and SIP forms, and build
 * upload names, local file URLs and styled text for views. Phone input runs through the
 * InputFilter factories into phoneNumber2StargateFormat. prepareVoipNumber wraps numbers with the
 * VOIP constants, and SUALIB_NUMBER_PATTERN strips them again in getSualibNumber. The upload-name
 * and URL helpers consult the NAS controller held by IBAppHolder.
 */
package com.dorvovex.internetbox.utils;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.SimpleContact;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TextUtils extends BaseTextUtils {

    private static final String TAG = "TextUtils";

    /**
     * These parts are joined around the number by prepareVoipNumber and also make up
     * SUALIB_NUMBER_PATTERN, so a change here alters both what is sent and what is parsed back.
     */
    private static final String VOIP_PREFIX = "sip:";
    private static final String VOIP_HOST = "@192.168.1.1";
    private static final String VOIP_TRANSPORT = ";transport=tcp";
    /**
     * Matches a quoted display name followed by <sip:user@host>: group 1 is the name, group 2 the
     * user part and group 3 the host.
     */
    private static final String SUALIB_INCOMING_NUMBER_PATTERN = "\"([\\S\\s]+)\" <sip:(\\S+)@(\\S+)>";
    private static final String SUALIB_NUMBER_PATTERN = VOIP_PREFIX + "(\\S+)" + VOIP_HOST + VOIP_TRANSPORT; //$1 - matched
    public static final String SUALIB_INCOMING_NUMBER_ANONYMOUS = "Anonymous";
    private static final String STARGATE_PHONE_NUMBER_PATTERN = "[^0-9*#]";

    private static final String NAME_PATTERN = "[\\\\/:?*<>\"|]"; //match counter(escape): \ / : ? * < > " |
    private static Pattern nameValidator = Pattern.compile(NAME_PATTERN);

    private static int PHONE_STRING_MAX_LENGTH = 30;

    //Create a Spannable with an image appended
    public static Spannable getStringBuilder(String string, int drawableRes, int where) {
        // Two spaces are appended and the image span covers only the last one, so the icon takes
        // its place and the other space separates it from the text.
        Spannable buffer = new SpannableString(string + "  ");
        Drawable d = AppHolder.getDrawable(drawableRes);
        double sc = 0.4;
        // Scaled to 40% of the intrinsic size, e.g. 100x50 px becomes 40x20.
        d.setBounds(0, 0, (int)(d.getIntrinsicWidth() * sc), (int) (d.getIntrinsicHeight() * sc ));
        ImageSpan span = new ImageSpan(d, where);
        buffer.setSpan(span, buffer.length() - 1, buffer.length(), 0);
        return buffer;
    }

    public static InputFilter getPhoneNumberSizeInputFilter() {
        // Once dest holds PHONE_STRING_MAX_LENGTH characters, each further insertion is replaced
        // by an empty string and so dropped.
        return (source, start, end, dest, dstart, dend) -> dest.length() < PHONE_STRING_MAX_LENGTH ? source : "";
    }

    public static InputFilter getPhoneNumberFormatInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            if (source != null) {
                // Only text entered into an empty field counts as the start of the number, so a +
                // becomes 00 there and is simply removed anywhere else.
                boolean isEmpty = android.text.TextUtils.isEmpty(dest.toString());
                return phoneNumber2StargateFormat(source.toString(), isEmpty);
            } else return source;
        };
    }

    public static String phoneNumber2StargateFormat(String number) {
        return phoneNumber2StargateFormat(number, true);
    }

    /**
     * E.g. "+12 34-5" gives "0012345" with begin true and "12345" with begin false, because the
     * pattern also strips the +. Null is returned unchanged.
     */
    public static String phoneNumber2StargateFormat(String number, boolean begin) {
        if ( number != null ) {
            String start = "";
            if (begin && number.startsWith("+")) {
                start = "00";
            }
            number = start + number.replaceAll(STARGATE_PHONE_NUMBER_PATTERN, "");
        }
        return number;
    }

    /**
     * After spaces are removed, the first matching rule wins: a leading 00 stays, and a leading +
     * goes to replaceFirst with "00". Only with convertToLocal do other numbers get 0041, through
     * replaceFirst when they start with 0 and by plain prefixing otherwise, e.g. "123 45" becomes
     * "004112345". Null or empty input is returned unchanged.
     */
    public static String prepareNumber(String number, boolean convertToLocal) {
        if (!android.text.TextUtils.isEmpty(number)) {
            number = number.replace(" ", "");
            if (number.startsWith("00")) {
                return number;
            } else if (number.startsWith("+")) {
                return replaceFirst(number, 1, "00");
            }
            else if (convertToLocal) {
                if (number.startsWith("0")) {
                    return replaceFirst(number, 1, "0041");
                } else {
                    return "0041" + number;
                }
            }
        }
        return number;
    }

    public static String prepareVoipNumber(String number) {
        if (!android.text.TextUtils.isEmpty(number)) {
            return VOIP_PREFIX + prepareNumber(number, false) + VOIP_HOST + VOIP_TRANSPORT;
        }
        return number;
    }

    /**
     * Tries the quoted-name incoming form first, then the prepareVoipNumber form, and finally
     * falls back to the trimmed text minus one leading and one trailing double quote; a null from
     * matchToPattern counts as no match. The name defaults to the number, e.g. "Office"
     * <sip:0791234@host> gives number 0791234 and name Office, while null or empty input becomes
     * both number and name.
     */
    public static SimpleContact getSualibNumber(String sualibNumber) {
        String number = sualibNumber;
        String name = null;
        if (!android.text.TextUtils.isEmpty(sualibNumber)) {
            sualibNumber = sualibNumber.trim();
            number = matchToPattern(sualibNumber, SUALIB_INCOMING_NUMBER_PATTERN, 2);
            if (number != null) {
                name = matchToPattern(sualibNumber, SUALIB_INCOMING_NUMBER_PATTERN, 1);
            } else {
                number = matchToPattern(sualibNumber, SUALIB_NUMBER_PATTERN, 1);
            }
            if (number == null ) {
                number = sualibNumber.replaceAll("^\"|\"$", ""); //strip " and "
            }
        }
        return new SimpleContact(number, name != null ? name : number);
    }

    public static String getEncodedUrlString(String diskName, String path, String fileName, String extra) throws URISyntaxException {
        String fullPath = path + (fileName != null ? "/" + fileName : "");
        // The multi-argument URI constructor quotes characters that are illegal in each part, and
        // toASCIIString percent-encodes non-ASCII ones. extra becomes the query, and a null
        // fileName leaves the path alone.
        return new URI("http", null, "127.0.0.1", IBAppHolder.getNASController()
                .getDevicePort(), DeviceRetrofitAPIHelper.buildPath(diskName, fullPath, ""), extra, null).toASCIIString();
    }

    public static String generateUploadName(String prefix, String extension) {
        // The timestamp uses the default locale and millisecond precision and is followed by the
        // %d counter, e.g. IMG_<timestamp>_0.jpg. A % inside prefix or extension would also be
        // read by String.format.
        String format = new SimpleDateFormat("_yyyyMMdd_HHmmssSSS_", Locale.getDefault()).format(new Date());
        String pattern = prefix + format + "%d." + extension;
        // Has no upper bound: it counts from 0 until the NAS controller's findEntry returns null
        // for the candidate name.
        for (int count = 0; ; count++) {
            String name = String.format(pattern, count);
            DirEntry entry = IBAppHolder.getNASController().findEntry(name);
            if (entry == null) {
                Log.d(TAG, "pattern:", pattern, "name", name);
                return name;
            }
        }
    }

    public static boolean isRootPath(String path) {
        return path.equals("/");
    }

    public static boolean validateName(String name) {
        // An empty name passes, since it neither starts with a dot nor contains a forbidden
        // character.
        return  !name.startsWith(".") && !nameValidator.matcher(name).find();
    }

    public static void setDottedText(TextView tvText, int stringId) {
        String listText = IBAppHolder.getApp().getString(stringId);
        listText = listText.replace("\u2022", "");
        String[] splitted = listText.split("\n");


        // n lines need n-1 newline separators between them, e.g. 3 lines fill 5 slots: line,
        // newline, line, newline, line.
        SpannableString[] spanned = new SpannableString[splitted.length * 2 -1];

        for ( int i = 0; i < splitted.length; i++ ) {
            String item = splitted[i];
            SpannableString s = new SpannableString(item.trim());
            // Each trimmed line, blank ones included, gets its own bullet with a 40 px gap.
            s.setSpan(new BulletSpan(40), 0, s.length(), 0);
            spanned[i*2] = s;
            if (i!= splitted.length-1) {
                spanned[i*2+1] = new SpannableString("\n");
            }
        }
        tvText.setText(android.text.TextUtils.concat(spanned));

    }

    //Set font size in pixels from a dimension resource, and text color
    public static void setTextViewFontSizeAndColor(TextView textView, int fontSize, int textColorId) {
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                AppHolder.getDimension(fontSize));
        textView.setTextColor(AppHolder.getColor(textColorId));
    }

    public static void setTextViewAsSingleLine(TextView textView, boolean isSingleLine) {
        textView.setEllipsize(isSingleLine ? android.text.TextUtils.TruncateAt.END : null);
        textView.setSingleLine(isSingleLine);
    }
}
