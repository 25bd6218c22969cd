/*
 * Checks a typed NAS folder name and sends one of three NAS requests: a rename, a new folder at
 * given extras, or a new folder in the listed folder. Before the request it trims the name and
 * refuses empty names or names with special characters. On OK it returns the name and finishes. On
 * ALREADY_EXISTS_ERROR it shows a notice. Other result codes and errors only dismiss the loading
 * dialog, and the screen stays open. saveDisposable is disposed before each new request and in
 * onDestroy, so a result arriving after either is not handled.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Names a new NAS folder (extras "path" and "disk", else in the folder listed) or a new name for an entry of the current
 * folder (extra "oldName"), makes the change on the NAS and returns the name under "name".
 */
public class CreateFolderActivity extends BaseActivity {

    /**
     * A name containing any of these characters is refused. For example, "a/b" fails at '/'.
     */
    private static final String SPECIAL_CHARACTERS = "\\/:*?\"<>|";

    private EditText nameInput;
    private Disposable saveDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_create_folder);
        nameInput = findViewById(R.id.folder_name);
        String oldName = getIntent().getStringExtra("oldName");
        if (oldName != null) {
            nameInput.setText(oldName);
        }
        Button save = findViewById(R.id.folder_name_save);
        save.setOnClickListener(v -> save());
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.dispose(saveDisposable);
        super.onDestroy();
    }

    private void save() {
        // The name is trimmed, so "  docs " becomes "docs" and a name of only spaces counts as
        // empty.
        final String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            IBAppHolder.getDialogAPI().showCreateFolderEmptyNameNotice();
            return;
        }
        for (char c : name.toCharArray()) {
            if (SPECIAL_CHARACTERS.indexOf(c) >= 0) {
                IBAppHolder.getDialogAPI().showCreateFolderSpecialCharactersNotice();
                return;
            }
        }
        Bundle extras = getIntent().getExtras();
        // "oldName" is read again here. When it is present it takes priority over a "disk" extra.
        String oldName = extras != null ? extras.getString("oldName") : null;
        Single<NASResultCode> change;
        PairNASController nasController = app.getNasController();
        if (oldName != null) {
            change = DeviceRetrofitAPIHelper.getInstance().rename(nasController.getCurrentDiskName(), nasController.getCurrentPath(), oldName, name);
        } else if (extras != null && extras.containsKey("disk")) {
            // A new folder on the disk and path given as extras. The path may be null when only
            // "disk" was passed.
            change = DeviceRetrofitAPIHelper.getInstance().createNewFolder(extras.getString("disk"), extras.getString("path"), name);
        } else {
            // opened from the folder list: the new folder goes in the folder listed
            change = DeviceRetrofitAPIHelper.getInstance().createNewFolder(nasController.getCurrentDiskName(), nasController.getCurrentPath(), name);
        }
        showLoadingDialog();
        // Any earlier request is disposed, so its result cannot act once the new one has started.
        DisposableUtils.dispose(saveDisposable);
        // Results are handled on the main thread, where the dialog and finish run.
        saveDisposable = change.observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    clearLoadingDialogDelayAndDismissIt();
                    if (status == NASResultCode.OK) {
                        // The trimmed name is returned, which is not necessarily the text as
                        // typed.
                        setResult(RESULT_OK, new Intent().putExtra("name", name));
                        finish();
                    } else if (status == NASResultCode.ALREADY_EXISTS_ERROR) {
                        IBAppHolder.getDialogAPI().showFileFolderAlreadyExistsNotice();
                    }
                }, throwable -> clearLoadingDialogDelayAndDismissIt());
    }
}
