/*
 * Builds a vertical layout holding an input and an error line, and hides the error on any text
 * change. A single focus listener on the input passes each focus event on to every listener added
 * through addOnFocusChangeListener, in the order they were added. The default error comes from the
 * errorText attribute, read once when the view is built.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field with an error line under it. showError without a message shows the field's own one (attribute
 * errorText), or only marks the field when it has none; a change of the text hides the error.
 */
public class EditTextWithError extends LinearLayout {

    private EditText input;
    private TextView errorText;
    private String defaultError;
    /**
     * The input holds only one focus listener, so extra listeners are kept here and called from
     * it.
     */
    private final List<View.OnFocusChangeListener> focusChangeListeners = new ArrayList<>();

    public EditTextWithError(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextWithError(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditTextWithError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, as from the code constructor, no attribute is set and defaultError
        // stays null.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithError);
        defaultError = attributes.getString(R.styleable.EditTextWithError_errorText);
        // The TypedArray is recycled right after the one value is read.
        attributes.recycle();
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_error, this, true);
        input = findViewById(R.id.edit_text_with_error_input);
        errorText = findViewById(R.id.edit_text_with_error_message);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for text set from code as well as typing, so calling setText after
                // showError hides the error again.
                hideError();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Calling getInput().setOnFocusChangeListener would replace this listener and stop the
        // listeners added here from being called.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            for (View.OnFocusChangeListener listener : focusChangeListeners) {
                listener.onFocusChange(v, hasFocus);
            }
        });
    }

    public EditText getInput() {
        return input;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    public void addOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListeners.add(listener);
    }

    public void showError() {
        showError(defaultError);
    }

    public void showError(String error) {
        // The activated state marks the field even when no message line is shown.
        input.setActivated(true);
        errorText.setText(error);
        // A null or empty message hides the line but leaves the field marked.
        errorText.setVisibility(error == null || error.isEmpty() ? GONE : VISIBLE);
    }

    public void hideError() {
        input.setActivated(false);
        // Clears the mark as well as the message line.
        errorText.setVisibility(GONE);
    }
}
