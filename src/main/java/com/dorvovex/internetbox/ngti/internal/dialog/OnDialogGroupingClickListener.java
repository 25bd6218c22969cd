package com.dorvovex.internetbox.ngti.internal.dialog;

/**
 * Listener whose positive callback also receives a string resource id alongside the tag.
 */
public interface OnDialogGroupingClickListener {

    /**
     * The method that is called when the positive button is clicked
     * @param dialogTag Passed identifier associated to each dialog.
     */
    void onOkButtonClicked(int dialogTag, int stringResId);
}
