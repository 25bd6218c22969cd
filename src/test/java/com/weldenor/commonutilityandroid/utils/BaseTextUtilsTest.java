/*
 * Loads text into a Robolectric WebView through BaseTextUtils with a colour resource, then checks
 * the body rule in the recorded HTML.
 */
package com.weldenor.commonutilityandroid.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.weldenor.commonutilityandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseTextUtilsTest {

    @Test
    public void theWebViewBackgroundIsTheColourGiven() {
        Context context = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(context);
        BaseTextUtils.loadTextToWebView(context, webView, "Text", R.color.recording_red);
        // #FFE53935, an opaque red, as CSS reads eight digits: red, green, blue, then alpha
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The HTML itself is the failure message, so a mismatch shows which CSS was written.
        assertTrue(html, html.contains("body{background-color:#e53935ff}"));
    }
}
