/*
 * Gates the gallery's media loading behind READ_EXTERNAL_STORAGE. initWithPermissionCheck either
 * runs init, offers a rationale or asks the system. onRequestPermissionsResult matches the answer
 * by REQUEST_INIT and routes it to init or to the activity's denial handlers.
 */
package com.dorvovex.internetbox.utils.gallery;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class CustomGalleryActivityPermissionsDispatcher {

    private static final int REQUEST_INIT = 5;

    private static final String[] PERMISSION_INIT = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    static void initWithPermissionCheck(CustomGalleryActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
            target.init();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INIT)) {
                target.showRationaleForInit(new CustomGalleryActivityInitPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
            }
        }
    }

    private CustomGalleryActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(CustomGalleryActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INIT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.init();
                } else {
                    // A denial with no rationale to show means the user chose not to be asked
                    // again, so the never-ask dialog appears; otherwise the picker closes.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INIT)) {
                        target.showNeverAskForInit();
                    } else {
                        target.showDeniedForInit();
                    }
                }
                break;
            // Other request codes are ignored.
            default:
                break;
        }
    }

    /**
     * Given to the rationale dialog: proceed asks the system again, and cancel closes the picker.
     */
    private static final class CustomGalleryActivityInitPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending dialog does not keep a destroyed activity alive; both actions do
         * nothing once it is gone.
         */
        private final WeakReference<CustomGalleryActivity> weakTarget;

        private CustomGalleryActivityInitPermissionRequest(CustomGalleryActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CustomGalleryActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
        }

        @Override
        public void cancel() {
            CustomGalleryActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForInit();
        }
    }
}
