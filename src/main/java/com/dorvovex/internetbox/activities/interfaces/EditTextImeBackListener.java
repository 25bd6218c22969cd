/*
 * Callback receiving the EditTextBackEvent source and its text on IME back.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.views.EditTextBackEvent;

public interface EditTextImeBackListener {
    void onImeBack(EditTextBackEvent editTextBackEvent, String text);
}
