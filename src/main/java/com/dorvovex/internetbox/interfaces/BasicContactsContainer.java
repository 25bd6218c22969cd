/*
 * Extends ContactsManagerClient, so implementers also supply a ContactsManager; the other methods
 * cover loading, errors, selection counting, list completion and the free-contact count.
 */
package com.dorvovex.internetbox.interfaces;

/**
 * common methods for activities load and save contacts
 */
public interface BasicContactsContainer extends ContactsManagerClient {
    void loadStargateContacts();
    void handleError(boolean showMessage);
    void checkSelectedContactsNum();
    void selectAll();
    boolean isImportContactsView();
    boolean isViewChangedByUser();
    void internetBoxNotFound();
    void listLoaded();
    void setFreeContactsCount(int freeContacts);
    void showLoadingDialog();
}
