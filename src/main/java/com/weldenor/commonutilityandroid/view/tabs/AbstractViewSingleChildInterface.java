/*
 * Lifecycle callbacks that a single-child view receives: creation, parent resume and pause,
 * activity results, connectivity changes and tab selection.
 */
package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Intent;

public interface AbstractViewSingleChildInterface {

    void onCreateView();

    void onResume();

    void onPause();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onInternetConnectionChanged();

    void onPageSelected();

    void onPageUnselected();

}
