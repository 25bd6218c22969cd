/*
 * Lists the phone's contacts with checkboxes and copies the selected ones into the contact list
 * kept by ContactsManager, here called stargate contacts. The stored list is fetched first into
 * stargateContacts. The import button then checks the free slots against
 * ContactsManager.getMaxContactsNum() and either shows a failure dialog or starts an
 * ExportContactsHandler. The handler walks the selection: it adds new contacts, asks before
 * overwriting stored contacts whose phones differ, and skips identical ones. It then drops the
 * handled contacts from the selection and reloads the stored list. Every dialog goes through
 * IBAppHolder.getDialogAPI().
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.utils.DialogId;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.Triple;

public class VoipImportMobileContactsView extends VoipMobileContactsView {

    @BindView(R.id.button_import)
    protected Button importBtn;

    @BindView(com.dorvovex.internetbox.dev.R.id.main_layout)
    protected ConstraintLayout mainLayout;

    @BindView(R.id.selected_count_textview)
    protected TextView selectedCountText;

    @BindView(R.id.select_all_textview)
    protected TextView selectAllText;

    @BindView(R.id.select_contacts_line)
    protected View selectContactsLine;

    /**
     * Holds the select-all toggle state and decides whether the next click on selectAllText
     * selects or clears every row.
     */
    private boolean allSelected = false;

    /**
     * Holds the current export run and is null until the first import. It is kept so that
     * detaching the view or the progress dialog's cancel button can dispose it.
     */
    private ExportContactsHandler exportContactsHandler;

    /**
     * Holds the stored contacts from the last successful fetch by getStargateContacts. It is null
     * until then, and export is refused while it is null.
     */
    private List<Contact> stargateContacts;

    @Override
    protected int getLayoutId() {
        return R.layout.view_contact_list;
    }

    @Override
    public void onResume() {
        // When isViewChangedByUser() returns true, the superclass resume is skipped entirely.
        if (isViewChangedByUser()) {
            return;
        }

        super.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing the running export also runs its doOnDispose, which calls finish(true) and so
        // takes the cancelled-export path.
        if (exportContactsHandler != null) {
            exportContactsHandler.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void prepareView() {
        super.prepareView();

        if (isWithCheckboxes()) {
            // The import button is shown only for the settings view type and stays hidden in the
            // others, even though checkboxes are always on here.
            importBtn.setVisibility(isSettingsViewType() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        if (isWithCheckboxes()) {
            importBtn.setOnClickListener(v -> onExportContactsClick());
            if (selectAllText != null) {
                // Flips between selecting and clearing every row and swaps the label so it names
                // the next action. notifyDataSetChanged then redraws the checkboxes.
                selectAllText.setOnClickListener(v -> {
                    if (allSelected) {
                        allSelected = false;
                        adapter.unselectAll();
                        selectAllText.setText(R.string.SelectAll);
                    } else {
                        allSelected = true;
                        adapter.selectAll();
                        selectAllText.setText(R.string.UnselectAll);
                    }
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    @Override
    public void listLoaded() {
        // The select row is hidden when there is no adapter or nothing to pick, and this is set
        // before super.listLoaded runs.
        boolean isAdapterEmpty = adapter == null || adapter.isEmpty();

        if (isWithCheckboxes()) {
            selectContactsLine.setVisibility(isAdapterEmpty ? View.GONE : View.VISIBLE);
        }

        super.listLoaded();
    }

    @Override
    public void selectAll() {
        if (selectAllText != null) {
            // Going through the click listener keeps allSelected, the adapter and the label in
            // step. Nothing happens when the layout has no select-all view.
            selectAllText.performClick();
        }
    }

    @Override
    protected boolean isWithCheckboxes() {
        return true;
    }

    @Override
    public void loadStargateContacts() {
        // Reloads silently, without a progress dialog.
        getStargateContacts(false);
    }

    public void getStargateContacts() {
        // Reloads with a progress dialog; this is used after an import has finished or been
        // cancelled.
        getStargateContacts(true);
    }

    public void getStargateContacts(boolean isDisplayProgressDialog) {
        // The progress dialog is shown on subscribe only when asked for, but the current progress
        // dialog is dismissed after termination either way. The result and the error reach the UI
        // only while the view still has an activity.
        Disposable disposable = getContactsManager().getContacts()
                .doOnSubscribe(subscription -> {
                    if (isDisplayProgressDialog) {
                        showLoadingDialog();
                    }
                })
                .doAfterTerminate(IBAppHolder.getDialogAPI()::dismissAndRemoveCurrentProgressDialog)
                .subscribe(result -> {
                    stargateContacts = result;
                    Log.d(this, "Received stargate contacts number: ", stargateContacts.size());

                    if (getActivity() != null) {
                        checkSelectedContactsNum();
                    }

                }, throwable -> {
                    if (getActivity() != null) {
                        handleError(true);
                    }
                });
        disposables.add(disposable);
    }

    private boolean isExportAvailable() {
        // Both the slot count and the duplicate checks read stargateContacts, so export needs a
        // loaded stored list as well as a non-empty selection.
        return !(adapter.getSelected()).isEmpty() && stargateContacts != null;
    }

    private int countContactsToUnselect() {
        // Computes the slots missing for this import: new contacts minus free slots, with free
        // slots clamped at zero. Example: a limit of 100, 95 stored and 8 selected, 2 of them
        // already stored, gives 6 - 5 = 1, so one contact must be deselected.
        return countNewStargateContacts() - Math.max(ContactsManager.getMaxContactsNum() - stargateContacts.size(), 0);
    }

    @Override
    public void checkSelectedContactsNum() {
        // Import is enabled whenever anything is selected. The counter reads as the count, a
        // space, then the localized Selected string, e.g. "3 " plus that string.
        importBtn.setEnabled(!adapter.getSelected().isEmpty());

        String selectedText = String.format("%d " + getContext().getString(R.string.Selected), adapter.getSelected().size());

        selectedCountText.setText(selectedText);
    }

    private int countNewStargateContacts() {
        // Start with number of all contacts to be exported
        int newStargateContactsNum = adapter.getSelected().size();

        // Each selected contact that equals some stored contact lowers the count once, and the
        // break stops a second match from counting twice. Contact.equals is the same test the
        // export uses to choose between adding and editing.
        for (Contact contactToExport : adapter.getSelected()) {
            for (Contact stargateContact : stargateContacts) {
                if (contactToExport.equals(stargateContact)) {
                    newStargateContactsNum--;
                    break;
                }
            }
        }

        return newStargateContactsNum;
    }

    @Override
    public boolean isImportContactsView() {
        return true;
    }

    protected void onExportContactsClick() {
        Log.d(this, "onExportContactsClick");
        // With no selection or no stored list, the click does nothing.
        if (isExportAvailable()) {
            int contactsToUnselectNum = countContactsToUnselect();
            int maxContactsNum = ContactsManager.getMaxContactsNum();
            Log.d(this, "All slots on stargate ", maxContactsNum, " missing slots for ", contactsToUnselectNum, " contacts.");
            // A positive count means the new contacts do not fit. The message is filled with the
            // slot limit and the number of contacts to deselect.
            if (contactsToUnselectNum > 0) {
                Log.d(this, "Copy contacts failed: not enough slots for contacts.");

                String failedToCopyMessage = String.format(AppHolder.getString(R.string.PleaseDeselectOrDeleteContacts),
                        maxContactsNum, contactsToUnselectNum);

                IBAppHolder.getDialogAPI().showFailedToCopyContactsDialog(failedToCopyMessage);

            } else {
                showImportProgressDialog();

                int selectedContactsNum = adapter.getSelected().size();
                Log.d(this, "Start coping of ", selectedContactsNum, " contacts.");
                Log.d(this, "Number of stargate contacts: ", stargateContacts.size());
                // The handler starts exporting inside its constructor, so creating it is what
                // begins the import. It reads the adapter's selection through the provider each
                // time it needs it.
                exportContactsHandler = new ExportContactsHandler(() -> adapter.getSelected());
            }
        }
    }

    private void showImportProgressDialog() {
        // Cancel disposes the running handler, which ends the export as cancelled.
        IBAppHolder.getDialogAPI().showContactsAreBeingCopiedDialog(v -> exportContactsHandler.cancel());
    }

    private void showImportSuccessDialog() {
        IBAppHolder.getDialogAPI().showContactsImportSuccessDialog(v -> {
            // Get new stargate contacts
            getStargateContacts();
        });
    }

    private void onExportFinished(boolean isCanceled) {
        Log.d(this, "onExportFinished");
        // An empty selection means every contact was handled. Setting allSelected to true and
        // clicking flips it back to false and resets the label to SelectAll.
        if (adapter.getSelected().isEmpty()) {
            allSelected = true;
            selectAllText.performClick();
        }
        adapter.notifyDataSetChanged();

        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CONTACTS_IMPORT_IN_PROGRESS);

        // A clean run shows the success dialog, whose button reloads the stored contacts. A
        // cancelled run, or one where any contact failed, reloads them at once.
        if (!isCanceled) {
            showImportSuccessDialog();
        }
        else {
            getStargateContacts();
        }
    }

    private void onExportFailed() {
        // Runs once per failed contact, not once per run. The export carries on with the other
        // contacts, and handleError(true) is called each time.
        adapter.notifyDataSetChanged();
        IBAppHolder.getDialogAPI().remove(DialogId.CONTACTS_IMPORT_IN_PROGRESS);
        handleError(true);
    }

    private void showContactAlreadyOnIBDialog(Contact contact, Contact oldContact, MaybeEmitter<Contact> resultConsumer) {
        String message = getContext().getString(R.string.ContactAlreadyOnTheInternetBox, contact.getFormattedName());
        IBAppHolder.getDialogAPI().showContactsAlreadOnInternetBoxDialog(message,
                v -> {
                    Log.d(this, "overwrite contact");
                    // On overwrite, the progress dialog comes back because it was removed when
                    // this question opened. The stored contact takes the mobile phones and is
                    // emitted for editContact; it is the same object held in stargateContacts, so
                    // that list now carries the new phones too.
                    showImportProgressDialog();
                    oldContact.setPhones(contact.getPhones());
                    resultConsumer.onSuccess(oldContact);
                },
                v -> {
                    Log.d(this, "not overwrite contact");
                    // Declining completes the Maybe empty, which the caller still reports as a
                    // success, so the contact leaves the selection like an exported one.
                    resultConsumer.onComplete();
                });
    }

    /**
     * Runs one export pass over the selection and remembers which contacts were handled, so that
     * finish removes exactly those from the selection.
     */
    private class ExportContactsHandler {
        /**
         * Calls adapter.getSelected() on each get, so start and finish each read the selection at
         * the time they run.
         */
        private final Provider<List<Contact>> selectedContactsSupplier;
        /**
         * Collects contacts handled in this run, whether added, edited, declined or already
         * identical. Failed contacts are not added here, so they stay selected.
         */
        private final List<Contact> exportedContacts = new ArrayList<>();
        private Disposable contactExportingDisposable;
        /**
         * Set by any failed contact. On completion it is passed to finish as the cancelled flag,
         * so a run with a failure reloads instead of showing success.
         */
        private boolean anyExportFailed = false;


        ExportContactsHandler(Provider<List<Contact>> selectedContactsSupplier) {
            this.selectedContactsSupplier = selectedContactsSupplier;
            start();
        }

        private void cancel() {
            // Disposal triggers doOnDispose and therefore finish(true).
            DisposableUtils.dispose(contactExportingDisposable);
        }

        private void finish(boolean cancelled) {
            // Removes the handled contacts from the list the provider returns and leaves failed
            // ones in it, then updates the UI.
            selectedContactsSupplier.get().removeAll(exportedContacts);
            onExportFinished(cancelled);
        }

        private void start() {
            // Disposes any earlier run before building the new one.
            DisposableUtils.dispose(contactExportingDisposable);

            contactExportingDisposable = Observable
                    .fromIterable(selectedContactsSupplier.get())
                    .map(contactToExport -> {
                        // The index is used only in the log line.
                        int indexOfNumber = selectedContactsSupplier.get().indexOf(contactToExport);
                        Log.d(VoipImportMobileContactsView.this, "Starting with contact index = ", indexOfNumber);

                        boolean isContactExists = false;
                        Contact alreadyExistedContact = null;

                        // Searches linearly for a stored contact equal to this one. When one is
                        // found, it becomes the overwrite candidate only if its phones differ.
                        for (Contact stargateContact : stargateContacts) {
                            if (contactToExport.equals(stargateContact)) {
                                isContactExists = true;
                                Log.d(VoipImportMobileContactsView.this, "Contact already exists in the phonebook. Check for new numbers...");
                                if (!contactToExport.equalsStargatePhones(stargateContact)) {
                                    alreadyExistedContact = stargateContact;
                                    Log.d(VoipImportMobileContactsView.this, "There are new numbers available");
                                } else {
                                    Log.d(VoipImportMobileContactsView.this, "All numbers are the same");
                                }
                                break;
                            }
                        }
                        //   TRIPLE<Contact mobile, Boolean isContactExists, Contact IBContactWithNewNumbers>
                        return new Triple<>(contactToExport, isContactExists, alreadyExistedContact);
                    })
                    .flatMapSingle(resultTriple -> {
                        Contact contactToExport = resultTriple.getFirst();

                        boolean isContactExists = resultTriple.getSecond();
                        Contact oldContact = resultTriple.getThird();

                        // The result triple is (success, mobile contact, data sent). For a new
                        // contact, both the success and the error of addContact map to a triple,
                        // so one failed add does not end the stream.
                        if (!isContactExists) {
                            Log.d(VoipImportMobileContactsView.this, "Prepare: new contact");
                            //   EXPORT triple value means - is contact should be exported or not
                            //   TRIPLE<Boolean isSuccessfullyExported, Contact mobile, Boolean shouldContactBeExported>
                            return getContactsManager().addContact(contactToExport.prepareForExport())
                                    .toSingleDefault(new Triple<>(true, contactToExport, true))
                                    .onErrorReturnItem(new Triple<>(false, contactToExport, true));
                        } else {
                            // A stored contact with different phones goes to the overwrite dialog.
                            // A declined dialog gives an empty Maybe, which becomes the default
                            // success triple without any edit.
                            if (oldContact != null) {

                                Log.d(VoipImportMobileContactsView.this, "Prepare: contact exists with new data. Overwrite?");
                                // Maybe.create opens the dialog only on subscription.
                                // flatMapSingle subscribes to each inner source as its item
                                // arrives, without waiting for earlier ones, so several dialogs
                                // and requests can be open at once and results may arrive out of
                                // selection order.
                                return Maybe.<Contact>create(resultConsumer -> showContactAlreadyOnIBDialog(contactToExport, oldContact, resultConsumer))
                                        .doOnSubscribe(disposable -> {
                                            Log.d(VoipImportMobileContactsView.this, "Dismiss import dialog");
                                            // Removes the progress dialog so the question is
                                            // visible.
                                            IBAppHolder.getDialogAPI().remove(DialogId.CONTACTS_IMPORT_IN_PROGRESS);
                                        })
                                        .flatMapCompletable(updateContact -> {
                                            Log.d(VoipImportMobileContactsView.this, "Edit existing contact");
                                            return getContactsManager().editContact(updateContact.prepareForExport());
                                        })
                                        //   TRIPLE<Boolean isSuccessfullyExported, Contact mobile, Boolean shouldContactBeExported>
                                        .toSingleDefault(new Triple<>(true, contactToExport, true))
                                        .onErrorReturnItem(new Triple<>(false, contactToExport, true));

                            } else {
                                // A stored, identical contact sends nothing, yet it still counts
                                // as handled, with sent set to false.
                                Log.d(this, "Contact data is not send");
                                //   TRIPLE<Boolean isSuccessfullyExported, Contact mobile, Boolean shouldContactBeExported>
                                return Single.just(new Triple<>(true, contactToExport, false));
                            }
                        }
                    })
                    .doOnComplete(() -> {
                        // Runs after every inner result has arrived, and the flag records whether
                        // any contact failed.
                        Log.d(VoipImportMobileContactsView.this, "Finish on complete");
                        finish(anyExportFailed);
                    })
                    .doOnError(throwable -> {
                        Log.d(VoipImportMobileContactsView.this, "Finish on error: ", throwable);
                        // Errors that were not turned into triples, for example from the map step,
                        // end the run as cancelled.
                        finish(true);
                    })
                    .doOnDispose(() -> {
                        Log.d(VoipImportMobileContactsView.this, "Finish on dispose ");
                        // Disposal, from cancel(), also ends the run as cancelled.
                        finish(true);
                    })
                    .subscribe(exportResult -> {
                                // EXPORT success
                                boolean isCurrentContactExportedSuccessfully = exportResult.getFirst();
                                //   Contact mobile
                                Contact exportedContact = exportResult.getSecond();
                                //   Boolean shouldContactBeExported
                                boolean shouldContactBeExported = exportResult.getThird();

                                // Successes and skips are recorded for removal from the selection.
                                // A failure marks the run and is reported right away.
                                if (isCurrentContactExportedSuccessfully) {
                                    if (shouldContactBeExported) {
                                        Log.d(VoipImportMobileContactsView.this, "Export succeed");
                                    } else {
                                        Log.d(VoipImportMobileContactsView.this, "Data not exported, but added to performed list");
                                    }
                                    exportedContacts.add(exportedContact);
                                } else {
                                    if (shouldContactBeExported) {
                                        Log.d(VoipImportMobileContactsView.this, "Export contact failed");
                                    }
                                    anyExportFailed = true;
                                    onExportFailed();
                                }

                            },
                            throwable -> Log.e(VoipImportMobileContactsView.this, "Horrible error happened!", throwable));
        }
    }
}
