package com.weldenor.notificationareadebuger.internal.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the recorded transactions in memory; delete on TRANSACTION_URI clears them all.
 */
public class ChuckContentProvider extends ContentProvider {

    public static final Uri TRANSACTION_URI = Uri.parse("content://com.weldenor.notificationareadebuger.provider/transaction");

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_URL = "url";

    /**
     * A list position serves as the id, so after a delete clears the list, ids start again at 0.
     */
    private final List<ContentValues> transactions = new ArrayList<>();

    /**
     * Keeps the recorded transactions in an in-memory list, so they last only as long as the
     * process. The list is shared by query, insert and delete, which are synchronized on the
     * provider. A row's id is its position in the list.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public synchronized Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                                     @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_ID, COLUMN_URL});
        for (int i = 0; i < transactions.size(); i++) {
            // The _id column is the list index; a transaction stored without a url gets a null in
            // that column.
            cursor.addRow(new Object[]{i, transactions.get(i).getAsString(COLUMN_URL)});
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public synchronized Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // A null is stored as empty values so that the list still grows by one per insert and the
        // returned id matches the position.
        transactions.add(values != null ? values : new ContentValues());
        // For example, the third insert returns the transaction URI with the id 2 appended.
        return ContentUris.withAppendedId(TRANSACTION_URI, transactions.size() - 1);
    }

    @Override
    public synchronized int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The uri and selection are ignored; every transaction is removed and the count before
        // clearing is returned.
        int count = transactions.size();
        transactions.clear();
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
