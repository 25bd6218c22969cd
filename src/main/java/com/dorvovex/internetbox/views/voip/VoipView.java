/*
 * Base class for VoIP views. Subclasses add their subscriptions to a shared CompositeDisposable,
 * which is disposed when the view is detached. It gives typed access to the hosting activity.
 * updateView is final and forwards to the subclass's reloadView only while the phone view is
 * visible, or always for the mobile contacts import view.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.BaseContactActivity;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildInterface;

import io.reactivex.disposables.CompositeDisposable;

public abstract class VoipView extends AbstractContentViewSingleChildLayout implements AbstractViewSingleChildInterface {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    public VoipView() {
        super();
    }

    public VoipView(Context context) {
        super(context);
    }

    protected abstract void reloadView(String fieldName);

    /**
     * Does nothing when there is no activity or it is finishing.
     */
    public void showLoadingDialog() {
        if (!isFinishing()) {
            getActivity().showLoadingDialog();
        }
    }

    /**
     * errorInRequest is only logged; in both cases the current progress dialog is dismissed.
     */
    public void handleFailed(boolean errorInRequest) {
        Log.d(this, "problem in VoipView request occured handleFailed - error:", errorInRequest);
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
    }

    /**
     * Unchecked cast: a context that is not a BaseActivity throws ClassCastException here, and
     * isFinishing relies on this method too.
     */
    public BaseActivity getActivity() {
        return (BaseActivity) getContext();
    }

    /**
     * Returns null instead of throwing for other contexts, so callers must check, as call() and
     * initContactManagerWithCheck do.
     */
    public BaseContactActivity getVoipActivity() {
        Context c = getContext();
        return (c instanceof BaseContactActivity) ? (BaseContactActivity) c : null;
    }

    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public boolean isEdit() {
        return false;
    }

    public void quitEditMode() {}

    public ContactsManager getContactsManager() {
        return IBAppHolder.getContactsManager();
    }

    protected void initContactManagerWithCheck() {
        BaseContactActivity activity = getVoipActivity();
        if (activity != null) {
            activity.initContactManagerWithCheck();
        }
    }

    @Override
    protected void onDetachedFromWindow(){
        // Disposing before the super call cancels pending loads, so their callbacks do not touch
        // views that have already left the window.
        DisposableUtils.dispose(disposables);
        super.onDetachedFromWindow();
    }

    @Override
    protected final void updateView(String fieldName) {
        if (NavigationController.isPhoneVisible() || this instanceof VoipImportMobileContactsView) { //don't update while the phone view is invisible
            reloadView(fieldName);
        }
    }
}
