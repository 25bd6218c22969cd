/*
 * Shows one contact. The one-argument onCreate uses the contact_view layout, reads the id and
 * loads the contact right away. The two-argument overload only reads the id, leaving loading to
 * handleSetContactsManager, which reloads whenever it is called and an id is present.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;

/**
 * One contact, named by the CONTACT_ID extra: the subclass loads it from its address book and
 * hands it to setContact.
 */
public abstract class ContactViewActivity extends BaseContactActivity {

    protected String contactId;
    protected Contact contact;

    protected abstract void loadContact(String contactId);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.contact_view);
        readContactId();
        loadContact(contactId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, int resId) {
        super.onCreate(savedInstanceState, resId);
        readContactId();
    }

    private void readContactId() {
        Bundle extras = getIntent().getExtras();
        // Without extras the id is null, so handleSetContactsManager never loads a contact.
        contactId = extras != null ? extras.getString("CONTACT_ID") : null;
    }

    protected void setContact(Contact contact) {
        this.contact = contact;
        // A null contact leaves the views as they were.
        if (contact != null) {
            ((TextView) findViewById(R.id.contact_initials)).setText(contact.getInitials());
            ((TextView) findViewById(R.id.contact_name)).setText(contact.getFullName());
            StringBuilder numbers = new StringBuilder();
            for (Phone phone : contact.getPhones()) {
                numbers.append(phone.getFormattedNumber()).append('\n');
            }
            ((TextView) findViewById(R.id.contact_numbers)).setText(numbers.toString().trim());
        }
    }

    @Override
    protected void handleSetContactsManager() {
        if (contactId != null) {
            loadContact(contactId);
        }
    }
}
