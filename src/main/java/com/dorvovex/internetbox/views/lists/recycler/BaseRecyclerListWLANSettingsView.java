/*
 * Base for WLAN settings lists that load a model asynchronously through a WLANSettingsHelper and
 * redraw their rows once it arrives. init must run first, since onResume, onActivityResult and the
 * save methods use helper without a null check. onActivityResult only sets flags; the next
 * onResume reads them and either saves, skips one reload, or reloads the model. A confirmation
 * dialog for unsaved changes either starts the helper's admin check or finishes the current
 * activity.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.dialog.utils.DialogListener;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

public abstract class BaseRecyclerListWLANSettingsView extends BaseDynamicRecyclerListView implements ListMaterialDialogListener, WLANSettingsHelper.WLANSettingsUI {

    /**
     * Identifies the changes confirmation dialog so both listeners ignore callbacks coming from
     * other dialogs.
     */
    public static final String WLAN_CHANGES_DIALOG_TAG = "WLAN_CHANGES";

    /**
     * The running model load; it is disposed before each new load and on detach, so at most one
     * subscription is kept.
     */
    private Disposable loadingModelDisposable;
    protected WLANSettingsHelper helper;

    private DialogListener onPositiveChoiceListener = (DialogListener) dialogInterface -> {
        if (dialogInterface.getDialog().getTag() == WLAN_CHANGES_DIALOG_TAG) {
            checkAdminBeforeSaveWLANConfiguration();
        }
    };

    /**
     * Rejection finishes the activity only while the dialog is still showing.
     */
    private DialogListener onNegativeChoiceListener = (DialogListener) dialogInterface -> {
            if (dialogInterface.getDialog().getTag() == WLAN_CHANGES_DIALOG_TAG && dialogInterface.isShowing()) {
                onWLANChangesRejected();
            }
    };

    /**
     * Must be called before onResume and onActivityResult, because both dereference helper
     * directly.
     */
    public void init() {
        helper = createHelper();
    }

    @Override
    protected RecyclerView.ItemDecoration getDivider() {
        // Uses the two-argument decoration, dropping the ignore-last-divider flag and the padding
        // tag that the base divider passes.
        return new ExtendedItemDecoration(getContext(), R.drawable.item_decoration_line);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled. RESULT_OK marks the configuration for saving on the next
        // resume, and any other result marks the next resume to skip its reload, so cancelling
        // does not reload the model.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                helper.setSaveWLANConfiguration(true);
            } else {
                helper.setSkipModelReload(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Save takes priority over skip, and a reload happens only when neither flag is set and
        // the view is inflated. Each flag is cleared before acting, so it affects exactly one
        // resume.
        if (helper.isSaveWLANConfiguration()) {
            helper.setSaveWLANConfiguration(false);
            saveWLANConfiguration();
        } else if (helper.isSkipModelReload()) {
            helper.setSkipModelReload(false);
        } else if (inflated) {
            reload();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The load is disposed before the base class clears the adapter, so a late result does not
        // redraw an emptied list.
        DisposableUtils.dispose(loadingModelDisposable);
        super.onDetachedFromWindow();
    }

    protected WLANSettingsHelper createHelper() {
        return new WLANSettingsHelper(this);
    }

    public void reload() {
        if (helper != null) {
            // Each call replaces the stored disposable; an earlier load still running is
            // disposed first.
            DisposableUtils.dispose(loadingModelDisposable);
            loadingModelDisposable = helper.startLoadingModel()
                    .subscribe(model -> {
                        helper.initModel(model);
                        initViewAfterModelLoad();
                        updateView(null);
                    }, throwable -> {
                        Log.e(this, "Loading model failed!");
                        Log.e(this, throwable);
                        internetBoxNotFound();
                    });
        }
    }

    protected void updateItemLabel(BaseRecyclerViewItem item, int resourceStringId) {
        item.getContent().setLabel(resourceStringId);
    }

    protected void updateItemDescription(RVListItemNavigation item, String value) {
        item.getContent().setDescription(value);
    }

    protected abstract void initViewAfterModelLoad();

    /**
     * Called by updateView only after a model has been loaded.
     */
    protected abstract void updateItems();

    public void checkAdminBeforeSaveWLANConfiguration() {
        helper.checkAdminBeforeSaveWLANConfiguration();
    }

    public abstract void saveWLANConfiguration();

    public boolean isChanged() {
        return helper.isChanged();
    }

    public void showChangesConfirmationdialog() {
        IBAppHolder.getDialogAPI().showWlanChangesAcceptDialog(onPositiveChoiceListener, onNegativeChoiceListener);
    }

    /**
     * Shows information about unsuccessful load attempt to user
     */
    private void internetBoxNotFound() {
        IBAppHolder.getDialogAPI().showInternetBoxNotFoundWithRedirectNotice();
    }

    @Override
    public void updateView(String itemAddress) {
        // Does nothing until a model exists; itemAddress is ignored and the whole list is rebound.
        if (helper != null && helper.getCurrentModel() != null) {
            updateItems();
            refreshList();
            IBAppHolder.getCurrentActivity().updateRightActionBarButton();
        }
    }

    protected void onWLANChangesRejected() {
        finish();
    }

    /**
     * Finishes whatever activity AppHolder reports as current, which is not necessarily the one
     * returned by getActivity.
     */
    private void finish() {
        AppHolder.getCurrentActivity().finish();
    }

    /**
     * Closes the current activity
     */
    public void handleSaveOnClose() {
        finish();
    }

    public void handleWLANResetFinish() {
        finish();
    }

    protected String getEncryptionDescription() {
        return AppHolder.getString(DeviceInfo.isPairedWithStargateV3() ? R.string.WlanEncryptionDescriptionIB3 : R.string.WLANEncryptionDescription);
    }
}
