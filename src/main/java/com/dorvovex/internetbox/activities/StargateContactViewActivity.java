package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.utils.IBAppHolder;

public class StargateContactViewActivity extends ContactViewActivity {

    @Override
    protected void loadContact( String contactId ) {
        showLoadingDialog();
        // doOnEvent closes the progress dialog on success or error before the subscriber runs.
        disposables.add( app.getContactsManager().getContactById( contactId )
                .doOnEvent( ( contact, error ) -> IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog() )
                .subscribe( this::setContact, error -> internetBoxNotFound() ) );
    }

    /**
     * Left empty here.
     */
    @Override
    public void initContactManagerWithCheck() {}
}
