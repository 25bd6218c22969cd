/*
 * Drives the contacts import screen end to end. A content provider registered under the contacts
 * authority answers the app's queries with one contact and one mobile number. The test pairs,
 * opens the import screen through the navigation controller, selects all and imports. It then
 * polls the box's address book through the contacts manager until the contact appears, checks its
 * number and removes it. The random surname ties the provider's rows to the contact looked up
 * afterwards, so contacts left on the box by earlier runs are not mistaken for it.
 */
package com.dorvovex.internetbox.activities.voip;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's contacts copied into the address book of the box stand-in (stubs/box/up.sh), from the
 * Phone tab's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportContactsActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void thePhonesContactsAreImportedIntoTheBoxAddressBook() throws Exception {
        // The surname gets six random characters so this run's contact differs from any already on
        // the box. It is a static field because Robolectric creates the provider instance, not the
        // test, and query reads the name from there.
        PhoneContacts.lastName = "Beispiel" + UUID.randomUUID().toString().substring(0, 6);
        String name = "Lena " + PhoneContacts.lastName;
        // Registers PhoneContacts for ContactsContract.AUTHORITY, so the contacts queries the
        // import screen makes land in its query method. The READ_CONTACTS grant lets the app's
        // permission check pass under Robolectric.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Taps.pair(screens);

        NavigationController.getInstance().handleClick(NavigationID.IMPORT_CONTACTS);
        // Waits for the import screen to show the full name as well as to open, since its list
        // fills only after the provider has been queried.
        Activity importing = screens.follow(s -> s instanceof ImportContactsActivity && shows(s, name));
        tap(importing, importing.getString(R.string.SelectAll));
        tap(importing, importing.getString(R.string.ImportToInternetBox));
        // The import goes out to the box asynchronously, so this polls the box's contact list
        // until the name shows up.
        screens.follow(s -> findContact(name) != null);

        Contact imported = findContact(name);
        assertEquals("0791234500", imported.getPhones().get(0).getNumber());
        // Removes the contact so the box's address book does not keep one per run.
        // toSingleDefault(true) turns the removal's Completable into a Single so it can be awaited
        // like the other calls.
        Taps.await(IBAppHolder.getContactsManager().removeContact(imported.getId()).toSingleDefault(true));
    }

    /**
     * Fetches the whole contact list and returns the first contact whose full name matches
     * exactly, or null when none does. Calling equals on the argument means a contact without a
     * full name does not throw.
     */
    private static Contact findContact(String fullName) {
        for (Contact contact : Taps.await(IBAppHolder.getContactsManager().getContacts())) {
            if (fullName.equals(contact.getFullName())) {
                return contact;
            }
        }
        return null;
    }

    /** The phone's own address book, as its contacts provider answers: one contact with a mobile number. */
    public static class PhoneContacts extends ContentProvider {
        static String lastName;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String path = uri.getPath();
            MatrixCursor cursor;
            // The URI path picks the table. /contacts yields the contact row with HAS_PHONE_NUMBER
            // 1, and /data/phones yields its mobile number. Any other path yields the given,
            // middle and family name. Projection, selection and sort order are ignored, so each
            // query gets its one row whatever it asks for. All three rows carry contact id "1", so
            // they describe the same contact.
            if (path.startsWith("/contacts")) {
                cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                cursor.addRow(new Object[]{"1", "Lena " + lastName, 1});
            } else if (path.startsWith("/data/phones")) {
                cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE});
                cursor.addRow(new Object[]{"1", "0791234500", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
            } else {
                cursor = new MatrixCursor(new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME});
                cursor.addRow(new Object[]{"1", "Lena", null, lastName});
            }
            return cursor;
        }

        /**
         * The remaining operations do nothing. onCreate reports success so the provider can be
         * used, and the write methods change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
