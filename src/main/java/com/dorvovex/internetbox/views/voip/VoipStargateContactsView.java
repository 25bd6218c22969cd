/*
 * A central address book list of VoIP contacts. It supplies the list title, a
 * StargateContactsAdapter and the activity used to view one contact. On the add action it opens
 * the contact editor for a new contact, or shows a notice when the adapter already holds the
 * maximum number of contacts.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.activities.StargateContactViewActivity;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.adapters.StargateContactsAdapter;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;

public class VoipStargateContactsView extends BaseVoipContactsView {

    @Override
    protected void onAddClick() {
        super.onAddClick();
        // The limit is checked against the adapter's current count, without reloading contacts as
        // the number pad does first. "fromSettings" follows whether this list is shown as a
        // settings view.
        if (adapter.getCount() < ContactsManager.getMaxContactsNum()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromSettings", isSettingsViewType());
            bundle.putBoolean("newContact", true);
            NavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
        } else {
            IBAppHolder.getDialogAPI().showAlreadyMaximumContactsQuantityNotice();
        }
    }

    @Override
    protected int getTitleId() {
        return R.string.CentralAddressBook;
    }

    @Override
    protected BasicContactsAdapter createAdapter() {
        return new StargateContactsAdapter(this);
    }

    @Override
    protected Class getContactsViewClass() {
        return StargateContactViewActivity.class;
    }
}
