package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * Where to find the admin password of the Internet-Box, for pairing.
 */
public class PasswordHelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_text_info);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.PasswordHelpText);
    }
}
