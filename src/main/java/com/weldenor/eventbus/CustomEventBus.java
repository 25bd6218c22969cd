/*
 * Wraps the default greenrobot EventBus so listeners receive an integer event id with an optional
 * Bundle, either broadcast or addressed to one receiver id. Each registration wraps its listener
 * in an EventsReceiver that holds only a weak reference, stores it in a static map under an
 * increasing registration id and subscribes it to the bus. Sends post an EventPayload that each
 * receiver filters by receiver id. Sticky sends are also stored under their event and receiver id
 * and replayed to every later registration; removing one posts it again with a negated id. init()
 * must be called first, and register, unregister, unregisterAll and removeSticky throw otherwise.
 */
package com.weldenor.eventbus;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomEventBus {

    private static EventBus eventBus;
    /**
     * Holds the last issued id; it is pre-incremented, so the first registration gets 1.
     */
    private static int registrationId = 0;
    /**
     * Maps each registration id to its receiver, which keeps receivers reachable even though the
     * listeners they wrap are only weakly held.
     */
    private static Map<Integer, EventsReceiver> receiversMap;
    /**
     * Keeps the latest sticky payload per key from buildUniqueEventId.
     */
    private static Map<String, EventPayload> stickyEventsMap;

    /**
     * Repeated calls leave the existing bus and maps in place.
     */
    public static void init() {
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            receiversMap = new HashMap<>();
            stickyEventsMap = new HashMap<>();
        }
    }

    private static void check() {
        if (eventBus == null) {
            throw new RuntimeException("EventsBus was not initialized with init() method.");
        }
    }

    public static int register(EventListener listener){
        return register(null, listener);
    }

    /**
     * @return Registration id
     */
    public static synchronized int register(String receiverId, EventListener listener) {
        check();

        if (listener == null) {
            throw new RuntimeException("Listener cannot be null");
        }

        EventsReceiver receiver = new EventsReceiver();
        receiver.receiverId = receiverId;
        // The bus keeps only this receiver strongly, never the listener. Once the listener is
        // collected, the receiver unregisters itself on the next matching event.
        receiver.listener = new WeakReference<>(listener);
        receiver.registrationId = ++registrationId;

        receiversMap.put(new Integer(receiver.registrationId), receiver);
        eventBus.register(receiver);

        // Send all sticky events to new registered listener
        for (EventPayload event : stickyEventsMap.values()) {
            // The replay calls onEvent directly, so only this receiver gets the sticky payloads.
            // The receiver-id filter still applies, and the order follows HashMap iteration.
            receiver.onEvent(event);
        }

        return receiver.registrationId;
    }

    /**
     * An unknown id only removes nothing from the map and skips the bus call.
     */
    public static synchronized void unregister(int regId){
        check();

        EventsReceiver receiver = receiversMap.get(regId);
        receiversMap.remove(new Integer(regId));
        if(receiver != null) {
            eventBus.unregister(receiver);
        }
    }

    /**
     * Stored sticky events are kept and will still be replayed to later registrations.
     */
    public static synchronized void unregisterAll(){
        check();

        for (EventsReceiver receiver : receiversMap.values()) {
            eventBus.unregister(receiver);
        }
        receiversMap.clear();
    }

    /**
     * Non-sticky events reach only receivers registered at the moment of posting.
     */
    public static void send(int eventId){
        send(eventId, null, false, null);
    }

    public static void send(int eventId, Bundle params){
        send(eventId, params, false, null);
    }

    public static void send(int eventId, String receiverId) {
        send(eventId, null, false, receiverId);
    }

    public static void send(int eventId, String receiverId, Bundle params) {
        send(eventId, params, false, receiverId);
    }

    public static void sendSticky(int eventId){
        send(eventId, null, true, null);
    }

    public static void sendSticky(int eventId, Bundle params){
        send(eventId, params, true, null);
    }

    public static void sendSticky(int eventId, String receiverId) {
        send(eventId, null, true, receiverId);
    }

    public static void sendSticky(int eventId, String receiverId, Bundle params) {
        send(eventId, params, true, receiverId);
    }

    /**
     * A null receiverId broadcasts to every receiver; otherwise only receivers registered with an
     * equal id get the event.
     */
    private static synchronized void send(int eventId, Bundle params, boolean sticky, String receiverId){
        EventPayload eventPayload = new EventPayload(eventId, receiverId, params);
        if (sticky) {
            // The payload is stored before posting, and a later sticky send with the same event
            // and receiver id replaces it.
            String uniqueEventId = buildUniqueEventId(eventId, receiverId);
            stickyEventsMap.put(uniqueEventId, eventPayload);
        }
        eventBus.post(eventPayload);
    }

    public static void removeSticky(int eventId) {
        removeSticky(eventId, null);
    }

    public static synchronized void removeSticky(int eventId, String receiverId) {
        check();
        String uniqueEventId = buildUniqueEventId(eventId, receiverId);
        EventPayload eventPayload = stickyEventsMap.remove(uniqueEventId);
        if (eventPayload != null) {
            // The removal is posted as the negated id, so listeners get -7 for sticky event 7,
            // with the original params and target.
            eventPayload.setEventId(-eventId);
            eventBus.post(eventPayload);
        }
    }

    /**
     * Drops all stored sticky events without posting any removal events.
     */
    public static synchronized void removeStickyAll() {
        stickyEventsMap.clear();
    }

    /**
     * Event 5 for receiver "main" gives the key "5_main", and event 5 with no receiver gives "5".
     */
    private static String buildUniqueEventId(int eventId, String receiverId) {
        return eventId + (receiverId == null ? "" : ("_" + receiverId));
    }

    /**
     * There is one instance per registration, and this instance, not the listener, is what the bus
     * holds as a subscriber.
     */
    public static class EventsReceiver {
        private WeakReference<EventListener> listener;
        private String receiverId;
        private int registrationId;

        @Subscribe
        public void onEvent(EventPayload payload) {
            String targetReceiverId = payload.receiverId;
            // A null target passes for every receiver, while a targeted payload needs an exact
            // match, so a receiver registered without an id gets only broadcasts.
            if (targetReceiverId == null || targetReceiverId.equals(receiverId)) {
                EventListener listenerRef = listener.get();
                if (listenerRef != null) {
                    listenerRef.onEvent(payload.eventId, payload.params);
                } else {
                    // The listener has been garbage-collected, so the receiver removes itself from
                    // both the map and the bus.
                    unregister(registrationId);
                }
            }
        }
    }

    /**
     * One payload object is shared by every receiver of a post; only removeSticky changes its id.
     */
    private static class EventPayload {

        int eventId;
        String receiverId;
        Bundle params;

        public EventPayload(int eventId, String receiverId, Bundle params) {
            this.eventId = eventId;
            this.receiverId = receiverId;
            this.params = params;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }
    }
}
