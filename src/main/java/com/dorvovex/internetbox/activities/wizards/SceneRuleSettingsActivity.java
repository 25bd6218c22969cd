/*
 * Serves as the base settings screen for a scene or rule, where the user sets a name and an icon.
 * It reads an AutomationConfig from the intent extras and, unless the subclass needs an automation
 * object that is missing, builds a vertical list of wizard items through prepareItems. The name
 * and icon listeners call updateRightActionBarButton on each change, and isValid requires a
 * non-empty name and a chosen icon. An icon picked on another screen comes back under request 714
 * as a string index into icons.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

import java.util.ArrayList;

public abstract class SceneRuleSettingsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected AbstractRecyclerAdapter adapter;
    protected LinearLayoutManager linearLayoutManager;
    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    protected AutomationConfig automationConfig;

    protected RVHomeWizardLabelWithFloatingEdit nameItem;
    protected RVHomeWizardSlider iconItem;
    protected boolean isDeleted;

    /**
     * Holds an icon resource id; it stays null until one is chosen, and isValid returns false
     * while it is null.
     */
    protected Integer selectedIcon;
    /**
     * Icon resource ids in the iteration order of RulesUtils.getIcons(); an index returned under
     * request 714 is looked up in this list.
     */
    protected ArrayList<Integer> icons = new ArrayList<>(RulesUtils.getIcons().values());

    @Override
    protected void setOnCreate(final Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
        setCustomEnterTransition();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_settings_scene_rule);
        ButterKnife.bind(this);
        retrieveData();
        // When the subclass requires an automation object and none was passed, this sets the
        // inherited finish flag and skips all setup, leaving the list with no adapter or items.
        if (automationConfig.getAutomationInterface() == null && serializableDataIsNecessary()) {
            finish = true;
        } else {
            // setupVariables must run first because it creates the layout manager that
            // setupRecyclerView assigns.
            setupVariables();
            setupRecyclerView();
            prepareItems();
            setTitle(getActivityTitleId());
        }
    }

    protected abstract int getActivityTitleId();

    /**
     * Defaults to false, so the screen opens even without an automation object.
     */
    protected boolean serializableDataIsNecessary() {
        return false;
    }

    protected abstract void prepareItems();

    @Override
    protected void onResume() {
        super.onResume();
        AppImmersionTrackingHelper.setAtLevel(2, getAnalyticsId());
        TrackingHelper.trackNavigation();
    }


    /**
     * Example: an empty name returns false and shows an alert only when withAlert is true. A name
     * such as "Morning" with no icon chosen returns false without an alert.
     */
    protected boolean isValid(final boolean withAlert) {

        if (nameItem == null || TextUtils.isEmpty(nameItem.getValue())) {
            if (withAlert) {
                DialogUtils.showAlertDialog(AppHolder.getString(R.string.Empty_name));
            }
            return false;
        }

        if (selectedIcon == null) {
            return false;
        }
        return true;
    }

    protected abstract void updateSerializedObject();

    protected abstract int getAnalyticsId();

    protected abstract String getIconName();

    protected void retrieveData() {
        final Bundle bundle = getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(bundle);
    }

    protected abstract AutomationInterface getObjectFromHAEngine(int sceneRuleId);

    protected void setupRecyclerView() {
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected void addItem(final AbstractRecyclerItem item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    protected void setupVariables() {
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Focus is cleared after the back navigation has been handled by the superclass.
        ActivityUtils.clearCurrentFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here. A null intent or a missing ICON extra leaves the
        // selection unchanged; otherwise "3" selects icons.get(3). parseInt throws on a
        // non-numeric string.
        switch (requestCode) {
            case 714:
                Integer selectedIndex = null;
                final String selectedIndexString = data != null ? data.getStringExtra("ICON") : null;
                if (selectedIndexString != null) {
                    selectedIndex = Integer.parseInt(selectedIndexString);
                }
                if (selectedIndex != null) {
                    selectedIcon = icons.get(selectedIndex);
                    iconItem.setSelectedIconResId(selectedIcon);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Stores the clicked resource id directly, unlike the index-based path under request 714, then
     * sends analytics with that icon's name.
     */
    public class OnIconSelectListener implements VHListItemIcon.OnIconClickListener {

        @Override
        public void onIconClick(int iconResId) {
            selectedIcon = iconResId;
            updateRightActionBarButton();
            AnalyticsAction.build(new int[]{R.string.analytics_IconChanged}).addLevel(RulesUtils.getIconName(selectedIcon)).send();
        }
    }

    /**
     * Both callbacks refresh the action bar button, but only textChangeFinish records analytics.
     */
    public class OnNameChangeListener implements RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener {

        @Override
        public void textChangeFinish() {
            TrackingHelper.trackAction(getString(R.string.analytics_NameChanged));
            updateRightActionBarButton();
        }

        @Override
        public void textChange() {
            updateRightActionBarButton();
        }
    }

}
