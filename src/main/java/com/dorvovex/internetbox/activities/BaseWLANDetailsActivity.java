package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.views.lists.recycler.BaseRecyclerListWLANSettingsView;

/**
 * A WLAN settings screen: its content is the settings list that the subclass inflates, which keeps
 * the edits until they are saved.
 */
public abstract class BaseWLANDetailsActivity extends BaseSettingsActivity {

    protected BaseRecyclerListWLANSettingsView view;

    protected abstract BaseRecyclerListWLANSettingsView inflateYourself();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflateYourself();
        view.init();
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showChangesConfirmationDialog() {
        view.showChangesConfirmationdialog();
    }

    /** A save ends once the box's WLAN is back: the view decides where to go from there. */
    @Override
    public void handleWifiReconnected() {
        view.handleWLANResetFinish();
    }

    @Override
    public void onBackPressed() {
        if (view.isChanged()) {
            showChangesConfirmationDialog();
        } else {
            super.onBackPressed();
        }
    }
}
