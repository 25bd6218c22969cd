/*
 * Screen step where the user types a security code by hand and submits it to the hosting
 * IkeaBulbAddActivity. onCreateView sets up the input inside the bound EditTextWithError. Pressing
 * the keyboard's Done action runs performAction, which reads the text, starts adding the bridge
 * with the manual flag set and records an analytics event. Callers show errors through showError,
 * and every editor action clears them.
 */
package com.dorvovex.internetbox.views.add_device;

import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

/**
 * This view is used in {@link IkeaBulbAddActivity} to enter security key.
 */
public class AddNewDevicePairView extends BaseAddDeviceView {

    /**
     * Caps the code at 16 characters; LengthFilter truncates longer typed or pasted text to this
     * length.
     */
    private static final int MAX_INPUT_LENGTH = 16;

    @BindView(R.id.code)
    protected EditTextWithError code;

    public static BaseRequiredView build(AddDeviceViewClient client) {
        return new BaseRequiredView(new AddNewDevicePairView(client));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_add_new_device_pair;
    }

    public AddNewDevicePairView(AddDeviceViewClient client) {
        super(client);
    }

    @Override
    public int getAnalyticsNameId() {
        return R.string.analytics_EnterCodeManually;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    private void init() {

        EditText input = code.getInput();

        // Any editor action clears a shown error. Only Done submits and returns true to consume
        // the event; other actions return false, so default IME handling still runs.
        input.setOnEditorActionListener((v, actionId, event) -> {
            hideError();
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                performAction();
                return true;
            }
            return false;
        });

        input.setInputType(InputType.TYPE_CLASS_TEXT);

        // setFilters replaces any filters already on the field, so this array must hold every
        // filter the input needs.
        final InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_INPUT_LENGTH);
        input.setFilters(FilterArray);

        input.requestFocus();
        // Showing the keyboard is posted to the current thread's queue, so it runs after this
        // setup returns and focus has been requested.
        new Handler().post(() -> ActivityUtils.setKeyboardVisible(true, input));
    }

    @Override
    public void performAction() {
        // client must be an IkeaBulbAddActivity or the cast throws ClassCastException; true marks
        // manual entry, while the scan view passes false.
        String securityCode = code.getText();
        ((IkeaBulbAddActivity) client).startAddingBridge(securityCode, true);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done));
    }

    public void showError(String error) {
        code.showError(error);
    }

    private void hideError() {
        code.hideError();
    }

}
