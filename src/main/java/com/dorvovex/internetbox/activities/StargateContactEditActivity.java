/*
 * Fills three text fields from the dial-pad number extra or from a contact loaded by id. On the
 * toolbar's Save it copies the contact with the trimmed inputs and sends the copy to the contacts
 * manager, as an edit when a contact was loaded or as an add otherwise. A progress dialog spans
 * each request, and doOnEvent dismisses it on both success and error.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.ArrayList;

/**
 * A contact of the Internet-Box address book, new ("newContact", with an optional "number" from the
 * dial pad) or the one named by CONTACT_ID: first and last name and a phone number; saving adds or
 * edits it on the box.
 */
public class StargateContactEditActivity extends ContactViewActivity {

    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText numberInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_stargate_contact_edit);
        firstNameInput = findViewById(R.id.contact_first_name);
        lastNameInput = findViewById(R.id.contact_last_name);
        numberInput = findViewById(R.id.contact_number);
        Bundle extras = getIntent().getExtras();
        // The dial-pad number is shown first. A contact loaded afterwards that has at least one
        // phone overwrites it.
        if (extras != null && extras.getString("number") != null) {
            numberInput.setText(extras.getString("number"));
        }
        if (contactId != null) {
            loadContact(contactId);
        }
    }

    @Override
    protected void loadContact(String contactId) {
        showLoadingDialog();
        disposables.add(app.getContactsManager().getContactById(contactId)
                .doOnEvent((contact, error) -> IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog())
                .subscribe(this::setContact, error -> internetBoxNotFound()));
    }

    @Override
    protected void setContact(Contact contact) {
        this.contact = contact;
        // A null contact is stored but leaves the fields as they are, so saving would then add a
        // new contact.
        if (contact != null) {
            firstNameInput.setText(contact.getFirstName());
            lastNameInput.setText(contact.getLastName());
            if (!contact.getPhones().isEmpty()) {
                numberInput.setText(contact.getPhones().get(0).getNumber());
            }
        }
    }

    private void save() {
        String number = numberInput.getText().toString().trim();
        String firstName = firstNameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        // A number and at least one of the two names are required. A last name with a number
        // passes; names without a number, or a number alone, are rejected with a notice and
        // nothing is sent.
        if (number.isEmpty() || (firstName.isEmpty() && lastName.isEmpty())) {
            IBAppHolder.getDialogAPI().showMissingPhoneAndNameNotice();
            return;
        }
        // The edit works on a copy, so the stored contact's names stay unchanged if the request
        // fails.
        Contact edited = contact != null ? new Contact(contact) : new Contact();
        edited.setFirstName(firstName);
        edited.setLastName(lastName);
        // The copy shares its Phone objects with the loaded contact, so the first one is replaced,
        // not changed.
        ArrayList<Phone> phones = new ArrayList<>(edited.getPhones());
        if (phones.isEmpty()) {
            phones.add(new Phone(number, Phone.HOME_TYPE));
        } else {
            // Only the first phone is edited, and it keeps its type; any further phones are sent
            // back unchanged. A contact without phones gets the number as HOME_TYPE.
            phones.set(0, new Phone(number, phones.get(0).getType()));
        }
        edited.setPhones(phones);

        showLoadingDialog();
        // Success finishes the screen, and any error is reported as the box not being found.
        disposables.add((contact != null ? app.getContactsManager().editContact(edited) : app.getContactsManager().addContact(edited))
                .doOnEvent(error -> IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog())
                .subscribe(this::finish, error -> internetBoxNotFound()));
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.save);
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected void onRightActionBarButtonClick() {
        save();
    }

    @Override
    public void initContactManagerWithCheck() {}
}
