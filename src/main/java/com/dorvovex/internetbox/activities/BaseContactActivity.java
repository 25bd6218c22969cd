/*
 * Base for activities that place or answer calls and read contacts. Permission checks go through
 * BaseContactActivityPermissionsDispatcher, which calls back into call, answerCall,
 * initContactManager and the show methods here. A denial of READ_CONTACTS sets
 * contactsPermissionDenied, which blocks further contact prompts and rationale dialogs on this
 * instance until initContactManager runs again. The app's contacts manager is switched between the
 * phonebook-backed and the permission-free one, and handleSetContactsManager runs only when access
 * actually changes.
 */
package com.dorvovex.internetbox.activities;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.http.ContactsManagerWithoutMobilePermissions;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionRequest;

public abstract class BaseContactActivity extends BaseActivity {

    private boolean contactsPermissionDenied;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so BaseActivity still gets its own results; the contact dispatcher
        // ignores codes other than 2 to 4.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    BaseContactActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

	protected abstract void handleSetContactsManager();

    protected void setContactsManager(boolean hasAccessToMobilePhonebook) {
        // Compared before the manager is replaced. Example: the old manager has phonebook access,
        // the user denies, false is passed, so needsUpdate is true and the hook runs once; a
        // repeated denial finds false already set and skips it.
        boolean needsUpdate = app.getContactsManager().hasAccessToMobilePhonebook() != hasAccessToMobilePhonebook;

        app.setContactsManager(hasAccessToMobilePhonebook ? ContactsManager.getInstance() : ContactsManagerWithoutMobilePermissions.getInstance());

        if (needsUpdate) {
            handleSetContactsManager();
        }
    }

    protected void showRationaleForInitContactManager(final PermissionRequest request) {
        // After a denial the rationale dialog is not shown again, so the user is not asked
        // repeatedly.
        if (!contactsPermissionDenied) {
            IBAppHolder.getDialogAPI().showAskPermissionReadContactsDialog(request);
        }
    }

    protected void initContactManager() {
        contactsPermissionDenied = false;
        setContactsManager(true);
    }

    protected void showDeniedForInitContactManager() {
        contactsPermissionDenied = true;
        setContactsManager(false);
    }

    protected void showNeverAskForInitContactManager() {
        contactsPermissionDenied = true;
        setContactsManager(false);
    }

    public void callWithCheck(String number) {
        // With no name known, the number is shown as the name.
        callWithCheck(number, number);
    }

	public void callWithCheck(String number, String name) {
		BaseContactActivityPermissionsDispatcher.callWithPermissionCheck(this, number, name);
	}

    public void callWithCheckAndTryMatchName(final String number) {
        // The lookup runs on a new thread and its result is handled on the main thread. A match
        // calls with the contact's name, completion without a match calls with the number, and an
        // error is only logged, so no call is placed. The subscription is kept in disposables.
        disposables.add(IBAppHolder.getContactsManager()
                .getContactByNumber(number)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> {
                    Log.d(this, "contact found, name " + contact.getName());
                    callWithCheck(number, contact.getName());
                }, throwable -> Log.d(this, "error during matching name " + throwable), () -> {
                    Log.d(this, "contact not found");
                    callWithCheck(number);
                }));
    }

	public void call(String number, String name) {
        app.call(number, name);
	}

	void showRationaleForCall(final PermissionRequest request) {
		IBAppHolder.getDialogAPI().showAskPermissionRecordAudioDialog(request);
	}

	void showNeverAskForCall() {
		IBAppHolder.getDialogAPI().showNeverAskDialog();
	}


    public void answerCallWithCheck() {
        BaseContactActivityPermissionsDispatcher.answerCallWithPermissionCheck(this);
    }

    /**
     * Empty here; the dispatcher calls it once RECORD_AUDIO is held, so subclasses supply the
     * behaviour.
     */
    protected void answerCall() {
    }

    public void initContactManagerWithCheck() {
        // Once denied, no check is made at all, so neither the system dialog nor the rationale
        // appears for this activity instance.
        if (!contactsPermissionDenied) {
            BaseContactActivityPermissionsDispatcher.initContactManagerWithPermissionCheck(this);
        }
    }
}
