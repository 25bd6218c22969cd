// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

final class HtmlUtils {

    private HtmlUtils() {
    }

    static boolean isAllCaps(final TextView textView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && textView.isAllCaps();
    }

    /**
     * Shows the HTML in the text view; false when it cannot be read.
     */
    static boolean setHtml(final String html, final TextView textView) {
        if (html == null || textView == null) {
            return false;
        }
        try {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            return true;
        } catch (RuntimeException e) {
            Logger.logDebug(LogTag.TAG, "Unable to read html: " + e);
            return false;
        }
    }

    static String getHtmlContent(final TextView textView) {
        return extractHtml(textView);
    }

    static String extractHtml(final TextView textView) {
        return HtmlConverter.toHtml(textView);
    }
}
