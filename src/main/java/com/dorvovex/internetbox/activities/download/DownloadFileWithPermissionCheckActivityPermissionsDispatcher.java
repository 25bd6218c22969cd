/*
 * Runs the storage-write permission check for a download. If WRITE_EXTERNAL_STORAGE is held, it
 * calls the activity's download at once; otherwise it stores a pending request, then shows the
 * rationale or asks the system. The answer comes back through onRequestPermissionsResult, where
 * the pending request is granted or the denial is reported. The pending request is a static field,
 * so only one download can wait for permission at a time, and a newer call replaces it.
 */
package com.dorvovex.internetbox.activities.download;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class DownloadFileWithPermissionCheckActivityPermissionsDispatcher {
    /**
     * The value 6 is also written as a literal in every requestPermissions call and in the result
     * switch, so all of them must stay equal.
     */
    private static final int REQUEST_DOWNLOAD = 6;

    private static final String[] PERMISSION_DOWNLOAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Static, so it is shared across activity instances; it reaches the activity only through a
     * weak reference.
     */
    private static GrantableRequest PENDING_DOWNLOAD;

    private  DownloadFileWithPermissionCheckActivityPermissionsDispatcher(){

    }

    static void downloadWithPermissionCheck(DownloadFileWithPermissionCheckActivity target, BaseCameraEvent item){
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOAD)){
            target.download(item);
        } else {
            // Built before either branch, so the rationale dialog and the later permission result
            // act on the same item.
            PENDING_DOWNLOAD = new DownloadFileWithPermissionCheckActivityDownloadPermissionRequest(target, item);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOAD)){
                target.showRationaleForDownload(PENDING_DOWNLOAD);
            } else {
                // The answer returns through the activity's onRequestPermissionsResult, which
                // forwards it here.
                ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOAD, 6);
            }
        }
    }

    static void onRequestPermissionsResult(DownloadFileWithPermissionCheckActivity target, int requestCode, int[] grantResults){
        switch(requestCode){
            case 6:
                if(PermissionUtils.verifyPermissions(grantResults)){
                    if(PENDING_DOWNLOAD != null){
                        PENDING_DOWNLOAD.grant();
                    }
                }else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOAD)){
                    target.showNeverAskForDownload();
                } else {
                    target.showDeniedForDownload();
                }

                // Cleared on every outcome for this request code, so a stale item cannot be
                // downloaded later.
                PENDING_DOWNLOAD = null;
        }
    }

    /**
     * Pending request given to the rationale dialog: proceed asks the system, cancel reports a
     * denial, and grant starts the download; each does nothing once the activity has been
     * collected.
     */
    private static final class DownloadFileWithPermissionCheckActivityDownloadPermissionRequest implements GrantableRequest {
        /**
         * Weak, so the static pending request does not keep the activity alive.
         */
        private final WeakReference<DownloadFileWithPermissionCheckActivity> weakTarget;
        private final BaseCameraEvent item;

        private DownloadFileWithPermissionCheckActivityDownloadPermissionRequest(DownloadFileWithPermissionCheckActivity target, BaseCameraEvent item){
            this.weakTarget = new WeakReference<>(target);
            this.item = item;
        }

        @Override
        public void proceed() {
            DownloadFileWithPermissionCheckActivity target = this.weakTarget.get();
            if(!(target == null)){
               ActivityCompat.requestPermissions(target, DownloadFileWithPermissionCheckActivityPermissionsDispatcher.PERMISSION_DOWNLOAD, 6);
            }
        }

        @Override
        public void cancel() {
            DownloadFileWithPermissionCheckActivity target = this.weakTarget.get();
            if(!(target == null)){
                target.showDeniedForDownload();
            }
        }

        @Override
        public void grant() {
            DownloadFileWithPermissionCheckActivity target = this.weakTarget.get();
            if(!(target == null)){
                target.download(item);
            }
        }
    }


}
