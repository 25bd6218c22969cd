/*
 * Unwraps the contacts sent under "status". getContactList returns the parsed list itself, or a
 * new empty list when the box sent none.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.Contact;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Phonebook:getAllContacts: {"status": [contacts]}.
 */
public class GetAllAccountsResponse {

    @SerializedName("status")
    private List<Contact> contactList;

    public List<Contact> getContactList() {
        return contactList != null ? contactList : new ArrayList<>();
    }
}
