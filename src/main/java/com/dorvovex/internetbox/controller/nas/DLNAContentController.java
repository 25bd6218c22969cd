/*
 * Adds DLNA media browsing on top of the NAS content controller, handing the actual work to a DLNA
 * helper built with this controller. A BehaviorSubject holds whether device paths are ready: a
 * once-a-minute check reads it and either prepares paths or refreshes them. dlnaReady and dlnaOff
 * set the flag and broadcast a status, and clearing device content resets it to false. The query
 * methods give an empty Maybe or null when no device is set.
 */
package com.dorvovex.internetbox.controller.nas;

import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public abstract class DLNAContentController extends NASContentController {
    private Disposable dlnaPathsUpdaterDisposable;

    /**
     * Starts false, so the first check after start prepares paths instead of refreshing them.
     */
    private BehaviorSubject<Boolean> dlnaPathsReadySubject = BehaviorSubject.createDefault(false);

    protected DLNA dlna = new DLNA(this);

    @Override
    protected void clearDeviceContent(){
        super.clearDeviceContent();

        // Resetting the flag makes the next check call prepare again for whatever device comes
        // next.
        dlnaPathsReadySubject.onNext(false);
        dlna.clearDevicePaths();
    }

    // start -- paths update

    public void stopDLNAPathsCheck() {
        DisposableUtils.dispose(dlnaPathsUpdaterDisposable);
    }

    public void startDLNAPathsCheck() {
        // This guard keeps repeated start calls from stacking a second timer.
        if (DisposableUtils.notEmitting(dlnaPathsUpdaterDisposable)) {
            // The interval's first tick fires at once, and the subject replays its current value.
            // Each tick takes only that one value, so a check runs once every minute.
            dlnaPathsUpdaterDisposable =
                    Observable
                            .interval(0, 60000, TimeUnit.MILLISECONDS)
                            .flatMap(i -> dlnaPathsReadySubject.take(1))
                            .filter(dlnaPathsReady -> isLoggedIn() && device != null)
                            .subscribe(
                                    (dlnaPathsReady) -> {
                                        // A ready flag means paths already exist and only need
                                        // refreshing; otherwise they are built from scratch.
                                        if(dlnaPathsReady) {
                                            dlna.refreshDevicePaths();
                                        } else {
                                            dlna.prepare();
                                        }
                                    },
                                    error -> {
                                        // An error that reaches here ends this subscription, so no
                                        // further checks run from it.
                                        Log.e(this, "error on dlna paths check", error);
                                    }
                            );
        }
    }

    public Observable<Boolean> observeDlnaPathsStatus() {
        // Because it is a BehaviorSubject, a new subscriber gets the current flag at once, then
        // each later change.
        return dlnaPathsReadySubject;
    }

    public void dlnaReady() {
        dlnaPathsReadySubject.onNext(true);
        app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.dlnaPathsReady");
    }

    public void dlnaOff() {
        dlnaPathsReadySubject.onNext(false);
        app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.dlnaOff");
    }

    public Maybe<GetPathResponse> getDLNAEntries(DLNA.MediaType mediaType, DLNA.ViewType viewType, String order, int offset, boolean addToCurrentLocation) {
        if(device != null) {
            return dlna.getEntries(mediaType, viewType, order, offset, addToCurrentLocation);
        }
        // Completes with no value rather than failing, so callers see no entries when no device is
        // set.
        return Maybe.empty();
    }

    public Maybe<GetPathResponse> getDLNAEntries(Location location, String order, int offset, boolean addToCurrentLocation) {
        if(device != null) {
            // Converted to a Maybe so both overloads return the same type.
            return dlna.getEntries(location, order, offset, addToCurrentLocation).toMaybe();
        }
        return Maybe.empty();
    }

    public String getDLNAReourcePath(String id, String path, String parentId) {
        return getDLNAReourcePath(id, path, parentId, false);
    }

    public String getDLNAReourcePath(String id, String path, String parentId, boolean stream) {
        if(device != null) {
            return dlna.getResourcePath(id, path, parentId, stream);
        }
        // Callers must handle null here when no device is set.
        return null;
    }

    public boolean isDLNAReady(DLNA.MediaType mediaType, DLNA.ViewType viewType) {
        return device != null && dlna.isReady(mediaType, viewType);
    }

    public String getDLNAPath(DLNA.MediaType mediaType, DLNA.ViewType viewType) {
        // Unlike the other queries, this one does not check for a device first.
        return dlna.getPath(mediaType, viewType);
    }
}
