/*
 * Link span that keeps the link behaviour and colour of URLSpan but draws no underline.
 */
package com.weldenor.commonutilityandroid.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

/**
 * Link span drawn without an underline.
 */
public class URLNoUnderlineSpan extends URLSpan {

    public URLNoUnderlineSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // The superclass sets the link colour and the underline first; turning the underline off
        // afterwards is what removes it.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
