/*
 * Loads phone contacts through the container's contacts manager and hands them to the list on the
 * main thread. In import view it first shows a loading dialog and converts each contact's numbers
 * with convertPhoneNumbersToStargate. Once the list is set, it asks the container to load Stargate
 * contacts. A null result dismisses the progress dialog and calls handleError.
 */
package com.dorvovex.internetbox.adapters;

import android.os.Handler;
import android.os.Looper;

import com.dorvovex.internetbox.interfaces.BasicContactsContainer;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class MobileContactsAdapter extends BasicContactsAdapter {

    public MobileContactsAdapter(BasicContactsContainer container) {
        super(container);
    }

    @Override
    public void reloadContacts() {
        showLoadingDialog();
        container.getContactsManager().getMobileContacts(contacts -> {
            if (contacts != null && container.isImportContactsView()) {
                for (Contact contact : contacts) {
                    contact.convertPhoneNumbersToStargate();
                }
            }

            // The list, container and dialog are touched only inside this post to the main looper.
            // The number conversion above runs before the post, on the callback's thread.
            Handler uiThread = new Handler(Looper.getMainLooper());
            uiThread.post(() -> {
                if (contacts == null) {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                    handleError(false);
                } else {
                    setList(contacts);
                    container.listLoaded();
                    if (container.isImportContactsView()) {
                        container.loadStargateContacts();
                    }
                }
            });
        });
    }

    private void showLoadingDialog() {
        if (container.isImportContactsView()) {
            container.showLoadingDialog();
        }
    }

}
