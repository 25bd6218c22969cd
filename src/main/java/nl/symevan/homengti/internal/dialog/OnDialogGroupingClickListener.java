/*
 * OK click callback passing the dialog tag and a grouping action.
 */
package nl.symevan.homengti.internal.dialog;

public interface OnDialogGroupingClickListener {
    void onOkButtonClicked(int dialogTag, int groupAction);
}
