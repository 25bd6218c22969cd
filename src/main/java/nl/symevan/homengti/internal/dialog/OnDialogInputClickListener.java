/*
 * Tagged input dialog callbacks; the OK callback also carries the input string.
 */
package nl.symevan.homengti.internal.dialog;

public interface OnDialogInputClickListener {
  void onOkButtonClicked(int dialogTag, String input);
  void onCancelButtonClicked(int dialogTag);
  void onDismiss(int dialogTag);
}
