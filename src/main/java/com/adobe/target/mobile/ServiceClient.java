/*
 * Lets the editor register state and sync listeners on the local authoring service, send screen
 * metadata, pause or resume it, and pass the session key.
 */
package com.adobe.target.mobile;

/**
 * Interface for abstraction of local service/handler
 */
public interface ServiceClient {
    void addStateListener(NaradaClientService.StateListener stateListener);

    void addListener(NaradaClientService.SyncListener snapshotListener);

    void sendMetadata(JsonAdapter.JsonObject2 metadata) throws JsonException;

    void pause();

    void resume();

    void setSessionKey(String sessionKey);
}
