/*
 * One-line text view that keeps the caller's full text and, after each layout, shows a cut version
 * ending in a custom, coloured ellipsis when the full text is wider than the room. setText records
 * the full text unless the view itself is setting the cut version, which the settingEllipsized
 * flag marks. onLayout measures the text and swaps the shown text in.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line TextView that ends text too long for it with its own ellipsis string, drawn in its own
 * colour.
 */
public class EllipsizedTextView extends AppCompatTextView {
    private static final String DEFAULT_ELLIPSIS = "\u2026";

    private String ellipsis = DEFAULT_ELLIPSIS;
    /**
     * Starts as the text colour at construction time; later changes to the text colour do not
     * update it.
     */
    private int ellipsisColor;
    private CharSequence fullText;
    /**
     * True only while onLayout sets the cut text, so that setText keeps fullText as the caller's
     * text.
     */
    private boolean settingEllipsized;

    public EllipsizedTextView(Context context) {
        super(context);
        ellipsisColor = getCurrentTextColor();
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ellipsisColor = getCurrentTextColor();
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ellipsisColor = getCurrentTextColor();
    }

    public String getEllipsis() {
        return ellipsis;
    }

    public void setEllipsis(String ellipsis) {
        this.ellipsis = ellipsis;
        requestLayout();
    }

    public int getEllipsisColor() {
        return ellipsisColor;
    }

    public void setEllipsisColor(int ellipsisColor) {
        this.ellipsisColor = ellipsisColor;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingEllipsized) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width left for text after padding and compound drawables; it is zero or less before the
        // view has a real size.
        int availableWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (fullText == null || availableWidth <= 0) {
            return;
        }
        CharSequence shown = fullText;
        // Text that fits is shown whole, which also restores the full text after the view grows.
        if (getPaint().measureText(fullText, 0, fullText.length()) > availableWidth) {
            float ellipsisWidth = getPaint().measureText(ellipsis);
            // The room is reduced by the width of our ellipsis so that the cut text plus the
            // ellipsis fits. For example, 200 px of room and a 20 px ellipsis leave 180 px for the
            // text.
            CharSequence cut = TextUtils.ellipsize(fullText, getPaint(), Math.max(0, availableWidth - ellipsisWidth), TextUtils.TruncateAt.END, false, null);
            // TextUtils puts its own ellipsis character at the cut: drop it for ours.
            int end = cut.length();
            if (end > 0 && cut.charAt(end - 1) == '\u2026') {
                end--;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(cut, 0, end);
            int start = builder.length();
            builder.append(ellipsis);
            builder.setSpan(new ForegroundColorSpan(ellipsisColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
        }
        // Only a differing text is set, because setText asks for another layout; without the
        // check, every layout pass would trigger the next one.
        if (!TextUtils.equals(shown, getText())) {
            settingEllipsized = true;
            setText(shown);
            // Cleared right after, so later setText calls from outside update fullText again.
            settingEllipsized = false;
        }
    }
}
