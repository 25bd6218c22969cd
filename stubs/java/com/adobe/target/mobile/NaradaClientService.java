// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
// The authoring server that the real service talks to cannot be had: this service keeps its
// listeners and session key and never connects, so the editor stays in delivery mode.
package com.adobe.target.mobile;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NaradaClientService extends Service implements ServiceClient {

    public enum ClientType {
        AD
    }

    public enum State {
        SELECT,
        SELECTED,
        DESELECTED,
        DISCONNECTED
    }

    public interface StateListener {
        void onStateChanged(State newState);
    }

    public interface SyncListener {
        void onRefresh();

        void onDomUpdate(int sessionId, JsonAdapter.JsonArray2 changes);
    }

    public class LocalBinder extends Binder {
        ServiceClient getService() {
            return NaradaClientService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<SyncListener> syncListeners = new CopyOnWriteArrayList<>();
    private String sessionKey;

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void addStateListener(final StateListener stateListener) {
        stateListeners.add(stateListener);
    }

    @Override
    public void addListener(final SyncListener snapshotListener) {
        syncListeners.add(snapshotListener);
    }

    @Override
    public void sendMetadata(final JsonAdapter.JsonObject2 metadata) {
        Logger.logDebug(LogTag.TAG, "No authoring connection: metadata not sent");
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setSessionKey(final String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
