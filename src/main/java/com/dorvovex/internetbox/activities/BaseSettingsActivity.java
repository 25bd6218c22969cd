package com.dorvovex.internetbox.activities;

/**
 * Base of the settings screens. A screen that keeps edits until they are saved overrides
 * showChangesConfirmationDialog to ask whether to keep them; a screen that saves each change at once
 * has nothing to ask.
 */
public abstract class BaseSettingsActivity extends BaseActivity {

    public void showChangesConfirmationDialog() {
        // nothing unsaved on this screen
    }
}
