/*
 * Reads the device address book through ContentResolver queries on the contacts provider and turns
 * the rows into app model objects. getContacts builds Contact objects keyed by contact id from
 * display names. It then fills in phone numbers with one query per contact and first and last
 * names from structured-name rows, dropping any contact left without a phone or a name.
 * getSimpleContacts instead runs a single phone query over all contacts and flattens the result to
 * one SimpleContact per number. getContactById and getPhotoUri look up one contact each, while
 * getString, getInt and getType convert raw cursor values.
 */
package com.dorvovex.internetbox.http;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;

import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.utils.StringUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Every method is static and queries through AppHolder's ContentResolver, so each needs the
 * contacts read permission at call time.
 */
public class MobileContactsAPI {

    private static final String TAG = "MobileContactsAPI";

    /**
     * Only loadContactBasicData uses this projection; any column read there must be listed here,
     * since getColumnIndex returns -1 for columns that are not projected.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
    };

    /**
     * Only contacts whose HAS_PHONE_NUMBER is above zero are loaded, so both list methods start
     * from contacts that have at least one number.
     */
    private static final String SELECTION_HAS_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0 ";

    // Sort contacts in ascending order by display name
    private static final String SORT_ORDER = ContactsContract.Contacts.DISPLAY_NAME + " ASC ";

    public static final String CONTACT_DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;

    protected static List<Contact> getContacts() {
        // Keyed by contact id in a HashMap, so the returned list follows the map's iteration order
        // rather than SORT_ORDER.
        Map<String, Contact> contacts = new HashMap<>();

        List<Pair<String, String>> basicInfo = loadContactBasicData();
        for (Pair<String, String> pair : basicInfo) {
            String id = pair.first;
            String name = pair.second;
            Contact contact = new Contact(id, name);
            contacts.put(id, contact);
        }


        // Phones are filled before names; setNames may remove entries, and the filter below needs
        // both phones and names to be set.
        setPhoneNumbers(contacts);

        setNames(contacts);


        // Keep only contacts with at least one phone and a name
        List<Contact> retVal = new ArrayList<Contact>();
        for (Contact contact : contacts.values()) {
            // Example: one phone, first name "" and last name "Smith" is kept; no phones, or both
            // names empty, is skipped.
            if ((contact.getPhones().isEmpty() || (contact.getFirstName().isEmpty() && contact.getLastName().isEmpty()))) {
            } else {
                retVal.add(contact);
            }
        }
        return retVal;
    }


    protected static List<SimpleContact> getSimpleContacts() {

        // PhoneContact keeps the trimmed display name as it is, without splitting it into first
        // and last names.
        Map<String, PhoneContact> contacts = new HashMap<>();

        List<Pair<String, String>> basicInfo = loadContactBasicData();
        for (Pair<String, String> pair : basicInfo) {
            String id = pair.first;
            String name = pair.second;
            PhoneContact contact = new PhoneContact(id, name);
            contacts.put(id, contact);
        }

        ContentResolver cr = AppHolder.getContentResolver();
        // One query with no projection or selection returns every phone row on the device; rows
        // whose contact id is not in the map, such as contacts with blank display names, are
        // skipped.
        Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        if (phone != null) {
            while (phone.moveToNext()) {
                String type = getType(getInt(phone, ContactsContract.CommonDataKinds.Phone.TYPE));

                String contactId = getString(phone, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

                // Numbers are appended to a plain list here, unlike getPhoneNumbers, so a repeated
                // number on one contact yields repeated entries.
                if (type != null && contacts.containsKey(contactId)) {
                    contacts.get(contactId).getPhones().add(new Phone(getString(phone, ContactsContract.CommonDataKinds.Phone.NUMBER), type));
                }
            }
            phone.close();
        }


        List<SimpleContact> simpleContacts = new ArrayList<SimpleContact>();

        // Produces one SimpleContact per contact and number; a contact with three numbers gives
        // three entries that share the same id and name.
        for (PhoneContact contact : contacts.values()) {
            for (Phone phoneEntry : contact.getPhones()) {

                SimpleContact simpleContact = new SimpleContact(contact.getId(),
                        phoneEntry.getNumber(),
                        contact.getName(),
                        phoneEntry.getType(),
                        true);

                simpleContacts.add(simpleContact);
            }
        }

        return simpleContacts;
    }


    /**
     * Any exception is logged at debug level and yields null. Unlike loadContactBasicData, the
     * display name is kept untrimmed.
     */
    protected static Contact getContactById(String ID) {
        Contact contact = null;
        try {
            ContentResolver cr = AppHolder.getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts._ID + "= ?", new String[]{ID}, null);
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    String id = getString(cursor, ContactsContract.Contacts._ID);
                    String name = getString(cursor, ContactsContract.Contacts.DISPLAY_NAME);

                    // A null or blank display name gives a null result.
                    if (name != null && !TextUtils.isEmpty(name.trim())) {

                        contact = new Contact(id, name);
                        if (getInt(cursor, ContactsContract.Contacts.HAS_PHONE_NUMBER) > 0) {
                            // Passes the ID argument rather than the id column; they match because
                            // the query selects on that ID.
                            contact.setPhones(getPhoneNumbers(ID));
                        }
                    }
                }
                cursor.close();
            }
        } catch (Exception ex) {
            Log.d(TAG, ex);
        }

        return contact;
    }

    /**
     * Returns the contact's URI with the id appended only when a photo data row exists. A
     * non-numeric id makes Long.parseLong throw, which is caught and logged and gives null; for
     * example "42" with a photo row gives the contacts URI ending in /42.
     */
    protected static Uri getPhotoUri(String contactId) {
        Uri photo = null;
        if (contactId != null) {
            try {
                Cursor cur = AppHolder.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        null,
                        ContactsContract.Data.CONTACT_ID + "= ? AND " + ContactsContract.Data.MIMETYPE + "= ?",
                        new String[]{contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);
                if (cur != null) {
                    if (cur.moveToFirst()) {

                        photo = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                    }
                    cur.close();
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        } else {
            Log.w(TAG, "Id null");
        }
        return photo;

    }

    /**
     * Returns (id, trimmed display name) pairs in ascending display-name order, dropping contacts
     * whose name is null or blank.
     */
    private static List<Pair<String, String>> loadContactBasicData() {

        List<Pair<String, String>> contacts = new ArrayList<>();
        ContentResolver cr = AppHolder.getContentResolver();
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION, SELECTION_HAS_NUMBER, null, SORT_ORDER);


        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = getString(cursor, ContactsContract.Contacts._ID);
                String name = getString(cursor, ContactsContract.Contacts.DISPLAY_NAME);

                if (name != null && !TextUtils.isEmpty(name.trim())) {
                    contacts.add(new Pair<>(id, name.trim()));
                }

            }
            cursor.close();
        }

        return contacts;
    }

    /**
     * Issues one phone query per contact id and appends the results to the Contact's own list.
     */
    private static void setPhoneNumbers(Map<String, Contact> contacts) {
        for (String contactId : contacts.keySet()) {
            List<Phone> list = getPhoneNumbers(contactId);
            contacts.get(contactId).getPhones().addAll(list);
        }
    }

    /**
     * Reads every structured-name row on the device, sorted by given name; rows whose id is not in
     * the map are ignored because massageNames returns false for them.
     */
    private static void setNames(Map<String, Contact> contacts) {

        String where = ContactsContract.Data.MIMETYPE + " = ? ";

        String nameItem = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
        String[] params = new String[]{nameItem};

        ContentResolver cr = AppHolder.getContentResolver();
        Cursor nameCursor = cr.query(ContactsContract.Data.CONTENT_URI,
                null,
                where,
                params,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);

        if (nameCursor != null) {

            while (nameCursor.moveToNext()) {

                String firstName = getString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                String middleName = getString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME);
                String lastName = getString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                String id = getString(nameCursor, ContactsContract.Data.CONTACT_ID);

                if (massageNames(contacts, firstName, middleName, lastName, id)) {

                    // A contact may have several name rows; names kept from an earlier row are
                    // not cleared by a later blank one.
                    contacts.remove(id);
                }
            }
            nameCursor.close();
        }

    }

    // Sets first and last name on the contact; returns true if the contact has no name at all and should be removed
    private static boolean massageNames(Map<String, Contact> contacts, String firstName, String middleName, String lastName, String id) {

        // Stays false for ids that are not in the map. Once the contact is found it becomes true,
        // and any non-blank name part, whether in this row or already stored, resets it to false.
        boolean removeContactEntry = false;


        if (contacts.containsKey(id)) {
            Contact contact = contacts.get(id);
            removeContactEntry = true;

            // Example: stored last name "Doe", this row's last name blank and first name "Ann"
            // gives last "Doe" kept, first "Ann" and a false result.
            if (lastName == null || TextUtils.isEmpty(lastName.trim())) {
                if (StringUtils.isNullOrEmpty(contact.getLastName())) {
                    contact.setLastName("");
                } else {
                    removeContactEntry = false;
                }
            } else {
                contact.setLastName(lastName.trim());
                removeContactEntry = false;
            }

            if ((firstName == null || TextUtils.isEmpty(firstName.trim())) && (middleName == null || TextUtils.isEmpty(middleName.trim()))) {
                if (StringUtils.isNullOrEmpty(contact.getFirstName())) {
                    contact.setFirstName("");
                } else {
                    removeContactEntry = false;
                }
            } else {
                // The middle name is folded into the first name: "Ann" with middle null gives
                // "Ann", null with "Marie" gives "Marie", and "Ann" with "" gives "Ann" after the
                // trim.
                StringBuilder name = new StringBuilder();
                if (firstName != null) {
                    name.append(firstName);
                }

                if (middleName != null) {
                    name.append(" ");
                    name.append(middleName);
                }

                contact.setFirstName(name.toString().trim());
                removeContactEntry = false;
            }

        }

        return removeContactEntry;

    }


    
    private static List<Phone> getPhoneNumbers(String contactId) {
        // Insertion order is kept; repeated numbers are dropped only as far as Phone's equals and
        // hashCode treat them as equal.
        LinkedHashSet<Phone> list = new LinkedHashSet<>(); // Use Linked Hash Set instead of List to avoid duplicates

        ContentResolver cr = AppHolder.getContentResolver();
        Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                String type = getType(getInt(phoneCursor, ContactsContract.CommonDataKinds.Phone.TYPE));
                if (type != null) {
                    String phoneNumber = getString(phoneCursor, ContactsContract.CommonDataKinds.Phone.NUMBER);

                    Phone currentPhone = new Phone(phoneNumber, type);
                    list.add(currentPhone);
                }
            }
            phoneCursor.close();
        }

        return new ArrayList<>(list);
    }

    /**
     * Maps the provider's phone type codes to labels, with TYPE_MOBILE as "CELL" and any unlisted
     * code as "UNKNOWN"; it never returns null.
     */
    private static String getType(int type) {
        String sType;
        switch (type) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                sType = "ASSISTANT";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                sType = "CALLBACK";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                sType = "CAR";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                sType = "COMPANY_MAIN";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                sType = "CUSTOM";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                sType = "FAX_HOME";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                sType = "FAX_WORK";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                sType = "HOME";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                sType = "ISDN";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                sType = "MAIN";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                sType = "MMS";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                sType = "CELL";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                sType = "OTHER";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                sType = "OTHER_FAX";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                sType = "PAGER";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                sType = "RADIO";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                sType = "TELEX";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                sType = "TTY_TDD";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                sType = "WORK";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                sType = "WORK_MOBILE";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                sType = "PAGER";
                break;
            default:
                sType = "UNKNOWN";
        }
        return sType;
    }

    private static String getString(Cursor cursor, String colname) {
        // The column index is looked up by name on every call, so callers need no fixed column
        // order.
        return cursor.getString(cursor.getColumnIndex(colname));
    }

    /**
     * Reads the column as a string and parses it; null or non-numeric text gives 0. A null TYPE
     * therefore becomes 0, which getType maps to "CUSTOM".
     */
    private static int getInt(Cursor cursor, String colname) {
        int i = 0;
        try {
            String str = getString(cursor, colname);
            if (str != null) {
                i = Integer.parseInt(str);
            }
        } catch (NumberFormatException ex) {
            Log.d(TAG, ex);
        }
        return i;
    }


    /**
     * A mutable holder for the display name, id and phones; getPhones returns the live list, which
     * getSimpleContacts appends to directly.
     */
    public static class PhoneContact {
        private String name;

        private String id;

        private List<Phone> phones = new ArrayList<Phone>();

        private Uri photo;

        public PhoneContact(String id, String name) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public void setPhones(List<Phone> phones) {
            this.phones = phones;
        }

        public Uri getPhoto() {
            return photo;
        }

        public void setPhoto(Uri photo) {
            this.photo = photo;
        }

    }
}
