/*
 * Android text helpers for WebViews, input fields and resources. HTML fragments are wrapped in a
 * page whose header declares two font files from the app's files directory and a background color.
 * An image viewer page is built by scaling the image size and filling an asset template. Other
 * helpers toggle password masking on an EditText, escape non-ASCII path characters and look up
 * string resources by name.
 */
package com.weldenor.commonutilityandroid.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseTextUtils extends com.weldenor.commonutilityjava.utils.BaseTextUtils {
    private static final String TAG = "BaseTextUtils";

    public static String getStringFromJSON(JSONObject entryInfo, String key) throws JSONException {
        // With a null fallback a missing key returns null instead of throwing.
        return entryInfo.optString(key, null);
    }

    private static String getWebViewHeader(Context context, int color) {
        String filesPath = context.getFilesDir().getAbsolutePath();
        // The color int is ARGB, but CSS #RRGGBBAA puts alpha last, so the low 24 bits are printed
        // first and color >>> 24 is appended; for example 0x80FF0000 becomes ff000080. The font
        // URLs expect the files to be in getFilesDir already.
        return "<head>" +
                "<style>" +
                "@font-face {font-family: 'TrebuchetMS';" +
                "src: url('file://" + filesPath + "/trebuchet_ms.ttf');" +
                "}" +
                "@font-face {font-family: 'TrebuchetMS-Bold';" +
                "src: url('file://" + filesPath + "/trebuchet_ms-b.ttf');" +
                "}" +
                " body{background-color:#" + String.format("%06x%02x", color & 0xFFFFFF, color >>> 24) + "}" +
                "</style>" +
                "</head>";
    }

    public static void loadTextToWebView(Context context, WebView webView, String text) {
        loadTextToWebView(context, webView, text, R.color.webview_default_color);
    }

    /**
     * resColorId is a color resource ID, not a color value; AppHolder.getColor resolves it.
     */
    public static void loadTextToWebView(Context context, WebView webView, String text, int resColorId) {
        // Text is wrapped in body tags unless it starts with <body or ends with body>; either
        // match alone skips the wrapping.
        if (!text.startsWith("<body") && !text.endsWith("body>")) text = "<body>" + text + "</body>";
        webView.loadDataWithBaseURL(
                null,
                "<html>"
                + getWebViewHeader(context, AppHolder.getColor(resColorId))
                + text
                + "</html>", "text/html", "UTF-8", "about:blank");
    }

    public static String getCanvasWebViewHtml(Context context, String path, int imageWidth, int imageHeight, int maxWidth, int maxHeight, int rotation) {
        float wRatio;
        float hRatio;
        // A quarter turn swaps the axes, so width is compared against maxHeight and height against
        // maxWidth.
        if (rotation == 90 || rotation == 270) {
            wRatio = (float) maxHeight / imageWidth;
            hRatio = (float) maxWidth / imageHeight;
        } else {
            wRatio = (float) maxWidth / imageWidth;
            hRatio = (float) maxHeight / imageHeight;
        }

        // Only shrinks, using the smaller ratio to keep the aspect; for example 2000x1000 into
        // 1000x1000 at rotation 0 gives ratios 0.5 and 1.0, so the result is 1000x500.
        if (hRatio < 1 || wRatio < 1) {
            float ratio = Math.min(wRatio, hRatio);
            imageWidth = Math.round(imageWidth * ratio);
            imageHeight = Math.round(imageHeight * ratio);
        }

        String html = "";
        AssetManager assets = context.getResources().getAssets();
        try {
            InputStream inputStream = assets.open("image_view.html");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            html = new String(buffer);
            // The template's format specifiers are filled in this order: maxWidth, maxHeight,
            // path, rotation, imageWidth, imageHeight.
            html = String.format(html, maxWidth, maxHeight, path, rotation, imageWidth, imageHeight);
            inputStream.close();
        } catch (IOException e) {
            // If the asset can't be read, the empty string is returned.
            Log.e(TAG, "Couldn't open image_view.html: " + e.getMessage());
        }
        return html;
    }

    public static void maskEditText(EditText text, boolean enable) {
        if (enable)
            text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        else
            text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    public static String encodePathUri(String path) {
        StringBuilder newPath = new StringBuilder();
        for (int i = 0; i < path.length(); i++) {
            int chr = path.charAt(i);
            // Control characters and anything outside printable ASCII are URI-encoded, then %
            // becomes $; for example é becomes $C3$A9.
            if (chr < 32 || chr >= 127) {
                newPath.append(Uri.encode(String.valueOf((char) chr)).replace("%", "$"));
            } else {
                newPath.append((char) chr);
            }
        }
        return newPath.toString();
    }

    public static String getStringById(Resources resources, String resourceId, String packageName) {
        int id = resources.getIdentifier(resourceId, "string", packageName);
        // Zero means no string resource has that name, so the name itself is returned.
        return id == 0 ? resourceId : resources.getString(id);
    }
}
