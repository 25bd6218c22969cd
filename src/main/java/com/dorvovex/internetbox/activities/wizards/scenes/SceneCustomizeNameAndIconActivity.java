/*
 * Asks for a name and an icon for a new scene, then saves it together with the device commands
 * passed in the launching bundle. onCreate reads the config and the commands map from the extras
 * and builds a list of two header-and-field pairs. The name field and the icon slider both refresh
 * the Done button, which stays greyed out until isValid passes. Tapping Done writes the name and
 * icon into the config's automation interface, saves a new scene or updates an existing one
 * depending on isNew, and then opens MainNavigationActivity with changeActivityClearTop.
 * selectedIcon is shared state, set by the slider or by a result on request code 714.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneCustomizeNameAndIconActivity extends BaseActivity {

    /**
     * Device id to command list. Starts empty and is replaced by the bundle value whenever extras
     * exist.
     */
    protected Map<String, List<ICommand>> allCommands = new HashMap<>();
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private AbstractRecyclerAdapter adapter;
    private RVHomeWizardLabelWithFloatingEdit nameItem;
    private RVHomeWizardSlider iconItem;

    private ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    private AutomationConfig automationConfig;
    /**
     * Null until an icon is picked. isValid fails while it is null, so Done stays greyed out.
     */
    private Integer selectedIcon;
    /**
     * Icon resource ids in the iteration order of RulesUtils.getIcons(). A position returned on
     * request 714 is an index into this list.
     */
    private ArrayList<Integer> icons = new ArrayList<>(RulesUtils.getIcons().values());

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // Uses the base overload that takes a layout, so the plain super.onCreate lint check is
        // suppressed.
        super.onCreate(savedInstanceState, R.layout.activity_new_scene);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(bundle);

        if (bundle != null) {
            allCommands = (Map<String, List<ICommand>>) bundle.getSerializable("DEVICE_ACTION_COMMANDS_LIST_SERIALIZABLE");
        }
        // Order matters: the layout manager must exist before setupRecyclerView uses it, and the
        // adapter must exist before prepareItems calls notifyDataSetChanged.
        setupGridLayoutManager();
        setupRecyclerView();
        prepareItems();
        setTitle(R.string.NewScene);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_NewSceneWizard);
        TrackingHelper.trackNavigation();
        // Recomputed on each resume so the button's greyed state matches the current fields.
        updateRightActionBarButton();
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        // Passes false so that recomputing the greyed state never opens a dialog.
        return !isValid(false);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // Checked again on click. When the form is invalid the tap does nothing.
        if (isValid(false)) {
            automationConfig.getAutomationInterface().setName(nameItem.getValue());
            automationConfig.getAutomationInterface().setIcon(RulesUtils.getIconName(selectedIcon));

            TrackingHelper.trackAction(getString(R.string.analytics_SaveScene));
            if (automationConfig.isNew()) {
                // The per-device map is flattened into one command list by CommandUtils before
                // saving.
                AutomationUtils.saveScene((Scene) automationConfig.getAutomationInterface(), CommandUtils.convertCommandsMapToList(allCommands));
            } else {
                AutomationUtils.updateScene((Scene) automationConfig.getAutomationInterface(), CommandUtils.convertCommandsMapToList(allCommands));
            }
            NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
        }
    }

    /**
     * Valid only with a non-empty name and a chosen icon. For example, name "Evening" with
     * selectedIcon null gives false. The dialog appears only when showDialog is true.
     */
    protected boolean isValid(boolean showDialog) {
        boolean isValid = true;
        int nameResId = 0;
        if (TextUtils.isEmpty(nameItem.getValue())) {
            isValid = false;
            nameResId = R.string.Empty_name;
        }
        // &= keeps a false already set by the name check.
        isValid &= selectedIcon != null;

        if (showDialog && !isValid) {
            DialogUtils.showAlertDialog(AppHolder.getString(nameResId));
        }

        return isValid;
    }

    @Nullable
    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Done);
    }

    private void setupGridLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(this);
    }

    private void setupRecyclerView() {
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void prepareItems() {
        items.clear();
        // The slider receives the current selectedIcon, so rebuilding the list keeps the chosen
        // icon.
        nameItem = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.Name), getSceneName(),
                AppHolder.getString(R.string.EnterName));
        nameItem.setOnTextChangeListener(new OnNameChangeListener());
        iconItem = new RVHomeWizardSlider(null, icons, selectedIcon, new OnIconSelectListener());

        addItem(new RVRulesWizzardHeader(getString(R.string.SceneNameTitle)));
        addItem(nameItem);
        addItem(new RVRulesWizzardHeader(getString(R.string.SceneIconTitle)));
        addItem(iconItem);

        adapter.notifyDataSetChanged();
    }

    private String getSceneName() {
        return "";
    }

    private void addItem(AbstractRecyclerItem abstractRecyclerItem) {
        // contains uses equals, so an item already in the list is not added again.
        if (!items.contains(abstractRecyclerItem)) {
            items.add(abstractRecyclerItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The chosen position arrives as a string under "ICON" and is mapped through icons.
            // For example, "2" becomes icons.get(2).
            if (requestCode == 714) {
                String iconIndexString = data.getStringExtra("ICON");
                Integer iconPosition = null;
                if (iconIndexString != null) {
                    iconPosition = Integer.parseInt(iconIndexString);
                }
                if (iconPosition != null) {
                    selectedIcon = icons.get(iconPosition);
                    // Updates the slider and then refreshes the adapter so the new selection is
                    // drawn.
                    iconItem.setSelectedIconResId(selectedIcon);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void setCustomEnterTransition() {
        setCustomEnterSlideTransition(false);
    }

    @Override
    protected void setCustomExitTransition() {
        setupCustomExitSlideTransition(false);
    }

    private class OnNameChangeListener implements RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener {

        @Override
        public void textChangeFinish() {
            // Tracked once when editing ends, while textChange fires on each edit and only
            // refreshes the button.
            TrackingHelper.trackAction(getString(R.string.analytics_NameChanged));

            updateRightActionBarButton();
        }

        @Override
        public void textChange() {
            updateRightActionBarButton();
        }
    }

    private class OnIconSelectListener implements VHListItemIcon.OnIconClickListener {

        @Override
        public void onIconClick(int resId) {
            // The clicked resource id is stored as is, and the analytics level is its icon name.
            selectedIcon = resId;
            AnalyticsAction.build(R.string.analytics_IconChanged)
                    .addLevel(RulesUtils.getIconName(selectedIcon))
                    .send();
            updateRightActionBarButton();
        }
    }
}
