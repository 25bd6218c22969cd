package com.dorvovex.internetbox.interfaces;

/**
 * used to notify activities that the text has been changed by the user
 */
public interface UserEditingListener {
    /**
     * Fired with the full current text after each user edit.
     */
    void onTextChanged(String text);
}
