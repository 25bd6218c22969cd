/*
 * On each resume, the account list is loaded from the Internet-Box. Tapping a row asks for
 * confirmation and then removes that user. A successful removal runs pairing again, which clears
 * the back stack and opens the home screen on success or the welcome screen on failure. A failed
 * load or removal only shows a notice.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown when pairing finds no free app account on the Internet-Box: the user removes one of the
 * old accounts, and pairing starts again.
 */
public class DeleteOldAccountsActivity extends BaseActivity implements SettingsController.SmartVoiceUsersListener {

    /**
     * Kept in the same order as the adapter rows, so a tapped row's position is also its index
     * here.
     */
    private final List<PCBUser> users = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_delete_old_accounts);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView accounts = findViewById(R.id.old_accounts_list);
        accounts.setAdapter(adapter);
        accounts.setOnItemClickListener((parent, view, position, id) ->
                IBAppHolder.getDialogAPI().showRemoveOldAccountConfirmationDialog(v -> removeAccount(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Loading again on every resume keeps the list current after returning from another
        // screen.
        IBAppHolder.getSettingsController().loadSmartVoiceUsers(this);
    }

    @Override
    public void handleUsersLoaded(List<PCBUser> response) {
        clearLoadingDialogDelayAndDismissIt();
        users.clear();
        users.addAll(response);
        adapter.clear();
        for (PCBUser user : users) {
            // Uses the friendly name when there is one, and otherwise the account name.
            adapter.add(user.getFriendlyName() != null ? user.getFriendlyName() : user.getName());
        }
    }

    @Override
    public void handleError(Throwable error) {
        clearLoadingDialogDelayAndDismissIt();
        // A failed load shows the same notice as a failed removal.
        IBAppHolder.getDialogAPI().showFailedToRemoveOldAccountNotice();
    }

    private void removeAccount(int position) {
        showLoadingDialog();
        IBAppHolder.getSettingsController().removePCBUser(users.get(position).getName(), position, new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                // The loading dialog stays up during pairing and is dismissed in pairAgain's
                // callbacks.
                pairAgain();
            }

            @Override
            public void handleFailed(boolean showMessage) {
                clearLoadingDialogDelayAndDismissIt();
                IBAppHolder.getDialogAPI().showFailedToRemoveOldAccountNotice();
            }
        });
    }

    private void pairAgain() {
        app.pairApp(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                clearLoadingDialogDelayAndDismissIt();
                NavigationUtils.changeActivityClearAll(NavigationUtils.getHomeActivityClass());
            }

            @Override
            public void handleFailed(boolean showMessage) {
                clearLoadingDialogDelayAndDismissIt();
                // If pairing fails after the removal, the user starts over at the welcome screen
                // with the back stack cleared.
                NavigationUtils.changeActivityClearAll(WelcomeActivity.class);
            }
        });
    }
}
