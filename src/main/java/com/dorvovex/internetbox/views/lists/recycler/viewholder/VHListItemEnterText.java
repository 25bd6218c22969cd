/*
 * Shows a label with a text field the user can edit. The constructor makes IME Done and a touch
 * outside the field hide the keyboard. ButterKnife calls handleTextNameChanged after each edit,
 * and that method passes the text to the UserEditingListener only while the field has focus. This
 * focus check keeps text set through setEditedValue from being reported as a user edit when the
 * field is not focused.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.UserEditingListener;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

public class VHListItemEnterText extends VHBase {

    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label)
    TextView labelView;

    @BindView(R.id.list_item_enter_text)
    EditText editText;

    private UserEditingListener onUserEditingListener;

    public VHListItemEnterText(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_enter_text, inflater, parent);

        // Returning true consumes the Done action; any other action returns false and gets the
        // default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleDoneEditing();
                return true;
            }
            return false;
        });

        ((CommonEditText)editText).setOnTouchOutsideListener(this::handleDoneEditing);
    }

    public void setMaxChars(int maxChars) {
        // Replaces any filters already on the field, leaving only this length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});
    }


    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
        // The hint is cleared while the field has focus and restored when focus leaves; this
        // replaces any earlier focus listener on the field.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            editText.setHint(hasFocus ? "" : hint);
        });
    }

    @Override
    public void setAnalyticsInfo(String analyticsInfo) {
        editText.setContentDescription(analyticsInfo);
    }

    public void setOnUserEditingListener(UserEditingListener onUserEditingListener) {
        this.onUserEditingListener = onUserEditingListener;
    }


    public void setEditedValue(String value) {
        if (value != null) {
            // Clearing and then appending leaves the cursor after the new text; a null value
            // leaves the field unchanged.
            editText.setText("");
            editText.append(value);
        }
    }

    @SuppressWarnings("unused") // Invoked by ButterKnife
    @OnTextChanged(value = R.id.list_item_enter_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void handleTextNameChanged(Editable s) {

        if(onUserEditingListener != null) {
            // Compares against the focused view of the current activity, so edits made while
            // another view has focus are not reported.
            View currentFocus = AppHolder.getCurrentActivity().getCurrentFocus();
            if(currentFocus == editText)
            {
                String value = s.toString();
                // Empty text is reported as null, so the listener sees null for a cleared field.
                onUserEditingListener.onTextChanged(TextUtils.isEmpty(value)? null : value);
            }


        }
    }

    /**
     * Bound only so that ButterKnife attaches a click listener to the field; the body does
     * nothing.
     */
    @SuppressWarnings("unused") // Invoked by ButterKnife
    @OnClick(R.id.list_item_enter_text)
    protected void handleClickEditText(View view) {
        // nothing to do
    }

    private void handleDoneEditing()
    {
        ActivityUtils.hideKeyboard();
    }
}
