/*
 * Edits a device's name. Extras fill the name field, icon, MAC and address lists. Each text change
 * re-evaluates whether the save button shows. Saving sends the MAC, the trimmed name and the
 * device type derived from the icon, then finishes on success. Back with a pending change asks
 * whether to save.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * A device of the home network (from the device list): its name can be changed and is saved on the
 * Internet-Box with the device type of its icon. Extras: ARG_NAME, ARG_MAC, ARG_IP, ARG_IPv6,
 * ARG_ICON.
 */
public class DeviceEditActivity extends BaseSettingsActivity {

    private EditText nameInput;
    private String savedName;
    private String mac;
    private int iconId;
    private Disposable saveDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_device_edit);
        // With no extras, an empty Bundle makes every lookup fall back to its default: an empty
        // name, a null MAC and the icon for a null device type.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        savedName = extras.getString("ARG_NAME", "");
        mac = extras.getString("ARG_MAC");
        iconId = extras.getInt("ARG_ICON", DeviceIconUtils.getDeviceIconByDeviceType(null));

        nameInput = findViewById(R.id.device_name);
        nameInput.setText(savedName);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Runs after every keystroke, so the save button appears or hides as the text
                // changes.
                updateRightActionBarButton();
            }
        });
        ((ImageView) findViewById(R.id.device_icon)).setImageResource(iconId);
        ((TextView) findViewById(R.id.device_mac)).setText(mac);
        ((TextView) findViewById(R.id.device_ip)).setText(joined(extras.getStringArrayList("ARG_IP")));
        ((TextView) findViewById(R.id.device_ipv6)).setText(joined(extras.getStringArrayList("ARG_IPv6")));
    }

    private static String joined(ArrayList<String> addresses) {
        // A missing list shows as empty text. Two addresses show on two lines.
        return addresses == null ? "" : TextUtils.join("\n", addresses);
    }

    private boolean isChanged() {
        String name = nameInput.getText().toString().trim();
        // Names are compared after trimming. For example, with a saved "TV", typing " TV " is not
        // a change. A blank name never counts as a change, so it can neither be saved nor trigger
        // the back prompt.
        return !name.isEmpty() && !name.equals(savedName);
    }

    private void save() {
        // A new request starts only when no save is still running, so repeated taps send one edit.
        if (DisposableUtils.notEmitting(saveDisposable)) {
            String name = nameInput.getText().toString().trim();
            // The device type is derived from the shown icon, so the saved type matches what the
            // user sees.
            saveDisposable = NPClientRetrofitAPIHelper.getEditDevice(mac, name, DeviceIconUtils.getDeviceTypeByDeviceIcon(iconId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> IBAppHolder.getDialogAPI().showPleaseWaitProgress())
                    .doFinally(() -> IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog())
                    .subscribe(response -> {
                        // Updating savedName first makes isChanged false before the screen closes.
                        savedName = name;
                        finish();
                    }, error -> {
                        Log.e(this, error);
                        // On error the screen stays open with the typed name, so the user can try
                        // again.
                        IBAppHolder.getDialogAPI().showRetrofitErrorDialog(getString(R.string.NetworkError));
                    });
        }
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.save);
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return isChanged();
    }

    @Override
    protected void onRightActionBarButtonClick() {
        save();
    }

    @Override
    public void showChangesConfirmationDialog() {
        IBAppHolder.getDialogAPI().showDeviceEditChangesConfirmationDialog(dialog -> save(), dialog -> finish());
    }

    @Override
    public void onBackPressed() {
        if (isChanged()) {
            showChangesConfirmationDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing a save that is still running stops its callbacks from touching the destroyed
        // activity.
        DisposableUtils.dispose(saveDisposable);
        super.onDestroy();
    }
}
