package com.dorvovex.internetbox.views;

import android.preference.PreferenceFragment;

/**
 * Base of the app's settings fragments (framework preferences, shown through getFragmentManager()).
 */
public class CustomPreferenceFragment extends PreferenceFragment
{
}
