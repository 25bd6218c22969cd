/*
 * Routes events by their type to subscribed handlers, each running on the executor it registered
 * with. Until `zza()` is called, `publish` holds events in the `zzb` queue. That call drains the
 * queue once and then sets `zzb` to null, so later publishes dispatch straight away. Subscribe,
 * unsubscribe and the handler lookup all lock on this object, but handlers run outside the lock.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Publish event for any subscribed listener. */
class zzf implements Publisher, Subscriber {

  /**
   * Maps each event type to its handlers, with each handler paired to the executor that must run
   * it. A type's entry is dropped once it has no handlers.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> zza =
      new HashMap<>();

  /**
   * Holds event publish requests until {@link #zza()} is called, at which point they
   * are published. Set to {@code null} after flushing.
   */
  private Queue<Event<?>> zzb = new ArrayDeque<>();

  /**
   * Executor used when a subscriber gives none.
   */
  private final Executor zzc;

  zzf(Executor executor) {
    this.zzc = executor;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void publish(final Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      // A non-null queue means `zza()` has not run yet, so the event is only stored.
      if (zzb != null) {
        zzb.add(event);
        return;
      }
    }
    // Avoid publishing an event under a lock.
    for (final Entry<EventHandler<Object>, Executor> entry : zza(event)) {
      entry.getValue().execute(() -> entry.getKey().handle((Event<Object>) event));
    }
  }

  /**
   * Returns the live entry set of a ConcurrentHashMap, so callers can iterate it outside the lock
   * while others subscribe or unsubscribe.
   */
  private synchronized Set<Entry<EventHandler<Object>, Executor>> zza(Event<?> event) {
    Map<EventHandler<Object>, Executor> handlers = zza.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    }
    return handlers.entrySet();
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T> void subscribe(
          Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    if (!zza.containsKey(type)) {
      zza.put(type, new ConcurrentHashMap<EventHandler<Object>, Executor>());
    }
    // Subscribing the same handler again for a type replaces its executor rather than adding a
    // second entry.
    zza.get(type).put((EventHandler<Object>) handler, executor);
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    subscribe(type, zzc, handler);
  }

  @Override
  public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    if (!zza.containsKey(type)) {
      return;
    }

    ConcurrentHashMap<EventHandler<Object>, Executor> classEvents = zza.get(type);
    classEvents.remove(handler);
    // Removing the last handler deletes the type's key. An event of that type then finds no map
    // and gets an empty set.
    if (classEvents.isEmpty()) {
      zza.remove(type);
    }
  }

  /** Causes the Bus to publish any pending events. */
  @SuppressWarnings("GuardedBy")
  final void zza() {
    Queue<Event<?>> pending = null;

    synchronized (this) {
      if (zzb != null) {
        pending = zzb;
        // Nulling the queue inside the lock means the `publish` calls below dispatch directly
        // instead of queueing again. A second call to `zza()` finds null and does nothing.
        zzb = null;
      }
    }

    if (pending != null) {
      for (Event<?> event : pending) {
        publish(event);
      }
    }
  }
}
