/*
 * Number-entry text view that groups typed digits with spaces and, when the grouped text is too
 * wide, shows it cut from the start behind a leading ellipsis. setText keeps the last
 * non-ellipsized value in a field and getText returns it, so callers read the full number while
 * the view shows the shortened one. The view listens to its own changes, and a flag stops the
 * setText calls made during formatting from formatting again.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.utils.TextViewUtils;

public class VoipNumberPadInputView extends AppCompatTextView implements TextWatcher {

    /**
     * True while afterTextChanged is rewriting the text.
     */
    private boolean isEditing;
    /**
     * Holds the full text last set; ellipsized values are never stored here.
     */
    private CharSequence text;

    public VoipNumberPadInputView(Context context) {
        super(context);
        init();
    }

    public VoipNumberPadInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoipNumberPadInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty text is stored too, which clears the full value. Text starting with the ellipsis
        // character is for display only.
        if (text.length() == 0 || isNotEllipsized(text)) {
            this.text = text;
        }

        super.setText(text, type);
    }

    private boolean isNotEllipsized(CharSequence text) {
        return text.charAt(0) != '…';
    }

    @Override
    public CharSequence getText() {
        return !TextUtils.isEmpty(this.text) ? this.text : super.getText();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isEditing) {
            return;
        }

        isEditing = true;

        String formattedText = formatToPhoneNumber();
        if (isTextLongerThanView(formattedText)) {
            setText(ellipsizeFromStart(formattedText));
        }

        isEditing = false;
    }

    private boolean isTextLongerThanView(CharSequence text) {
        return TextViewUtils.getTextWidth(this, text) > getMeasuredWidth();
    }

    private String formatToPhoneNumber() {
        // getText returns the stored full number, so formatting works on it rather than on the
        // ellipsized display.
        String text = getText().toString();
        if (!text.endsWith(" ")) {
            int length = text.length();
            if (shouldAddSpaceSeparator(length)) {
                // Inserts a space before the last typed character at lengths 4, 8, 11, 14, 17 and
                // so on, spaces included. For example, "1234" becomes "123 4" and "123 4567"
                // becomes "123 456 7".
                text = new StringBuilder(text).insert(length - 1, " ").toString();
                setText(text);
            }
        }
        return text;
    }

    private boolean shouldAddSpaceSeparator(int length) {
        return length == 4 || length == 8 || length >= 11 && (length - 11) % 3 == 0;
    }

    private CharSequence ellipsizeFromStart(String text) {
        int length = text.length();
        if (length > 1) {
            CharSequence ellipsized;
            int index = 1;
            do {
                ellipsized = "…" + text.subSequence(index, length).toString().trim();
            } while (++index < length && isTextLongerThanView(ellipsized));
            return ellipsized;
        }
        return text;
    }

}
