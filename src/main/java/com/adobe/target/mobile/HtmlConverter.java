/*
 * Turns the text of a TextView into an HTML string. toHtml makes the text spannable, then walks it
 * in nested passes: appendParagraphs splits at paragraph-style changes and wraps aligned runs in a
 * div, appendQuotes splits at quote changes and adds blockquotes, appendDiv splits on newlines and
 * emits styled divs with br tags, and appendSpans splits at character-style changes, opening tags,
 * writing escaped text and closing them in reverse. The div style attribute comes from the
 * TextView's own size, colors, caps and typeface, not from spans.
 */
package com.adobe.target.mobile;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ParagraphStyle;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Class responsible for converting Android Spanned string which
 * may be HTML to plain HTML string format
 *
 * <p>
 *     e.g. To convert an android.widget.TextView to HTML
 *     <pre>
 *         private TextView textView = ...;
 *
 *         // ...
 *
 *         HtmlConverter converter = new HtmlConverter();
 *         String textHtml = converter.toHtml(textView);
 *     </pre>
 * </p>
 */
class HtmlConverter {
    /**
     * Get text direction HTML attribute
     *
     * @param text Spanned string
     * @param begin begin index
     * @param end end index
     * @return String representing direction attribute
     */
    private static String getDirectionAttribute(final Spanned text,
                                                final int begin,
                                                final int end) {
        // Right-to-left detection needs API 18 or later, so older devices always get ltr;
        // FIRSTSTRONG_LTR decides from the first strongly directional character in the range and
        // falls back to ltr.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(text, begin, end - begin)) {
            return " dir=\"rtl\"";
        } else {
            return " dir=\"ltr\"";
        }
    }

    /**
     * Convert a TextView to its HTML representation
     *
     * @param textView The source {@link TextView}
     * @return String representing TextView's HTML
     */
    static String toHtml(final TextView textView) {
        // A null view yields an empty string rather than an exception.
        if (textView == null) {
            return "";
        }

        if (!(textView instanceof Spannable)) {
            // Resetting the text with the SPANNABLE buffer type makes getText return a Spannable,
            // so the cast to Spanned below holds.
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        }

        Spanned spanned = (Spanned)textView.getText();
        StringBuilder out = new StringBuilder();
        appendBlocks(out, spanned, textView);
        return out.toString();
    }

    /**
     * begin is a local cursor; each loop turn covers the run up to the next CharacterStyle
     * transition, within which the set of covering spans does not change.
     */
    private static void appendSpans(final StringBuilder stringOut, final Spanned text, int begin, final int end) {
        while (begin < end) {
            int next = text.nextSpanTransition(begin, end, CharacterStyle.class);
            // getSpans returns every character style overlapping this run, so a span covering
            // several runs is opened and closed again in each of them.
            CharacterStyle[] styleList = text.getSpans(begin, next, CharacterStyle.class);

            for (CharacterStyle style : styleList) {
                if (style instanceof StyleSpan) {
                    // A bold-italic style has both bits set and opens strong, then em.
                    int s = ((StyleSpan) style).getStyle();

                    if ((s & Typeface.BOLD) != 0) {
                        stringOut.append("<strong>");
                    }

                    if ((s & Typeface.ITALIC) != 0) {
                        stringOut.append("<em>");
                    }
                }

                if (style instanceof TypefaceSpan) {
                    String s = ((TypefaceSpan) style).getFamily();

                    // Only the monospace family maps to a tag; other families add nothing.
                    if ("monospace".equals(s)) {
                        stringOut.append("<tt>");
                    }
                }

                if (style instanceof SuperscriptSpan) {
                    stringOut.append("<sup>");
                }

                if (style instanceof SubscriptSpan) {
                    stringOut.append("<sub>");
                }

                if (style instanceof UnderlineSpan) {
                    stringOut.append("<u>");
                }

                if (style instanceof StrikethroughSpan) {
                    // Strikethrough has no dedicated tag here and uses an inline CSS line-through
                    // span.
                    String opening = "<span style=\"text-decoration:line-through;\">";
                    stringOut.append(opening);
                }

                if (style instanceof URLSpan) {
                    String opening = "<a href=\"";
                    String closing = "\">";
                    stringOut.append(opening)
                            .append(((URLSpan)style).getURL())
                            .append(closing);
                }

                // The img tag takes the span's source string as written.
                if (style instanceof ImageSpan) {
                    String opening = "<img src=\"";
                    String closing = "\">";

                    stringOut.append(opening)
                            .append(((ImageSpan)style).getSource())
                            .append(closing);

                    // Don't output the inner text of ImageSpans
                    begin = next;
                }

                if (style instanceof AbsoluteSizeSpan) {
                    boolean dipSet = ((AbsoluteSizeSpan)style).getDip();
                    float size = ((AbsoluteSizeSpan)style).getSize();

                    // A size not set in dip is in pixels and is divided by the system density to
                    // get dp; for example 48 px at density 3.0 prints font-size:16px.
                    if (!dipSet) {
                        float density = Resources.getSystem().getDisplayMetrics().density;
                        size /= density;
                    }

                    String s = String.format(Locale.US,
                            "<span style=\"font-size:%.0fpx\";>", size);

                    stringOut.append(s);
                }

                if (style instanceof RelativeSizeSpan) {
                    float size = ((RelativeSizeSpan)style).getSizeChange();
                    // The relative factor prints with two decimals as em, so 1.5 becomes 1.50em.
                    String s = String.format(Locale.US,
                            "<span style=\"font-size:%.2fem;\">", size);
                    stringOut.append(s);
                }

                if (style instanceof ForegroundColorSpan) {
                    int c = ((ForegroundColorSpan)style).getForegroundColor();
                    // Masking drops the alpha byte so six hex digits remain; for example
                    // 0xFF336699 prints #336699.
                    c &= 0x00FFFFFF;
                    String s = String.format("<span style=\"color:#%06X;\">", c);
                    stringOut.append(s);
                }

                if (style instanceof BackgroundColorSpan) {
                    int c = ((BackgroundColorSpan)style).getBackgroundColor();
                    c &= 0x00FFFFFF;
                    String s = String.format("<span style=\"background-color:#%06X;\">", c);
                    stringOut.append(s);
                }
            }

            // The run's text is escaped between the opening and closing tags; after an image span
            // begin already equals next, so nothing is written.
            appendEscapedText(stringOut, text, begin, next);

            // Closing walks the span list backwards, so the last span opened is the first one
            // closed.
            for (int i = styleList.length - 1; i >= 0; i--) {
                if (styleList[i] instanceof BackgroundColorSpan) {
                    String closing = "</span>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof ForegroundColorSpan) {
                    String closing = "</span>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof RelativeSizeSpan) {
                    String closing = "</span>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof AbsoluteSizeSpan) {
                    String closing = "</span>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof URLSpan) {
                    String closing = "</a>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof StrikethroughSpan) {
                    String closing = "</span>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof UnderlineSpan) {
                    String closing = "</u>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof SubscriptSpan) {
                    String closing = "</sub>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof SuperscriptSpan) {
                    String closing = "</sup>";
                    stringOut.append(closing);
                }

                if (styleList[i] instanceof TypefaceSpan) {
                    String s = ((TypefaceSpan) styleList[i]).getFamily();

                    if ("monospace".equals(s)) {
                        String closing = "</tt>";
                        stringOut.append(closing);
                    }
                }

                if (styleList[i] instanceof StyleSpan) {
                    int s = ((StyleSpan) styleList[i]).getStyle();

                    if ((s & Typeface.BOLD) != 0) {
                        String closing = "</strong>";
                        stringOut.append(closing);
                    }

                    if ((s & Typeface.ITALIC) != 0) {
                        String closing = "</em>";
                        stringOut.append(closing);
                    }
                }
            }

            begin = next;
        }
    }

    /**
     * Splits the range at quote-span transitions and writes one blockquote pair per quote covering
     * the run, so two nested quotes give two blockquote levels around the same div.
     */
    private static void appendQuotes(final StringBuilder stringOut, final Spanned text,
                                     int begin, final int end,
                                     final TextView textView) {
        while (begin < end) {
            int next = text.nextSpanTransition(begin, end, QuoteSpan.class);
            QuoteSpan[] quotes = text.getSpans(begin, next, QuoteSpan.class);

            for (QuoteSpan quote : quotes) {
                String opening = "<blockquote>";
                stringOut.append(opening);
            }

            // Each quote run gets its own div, so a change in quoting always starts a new div.
            appendDiv(stringOut, text, begin, next, textView);

            for (QuoteSpan quote : quotes) {
                String closing = "</blockquote>";
                stringOut.append(closing);
            }

            begin = next;
        }
    }

    /**
     * Single entry point for block output; delegates directly to paragraph handling.
     */
    private static void appendBlocks(final StringBuilder output, final Spanned text, final TextView view) {
        appendParagraphs(output, text, view);
    }

    /**
     * Writes characters so they read as plain text in HTML: characters outside printable ASCII
     * become numeric entities, markup characters become named entities, and runs of spaces keep
     * their width.
     */
    private static void appendEscapedText(final StringBuilder out, final CharSequence text, int begin, final int end) {
        while (begin < end) {
            char c = text.charAt(begin);
            int cp = c;

            // Characters in the UTF-16 surrogate range are resolved as pairs before escaping.
            if (c >= 0xD800 && c <= 0xDFFF) {
                char c2 = 0;

                // Only a high surrogate followed by another character inside the range can start a
                // pair.
                if (c < 0xDC00 && begin + 1 < end) {
                    c2 = text.charAt(begin + 1);
                }

                if (c2 >= 0xDC00 && c2 <= 0xDFFF) {
                    // Combines a surrogate pair into a single code point. For example, D83D DE00
                    // becomes 0x1F600, written as "&#128512;".
                    cp = 0x00010000 + (((int)c - 0xD800) << 10) + ((int)c2 - 0xDC00);
                    begin += 1;
                } else {
                    // Unpaired surrogates are dropped
                    begin += 1;
                    continue;
                }
            }

            // Anything above '~' or below space, including tabs and newlines, becomes a decimal
            // entity, so é becomes &#233;.
            if (cp > 126 || cp < ' ') {
                out.append("&#").append(cp).append(";");
            } else if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == ' ') {
                // Runs of spaces become "&nbsp;" entities followed by one real space, which keeps
                // the width HTML would otherwise collapse. For example, three spaces become
                // "&nbsp;&nbsp; ".
                while (begin + 1 < end && text.charAt(begin + 1) == ' ') {
                    out.append("&nbsp;");
                    begin += 1;
                }

                out.append(' ');
            } else {
                out.append(c);
            }

            begin += 1;
        }
    }

    /**
     * Builds the style attribute shared by every div of a block from the TextView itself; each
     * helper returns either an empty string or a fragment that starts with a space and ends with a
     * semicolon.
     */
    private static String buildStyleAttribute(final TextView textView) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(" style=");
        stringBuilder.append("\"");

        stringBuilder.append(getTextTransformStyle(textView));
        stringBuilder.append(getFontSizeStyle(textView));
        stringBuilder.append(getColorStyle(textView));
        stringBuilder.append(getBackgroundColorStyle(textView));
        stringBuilder.append(getBoldStyle(textView));
        stringBuilder.append(getItalicStyle(textView));

        stringBuilder.append("\"");

        return stringBuilder.toString();
    }

    /**
     * Write a list of span-styled lines wrapped in a &lt;div...&gt; tag
     *
     * @param text The text to write
     * @param begin The begin index
     * @param end The end index
     * @param textView The source TextView reference
     */
    private static void appendDiv(final StringBuilder stringBuilder,
                                  final Spanned text, int begin, final int end,
                                  final TextView textView) {
        // Kept because begin advances in the loop while the reopened divs need the block's start.
        final int divBegin = begin;
        String directionAttribute = getDirectionAttribute(text, begin, end);
        String styleAttribute = buildStyleAttribute(textView);

        stringBuilder.append("<div")
                .append(directionAttribute)
                .append(styleAttribute)
                .append(">");

        while (begin < end) {
            // Finds the next line break in the range, or treats the rest as one line when there is
            // none.
            int next = TextUtils.indexOf(text, '\n', begin, end);

            if (next < 0) {
                next = end;
            }

            int nl = 0;

            // Consumes the whole run of consecutive newlines, counting them in nl, so next ends
            // past the last one.
            while (next < end && text.charAt(next) == '\n') {
                next++;
                nl++;
            }

            // Only the line's text goes to appendSpans; the newlines themselves become markup
            // below.
            appendSpans(stringBuilder, text, begin, next - nl);

            // A single newline becomes a line break inside the current div.
            if (nl == 1) {
                String breakTag = "<br>";
                stringBuilder.append(breakTag);
            } else {
                // For zero or two or more newlines, the count beyond two becomes br tags; for
                // example three newlines give one br.
                for (int i = 2; i < nl; i++) {
                    String breakTag = "<br>";
                    stringBuilder.append(breakTag);
                }

                // A newline run that reaches the end of the range opens no new div, since the
                // final close below ends the block.
                if (next != end) {
                    String closingDiv = "</div>";
                    stringBuilder.append(closingDiv);

                    String openingDiv = "<div";

                    // The reopened div recomputes direction over the whole block from divBegin and
                    // carries the same style attribute.
                    directionAttribute = getDirectionAttribute(text, divBegin, end);

                    stringBuilder.append(openingDiv)
                                    .append(directionAttribute)
                                    .append(styleAttribute)
                                    .append(">");
                }
            }

            begin = next;
        }

        String closingDiv = "</div>";
        stringBuilder.append(closingDiv);
    }

    /**
     * Walks the text at paragraph-style transitions; a run covered by any AlignmentSpan is wrapped
     * in a div carrying align, and other paragraph styles only split runs.
     */
    private static void appendParagraphs(final StringBuilder out, final Spanned text, final TextView view) {
        int len = text.length();
        int next;

        for (int i = 0; i < len; i = next) {
            // Each run ends where any paragraph style starts or ends.
            next = text.nextSpanTransition(i, len, ParagraphStyle.class);
            ParagraphStyle[] spans = text.getSpans(i, next, ParagraphStyle.class);
            // Starts as one space so the tag text ends with a space before the closing bracket.
            String style = " ";
            boolean needDiv = false;

            for (ParagraphStyle span : spans) {
                if (span instanceof AlignmentSpan) {
                    Layout.Alignment align = ((AlignmentSpan) span).getAlignment();
                    needDiv = true;

                    if (align == Layout.Alignment.ALIGN_CENTER) {
                        // Each alignment is prepended, so if several AlignmentSpans cover a run,
                        // all their align attributes appear, with the last span's first.
                        style = "align=\"center\" " + style;
                    } else if (align == Layout.Alignment.ALIGN_OPPOSITE) {
                        // ALIGN_OPPOSITE is written as right; any other non-center alignment falls
                        // to left below.
                        style = "align=\"right\" " + style;
                    } else {
                        style = "align=\"left\" " + style;
                    }
                }
            }

            if (needDiv) {
                String openingTag = "<div ";
                out.append(openingTag).append(style).append(">");
            }

            // Every run is passed on, whether or not it got a div.
            appendQuotes(out, text, i, next, view);

            if (needDiv) {
                String closingTag = "</div>";
                out.append(closingTag);
            }
        }
    }

    private static String getTextTransformStyle(final TextView textView) {
        StringBuilder stringBuilder = new StringBuilder();

        if (HtmlUtils.isAllCaps(textView)) {
            stringBuilder.append(" text-transform:uppercase;");
        }

        return stringBuilder.toString();
    }

    private static String getFontSizeStyle(final TextView textView) {
        float size = textView.getTextSize();
        // Divides the pixel text size by scaledDensity, so the user's font scale is included; for
        // example 42 px at scaledDensity 2.625 prints font-size:16px.
        float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        size /= density;

        String s = String.format(Locale.US, " font-size:%.0fpx;", size);
        return s;
    }

    private static String getColorStyle(final TextView textView) {
        // The color for the view's current drawable state is used, with alpha masked off as in the
        // spans.
        int c = textView.getCurrentTextColor();
        c &= 0x00FFFFFF;
        String s = String.format(" color:#%06X;", c);
        return s;
    }

    private static String getBackgroundColorStyle(final TextView textView) {
        Drawable background = textView.getBackground();

        // Only a plain color background yields a value; image, gradient or missing backgrounds add
        // nothing.
        if (!(background instanceof ColorDrawable)) {
            return "";
        }

        int c = ((ColorDrawable)background).getColor();
        c &= 0x00FFFFFF;
        String s = String.format(" background-color:#%06X;", c);
        return s;
    }

    private static String getBoldStyle(final TextView textView) {
        // Read from the view's typeface; a null typeface adds nothing.
        if (textView.getTypeface() != null &&
                textView.getTypeface().isBold()) {
            return " font-weight:bold;";
        }

        return "";
    }

    private static String getItalicStyle(final TextView textView) {
        if (textView.getTypeface() != null &&
                textView.getTypeface().isItalic()) {
            return " font-style:italic;";
        }

        return "";
    }
}
