/*
 * Drives the WLAN settings list: a power toggle, name, password and encryption rows per band, and
 * an optimise row. The constructor picks the section layout, and initView caches the shared rows
 * and reloads; once the model is loaded, initViewAfterModelLoad wires the click handlers.
 * updateItems then copies helper's current model into row text and visibility. Edits arrive
 * through dialog callbacks that write into helper's current model and call updateView, so they
 * stay unsaved until the base class's save path runs. Starlink networks get only the toggle and
 * one 2.4 GHz section, with no 5 GHz rows and no optimise row.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.activities.OptimiseWLANActivity;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.dialog.utils.DialogListener;
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener;
import com.dorvovex.internetbox.http.responses.WLANSteeringResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.utils.EncryptionTypeUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.disposables.Disposable;

public class RecyclerListWLANSettingsView extends BaseRecyclerListWLANSettingsView implements EditTextDialogListener {

    /**
     * Tags identify which dialog fired a shared callback; the positive and negative listeners and
     * the edit-text and item callbacks below branch on them, so each value must match the tag
     * carried by the dialog that is shown.
     */
    private static final String WLAN_MODE_DIALOG_TAG = "WLAN_MODE";
    public static final String WLAN_DISABLE_DIALOG_TAG = "WLAN_DISABLE_DIALOG";
    public static final String SSID_2GHZ_DIALOG_TAG = "2SDT";
    public static final String SSID_5GHZ_DIALOG_TAG = "5SDT";
    public static final String PASSWORD_2GHZ_DIALOG_TAG = "2PDT";
    public static final String PASSWORD_5GHZ_DIALOG_TAG = "5PDT";
    public static final String ENCRYPTION_2GHZ_DIALOG_TAG = "2EDT";
    public static final String ENCRYPTION_5GHZ_DIALOG_TAG = "5EDT";

    // items
    private RVListItemToggle toggleItem;
    private RVListItemNavigation name2GhzItem;
    /**
     * The 5 GHz fields and optimiseItem stay null on Starlink networks, because those rows are
     * looked up in initViewAfterModelLoad only when isStarlink is false.
     */
    private RVListItemNavigation name5GhzItem;
    private RVListItemNavigation password2GhzItem;
    private RVListItemNavigation password5GhzItem;
    private RVListItemNavigation encryption2GhzItem;
    private RVListItemNavigation encryption5GhzItem;
    private RVListItemNavigation optimiseItem;

    /**
     * Last encryption index chosen in the 2.4 GHz dialog. -1 means none chosen yet.
     */
    private int spinnerSelection2GHz = -1;
    /**
     * Same role as spinnerSelection2GHz, for the 5 GHz encryption dialog.
     */
    private int spinnerSelection5GHz = -1;
    private boolean isStarlink;
    /**
     * Pending steering-status request; it is disposed before each new request and on detach, so an
     * earlier subscription cannot update the list.
     */
    private Disposable getWlanSteeringDisposable;
    /**
     * Set when the optimise row is tapped while changes are unsaved. While it is true, rejecting
     * the changes or finishing a save opens the optimise screen instead of running the base
     * behaviour. It is cleared on detach.
     */
    private boolean onOptimizeClicked;

    public RecyclerListWLANSettingsView() {
        boolean starlinkNetwork = IBAppHolder.getApp().isStarlinkNetwork();

        // The Starlink layout has only the toggle section and a 2.4 GHz section. Otherwise the
        // order is toggle, optimise row, 2.4 GHz section, then 5 GHz section. Every ListItemID
        // later fetched with getListItem must appear in the chosen layout.
        if (starlinkNetwork) {
            viewTypesList = new RVBaseListSection[]{
                    new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.WLAN_TOGGLE}),
                    new RVListSectionHeader(R.string.wlan_2_4_ghz_header, new ListItemID[]{ListItemID.WLAN_2GHZ_NAME, ListItemID.WLAN_2GHZ_PASSWORD, ListItemID.WLAN_2GHZ_ENCRYPTION})};
        } else {
            viewTypesList = new RVBaseListSection[]{
                    new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.WLAN_TOGGLE}),
                    new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.WLAN_OPTIMISE}),
                    new RVListSectionHeader(R.string.wlan_2_4_ghz_header, new ListItemID[]{ListItemID.WLAN_2GHZ_NAME, ListItemID.WLAN_2GHZ_PASSWORD, ListItemID.WLAN_2GHZ_ENCRYPTION}),
                    new RVListSectionHeader(R.string.wlan_5_ghz_header, new ListItemID[]{ListItemID.WLAN_5GHZ_NAME, ListItemID.WLAN_5GHZ_PASSWORD, ListItemID.WLAN_5GHZ_ENCRYPTION})};
        }

    }

    @Override
    protected void initView() {
        super.initView();

        // The toggle and 2.4 GHz rows exist in both layouts, so they are cached here; the 5 GHz
        // and optimise rows are cached later, and only off Starlink.
        isStarlink = IBAppHolder.getApp().isStarlinkNetwork();
        toggleItem = (RVListItemToggle) getListItem(ListItemID.WLAN_TOGGLE);
        name2GhzItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_2GHZ_NAME);
        password2GhzItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_2GHZ_PASSWORD);
        encryption2GhzItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_2GHZ_ENCRYPTION);

        // reload also starts the steering-status request once helper is available.
        reload();
    }

    @Override
    public void reload() {
        super.reload();
        // The steering status is fetched only once helper exists, because the result is stored on
        // helper.
        if (helper != null) {
            getWLANSteeringStatus();
        }
    }

    private void getWLANSteeringStatus() {
        // Only NPv10 paired devices are queried, and the previous request is disposed first so two
        // responses cannot overlap. Other devices are treated as steering-enabled, so there the
        // optimise row depends only on SSID and password differences; that branch triggers no
        // refresh of its own.
        if (DeviceInfo.isPairedDeviceNPv10()) {
            DisposableUtils.dispose(getWlanSteeringDisposable);
            getWlanSteeringDisposable = NPClientRetrofitAPIHelper.getWLANSteeringStatus()
                    .subscribe(new RetrofitResponseListener<WLANSteeringResponse>() {
                        @Override
                        public void onSuccess(WLANSteeringResponse data) {
                            helper.setWlanSteeringEnabled(data.isEnabled());
                            // Refreshes the rows so the optimise row reflects the new steering
                            // flag.
                            updateItems();
                        }
                    });
        } else {
            helper.setWlanSteeringEnabled(true);
        }
    }

    @Override
    protected void initViewAfterModelLoad() {
        // Listeners are attached only after the model loads, because every handler reads helper's
        // current model.
        toggleItem.setOnCheckedChangeListener(this::onCheckedChanged);
        toggleItem.setVisibleAndUpdateItem(true);

        name2GhzItem.setOnClickListener(view -> launch2GHzSSIDEdit());
        name2GhzItem.setVisibleAndUpdateItem(true);

        password2GhzItem.setOnClickListener(view -> launch2GHzPasswordEdit());
        password2GhzItem.setVisibleAndUpdateItem(true);

        encryption2GhzItem.setOnClickListener(view -> launch2GHzEncryptionEdit());
        encryption2GhzItem.setVisibleAndUpdateItem(true);

        if (!isStarlink) {
            name5GhzItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_5GHZ_NAME);
            password5GhzItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_5GHZ_PASSWORD);
            encryption5GhzItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_5GHZ_ENCRYPTION);
            optimiseItem = (RVListItemNavigation) getListItem(ListItemID.WLAN_OPTIMISE);
            optimiseItem.setStateIconOnRightResId(R.drawable.icon_home_exclamation_mark);

            name5GhzItem.setOnClickListener(view -> launch5GHzSSIDEdit());
            password5GhzItem.setOnClickListener(view -> launch5GHzPasswordEdit());
            encryption5GhzItem.setOnClickListener(view -> launch5GHzEncryptionEdit());

            // With unsaved changes, the confirmation dialog opens first, and the flag makes its
            // later outcome (discard or save) open the optimise screen. Without changes, the
            // screen opens at once.
            optimiseItem.setOnClickListener(v -> {
                if (isChanged()) {
                    onOptimizeClicked = true;
                    ((BaseSettingsActivity) (IBAppHolder.getCurrentActivity())).showChangesConfirmationDialog();
                } else {
                    openOptimiseWLANView();
                }
            });
        }
    }

    private void openOptimiseWLANView() {
        NavigationUtils.changeActivity(OptimiseWLANActivity.class);
    }

    @Override
    protected void updateItems() {
        WLANSettings model = helper.getCurrentModel();
        // Nothing is shown until helper has a current model.
        if (model == null) return;

        toggleItem.setOn(helper.isWLANOn());
        boolean isCombined = model.isWLANCombined();
        // In combined mode the shared section is titled Settings, since it holds the one
        // configuration used for both bands. Starlink always keeps the 2.4 GHz title.
        updateItemLabel(getListItem(ListItemID.SEPARATOR_HEADER), !isStarlink && isCombined ? R.string.Settings : R.string.wlan_2_4_ghz_header);

        // Password rows get no description here; only name and encryption text are shown.
        updateItemDescription(name2GhzItem, model.getFrequency2GHz().getSSID());
        updateItemDescription(encryption2GhzItem, model.getFrequency2GHz().getEncryption().getLocalisedString());

        if (!isStarlink) {
            // header row directly above the 5 GHz name item
            adapter.getData(adapter.getItemPosition(ListItemID.WLAN_5GHZ_NAME) - 1).setVisibleAndUpdateItem(!isCombined);
            name5GhzItem.setVisibleAndUpdateItem(!isCombined);
            password5GhzItem.setVisibleAndUpdateItem(!isCombined);
            encryption5GhzItem.setVisibleAndUpdateItem(!isCombined);
            // Example: in split mode, with both bands named Home, the same password and steering
            // enabled, the row is hidden. Changing the 5 GHz password to a different value shows
            // it.
            optimiseItem.setVisibleAndUpdateItem(!isCombined && shouldShowOptimiseItem(model));

            // 5 GHz text is refreshed only while the bands are split; in combined mode those rows
            // are hidden anyway.
            if (!isCombined) {
                updateItemDescription(name5GhzItem, model.getFrequency5GHz().getSSID());
                updateItemDescription(encryption5GhzItem, model.getFrequency5GHz().getEncryption().getLocalisedString());
            }
        }
    }

    private boolean shouldShowOptimiseItem(WLANSettings model) {
        WiFiDetails twoGHz = model.getFrequency2GHz();
        WiFiDetails fiveGHz = model.getFrequency5GHz();
        // Returns true if the SSIDs differ, the passwords differ, or steering is off; any one of
        // these is enough.
        return !twoGHz.getSSID().equals(fiveGHz.getSSID()) || !twoGHz.getPassword().equals(fiveGHz.getPassword()) || !helper.isWlanSteeringEnabled();
    }

    @Override
    public void saveWLANConfiguration() {
        helper.saveWLANConfiguration();
    }

    /*
     *
     * ----------------------------------------------------------------------------------------
     * DIALOGS
     * ----------------------------------------------------------------------------------------
     *
     */

    public void showDisableWLANCheckerDialog() {
        // The listeners branch on the dialog tag. If the user cancels, onNegativeChoiceListener
        // turns the toggle back on.
        IBAppHolder.getDialogAPI().showDisableWlanCheckerDialog(onPositiveChoiceListener, onNegativeChoiceListener);
    }

    private DialogListener onPositiveChoiceListener = dialog -> {
        Object tag = dialog.getDialog().getTag();
        if (WLAN_DISABLE_DIALOG_TAG.equals(tag)) {
            // Disable confirmed: only the current model changes, and nothing is sent until it is
            // saved.
            helper.getCurrentModel().setWLANEnabled(false);
            updateView(null);

        } else if (WLAN_MODE_DIALOG_TAG.equals(tag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_CombineWLANView));
            // Combining copies the 5 GHz settings over the 2.4 GHz ones, so the combined network
            // takes the 5 GHz name, password and encryption.
            helper.getCurrentModel().setFrequency2GHz(helper.getCurrentModel().getFrequency5GHz().copy());
            helper.getCurrentModel().setWLANCombined(true);
            updateView(null);

        } else if (dialog.getDialog().getTag() == "WLAN_CHANGES") {
            // Confirming pending changes goes through the admin check before the WLAN
            // configuration is saved.
            checkAdminBeforeSaveWLANConfiguration();
        }
    };

    private DialogListener onNegativeChoiceListener = dialog -> {
        Object tag = dialog.getDialog().getTag();
        if (WLAN_DISABLE_DIALOG_TAG.equals(tag)) {
            // The switch has already flipped off, so re-enabling the model and refreshing puts it
            // back on.
            helper.getCurrentModel().setWLANEnabled(true);
            updateView(null);

        } else if (WLAN_MODE_DIALOG_TAG.equals(tag)) {
            IBAppHolder.getDialogAPI().dismissAndRemove(dialog.getDialog());
        } else if (dialog.getDialog().getTag() == "WLAN_CHANGES" && dialog.isShowing()) {
            // The rejection is handled only while the dialog is still showing.
            onWLANChangesRejected();
        }
    };

    public void launch2GHzSSIDEdit() {
        // Each editor opens prefilled with the band's current value from the unsaved model.
        String editTextContent =  helper.getCurrentModel().getFrequency2GHz().getSSID();
        IBAppHolder.getDialogAPI().show2GHzSSIDEditDialog(editTextContent, this);
    }

    public void launch5GHzSSIDEdit() {
        String editTextContent = helper.getCurrentModel().getFrequency5GHz().getSSID();
        IBAppHolder.getDialogAPI().show5GHzSSIDEditDialog(editTextContent, this);
    }

    public void launch2GHzPasswordEdit() {
        String editTextContent = helper.getCurrentModel().getFrequency2GHz().getPassword();
        IBAppHolder.getDialogAPI().show2GHzPasswordEditDialog(editTextContent, this);
    }

    public void launch5GHzPasswordEdit() {
        String editTextContent = helper.getCurrentModel().getFrequency5GHz().getPassword();
        IBAppHolder.getDialogAPI().show5GHzPasswordEditDialog(editTextContent, this);
    }

    public void launch2GHzEncryptionEdit() {
        WiFiDetails wiFiDetails2GHz = helper.getCurrentModel().getFrequency2GHz();
        // The encryption dialog preselects the band's current type by its index in
        // EncryptionTypeUtils' ordering.
        int encryptionTypeIndex = EncryptionTypeUtils.getEncryptionTypeIndex(wiFiDetails2GHz.getEncryption());
        IBAppHolder.getDialogAPI().showWlanEncryption2GhzDialog(this, encryptionTypeIndex);
    }

    public void launch5GHzEncryptionEdit() {
        WiFiDetails wiFiDetails5GHz = helper.getCurrentModel().getFrequency5GHz();
        int encryptionTypeIndex = EncryptionTypeUtils.getEncryptionTypeIndex(wiFiDetails5GHz.getEncryption());
        IBAppHolder.getDialogAPI().showWlanEncryption5GhzDialog(this, encryptionTypeIndex);
    }

    @Override
    public void onPositiveEditTextDialogClick(MaterialDialog dialog, String newValue) {
        String dialogTag = (String) dialog.getTag();

        // In combined mode, edits to 2.4 GHz fields are copied to 5 GHz so both bands stay
        // identical. 5 GHz edits are never mirrored.
        if (PASSWORD_2GHZ_DIALOG_TAG.equals(dialogTag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN2_4ChangePassword));
            helper.getCurrentModel().getFrequency2GHz().setPassword(newValue);
            if (helper.getCurrentModel().isWLANCombined()) {
                helper.getCurrentModel().getFrequency5GHz().setPassword(newValue);
            }

        } else if (PASSWORD_5GHZ_DIALOG_TAG.equals(dialogTag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN5_0ChangePassword));
            helper.getCurrentModel().getFrequency5GHz().setPassword(newValue);

        } else if (SSID_2GHZ_DIALOG_TAG.equals(dialogTag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN2_4ChangeName));
            helper.getCurrentModel().getFrequency2GHz().setSSID(newValue);
            if (helper.getCurrentModel().isWLANCombined()) {
                helper.getCurrentModel().getFrequency5GHz().setSSID(newValue);
            }

        } else if (SSID_5GHZ_DIALOG_TAG.equals(dialogTag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN5_0ChangeName));
            helper.getCurrentModel().getFrequency5GHz().setSSID(newValue);
        } else {
            // An unknown tag leaves the model untouched and skips the refresh.
            return;
        }

        updateView(null);
    }

    @Override
    public void onPositiveDialogClickWithItem(MaterialDialog dialog, int which) {
        EncryptionType encryptionType = EncryptionTypeUtils.getEncryptionTypeByIndex(which);
        // Choosing the encryption the model already has does not track again or rewrite the model.
        // The view is still refreshed.
        if (ENCRYPTION_2GHZ_DIALOG_TAG.equals(dialog.getTag()) && EncryptionTypeUtils.getEncryptionTypeIndex(helper.getCurrentModel().getFrequency2GHz().getEncryption()) != which) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN2_4ChangeEncryption));
            spinnerSelection2GHz = which;
            helper.getCurrentModel().getFrequency2GHz().setEncryption(encryptionType);
            // Combined mode mirrors the new encryption onto 5 GHz, as with the name and password
            // edits.
            if (helper.getCurrentModel().isWLANCombined()) {
                helper.getCurrentModel().getFrequency5GHz().setEncryption(encryptionType);
            }

        } else if (ENCRYPTION_5GHZ_DIALOG_TAG.equals(dialog.getTag()) && EncryptionTypeUtils.getEncryptionTypeIndex(helper.getCurrentModel().getFrequency5GHz().getEncryption()) != which) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN5_0ChangeEncryption));
            spinnerSelection5GHz = which;
            helper.getCurrentModel().getFrequency5GHz().setEncryption(encryptionType);

        }

        updateView(null);
    }

    @Override
    public void onNegativeDialogClick(MaterialDialog dialog) {
        // nothing to do at this moment
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView instanceof ExSwitch && ((ExSwitch) buttonView).isReadyToSendAnalytics()) {
            TrackingHelper.trackAction(isChecked ? AppHolder.getString(R.string.analytics_On) : AppHolder.getString(R.string.analytics_Off));
        }

        // Turning WLAN on takes effect at once rather than at save. If the saved model was off, it
        // is marked on and the settings launcher runs CHANGE_WLAN after authorisation.
        if (isChecked) {
            helper.getCurrentModel().setWLANEnabled(true);
            if (!helper.getSavedModel().isWLANEnabled()) {
                helper.getSavedModel().setWLANEnabled(true);
                SettingsLauncher launcher = SettingsLauncher.getInstance(helper.getSettingsHandler());
                launcher.authorizeAndRunAction(SettingsLauncher.Mode.CHANGE_WLAN);
            }
            updateView(null);

        } else {
            // Over remote access, WLAN is turned off in the model without confirmation. Locally,
            // the confirmation dialog decides the outcome through the two choice listeners.
            if (IBAppHolder.getApp().isRemoteAccess()) {
                helper.getCurrentModel().setWLANEnabled(false);
                updateView(null);
            } else {
                showDisableWLANCheckerDialog();
            }
        }
    }

    @Override
    protected void onWLANChangesRejected() {
        // Discarding changes after tapping optimise goes on to the optimise screen.
        if (onOptimizeClicked) {
            openOptimiseWLANView();
        } else {
            super.onWLANChangesRejected();
        }
    }

    @Override
    public void handleWLANResetFinish() {
        // After a save, the optimise screen opens only if the flag is set and helper reports no
        // WLAN changes left.
        if (shouldOpenOptimiseAfterSave()) {
            openOptimiseWLANView();
        } else {
            super.handleWLANResetFinish();
        }
    }

    @Override
    public void handleSaveOnClose() {
        if (shouldOpenOptimiseAfterSave()) {
            openOptimiseWLANView();
        } else {
            super.handleSaveOnClose();
        }
    }

    private boolean shouldOpenOptimiseAfterSave() {
        return onOptimizeClicked && !helper.isCurrentWLANChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing stops a late steering response from updating a detached view, and clearing the
        // flag keeps a later visit from being redirected.
        DisposableUtils.dispose(getWlanSteeringDisposable);
        onOptimizeClicked = false;
        super.onDetachedFromWindow();
    }
}
