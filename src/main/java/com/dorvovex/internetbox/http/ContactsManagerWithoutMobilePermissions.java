/*
 * Variant of ContactsManager with no phonebook access: every device-contact method answers at once
 * on the caller's thread with an empty list or null, while server contact calls and the contact
 * limit are inherited unchanged.
 */
package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.model.SimpleContact;

import java.util.ArrayList;
import java.util.List;

public class ContactsManagerWithoutMobilePermissions extends ContactsManager {
    private static ContactsManagerWithoutMobilePermissions instance = new ContactsManagerWithoutMobilePermissions();

    public static ContactsManagerWithoutMobilePermissions getInstance() {
        return instance;
    }

    private ContactsManagerWithoutMobilePermissions() {
    }

    /* Mobile contacts */

    @Override
    public void getMobileContacts(GetMobileContactsCallback callback) {
        callback.onSuccess(new ArrayList<>());
    }

    @Override
    public void getContactById(String id, GetMobileContactByIdCallback callback) {
        callback.onSuccess(null);
    }

    @Override
    public void getSimpleContacts(GetMobileSimpleContactsCallback callback) {
        callback.onSuccess(new ArrayList<>());
    }

    @Override
    protected List<SimpleContact> getSimpleContacts() {
        // Empty here, so getContactByNumber goes straight to the server lookup.
        return new ArrayList<>();
    }

    @Override
    public void getPhoto(String id, GetMobilePhotoCallback callback) {
        callback.onSuccess(null);
    }

    @Override
    public boolean hasAccessToMobilePhonebook() { return false; }
}
