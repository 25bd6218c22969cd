/*
 * A dial pad for VoIP calls. Keys from the embedded number pad append to the number text view. The
 * clear icon removes the last character on tap and empties the field on long press. The call
 * button passes the current number to the hosting contact activity, and the add-contact icon opens
 * the contact editor with the number filled in. The add-contact and clear icons are shown only
 * while the field has text, and the add-contact icon stays unclickable from a tap until the load
 * fails, the contact limit notice appears, or onResume runs.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseContactActivity;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.StringUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;
import com.weldenor.commonutilityjava.utils.BaseTextUtils;

public class VoipNumberPadView extends VoipView implements View.OnClickListener, View.OnLongClickListener, NumberPadView.OnNumpadListener {

    @BindView(R.id.view_voip_number_pad_input) public TextView numberInput;
    @BindView(R.id.view_voip_number_pad_add_contact) public ImageView addStargateNumber;
    @BindView(R.id.view_voip_number_pad_clear) public ImageView clearNumber;
    @BindView(R.id.view_voip_number_pad_call) public AbstractMultiLayerImageButton callButton;

    @BindView(R.id.voip_numpad) NumberPadView numberPadView;

    public static BaseRequiredView build(Context context) {
        return new BaseRequiredView(new VoipNumberPadView(context));
    }

    public VoipNumberPadView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_voip_number_pad;
    }

    @Override
    protected void initView() {
        setupListeners();
    }

    /**
     * Intentionally empty: updates routed through VoipView.updateView leave the typed number
     * untouched.
     */
    @Override
    protected void reloadView(String fieldName) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inflated check keeps onResume from reaching the bound view before the layout exists.
        // Re-enabling here undoes the setClickable(false) from the add-contact handler once the
        // user comes back, for example from the contact editor.
        if (inflated) {
            addStargateNumber.setClickable(true);
        }
    }

    private void setupListeners() {
        callButton.setOnClickListener(this);
        // Disabling the icon before starting the load stops repeated taps from starting several
        // loads and opening the editor more than once.
        addStargateNumber.setOnClickListener(view -> {
            addStargateNumber.setClickable(false);
            addStargateContact(getCurrentNumber());
        });
        clearNumber.setOnClickListener(this);
        clearNumber.setOnLongClickListener(this);

        numberPadView.setOnNumpadListener(this);
    }

    /**
     * Only the call and clear views reach this switch; the add-contact icon has its own lambda
     * listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_voip_number_pad_call:
                call();
                break;
            case R.id.view_voip_number_pad_clear:
                removeLastNumber();
                break;
        }
    }

    /**
     * Returning true consumes the long press, so the tap handler does not also remove a character
     * after the field is emptied.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.view_voip_number_pad_clear) {
            clearNumberTextView();
            return true;
        }
        return false;
    }

    @Override
    public void onKeyClick(String key) {
        addValueToNumberInput(key);
    }

    /**
     * Only a long press on "0" is handled, and it appends "+"; every other key returns false so
     * the event is left unconsumed.
     */
    @Override
    public boolean onKeyLongClick(String key) {
        switch (key) {
            case "0":
                addValueToNumberInput("+");
                return true;
        }
        return false;
    }

    /**
     * Appends to the space-stripped text, so spaces in the shown number are dropped on each key,
     * e.g. "12 3" plus "4" becomes "1234". The field is then non-empty, so both icons become
     * visible.
     */
    private void addValueToNumberInput(String value) {
        setCurrentNumber(getCurrentNumber() + value);
        toggleButtonVisibility(true);
    }

    private void setCurrentNumber(String number) {
        numberInput.setText(number);
    }

    /**
     * Call and add-contact both receive the number in this space-free form.
     */
    private String getCurrentNumber() {
        return StringUtils.removeSpaces(numberInput.getText().toString());
    }

    private void clearNumberTextView() {
        numberInput.setText("");
        toggleButtonVisibility(false);
    }

    /**
     * Contacts are reloaded first so the limit check uses fresh data; ignoreElement keeps only
     * completion or error. Below the limit the editor opens as a new, non-settings contact with
     * the number; at the limit a notice is shown. The subscription goes into disposables, so
     * detaching the view cancels it.
     */
    private void addStargateContact(String number) {
        disposables.add(VoipDataLoader.getInstance().loadStargateContacts(getContactsManager()).ignoreElement()
        .subscribe(() -> {
            if (VoipDataLoader.getInstance().getStargateContacts().size() < ContactsManager.getMaxContactsNum()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromSettings", false);
                bundle.putBoolean("newContact", true);
                bundle.putString("number", number);
                NavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
            } else {
                IBAppHolder.getDialogAPI().showAlreadyMaximumContactsQuantityNotice();
                addStargateNumber.setClickable(true);
            }
        }, throwable -> {
            handleFailed(true);
            addStargateNumber.setClickable(true);
        }));
    }

    /**
     * Trims, drops the last character, then trims again so no trailing space is left. For example
     * "123" becomes "12", and "1" becomes "", which hides the icons.
     */
    private void removeLastNumber() {
        String currentPhone = BaseTextUtils.removeLastChar(getCurrentNumber().trim()).trim();
        setCurrentNumber(currentPhone);
        toggleButtonVisibility(!TextUtils.isEmpty(currentPhone));
    }

    /**
     * INVISIBLE rather than GONE keeps the icons' space in the layout, so neighbouring views do
     * not shift as the number is typed or cleared.
     */
    private void toggleButtonVisibility(boolean isVisible) {
        if (isVisible) {
            addStargateNumber.setVisibility(View.VISIBLE);
            clearNumber.setVisibility(View.VISIBLE);
        } else {
            addStargateNumber.setVisibility(View.INVISIBLE);
            clearNumber.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * If the context is not a BaseContactActivity, only a warning is logged and no call is placed.
     */
    private void call() {
        BaseContactActivity activity = getVoipActivity();
        if (activity == null) {
            Log.w(this, "Can't start activity: getVoipActivity=null, context=", getContext());
            return;
        }
        activity.callWithCheckAndTryMatchName(getCurrentNumber());
    }
}
