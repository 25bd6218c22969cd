/*
 * Caches VoIP contacts, call history and line numbers in a single shared instance and also drives
 * turning VoIP on or off. loadList chains three loads: stargate contacts through RxJava on the
 * computation scheduler, then mobile contacts through a callback, then, unless the client wants
 * contacts only, call history delivered to client.handleGetCallsList. The client then calls
 * prepareContactsNames, which rebuilds callsList and missedCallsList with names resolved against
 * both cached contact lists. The setup path runs handleVoipSetup, then a confirmation dialog or
 * connectivity checks, then a settings login or controller.unpair. loadNumbers reports success
 * only after both the external-number and the handset callbacks have arrived.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.handlers.VoipSettingsHandler;
import com.dorvovex.internetbox.activities.interfaces.VoipCallsHistoryListener;
import com.dorvovex.internetbox.activities.interfaces.VoipLinesListener;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.httpclient.listeners.VoipPairListener;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.utils.IBAppHolder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoipDataLoader {
    /**
     * Eagerly created singleton; setInstance replaces the object that every later getInstance call
     * returns.
     */
    private static VoipDataLoader instance = new VoipDataLoader();

    /**
     * Both call lists are written only by prepareContactsNames, which clears and refills them, and
     * the getters hand out these same live lists.
     */
    private List<Call> callsList = new ArrayList<>();
    private List<Call> missedCallsList = new ArrayList<>();

    /**
     * Package-private and null until the matching loadNumbers callback sets them.
     */
    List<String> externalNumbers;
    String internalNumber;

    /**
     * Replaced with a new list, not mutated, whenever loadStargateContacts succeeds.
     */
    private List<Contact> stargateContacts = new ArrayList<>();
    private List<SimpleContact> mobileContacts = new ArrayList<>();

    /**
     * Collects the subscriptions made by loadList and loadCallsHistory; getDisposables exposes it
     * so an owner can clear them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * With the defaults, a client forces no reload, wants calls as well as contacts, and has no
     * selection.
     */
    public interface VoipDataLoaderClient extends VoipCallsHistoryListener {
        default boolean isReloadNeeded() {
            return false;
        }

        default boolean isContactsOnly() {
            return false;
        }

        default List<Call> getSelected() {
            return null;
        }

        ContactsManager getContactsManager();
    }

    private VoipDataLoader() {
    }

    public static VoipDataLoader getInstance() {
        return instance;
    }

    /**
     * When checkIfReload returns false, nothing is loaded and no callback reaches the client.
     */
    public void loadList(VoipDataLoaderClient client) {
        if (checkIfReload(client)) {
            // ignoreElement drops the emitted list, which doOnSuccess has already cached, and only
            // signals completion so that the mobile contacts load next. Any error ends the chain
            // with handleFailed(true).
            disposables.add(
                    loadStargateContacts(client.getContactsManager())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .ignoreElement()
                            .subscribe(() -> loadMobileContacts(client),
                                    throwable -> client.handleFailed(true)));
        }
    }


    public Single<ArrayList<Contact>> loadStargateContacts(ContactsManager contactsManager) {
        // Contacts are kept unless both names are empty: ("", "Smith") stays and ("", "") is
        // dropped. The cache is written as a side effect on success, so any subscriber to this
        // Single refreshes stargateContacts.
        return contactsManager.getContacts()
                .flatMapObservable(Observable::fromIterable)
                .filter(c -> !c.getFirstName().isEmpty() || !c.getLastName().isEmpty())
                .collectInto(new ArrayList<Contact>(), List::add)
                .doOnSuccess(contacts -> stargateContacts = contacts);
    }

    private void loadMobileContacts(VoipDataLoaderClient client) {
        // Stops the chain once the client is finishing, so neither mobile contacts nor calls are
        // requested.
        if (client.isFinishing()) {
            return;
        }
        client.getContactsManager().getSimpleContacts(list -> {
            mobileContacts = list;
            // Posts to the main looper so the calls request starts on the main thread, whichever
            // thread runs the contacts callback.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!client.isContactsOnly()) {
                    loadCallsHistory(client);
                }
            });
        });
    }

    public void loadCallsHistory(VoipDataLoaderClient client) {
        // No subscribeOn or observeOn is applied here, so getCalls decides the threading. Results
        // and errors are dropped once the client is finishing.
        disposables.add(IBAppHolder.getVoipController().getCalls()
                .subscribe(callsList -> {
                    if (!client.isFinishing()) {
                        client.handleGetCallsList(callsList);
                    }
                }, throwable -> {
                    if (!client.isFinishing()) {
                        client.handleFailed(true);
                    }
                }));
    }

    /**
     * Clears and rebuilds both lists. Calls with an empty remote number are left out of both, and
     * every kept call has its name and type overwritten in place. The map caches hits by number
     * for this pass only, and the local stargateContacts is the simplified form of the field with
     * the same name.
     */
    public void prepareContactsNames(VoipDataLoaderClient client, List<Call> data) {
        callsList.clear();
        missedCallsList.clear();
        List<SimpleContact> stargateContacts = client.getContactsManager()
                .getSimplifiedContactList(this.stargateContacts);
        Map<String, SimpleContact> contacts = new HashMap<>();
        ContactsManager contactsManager = client.getContactsManager();
        for (Call call : data) {
            if (!TextUtils.isEmpty(call.getRemoteNumber())) {
                SimpleContact contact = searchContactByNumber(call.getRemoteNumber(), contactsManager, contacts, stargateContacts);
                setCallData(call, contact);
                callsList.add(call);
                if (call.isMissed()) {
                    missedCallsList.add(call);
                }
            }
        }
    }

    // Cached data is reused only when no reload is requested and contacts (and calls, if needed) are present
    private boolean checkIfReload(VoipDataLoaderClient client) {
        // Because && binds tighter than ||, the last term reads (!isContactsOnly &&
        // callsList.isEmpty()), and isFinishing gates only the reload-request term. Example: a
        // contacts-only client with both contact lists filled and isReloadNeeded false gets false.
        return (!client.isFinishing() && client.isReloadNeeded())
                || stargateContacts == null
                || stargateContacts.isEmpty()
                || mobileContacts == null
                || mobileContacts.isEmpty()
                || !client.isContactsOnly() && callsList.isEmpty();
    }

    /**
     * Looks in the per-pass map first, then in mobile contacts, then in stargate contacts, so a
     * mobile match wins. Only hits are cached, so a number with no match is searched again each
     * time it appears.
     */
    private SimpleContact searchContactByNumber(String call, ContactsManager contactsManager, Map<String, SimpleContact> contacts, List<SimpleContact> stargateContacts) {
        SimpleContact contact = contacts.get(call);
        if (contact == null) {
            contact = contactsManager.getContactMatchByNumber(mobileContacts, call);
            if (contact == null) {
                contact = contactsManager.getContactMatchByNumber(stargateContacts, call);
            }
        }
        if (contact != null) {
            contacts.put(call, contact);
        }
        return contact;
    }

    /**
     * The name comes from the contact if it has one, else from the call's remote name, else from
     * the number. The type stays empty unless the contact supplies one. Example: no contact,
     * remote name "" and number "0441" give name "0441" and type "".
     */
    private void setCallData(Call call, SimpleContact contact) {
        String callNumber = call.getRemoteNumber();
        String name = call.getRemoteName();
        String type = "";
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getName())) {
                name = contact.getName();
            }
            if (!TextUtils.isEmpty(contact.getType())) {
                type = contact.getType();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = callNumber;
        }
        call.setRemoteName(name);
        call.setContactType(type);
    }

    public interface VoipSetupListener {
        void setupVoip(boolean connect);

        void updatePhoneSwitch();
    }


    /**
     * Connecting goes straight to the checks, while disconnecting first asks for confirmation.
     */
    public void handleVoipSetup(boolean connect, VoipSetupListener voipSetupListener) {
        if (connect) {
            checkSetupVoip(true, voipSetupListener);
        } else {
            showDisableVoipDialog(voipSetupListener);
        }
    }

    private void checkSetupVoip(boolean connect, VoipSetupListener voipSetupListener) {
        InternetBoxApplication app = IBAppHolder.getApp();
        if (connect) {
            // When NP requests can't be sent, the notice depends on whether the phone is on the
            // box's Wi-Fi without being paired to it. Both branches call updatePhoneSwitch and
            // send no request.
            if (!app.canSendNPRequests()) {
                if (app.isInternetBoxWifi() && !app.isPairedInternetBoxWifi()) {
                    IBAppHolder.getDialogAPI().showVoipConnectedToWrongStargateNotice();
                    voipSetupListener.updatePhoneSwitch();
                } else {
                    IBAppHolder.getDialogAPI().showPhoneNotConnectedToWlanNotice();
                    voipSetupListener.updatePhoneSwitch();
                }
            } else {
                loginToSettings(voipSetupListener);
            }
        } else {
            setupVoip(false, voipSetupListener);
        }

    }

    private void loginToSettings(VoipSetupListener voipSetupListener) {
        InternetBoxApplication app = IBAppHolder.getApp();
        app.loginToSettings(new VoipSettingsHandler(voipSetupListener));
    }

    private void showDisableVoipDialog(VoipSetupListener voipSetupListener) {
        // Confirming leads through checkSetupVoip(false) to setupVoip(false), which unpairs.
        // Cancelling only calls updatePhoneSwitch.
        IBAppHolder.getDialogAPI().showConfirmVOIPDeactivationDialog(
                (v) -> checkSetupVoip(false, voipSetupListener),
                (v) -> voipSetupListener.updatePhoneSwitch());
    }

    public void setupVoip(boolean connect, VoipSetupListener voipSetupListener) {
        // Shows the loading dialog on the current activity before either request. Both branches
        // wrap the listener in a VoipPairListener.
        IBAppHolder.getCurrentActivity().showLoadingDialog();
        VoipController controller = IBAppHolder.getVoipController();
        if (connect) {
            controller.connect(new VoipPairListener(voipSetupListener));
        } else {
            controller.unpair(new VoipPairListener(voipSetupListener));
        }
    }

    public interface VoipNumbersListener {
        void handleFailed(boolean dismiss);

        boolean isFinishing();

        void numbersLoaded();
    }

    public void loadNumbers(VoipNumbersListener voipNumbersListener) {
        // The anonymous listener holds its own two flags, so each loadNumbers call starts fresh.
        // dataLoaded fires numbersLoaded once both callbacks have arrived, in either order.
        IBAppHolder.getVoipController().getNumbers(new VoipLinesListener() {
            boolean externalNumbersLoaded;
            boolean internalNumberLoaded;

            @Override
            public void handleSuccess() {

            }

            @Override
            public void handleGetExternalNumbersSuccess(List<String> externalNumbers) {
                VoipDataLoader.this.externalNumbers = externalNumbers;
                externalNumbersLoaded = true;
                dataLoaded();
            }

            @Override
            public void handleGetHandsetSuccess(Handset model) {
                // A null handset leaves internalNumber as it was but still counts as loaded.
                if (model != null) {
                    VoipDataLoader.this.internalNumber = model.getDirectoryNumber();
                }
                internalNumberLoaded = true;
                dataLoaded();

            }

            @Override
            public void handleFailed(boolean dismiss) {
                // Failures are forwarded without touching the flags.
                voipNumbersListener.handleFailed(dismiss);


            }

            @Override
            public boolean isFinishing() {
                return voipNumbersListener.isFinishing();
            }

            private void dataLoaded() {
                if (externalNumbersLoaded && internalNumberLoaded) {
                    voipNumbersListener.numbersLoaded();
                }
            }
        });
    }

    /**
     * Counts only calls started strictly after sinceDate, taken from the last prepareContactsNames
     * pass. Example: with sinceDate 10:00 and missed calls at 9:00, 10:00 and 11:00, the result is
     * 1.
     */
    public int getMissedCallsNumSinceDate(Date sinceDate) {
        int missedCallsNum = 0;
        for (Call call : missedCallsList) {
            if (sinceDate.before(call.getStartTime())) {
                missedCallsNum++;
            }
        }
        return missedCallsNum;
    }

    /**
     * Returns the live list, which the next prepareContactsNames call clears.
     */
    public List<Call> getCallsList() {
        return callsList;
    }

    public List<Call> getMissedCallsList() {
        return missedCallsList;
    }

    public List<Contact> getStargateContacts() {
        return stargateContacts;
    }

    public List<String> getExternalNumbers() {
        return externalNumbers;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public static void setInstance(VoipDataLoader inst) {
        instance = inst;
    }
}
