/*
 * Loads one contact by the inherited contactId through the contacts manager and shows it with
 * setContact. It reloads every time the activity restarts. Every request shows the loading dialog,
 * closes it whether the request succeeds or fails, and sends any error to internetBoxNotFound.
 * Each subscription goes into the inherited disposables.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;

/**
 * A contact of the Internet-Box address book: Edit opens it in StargateContactEditActivity, the
 * delete button removes it from the box after a confirmation.
 */
public class StargateContactViewActivity extends ContactViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delete button only opens the confirmation dialog; removeContact runs after the user
        // accepts it.
        findViewById(R.id.contact_delete).setOnClickListener(v -> IBAppHolder.getDialogAPI().showRemoveContactConfirmationDialog(dialog -> removeContact()));
    }

    /**
     * Back from editing, the contact shows as the box now holds it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadContact(contactId);
    }

    @Override
    protected void loadContact( String contactId ) {
        showLoadingDialog();
        disposables.add( app.getContactsManager().getContactById( contactId )
                .doOnEvent( ( contact, error ) -> IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog() )
                .subscribe( this::setContact, error -> internetBoxNotFound() ) );
    }

    private void removeContact() {
        showLoadingDialog();
        // The Completable's doOnEvent gets a null error on completion, so the dialog closes in
        // both cases. finish runs only after the box has confirmed the removal.
        disposables.add(app.getContactsManager().removeContact(contactId)
                .doOnEvent(error -> IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog())
                .subscribe(this::finish, error -> internetBoxNotFound()));
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Edit);
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected void onRightActionBarButtonClick() {
        Bundle bundle = new Bundle();
        // The edit screen receives the same id under CONTACT_ID.
        bundle.putString("CONTACT_ID", contactId);
        NavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
    }

    @Override
    public void initContactManagerWithCheck() {}
}
