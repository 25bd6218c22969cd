/*
 * Settings screen for VoIP, built as a static list. The constructor declares sections of item IDs,
 * and StaticListView routes clicks, toggles and state changes back to the handlers here by item ID
 * name. On init it syncs the on/off switch with the stored configuration and asks the shared
 * VoipDataLoader for the numbers. The loader reports back through the VoipSetupListener and
 * VoipNumbersListener callbacks. Ringtone choice, call blocking and contact import are handled
 * locally through the app holder, a picker dialog and navigation.
 */
package com.dorvovex.internetbox.views.voip;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.model.listitems.group.ListItemSection;
import com.dorvovex.internetbox.model.listitems.group.ListItemSectionDescription;
import com.dorvovex.internetbox.model.listitems.group.ListItemSectionEmpty;
import com.dorvovex.internetbox.model.listitems.group.VoipNumbers;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.StaticListView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VoipSettingsView extends StaticListView implements VoipDataLoader.VoipSetupListener, VoipDataLoader.VoipNumbersListener {

    /**
     * There are six sections, in array order: VoIP on/off, do-not-disturb, ringtone, external
     * numbers, more settings and contact import; each pairs its item IDs with a description string
     * resource.
     */
    public VoipSettingsView() {
        listItems =
                new ListItemSection[]{
                        new ListItemSection(
                                ListItemID.SEPARATOR_EMPTY,
                                null,
                                ListItemID.SEPARATOR_DESCRIPTION,
                                R.string.VoIPInSettingsDescription,
                                new ListItemID[]{ListItemID.VOIP_TOGGLE}
                        ),
                        new ListItemSectionDescription(
                                R.string.NoIncomingCallsInfoAndroid,
                                new ListItemID[]{ListItemID.VOIP_DONT_DISTURB}
                        ),
                        new ListItemSectionEmpty(
                                new ListItemID[]{ListItemID.VOIP_RINGTONE}
                        ),
                        new ListItemSection(
                                ListItemID.SEPARATOR_EMPTY,
                                null,
                                ListItemID.SEPARATOR_DESCRIPTION,
                                R.string.AssigningExternalNumbersToDevices,
                                new ListItemID[]{ListItemID.VOIP_NUMBERS}
                        ),
                        new ListItemSectionDescription(
                                R.string.MoreSettingsVoipInfo,
                                new ListItemID[]{ListItemID.VOIP_MORE_SETTINGS}
                        ),
                        new ListItemSectionDescription(
                                R.string.CopyContactsInfo,
                                new ListItemID[]{ListItemID.VOIP_IMPORT_CONTACTS}
                        )
                };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_list;
    }

    @Override
    protected void initView() {
        // The base list must be built first, because updatePhoneSwitch and the later numbersLoaded
        // callback look items up in it; the number load completes through numbersLoaded.
        super.initView();
        updatePhoneSwitch();
        loadNumbers();
    }

    @Override
    public void handleStateChange(final String id, View view) {
        // The base class handles the state change first; only the ringtone row then opens a
        // picker.
        super.handleStateChange(id, view);
        if (ListItemID.VOIP_RINGTONE.name().equals(id)) {
            DialogUtils.showMaterialVoipRingtonesListDialog(
                    AppHolder.getString(R.string.Ringtones),
                    "",
                    new MaterialDialogListener() {
                        @Override
                        public void onPositiveDialogClickWithItem(MaterialDialog dialog, int newRingtoneIndex) {
                            // Analytics fire only when the choice differs: picking the
                            // already-selected index, say 2 again, sends nothing but still
                            // re-saves the index and refreshes the row text below.
                            if (newRingtoneIndex != IBAppHolder.getApp().getSelectedRingtoneIndex()) {
                                String ringToneFileName = AudioController.RINGTONES[newRingtoneIndex].getFileName();

                                String ringToneFileNameForAnalytics = StringUtils.toCamelCase(ringToneFileName, true);
                                AnalyticsAction.build(R.string.analytics_RingTone)
                                        .addLevel(ringToneFileNameForAnalytics)
                                        .send();

                                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RingToneChange));
                            }

                            IBAppHolder.getApp().setSelectedRingtoneIndex(newRingtoneIndex);

                            // The row shows the ringtone's display name string, not its file name.
                            String value = AppHolder.getString(AudioController.RINGTONES[newRingtoneIndex].getNameId());
                            updateItemState(id, value);
                        }

                        @Override
                        public void onNegativeDialogClick(MaterialDialog dialog) {
                        }
                    }
            );
        }
    }

    @Override
    public void handleClick(String id, View view) {
        // Contact import goes through the navigation controller; every other ID falls back to the
        // base click handling.
        if (ListItemID.VOIP_IMPORT_CONTACTS.name().equals(id)) {
            NavigationController.getInstance().handleClick(NavigationID.IMPORT_CONTACTS);
        } else {
            super.handleClick(id, view);
        }
    }

    @Override
    public void handleToggle(String id, CompoundButton toggle, boolean isChecked) {
        if (ListItemID.VOIP_TOGGLE.name().equals(id)) {
            // Switching on is refused while notifications are disabled: the switch is flipped back
            // and a prompt is shown instead of starting setup. Switching off always goes to the
            // loader.
            if (toggle.isChecked() && !IBAppHolder.getHAEngineController().areNotificationsEnabled()) {
                toggle.setChecked(false);
                DialogUtils.showNotificationNotAllowedDialog(R.string.PleaseAllowNotifications);
            } else {
                VoipDataLoader.getInstance().handleVoipSetup(isChecked, this);
            }
        } else if (ListItemID.VOIP_DONT_DISTURB.name().equals(id)) {
            // The switch is inverted: checked means do not disturb, so incoming calls are stored
            // as enabled only when it is unchecked.
            IBAppHolder.getApp().setIncomingCallsEnabled(!isChecked);
        }
    }

    @Override
    public void updatePhoneSwitch() {
        // Reads the persisted configured flag, so the toggle and the items tied to it match the
        // stored state.
        boolean isVoipConfigured = IBAppHolder.getApp().isVoipConfigured();
        hideOtherItemsByToggle(ListItemID.VOIP_TOGGLE.name(), isVoipConfigured);
    }

    @Override
    public void setupVoip(boolean enable) {
        VoipDataLoader.getInstance().setupVoip(enable, this);
    }

    @Override
    public boolean isFinishing() {
        Context context = getContext();
        // A context that is not an Activity counts as finishing, so callers skip any Activity-only
        // work.
        return !(context instanceof Activity) || ((Activity) context).isFinishing();
    }

    @Override
    public void handleFailed(boolean communicationProblem) {
        // Communication problems go to the hosting BaseActivity unless it is finishing; other
        // failures only dismiss the current progress dialog.
        if (communicationProblem) {
            if (!isFinishing()) {
                ((BaseActivity) getContext()).handleCommunicationProblem();
            }
        } else {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    private void loadNumbers() {
        VoipDataLoader.getInstance().loadNumbers(this);
    }

    @Override
    public void numbersLoaded() {
        // The item is looked up by ID name and may be absent, in which case the loaded numbers are
        // not shown.
        VoipNumbers numbers = ((VoipNumbers) getListItem(ListItemID.VOIP_NUMBERS.name()));
        if (numbers != null) {
            numbers.loadItems(adapter);
        }
    }
}
