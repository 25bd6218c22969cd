/*
 * Inserts upload records for two users into the local database and updates the first one's sent
 * value. It then reads back only the first user's rows. The cursor must hold exactly one row with
 * the updated value, which shows that selectAll filters by user and that updateRow matches by the
 * id insertRow returned.
 */
package com.dorvovex.internetbox.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dorvovex.internetbox.model.UploadedFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    @Test
    public void uploadedFilesAreKeptPerUserAndMarkedSent() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        long id = db.insertRow(new UploadedFile(0, "USB1", "/sdcard/a.jpg", "/photos/a.jpg", "anna", 1000, 0));
        db.insertRow(new UploadedFile(0, "USB1", "/sdcard/b.jpg", "/photos/b.jpg", "ben", 2000, 0));

        // The update reuses the id from insertRow, and its last argument goes from 0 to 1000. That
        // 1000 is the value read back through SENT_COLUMN.
        assertTrue(db.updateRow(new UploadedFile(id, "USB1", "/sdcard/a.jpg", "/photos/a.jpg", "anna", 1000, 1000)));

        Cursor cursor = db.selectAll("anna");
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("/sdcard/a.jpg", cursor.getString(DbAdapter.SOURCE_COLUMN));
        assertEquals(1000, cursor.getLong(DbAdapter.SENT_COLUMN));
        cursor.close();
        db.close();
    }
}
