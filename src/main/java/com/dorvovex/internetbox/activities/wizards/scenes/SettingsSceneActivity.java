/*
 * Settings screen for an existing scene, where the user edits its name and icon or deletes it. It
 * builds on SceneRuleSettingsActivity. setupVariables turns the scene's stored icon name into a
 * resource id, and prepareItems shows fields filled from the scene plus a red remove button.
 * Leaving through finish saves the edits to the HA engine controller and returns the config as a
 * RESULT_OK extra under "AutomationConfig". While the form is invalid, and after a deletion,
 * finish returns early and does nothing.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.SceneRuleSettingsActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

public class SettingsSceneActivity extends SceneRuleSettingsActivity {

    @Override
    public void finish() {
        // isValid(true) may show a dialog. Returning without super.finish keeps the screen open
        // while the form is invalid. After a deletion it also skips saving, so the removed scene
        // is not written back.
        if (!isValid(true) || isDeleted) {
            return;
        }
        // Saving comes first so the config placed in the result already carries the new name and
        // icon.
        updateSerializedObject();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("AutomationConfig", automationConfig);
        setResult(Activity.RESULT_OK, returnIntent);
        super.finish();
        // The exit transition is applied after super.finish.
        setCustomExitTransition();
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.Settings;
    }

    @Override
    protected int getAnalyticsId() {
        return R.string.analytics_Settings;
    }

    @Override
    protected Scene getObjectFromHAEngine(int position) {
        return IBAppHolder.getHAEngineController().getScene(position);
    }

    @Override
    protected String getIconName() {
        return automationConfig.getAutomationInterface().getIcon();
    }

    @Override
    protected void setupVariables() {
        super.setupVariables();
        // Turns the stored icon name into a resource id, which then seeds the slider in
        // prepareItems.
        selectedIcon = RulesUtils.getIconResId(getIconName());
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();

        recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
    }

    @Override
    protected void prepareItems() {
        // Clears and rebuilds the list, with the name field filled with the scene's current name.
        items.clear();
        nameItem = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.Name),
                automationConfig.getAutomationInterface().getName(), AppHolder.getString(R.string.EnterName));
        nameItem.setOnTextChangeListener(new OnNameChangeListener());
        iconItem = new RVHomeWizardSlider(AppHolder.getString(R.string.IconName), icons, selectedIcon, new OnIconSelectListener());

        addItem(new RVRulesWizzardHeader(getString(R.string.SceneNameTitle)));
        addItem(nameItem);
        addItem(new RVRulesWizzardHeader(getString(R.string.SceneIconTitle)));
        addItem(iconItem);
        // The remove button is added last and styled red.
        addItem(new RVHomeButton(getString(R.string.RemoveScene), new OnRemoveButtonListener(), false, HomeViewType.ButtonRed));

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void updateSerializedObject() {
        automationConfig.getAutomationInterface().setName(nameItem.getValue());
        // Turns the resource id back into an icon name, the reverse of setupVariables, before
        // pushing the scene to the controller.
        automationConfig.getAutomationInterface().setIcon(RulesUtils.getIconName(selectedIcon));

        IBAppHolder.getHAEngineController().updateScene((Scene) automationConfig.getAutomationInterface());
    }

    @Override
    public void setCustomEnterTransition() {
        setCustomEnterSlideTransition(false);
    }

    @Override
    protected void setCustomExitTransition() {
        setupCustomExitSlideTransition(false);
    }

    private class OnRemoveButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the positive button deletes. Cancel just closes the dialog.
            MaterialDialog removeDialog = DialogUtils.createConfirmationDialog(null, R.string.Are_you_sure, new MaterialDialog.ButtonCallback() {

                @Override
                public void onPositive(MaterialDialog dialog) {
                    TrackingHelper.trackAction(getString(R.string.analytics_RemoveSceneAfterConfirmation));
                    // Set before removing and navigating away, so a later finish call skips saving
                    // the deleted scene.
                    isDeleted = true;
                    IBAppHolder.getHAEngineController().removeScene((Scene) automationConfig.getAutomationInterface());
                    NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
                    dialog.dismiss();
                }
            }, R.string.Delete, R.string.Cancel);

            DialogUtils.showDialog(removeDialog);

        }
    }
}
