/*
 * Wraps a Contact for Gson and copies its id into uniqueID beside the contact itself.
 */
package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.model.Contact;
import com.google.gson.annotations.SerializedName;

/**
 * Replaces the contact with the same unique id: {"parameters": {"uniqueID": ..., "contact": {...}}}.
 */
public class EditContactRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public EditContactRequest(Contact contact) {
        this.parameters = new Parameters(contact);
    }

    private static class Parameters {
        @SerializedName("uniqueID")
        private final String uniqueId;
        @SerializedName("contact")
        private final Contact contact;

        Parameters(Contact contact) {
            // The id is read once, here. If the contact's id changes later, the nested contact
            // changes but uniqueID does not; a null contact throws NullPointerException at this
            // call.
            this.uniqueId = contact.getId();
            this.contact = contact;
        }
    }
}
