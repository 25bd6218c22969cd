/*
 * Lets a component hand its ContactsManager to code that needs it.
 */
package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.http.ContactsManager;

public interface ContactsManagerClient {
    ContactsManager getContactsManager();
}
