/*
 * Exposes the single contact parsed from "status". getContact returns null when the answer carried
 * no contact object.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.Contact;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of Phonebook:getContactByUniqueID: {"status": {contact}}.
 */
public class GetContactResponse {

    @SerializedName("status")
    private Contact contact;

    public Contact getContact() {
        return contact;
    }
}
