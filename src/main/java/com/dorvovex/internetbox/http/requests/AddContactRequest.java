/*
 * Nests a Contact under parameters.contact for Gson, which writes the Contact with its own field
 * mapping; the instance is kept by reference, so changes made to it before sending appear in the
 * JSON.
 */
package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.model.Contact;
import com.google.gson.annotations.SerializedName;

/**
 * Sends the contact in the box's phonebook form: {"parameters": {"contact": {...}}}.
 */
public class AddContactRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public AddContactRequest(Contact contact) {
        this.parameters = new Parameters(contact);
    }

    private static class Parameters {
        @SerializedName("contact")
        private final Contact contact;

        Parameters(Contact contact) {
            this.contact = contact;
        }
    }
}
