/*
 * Callbacks the presenter uses to update the password recovery screen.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

interface PasswordRecoveryView
{
	void setPasswordRecoveryEnabled(boolean enabled);

	void showConfirmationDialog();

	void showLoadingDialog(boolean show);

	void showInternetBoxNotFoundError();
}
