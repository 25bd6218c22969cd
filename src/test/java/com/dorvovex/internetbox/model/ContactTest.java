/*
 * Exports a contact with one phone number, then checks that the exported copy holds the box's
 * number format while the original contact still holds the number as it was entered.
 */
package com.dorvovex.internetbox.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContactTest {

    @Test
    public void theExportCopyHasTheBoxsNumbersAndTheContactKeepsItsOwn() {
        Contact contact = new Contact("1", "Lena Beispiel");
        contact.getPhones().add(new Phone("+41 79 123 45 00", Phone.CELL_TYPE));

        Contact exported = contact.prepareForExport();

        // The spaces are dropped and the leading plus becomes 00, so "+41 79 123 45 00" turns into
        // "0041791234500".
        assertEquals("0041791234500", exported.getPhones().get(0).getNumber());
        assertEquals("+41 79 123 45 00", contact.getPhones().get(0).getNumber());
    }
}
