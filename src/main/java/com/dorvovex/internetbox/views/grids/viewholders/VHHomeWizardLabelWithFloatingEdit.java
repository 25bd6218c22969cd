/*
 * Shows a wizard value as a label and edits it through a dialog. A tap opens the edit-name dialog
 * with the item's current value. On confirm, the dialog's text goes into both the label and the
 * item, and the item's listener is told editing finished. bindView decides whether taps are
 * allowed.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

public class VHHomeWizardLabelWithFloatingEdit extends AbstractRecyclerItemView implements TextWatcher
{

    @BindView(R.id.view_home_wizard_title)
    protected TextView title;

    private RVHomeWizardLabelWithFloatingEdit editTextItem;

    private VHHomeWizardLabelWithFloatingEdit(View itemView)
    {
        super(itemView);

        // The click reads editTextItem when it happens, so the dialog always edits the most
        // recently bound item.
        itemView.setOnClickListener(v ->
                IBAppHolder.getDialogAPI().showEditAutomationNameDialog(editTextItem.getValue(), (dialog, newText) -> {
                    title.setText(newText);
                    editTextItem.setValue(newText);
                    onDoneEditing();
                }));

        // The hint shows only while the label is unfocused.
        title.setOnFocusChangeListener((v, hasFocus) ->
                title.setHint(!hasFocus && editTextItem != null ? editTextItem.getHint() : ""));

    }

    /**
     * Tells the item's listener editing finished, then drops focus and hides the keyboard.
     */
    private void onDoneEditing()
    {
        if (editTextItem.getOnTextChangeListener() != null)
            editTextItem.getOnTextChangeListener().textChangeFinish();
        title.clearFocus();

        ActivityUtils.hideKeyboard();
    }

    public static VHHomeWizardLabelWithFloatingEdit createView(ViewGroup parent)
    {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View v = inflater.inflate(R.layout.view_home_wizard_label_with_floating_edit, parent, false);
        return new VHHomeWizardLabelWithFloatingEdit(v);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        editTextItem = (RVHomeWizardLabelWithFloatingEdit) item;
        title.setText(editTextItem.getTitle());
        title.setText(editTextItem.getValue());
        title.setHint(editTextItem.getHint());
        // Clickable and enabled both follow isClickingDisabled, so a disabled row ignores taps and
        // shows as disabled.
        itemView.setClickable(!editTextItem.isClickingDisabled());
        itemView.setEnabled(!editTextItem.isClickingDisabled());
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
