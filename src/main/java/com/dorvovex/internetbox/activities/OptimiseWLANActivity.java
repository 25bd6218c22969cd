package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * Tips for a better WLAN, opened from the WLAN settings.
 */
public class OptimiseWLANActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_text_info);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.OptimiseWLANText);
    }
}
