/*
 * Wraps an EditText and an icon in one input widget with an error look. Construction inflates the
 * layout, binds the views, then applies hint, input type and icon from XML attributes. The widget
 * registers itself as the inner EditText's TextWatcher and forwards each callback to at most one
 * outside watcher. Every edit clears the error look, so showError lasts only until the text next
 * changes.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ImageUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class QBeeEditText extends ConstraintLayout implements TextWatcher {

    protected @BindView(R.id.edit_text)
    EditText input;

    protected @BindView(R.id.icon)
    ImageView icon;

    /**
     * The single outside watcher that receives forwarded callbacks; null until
     * addTextChangedListener is called.
     */
    private TextWatcher textWatcher;

    public QBeeEditText(Context context) {
        super(context);
        initWithAttrs(null);
    }

    public QBeeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(attrs);
    }

    public QBeeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(attrs);
    }

    private void initWithAttrs(AttributeSet attrs) {
        // Inflation and binding come first because the attribute and listener steps use the bound
        // input and icon.
        inflateYourself();
        retrieveAttributes(attrs);
        setupListeners();
    }

    private void inflateYourself() {
        LayoutInflater.from(getContext()).inflate(R.layout.qbee_edit_text, this);
        ButterKnife.bind(this);
    }

    private void retrieveAttributes(@Nullable AttributeSet attributeSet) {
        // Defaults when no attributes are given: no icon, plain text input, empty hint.
        int drawable = 0;
        int inputTypeInt = InputType.TYPE_CLASS_TEXT;
        String hint = "";

        if (attributeSet != null) {
            TypedArray bta = getContext().obtainStyledAttributes(attributeSet, R.styleable.QbeeEditText);
            // Styleable indices 0, 1 and 2 are read as hint, input type and icon; a missing hint
            // attribute gives null from TypedArray.
            hint = bta.getString(0);
            inputTypeInt = bta.getInt(1, inputTypeInt);
            drawable = bta.getResourceId(2, drawable);
            bta.recycle();
        }

        input.setHint(hint);

        input.setInputType(inputTypeInt);
        // Only the exact text-plus-password combination gets this font; other password variations
        // or extra flags do not match.
        if (inputTypeInt == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            input.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        }

        if (drawable != 0) {
            ImageUtils.setColorFilter(icon, R.color.navy_blue);
            icon.setImageResource(drawable);
        }

        // Starts in the normal look, which also tints the icon navy blue.
        hideError();
    }


    private void setupListeners() {
        input.addTextChangedListener(this);
    }

    public void showError() {
        input.setBackgroundResource(R.drawable.qbee_edit_text_border_error);
        input.setTextColor(AppHolder.getColor(R.color.pinkish_red));
        ImageUtils.setColorFilter(icon, R.color.pinkish_red);
    }

    public void hideError() {
        input.setBackgroundResource(R.drawable.qbee_edit_text_border);
        input.setTextColor(AppHolder.getColor(R.color.black));
        ImageUtils.setColorFilter(icon, R.color.navy_blue);
    }

    /**
     * Replaces rather than adds: a second call drops the earlier watcher, and the EditText's own
     * listener list is not touched.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
        // Runs after the forwarded callback, so a showError called from the outside watcher's
        // afterTextChanged is undone at once.
        hideError();
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        input.setEnabled(enabled);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // The listener goes on the inner EditText, so focus events come from the text field, not
        // from this container.
        input.setOnFocusChangeListener(listener);
    }

    public void setHint(@StringRes int resId) {
        input.setHint(AppHolder.getString(resId));
    }
}
