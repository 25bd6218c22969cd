/*
 * Handles contacts: server-side contacts go through NPClientRetrofitAPIHelper as RxJava streams,
 * while device phonebook reads from MobileContactsAPI run on a private single-thread executor and
 * report through callbacks. A number lookup scans the device phonebook first and then the server
 * list, with one normalise-then-compare rule for every match. It also observes SettingsController
 * to load the contact limit after authorisation and to forget it after unpairing. That limit lives
 * in static fields shared by every instance. The shared instance is built when the class loads,
 * which registers it as an observer at once.
 */
package com.dorvovex.internetbox.http;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.http.responses.GetAllAccountsResponse;
import com.dorvovex.internetbox.http.responses.GetContactResponse;
import com.dorvovex.internetbox.http.responses.StatusIntegerResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.ImageUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ContactsManager implements Observer {
    private static final String TAG = "ContactsManager";
    protected static final int DEFAULT_MAX_CONTACTS_NUM = 250;
    protected static final int DEFAULT_MAX_CONTACTS_NUM_STARLINK = 100;
    /**
     * Slots held back from every limit, whether the limit comes from the server or from the
     * defaults above.
     */
    protected static final int DISABLED_CONTACTS_SLOTS = 5;

    /**
     * Server-reported limit, already reduced by the reserved slots; null until a fetch succeeds,
     * and null again after clearMaxContactsNum.
     */
    private static Integer maxContactsNum;
    /**
     * Unreduced default picked when the fetch is subscribed, so a limit exists while the request
     * is still in flight.
     */
    private static Integer defaultMaxContactsNum;
    /**
     * Holds the in-flight fetch so that a new fetch can dispose it first.
     */
    private static Disposable maxNumberOfContactsDisposable;

    private static ContactsManager instance = new ContactsManager();
    private static Map<String, String> callTypes = new HashMap<String, String>();

    /**
     * One thread, so phonebook reads run one at a time in the order they were submitted, and
     * callbacks fire on that thread, not on the caller's.
     */
    private final Executor executor;

    static {
        // Labels are read from the app resources once, when the class loads, and are keyed by the
        // upper-case type names that getContactType looks up.
        InternetBoxApplication app = IBAppHolder.getApp();
        callTypes.put("HOME",         app.getString(R.string.Home));
        callTypes.put("CELL",         app.getString(R.string.Mobile));
        callTypes.put("WORK",         app.getString(R.string.Office));
        callTypes.put("UNKNOWN",      app.getString(R.string.Unknown));
        callTypes.put("FAX_WORK",     app.getString(R.string.FaxWork));
        callTypes.put("FAX_HOME",     app.getString(R.string.FaxHome));
        callTypes.put("OTHER",        app.getString(R.string.Other));
        callTypes.put("CUSTOM",       app.getString(R.string.Custom));
        callTypes.put("CALLBACK",     app.getString(R.string.Callback));
        callTypes.put("CAR",          app.getString(R.string.Car));
        callTypes.put("COMPANY_MAIN", app.getString(R.string.CompanyMain));
        callTypes.put("ISDN",         app.getString(R.string.ISDN));
        callTypes.put("MAIN",         app.getString(R.string.Main));
        callTypes.put("OTHER_FAX",    app.getString(R.string.OtherFax));
        callTypes.put("RADIO",        app.getString(R.string.Radio));
        callTypes.put("TELEX",        app.getString(R.string.Telex));
        callTypes.put("WORK_MOBILE",  app.getString(R.string.WorkMobile));
        callTypes.put("PAGER",        app.getString(R.string.Pager));
        callTypes.put("ASSISTANT",    app.getString(R.string.Assistant));
        callTypes.put("MMS",          app.getString(R.string.MMS));
    }

    protected ContactsManager() {
        this.executor = Executors.newSingleThreadExecutor();
        // Because registration happens in the constructor, each instance, including a subclass
        // instance, receives settings events until cleanup runs.
        IBAppHolder.getSettingsController().addObserver(this);
    }

    public static ContactsManager getInstance() {
        return instance;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Authorisation loads the limit; unpairing drops both values, so the next authorisation
        // fetches it afresh. Other events and null arguments are ignored.
        if (o instanceof SettingsController && arg != null) {
            if (arg.equals(SettingsController.EventType.AUTHORIZED)) {
                ContactsManager.initMaxNumberOfContacts();
            } else if (arg.equals(SettingsController.EventType.UNPAIRED)) {
                ContactsManager.clearMaxContactsNum();
            }
        }
    }

    public void cleanup() {
        IBAppHolder.getSettingsController().deleteObserver(this);
    }

    public static int getMaxContactsNum() {
       // Example: a server status of 200 gives 195; before that, the fallback is 250 - 5 = 245 off
       // Starlink and 100 - 5 = 95 on Starlink.
       return maxContactsNum != null ? maxContactsNum : defaultMaxContactsNum - ContactsManager.DISABLED_CONTACTS_SLOTS;
    }

    public static void clearMaxContactsNum() {
        maxContactsNum = null;
        defaultMaxContactsNum = null;
    }

    public static void initMaxNumberOfContacts() {
        // Skips the request once a limit is known or while settings are unavailable; disposing
        // first stops an older request from overwriting the newer result.
        if (maxContactsNum == null && IBAppHolder.getSettingsController().isAvailable()) {
            DisposableUtils.dispose(maxNumberOfContactsDisposable);

            // Example: a status of 200 is stored as 195. On error only a log entry is written, and
            // the default-based fallback stays in use.
            maxNumberOfContactsDisposable = NPClientRetrofitAPIHelper.getMaxNumberOfContacts()
                    .map(StatusIntegerResponse::getStatus)
                    .map(result -> result - ContactsManager.DISABLED_CONTACTS_SLOTS)
                    .doOnSubscribe(disposable ->
                            defaultMaxContactsNum = IBAppHolder.getApp().isStarlinkNetwork()
                                    ? ContactsManager.DEFAULT_MAX_CONTACTS_NUM_STARLINK
                                    : ContactsManager.DEFAULT_MAX_CONTACTS_NUM)
                    .subscribe(newMaxContactsNum -> maxContactsNum = newMaxContactsNum,
                            error -> Log.e(TAG, "getNumberOfContacts", error.getMessage()));
        }
    }

    public Single<List<Contact>> getContacts() {
        // Each call fetches the full account list again; nothing is cached here.
        return NPClientRetrofitAPIHelper.getAllAccounts()
                .map(GetAllAccountsResponse::getContactList);
    }

    public Maybe<Contact> findContactByNumber(String number) {
        // Downloads the whole list and emits the first contact, in server order, that has any
        // matching phone; completes empty if none does.
        return NPClientRetrofitAPIHelper.getAllAccounts()
                .map(GetAllAccountsResponse::getContactList)
                .flatMapObservable(io.reactivex.Observable::fromIterable)
                .filter(newContact -> {
                    for (Phone phone : newContact.getPhones()) {
                        // The suffix check runs on the normalised numbers, so formatting
                        // differences in stored numbers do not prevent a match.
                        if (contactNumberMatch(number, phone.getNumber())) {
                            return true;
                        }
                    }

                    return false;
                }).firstElement();
    }

    public Completable addContact(Contact contact) {
        return NPClientRetrofitAPIHelper.addContact(contact);
    }

    public Completable editContact(Contact contact) {
        return NPClientRetrofitAPIHelper.editContact(contact);
    }

    public Single<Contact> getContactById(String id) {
        return NPClientRetrofitAPIHelper.getContact(id)
                .map(GetContactResponse::getContact);
    }

    public Completable removeContact(String id) {
        return NPClientRetrofitAPIHelper.removeContact(id);
    }

    public Maybe<SimpleContact> getContactByNumber(String number) {

        // Anonymous callers, in any letter case, skip both lookups.
        if (!("Anonymous".equalsIgnoreCase(number))) {
            // The device phonebook is searched synchronously on the calling thread, before any
            // network request is made.
            List<SimpleContact> mobileContacts = getSimpleContacts();
            SimpleContact matchedContact = getContactMatchByNumber(mobileContacts, number);
            if (matchedContact != null) {
                return Maybe.just(matchedContact);
            }

            // On the server path the matching phone is searched for again, so the result carries
            // that phone's number and type rather than those of the contact's first phone.
            return findContactByNumber(number).flatMap(contact -> {
                for (Phone p : contact.getPhones()) {
                    if (contactNumberMatch(number, p.getNumber())) {
                        return Maybe.just(new SimpleContact(contact.getId(), p.getNumber(), contact.getFormattedName(), p.getType(), true));
                    }
                }

                return Maybe.empty();
            });
        }
        return Maybe.empty();
    }

    public List<SimpleContact> getSimplifiedContactList(List<Contact> contactsList) {
        List<SimpleContact> simpleContactsList = new ArrayList<SimpleContact>();
        // Produces one entry per phone, so a contact with three numbers yields three entries and a
        // contact with none yields nothing.
        for (Contact c:contactsList) {
            for (Phone p : c.getPhones()) {
                SimpleContact simpleContact = new SimpleContact(c.getId(), p.getNumber(), c.getFormattedName(), p.getType(), true);
                simpleContactsList.add(simpleContact);
            }
        }
        return simpleContactsList;
    }

    /**
     * Overridable hook, so a subclass can replace the synchronous phonebook read used by
     * getContactByNumber.
     */
    protected List<SimpleContact> getSimpleContacts() {
        return MobileContactsAPI.getSimpleContacts();
    }

    private boolean preContactNumberMatch(String number1, String number2) {
        int len1 = number1.length();
        int len2 = number2.length();
        // Compares only the last charsNum characters, never more than the shorter number's length,
        // so both substrings stay in bounds; with a count of 4, "5551234" and "991234" both end in
        // "1234" and pass.
        int charsNum = Math.min(Constants.VOIP_DIGITS_NUM_TO_PREMATCH,
                Math.min(len1, len2));

        return number1.substring(len1 - charsNum)
                .equals(number2.substring(len2 - charsNum));
    }

    public boolean contactNumberMatch(String number1, String number2) {
        String s = TextUtils.prepareNumber(number1, true);
        String s1 = TextUtils.prepareNumber(number2, true);
        // Both normalised numbers must be non-empty and must pass the short suffix test before the
        // full comparison, so a match always means the normalised strings are equal; the suffix
        // test only rejects early.
        if (!android.text.TextUtils.isEmpty(s) && !android.text.TextUtils.isEmpty(s1)
                && preContactNumberMatch(s, s1)) {
            return s.equals(s1);
        }

        return false;
    }

    public SimpleContact getContactMatchByNumber(List<SimpleContact> list, String suffix) {
        // Returns the first match in list order, or null when none matches.
        for (SimpleContact c : list) {
            String number = c.getNumber();
            if (contactNumberMatch(number, suffix)) {
                return c;
            }
        }

        return null;
    }

    public String getContactType(String callType) {
        // Null, empty or unrecognised types fall back to the UNKNOWN label; matching is
        // case-insensitive, so "work" finds the WORK entry.
        String type = callTypes.get("UNKNOWN");
        if (callType != null && callType.length() > 0) {
            String s = callType.toUpperCase();
            if (callTypes.containsKey(s)) {
                type = callTypes.get(s);
            }
        }
        return type;
    }

    /* Mobile contacts */

    public boolean hasAccessToMobilePhonebook() { return true; }

    public interface GetMobileContactByIdCallback {
        void onSuccess(Contact contact);
    }
    public interface GetMobileContactsCallback {
        void onSuccess(List<Contact> contacts);
    }
    public interface GetMobileSimpleContactsCallback {
        void onSuccess(List<SimpleContact> simpleContacts);
    }
    public interface GetMobilePhotoCallback {
        void onSuccess(Bitmap bitmap);
    }

    public void getContactById(String id, GetMobileContactByIdCallback callback) {
        // The lookup runs on the executor thread, and the callback is invoked there with its
        // result.
        executor.execute(() -> callback.onSuccess(MobileContactsAPI.getContactById(id)));
    }
    public void getMobileContacts(GetMobileContactsCallback callback) {
        executor.execute(() -> callback.onSuccess(MobileContactsAPI.getContacts()));
    }
    public void getSimpleContacts(GetMobileSimpleContactsCallback callback) {
        executor.execute(() ->  callback.onSuccess(MobileContactsAPI.getSimpleContacts()));
    }
    public void getPhoto(String id, GetMobilePhotoCallback callback) {
        // With no photo URI the callback still fires, with a null bitmap.
        executor.execute(() -> {
            Uri photoUri = MobileContactsAPI.getPhotoUri(id);
            Bitmap bitmap = null;
            if (photoUri != null) {
                bitmap = ImageUtils.getContactPhotoBitmap(photoUri);
            }
            callback.onSuccess(bitmap);
        });
    }
}
