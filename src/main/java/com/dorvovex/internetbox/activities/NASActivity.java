/*
 * Abstract base activity whose subclasses report true from isNASActivity; setOnCreate only
 * delegates to the parent.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

public abstract class NASActivity extends BaseActivity
{
    @Override
    protected void setOnCreate(Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
    }

    @Override
    public boolean isNASActivity() {
        return true;
    }
}
