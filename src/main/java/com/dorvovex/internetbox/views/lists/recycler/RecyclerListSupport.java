/*
 * Builds the support screen as a sectioned recycler list. An instance initializer fixes the
 * sections and their order, and initView looks up the built items to attach click handlers and set
 * their starting visibility and text. Observers on the friendly-name and IMC controllers keep
 * those rows current; they are registered in initView and again in onResume, and removed in
 * onPause, which also clears the adapter's list. The settings section is assembled from feature
 * checks, so several of its rows may be absent, and the code null-checks them before use. The
 * static build method wraps a new instance in a BaseRequiredView.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.FriendlyNameActivity;
import com.dorvovex.internetbox.controller.imc.IMCFeatureStatus;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectInterface;
import com.dorvovex.internetbox.controller.nas.NASContentController;
import com.dorvovex.internetbox.controller.settings.FriendlyNameController;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.LabelUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class RecyclerListSupport extends BaseDynamicRecyclerListView implements Observer {
    /**
     * Cached in initView and read later by the storage dialog callback to rewrite its description;
     * it stays null when the Stargate pairing check left this row out of the settings section.
     */
    private BaseRecyclerViewItem maximumStorageItem;

	{
        // The settings section comes from composeSettingsSectionHeader, which runs once here when
        // the instance is created. A feature whose support changes later therefore does not add or
        // remove settings rows on this instance.
        viewTypesList = new RVBaseListSection[]{    // order determines displayed order
                new RVListSectionHeader(R.string.Support, new ListItemID[]{
                            ListItemID.HOME_NETWORK_SUPPORT,
                            ListItemID.HOME_APP_SUPPORT,
                            ListItemID.HOME_APP_FEEDBACK,
                            ListItemID.HOME_APP_INTRODUCTION,
                            ListItemID.HOME_APP_VOICE_ASSISTANT,
                        },
                        true),
                new RVListSectionHeader(R.string.DorvovexApps, new ListItemID[]{
                        ListItemID.MY_DORVOVEX_APP,
                        ListItemID.MY_CLOUD_APP,
                        ListItemID.TV_AIR_APP,
                        ListItemID.BLUEWIN_APP,
                }),
                new RVListSectionHeader(R.string.TechnicalInfos, new ListItemID[]{
                        ListItemID.CONDITIONS_OF_USE,
                        ListItemID.OPEN_SOURCE,
                        ListItemID.VERSION,
                }),
                composeSettingsSectionHeader(),
                new RVListSectionEmpty(new ListItemID[]{ListItemID.SUPPORT_LOGOUT_BUTTON}),
		};
	}

	@Override
	protected boolean shouldIgnoreLastDivider() {
		return true;
	}

	@Override
	protected void initView() {
		super.initView();
		InternetMobileConnectInterface imcController = IBAppHolder.getIMCController();

        // Registration happens here and again in onResume, so updates are received on first
        // display as well as after each pause.
        IBAppHolder.getFriendlyNameController().addObserver(this);
		setVoiceAssistantVisibility();

		// The null checks below cover rows that composeSettingsSectionHeader may have left out:
		// storage limit, home address and friendly name.
		maximumStorageItem = getListItem(ListItemID.MAXIMUM_STORAGE_LIMIT);
		if(maximumStorageItem != null){
			((RVListItemNavigation) maximumStorageItem).setOnClickListener(view -> showCacheChoiceDialog());
		}

		// The logout button sits in its own fixed section, which is always built, so it is cast
		// and used without a null check.
		RVListItemButton logoutButtonItem = (RVListItemButton) getListItem(ListItemID.SUPPORT_LOGOUT_BUTTON);
		logoutButtonItem.setOnClickListener(view -> IBAppHolder.getSettingsController().showUnpairNotice());

		BaseRecyclerViewItem homeAddressButton = getListItem(ListItemID.HELP_HOME_ADDRESS);
		if (homeAddressButton != null) {
			((RVListItemNavigation) homeAddressButton).setOnClickListener(homeAddressClickListener);
		}

		BaseRecyclerViewItem friendlyNameButton = getListItem(ListItemID.HELP_FRIENDLY_NAME);
		if (friendlyNameButton != null) {
			((RVListItemNavigation) friendlyNameButton).setOnClickListener(friendlyNameClickListener);
		}

		// Uses the same IMC check as composeSettingsSectionHeader, so the IMC row is refreshed and
		// observed only when that row was added.
		if (imcController.getIMCStatus().isIMCSupported()) {
			imcController.addObserver(imcObserver);
			setIMCItemVisibilityAndRefreshIt();
		}
	}

	private void showCacheChoiceDialog() {
		// The callback stores the chosen index in the NAS controller, then reads the label back
		// from the controller, so the row shows what the controller holds. It redraws only that
		// row and records the change for analytics.
		IBAppHolder.getDialogAPI().showMaximumStorageLimitDialog((dialog, selectedItem) -> {
			NASContentController nasContentController = IBAppHolder.getNASController();
			nasContentController.setSelectedCacheSpaceIndex(selectedItem);
			maximumStorageItem.getContent().setDescription(nasContentController.getSelectedCacheSpaceLabel());
            adapter.updateItemByListItemId(ListItemID.MAXIMUM_STORAGE_LIMIT);
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeMaxStorageLimit));
        });
	}

    private void refreshFriendlyNameItem() {
        BaseRecyclerViewItem friendlyNameButton = getListItem(ListItemID.HELP_FRIENDLY_NAME);
        // The description is the current user's friendly name as held by the controller, and only
        // this row is redrawn.
        friendlyNameButton.getContent().setDescription(IBAppHolder.getFriendlyNameController().getThisUserFriendlyName());
        adapter.updateItemByListItemId(ListItemID.HELP_FRIENDLY_NAME);
    }

	@Override
    public void update(final Observable o, Object arg) {
        // Only FRIENDLY_NAMES_UPDATE from the friendly-name controller refreshes the list, and the
        // argument is compared by reference.
        if (o instanceof FriendlyNameController && arg == FriendlyNameController.Status.FRIENDLY_NAMES_UPDATE) {
            refreshFriendlyNameItem();
        }
	}

    @Override
    public void onResume() {
        super.onResume();
        IBAppHolder.getFriendlyNameController().addObserver(this);
        InternetMobileConnectInterface imcController = IBAppHolder.getIMCController();
        if (imcController.getIMCStatus().isIMCSupported()) {
            imcController.addObserver(imcObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        IBAppHolder.getFriendlyNameController().deleteObserver(this);
        IBAppHolder.getIMCController().deleteObserver(imcObserver);
        // Both observers are removed before the list is cleared, so no controller callback arrives
        // while the view is paused.
        adapter.clearList();
    }

	@Override
	protected void updateView(String updatedField) {
        // Every field update re-evaluates voice assistant visibility, whatever updatedField names.
        setVoiceAssistantVisibility();
	}

    /**
     * Collects settings rows in display order from three independent checks. For example, with
     * home address and IMC supported but no Stargate pairing, the section holds friendly name,
     * home address and IMC status. It returns null when no check passes.
     */
    private static RVListSectionHeader composeSettingsSectionHeader() {
        ArrayList<ListItemID> items = new ArrayList<>();
        if (IBAppHolder.getHAEngineController().isHomeAddressFeatureSupported()){
            items.add(ListItemID.HELP_FRIENDLY_NAME);
            items.add(ListItemID.HELP_HOME_ADDRESS);
        }
        if (DeviceInfo.isPairedWithStargateType()) {
            items.add(ListItemID.MAXIMUM_STORAGE_LIMIT);
        }
        if (IBAppHolder.getIMCController().getIMCStatus().isIMCSupported()) {
            items.add(ListItemID.IMC_STATUS_NAVIGATION_ITEM);
        }
        if (items.isEmpty()){
            return null;
        }
        ListItemID[] array = new ListItemID[items.size()];
        items.toArray(array);
        return new RVListSectionHeader(R.string.Settings, array);
    }

    private void setVoiceAssistantVisibility() {
        // The voice assistant row is left unchanged when it is not in the list. Otherwise it is
        // shown or hidden according to the HA engine's current support.
        BaseRecyclerViewItem item = getListItem(ListItemID.HOME_APP_VOICE_ASSISTANT);
        if (item == null) {
            return;
        }

        boolean voiceAssistantSupported = IBAppHolder.getHAEngineController().isVoiceAssistantSupported();
        item.setVisibleAndUpdateItem(voiceAssistantSupported);
    }

    private final View.OnClickListener homeAddressClickListener = v -> {
        IBAppHolder.getHomeAddressController().tryOpenHomeAddressScreen(null);
    };

    private final View.OnClickListener friendlyNameClickListener = v -> {
        NavigationUtils.changeActivity(FriendlyNameActivity.class);
    };

    private void setIMCItemVisibilityAndRefreshIt() {
		InternetMobileConnectInterface imcController = IBAppHolder.getIMCController();
		String label = LabelUtils.getIMCSupportItemDescription(imcController.getIMCMode());
		// The row is fetched from the adapter rather than through getListItem, and the method
		// stops if the adapter has no IMC row.
		BaseRecyclerViewItem listitem = adapter.getListitem(ListItemID.IMC_STATUS_NAVIGATION_ITEM);
		if (listitem == null) {
			return;
		}
		// The row is forced visible first. Then, for a navigation row, both description and state
		// are set to the same mode label and coloured jade green, and the whole list is redrawn.
		listitem.setVisibleAndUpdateItem(true);
		if (listitem instanceof RVListItemNavigation) {
			RVListItemNavigation imcItem = (RVListItemNavigation) listitem;
			imcItem.getContent().setDescription(label);
			imcItem.getContent().setState(label);
			imcItem.getContent().setStateColorId(R.color.jade_green);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Refreshes the IMC row only when an InternetMobileConnectController reports an
	 * IMCFeatureStatus; other notifications are ignored.
	 */
	private Observer imcObserver = (observable, data) -> {
		if (observable instanceof InternetMobileConnectController && data instanceof IMCFeatureStatus) {
			setIMCItemVisibilityAndRefreshIt();
		}
	};

    @Override
    public void handleClick(String id, View v) {
        super.handleClick(id, v);
    }

    public static AbstractViewSingleChildLayout build() {

        return new BaseRequiredView(new RecyclerListSupport());
    }

}
