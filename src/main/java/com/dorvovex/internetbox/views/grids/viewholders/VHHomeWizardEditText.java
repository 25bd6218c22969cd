/*
 * Shows a titled wizard row with an editable value. Each text change is written straight into the
 * bound RVWizardEditText and reported to that item's listener. An editor action or a touch outside
 * the field ends editing. The listeners are attached once in the constructor and always act on
 * editTextItem, which bindView replaces each time the row is bound.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVWizardEditText;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

public class VHHomeWizardEditText extends AbstractRecyclerItemView implements TextWatcher
{

    @BindView(R.id.view_home_wizard_value)
    protected EditText editText;

    @BindView(R.id.view_home_wizard_title)
    protected TextView title;

    /**
     * Null until the first bind; only the focus listener checks for that.
     */
    private RVWizardEditText editTextItem;

    private VHHomeWizardEditText(View itemView)
    {
        super(itemView);

        // The hint shows only while the field is unfocused and is cleared while it has focus.
        editText.setOnFocusChangeListener((v, hasFocus) ->
                editText.setHint(!hasFocus && editTextItem != null ? editTextItem.getHint() : ""));

        editText.addTextChangedListener(this);

        editText.setOnEditorActionListener((v, actionId, event) -> {
            onDoneEditting();
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });


        ((CommonEditText) editText).setOnTouchOutsideListener(new CommonEditText.OnTouchOutsideListener()
        {
            @Override
            public void onTouchOutside()
            {
                onDoneEditting();
            }
        });
    }

    /**
     * Ends editing: tells the listener editing is finished, drops focus and hides the keyboard.
     */
    private void onDoneEditting()
    {
        if (editTextItem.getOnTextChangeListener() != null)
            editTextItem.getOnTextChangeListener().textChangeFinish();
        editText.clearFocus();

        ActivityUtils.hideKeyboard();
    }

    public static VHHomeWizardEditText createView(ViewGroup parent)
    {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View v = inflater.inflate(R.layout.view_home_wizard_edit_text, parent, false);
        return new VHHomeWizardEditText(v);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        editTextItem = (RVWizardEditText) item;
        title.setText(editTextItem.getTitle());
        // setText notifies this watcher, so binding writes the same value back to the item and
        // calls textChange.
        editText.setText(editTextItem.getValue());
        editText.setHint(editTextItem.getHint());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        editTextItem.setValue(String.valueOf(s));
        if (editTextItem.getOnTextChangeListener() != null)
            editTextItem.getOnTextChangeListener().textChange();
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

}
