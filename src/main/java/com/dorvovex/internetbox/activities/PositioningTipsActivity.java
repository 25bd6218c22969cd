package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * How to place the Internet-Box for the best reception, shown when its orientation is wrong.
 */
public class PositioningTipsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_text_info);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.PositioningTipsText);
    }
}
