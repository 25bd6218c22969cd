/*
 * Gates two BaseActivity actions behind runtime permissions: camera talk/listen needs RECORD_AUDIO
 * and opening the camera needs CAMERA. Each WithPermissionCheck method runs the action at once if
 * the permission is held. Otherwise it stores the call's arguments in a static pending request and
 * either hands that request to the activity's rationale dialog or asks the system directly. The
 * activity must forward its permission results to onRequestPermissionsResult, which matches the
 * request code, replays the stored action on grant or reports the denial, then clears the pending
 * field. Requests hold the activity only weakly, so once it has been collected, proceed, cancel
 * and grant do nothing.
 */
package com.dorvovex.internetbox.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
  /**
   * The same array is used for the check, the rationale test and the request, so all three always
   * ask about the same permission.
   */
  private static final String[] PERMISSION_CAMERATALKLISTEN = new String[] {"android.permission.RECORD_AUDIO"};

  /**
   * Request codes 0 and 1 tell the two flows apart in onRequestPermissionsResult; the contact
   * dispatcher uses 2 to 4, so codes on the same activity don't collide.
   */
  private static final int REQUEST_CAMERATALKLISTEN = 0;

  /**
   * Only one talk/listen request can be outstanding: a second call before the result arrives
   * overwrites the first, and only the latest camera and talk values are replayed.
   */
  private static GrantableRequest PENDING_CAMERATALKLISTEN;

  private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_OPENCAMERA = 1;

  private static GrantableRequest PENDING_OPENCAMERA;

  private BaseActivityPermissionsDispatcher() {
  }

  static void cameraTalkListenWithPermissionCheck(@NonNull BaseActivity target, CameraViewInterface camera,
        boolean talk) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERATALKLISTEN)) {
      target.cameraTalkListen(camera, talk);
    } else {
      // Stored before either branch so the result handler can replay it, whether the request goes
      // through the rationale dialog or straight to the system.
      PENDING_CAMERATALKLISTEN = new BaseActivityCameraTalkListenPermissionRequest(target, camera, talk);
      // True when the user denied before without choosing never-ask-again; the activity then
      // explains and calls proceed or cancel on the pending request.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERATALKLISTEN)) {
        target.showRationaleForCameraTalkListen(PENDING_CAMERATALKLISTEN);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CAMERATALKLISTEN, REQUEST_CAMERATALKLISTEN);
      }
    }
  }

  static void openCameraWithPermissionCheck(@NonNull BaseActivity target, BaseActivity.CameraOpenMode mode) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera(mode);
    } else {
      PENDING_OPENCAMERA = new BaseActivityOpenCameraPermissionRequest(target, mode);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
        target.showRationaleForOpenCamera(PENDING_OPENCAMERA);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
      }
    }
  }

  /**
   * grantResults is checked as a whole, so every permission in the request must be granted;
   * unknown codes fall to default and are ignored.
   */
  static void onRequestPermissionsResult(@NonNull BaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CAMERATALKLISTEN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CAMERATALKLISTEN != null) {
            PENDING_CAMERATALKLISTEN.grant();
          }
        } else {
          // A false rationale after a denial means the permission is permanently refused. An
          // ordinary denial of talk/listen shows nothing, unlike open camera, which also has a
          // denied message.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERATALKLISTEN)) {
            target.showNeverAskForCameraTalkListen();
          }
        }
        // Cleared on every outcome so a later result cannot replay a stale request.
        PENDING_CAMERATALKLISTEN = null;
        break;
      case REQUEST_OPENCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_OPENCAMERA != null) {
            PENDING_OPENCAMERA.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.showNeverAskForOpenCamera();
          } else {
            target.showDeniedForOpenCamera();
          }
        }
        PENDING_OPENCAMERA = null;
        break;
      default:
        break;
    }
  }

  private static final class BaseActivityCameraTalkListenPermissionRequest implements GrantableRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private final CameraViewInterface camera;

    private final boolean talk;

    private BaseActivityCameraTalkListenPermissionRequest(@NonNull BaseActivity target, CameraViewInterface camera,
          boolean talk) {
      // Holding the activity weakly keeps the static pending field from keeping a finished
      // activity alive.
      this.weakTarget = new WeakReference<BaseActivity>(target);
      this.camera = camera;
      this.talk = talk;
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CAMERATALKLISTEN, REQUEST_CAMERATALKLISTEN);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      target.cameraTalkListen(camera, talk);
    }
  }

  private static final class BaseActivityOpenCameraPermissionRequest implements GrantableRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private final BaseActivity.CameraOpenMode mode;

    private BaseActivityOpenCameraPermissionRequest(@NonNull BaseActivity target, BaseActivity.CameraOpenMode mode) {
      this.weakTarget = new WeakReference<BaseActivity>(target);
      this.mode = mode;
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }

    /**
     * Declining in the rationale dialog gives the same message as a system denial.
     */
    @Override
    public void cancel() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenCamera();
    }

    @Override
    public void grant() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      target.openCamera(mode);
    }
  }
}
