/*
 * Gates three BaseContactActivity actions behind runtime permissions: READ_CONTACTS for setting up
 * the contacts manager, and RECORD_AUDIO for placing and for answering a call. Each
 * WithPermissionCheck method runs the action when the permission is held. Otherwise it shows the
 * activity's rationale with a request object, or asks the system directly. Only placing a call
 * keeps a static pending request, because it must replay its number and name. The other two take
 * no arguments, so the result handler calls the activity method directly. Codes 2 to 4 keep these
 * results apart from the base dispatcher's 0 and 1.
 */
package com.dorvovex.internetbox.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseContactActivityPermissionsDispatcher {
	private static final String[] PERMISSION_CALL = new String[] {"android.permission.RECORD_AUDIO"};
	
	/**
	 * Call and answer ask for the same permission but use different codes (3 and 2), so the result
	 * reaches the right action.
	 */
	private static final int REQUEST_CALL = 3;
	
	/**
	 * Only one call can wait for a result; a second call before the answer replaces the number and
	 * name to be dialled.
	 */
	private static GrantableRequest PENDING_CALL;

	private static final String[] PERMISSION_ANSWERCALL = new String[] {"android.permission.RECORD_AUDIO"};
	
	private static final int REQUEST_ANSWERCALL = 2;
	
	private static final String[] PERMISSION_INITCONTACTMANAGER = new String[] {"android.permission.READ_CONTACTS"};
	
	private static final int REQUEST_INITCONTACTMANAGER = 4;
	
	private BaseContactActivityPermissionsDispatcher() {
	}
	
	static void initContactManagerWithPermissionCheck(@NonNull BaseContactActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCONTACTMANAGER)) {
			target.initContactManager();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITCONTACTMANAGER)) {
				// The request object is not stored, because a grant is handled by calling
				// initContactManager directly in onRequestPermissionsResult.
				target.showRationaleForInitContactManager(new BaseContactActivityInitContactManagerPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_INITCONTACTMANAGER, REQUEST_INITCONTACTMANAGER);
			}
		}
	}

	static void callWithPermissionCheck(@NonNull BaseContactActivity target, String number, String name) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
			target.call(number, name);
		} else {
			// Stored before the rationale or the system request so the result handler can replay
			// the call with the same arguments.
			PENDING_CALL = new BaseContactActivityCallPermissionRequest(target, number, name);
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
				target.showRationaleForCall(PENDING_CALL);
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
			}
		}
	}

	static void answerCallWithPermissionCheck(@NonNull BaseContactActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ANSWERCALL)) {
			target.answerCall();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANSWERCALL)) {
				// Answering shows the same rationale dialog as placing a call, since both need
				// RECORD_AUDIO.
				target.showRationaleForCall(new BaseContactActivityAnswerCallPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_ANSWERCALL, REQUEST_ANSWERCALL);
			}
		}
	}

	static void onRequestPermissionsResult(@NonNull BaseContactActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_INITCONTACTMANAGER:
				// A grant resets the denied flag and switches to the phonebook manager. A denial
				// switches to the permission-free manager and sets the flag: showNeverAsk if the
				// refusal is permanent (rationale false), showDenied otherwise.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.initContactManager();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITCONTACTMANAGER)) {
						target.showNeverAskForInitContactManager();
					} else {
						target.showDeniedForInitContactManager();
					}
				}
				break;
			case REQUEST_CALL:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					if (PENDING_CALL != null) {
						PENDING_CALL.grant();
					}
				} else {
					// An ordinary denial of a call shows nothing; only a permanent refusal shows
					// the never-ask dialog.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
						target.showNeverAskForCall();
					}
				}
				// Cleared whatever the outcome so a later grant cannot dial a stale number.
				PENDING_CALL = null;
				break;
			case REQUEST_ANSWERCALL:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					// No pending object is needed, because answerCall takes no arguments.
					target.answerCall();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANSWERCALL)) {
						target.showNeverAskForCall();
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Cancelling the rationale for answering does nothing, and the call simply isn't answered.
	 */
	private static final class BaseContactActivityAnswerCallPermissionRequest implements PermissionRequest {
		private final WeakReference<BaseContactActivity> weakTarget;
		
		private BaseContactActivityAnswerCallPermissionRequest(@NonNull BaseContactActivity target) {
			this.weakTarget = new WeakReference<BaseContactActivity>(target);
		}
		
		@Override public void proceed() {
			BaseContactActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_ANSWERCALL, REQUEST_ANSWERCALL);
		}
		
		@Override public void cancel() {
		}
	}

	private static final class BaseContactActivityCallPermissionRequest implements GrantableRequest {
		private final WeakReference<BaseContactActivity> weakTarget;
		
		private final String number;

		private final String name;
		
		private BaseContactActivityCallPermissionRequest(@NonNull BaseContactActivity target, String number, String name) {
			// Held weakly so the static PENDING_CALL does not keep a finished activity alive.
			this.weakTarget = new WeakReference<BaseContactActivity>(target);
			this.number = number;
			this.name = name;
		}
		
		@Override public void proceed() {
			BaseContactActivity target = weakTarget.get();
			// If the activity has been collected, the request is dropped without asking.
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
		}
		
		@Override public void cancel() {
		}
		
		@Override public void grant() {
			BaseContactActivity target = weakTarget.get();
			if (target == null) return;
			target.call(number, name);
		}
	}

	/**
	 * Cancelling this rationale counts as a denial: showDeniedForInitContactManager sets the
	 * denied flag and falls back to the permission-free manager.
	 */
	private static final class BaseContactActivityInitContactManagerPermissionRequest implements PermissionRequest {
		private final WeakReference<BaseContactActivity> weakTarget;
		
		private BaseContactActivityInitContactManagerPermissionRequest(@NonNull BaseContactActivity target) {
			this.weakTarget = new WeakReference<BaseContactActivity>(target);
		}
		
		@Override public void proceed() {
			BaseContactActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_INITCONTACTMANAGER, REQUEST_INITCONTACTMANAGER);
		}
		
		@Override public void cancel() {
			BaseContactActivity target = weakTarget.get();
			if (target == null) return;
			target.showDeniedForInitContactManager();
		}
	}
}
