/*
 * Queries the provider's transaction URI once in onCreate and shows each row's url in a ListView
 * built in code. The list does not refresh, so transactions recorded later appear only when the
 * activity is created again.
 */
package com.weldenor.notificationareadebuger.internal.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldenor.notificationareadebuger.internal.data.ChuckContentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the URLs of the recorded transactions.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = new ArrayList<>();
        // try-with-resources closes the cursor, and the null check covers a resolver that returns
        // no cursor.
        try (Cursor cursor = getContentResolver().query(ChuckContentProvider.TRANSACTION_URI, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 1 is url in the provider's column order of _id then url.
                urls.add(cursor.getString(1));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, urls));
        setContentView(list);
    }
}
