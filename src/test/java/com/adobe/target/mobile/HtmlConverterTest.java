/*
 * Checks HtmlConverter.toHtml on TextViews built under Robolectric: a character beyond the Basic
 * Multilingual Plane must come out as one decimal entity, and text after a blank line must open a
 * new ltr div with a style.
 */
package com.adobe.target.mobile;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtmlConverterTest {

    @Test
    public void aPlaneTwoCharacterBecomesItsOwnEntity() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // U+20000, the pair D840 DC00
        view.setText("a\uD840\uDC00b");

        // 0x20000 is 2 × 65536 = 131072, so the surrogate pair must become a single entity and not
        // one per half.
        assertTrue(HtmlConverter.toHtml(view).contains("a&#131072;b"));
    }

    @Test
    public void aParagraphAfterABlankLineKeepsTheViewsStyle() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("a\n\nb");

        assertTrue(HtmlConverter.toHtml(view).contains("</div><div dir=\"ltr\" style=\""));
    }
}
