/*
 * Keeps one long-polling event channel open for the commands that have subscribers, and passes
 * each received event on to those subscribers. Callers register observers per NPEvent through
 * subscribeToEvents and unsubscribeToEvents. eventSubscribers holds the observers for each
 * command, and eventSubject, one PublishSubject per command, is rebuilt from it. When a command is
 * added or loses its last listener, the running poll is disposed and a new one starts with the
 * current command list. Each response is routed by its handler field to the matching subject, and
 * the returned channel id feeds the next poll.
 */
package com.dorvovex.internetbox.controller.settings

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorvovex.internetbox.http.responses.NPEventsObserveResponse
import com.dorvovex.internetbox.httpclient.NPSubscriptionChannelRetrofitAPIHelper
import com.dorvovex.internetbox.json.JSONUtils
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class NPObserveController {
    companion object {
        @JvmStatic
        val instance = NPObserveController()
    }

    private var observeEventsDisposable: Disposable? = null
    private val eventSubject = HashMap<String, PublishSubject<NPEventsObserveResponse.Event>>()
    /**
     * Holds who listens to what, and restartObserveEvents rebuilds the subjects from it, so an
     * observer stays attached across restarts until it is unsubscribed.
     */
    private val eventSubscribers = HashMap<String, ArrayList<DisposableObserver<NPEventsObserveResponse.Event>>>()

    enum class NPEvent(var command: String) {
        GUEST_WLAN("NMC.Guest")
    }

    fun subscribeToEvents(subscriber: DisposableObserver<NPEventsObserveResponse.Event>, vararg events: NPEvent) {
        var resubscribe = false

        if (events.isNotEmpty()) {
            events.forEach {
                // A command without a subject is not part of the running poll yet, so its list
                // starts fresh and the poll is restarted to include it.
                if (eventSubject.containsKey(it.command) == false) {
                    resubscribe = true
                    eventSubscribers[it.command] = ArrayList()
                }

                eventSubscribers[it.command]?.add(subscriber)
                // For a new command the subject does not exist yet, so this does nothing and
                // restartObserveEvents attaches the subscriber instead.
                eventSubject[it.command]?.subscribe(subscriber)
            }

            if (resubscribe) {
                Log.d(this, "subscribeToEvents -> restartObserveEvents")
                restartObserveEvents()
            }
        }
    }

    fun unsubscribeToEvents(subscriber: DisposableObserver<NPEventsObserveResponse.Event>, vararg events: NPEvent) {
        var resubscribe = false

        if (events.isNotEmpty()) {
            events.forEach { event ->
                eventSubscribers[event.command]?.let {
                    Log.d(this, "unsubscribeToEvents remove & dispose subscriber", subscriber)
                    // Disposing the observer stops it for every command it was registered with,
                    // not only those passed here, because all forwarding checks isDisposed.
                    subscriber.dispose()
                    it.remove(subscriber)

                    // When the last listener for a command is gone, the command is dropped and the
                    // poll restarts without it.
                    if (it.isEmpty()) {
                        eventSubscribers.remove(event.command)
                        resubscribe = true
                    } else {
                        // Otherwise a fresh subject is built and only the remaining observers are
                        // attached to it.
                        eventSubject[event.command] = PublishSubject.create<NPEventsObserveResponse.Event>()
                        it.forEach {
                            eventSubject[event.command]?.subscribe { e -> if (!it.isDisposed) it.onNext(e) }
                        }

                    }
                }
            }

            if (resubscribe) {
                Log.d(this, "WTF unsubscribeToEvents -> restartObserveEvents")
                restartObserveEvents()
            }
        }
    }

    private fun restartObserveEvents() {
        stopObserveEvents()
        if (eventSubscribers.isNotEmpty()) {
            eventSubscribers.keys.forEach { event ->
                eventSubscribers[event]?.let {
                    if (it.isNotEmpty()) {
                        eventSubject[event] = PublishSubject.create<NPEventsObserveResponse.Event>()
                        it.forEach {
                            // Each observer is wrapped in a lambda, so an observer that was
                            // disposed elsewhere is skipped instead of receiving events.
                            eventSubject[event]?.subscribe { e -> if (!it.isDisposed) it.onNext(e) }
                        }
                    }
                }
            }

            // With no listeners left, nothing is polled until a later subscribe.
            if (eventSubject.isNotEmpty()) {
                startObserveEvents()
            }

        }
    }

    private fun startObserveEvents() {
        // Copy of the commands at start time, so later map changes only take effect through
        // another restart.
        val commands = ArrayList(eventSubject.keys)

        observeEventsDisposable = observeEvents(commands, 0).subscribe ({
            Log.d(this, "complete")
        }, {
            Log.d(this, it)
            // On any error the whole observation restarts a second later with a fresh channel id of
            // 0; stopObserveEvents disposes a restart that is still waiting.
            observeEventsDisposable = Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { startObserveEvents() }
        })
    }

    private fun stopObserveEvents() {
        eventSubscribers.keys.forEach {
            eventSubject[it.toString()]?.unsubscribeOn(Schedulers.computation())
        }

        DisposableUtils.dispose(observeEventsDisposable)
        eventSubject.clear()
    }

    // Each response is dispatched to the subjects, then the channel is polled again with the returned channel id
    private fun observeEvents(commands: List<String>, channelId: Int): Completable {
        Log.d(this, "observeEvents channelId: ", channelId)
        // A channel id of 0 opens a new channel for the command list, and any other id continues
        // that channel. For example, a reply carrying channelId 7 leads to
        // continueObserveEvents(7).
        var observe = if (channelId == 0)
            NPSubscriptionChannelRetrofitAPIHelper.startObserveEvents(commands, channelId)
        else
            NPSubscriptionChannelRetrofitAPIHelper.continueObserveEvents(channelId)

        return observe.flatMapCompletable {
            val responseStr = it.string()
            var newChannelId = 0
            try {
                var response = Gson().fromJson(responseStr, NPEventsObserveResponse::class.java)
                response?.events?.let {
                    it.forEach {
                        eventSubject[it.handler]?.onNext(it)
                    }
                    Log.d(this, "observeEvents response:", newChannelId, it)
                }
                // A missing response or channelId yields 0, so the next poll opens a new channel.
                newChannelId = response?.channelId ?: 0
            } catch (e: JsonSyntaxException) {
                // On unparseable text, newChannelId stays 0 and none of the events are dispatched;
                // they are only logged in portions.
                val invalidResponse = JSONUtils.divideInvalidResponseIntoValidPortions(responseStr)
                Log.w(this, "observeEvents invalidResponse", invalidResponse)
            }

            // The next poll is chained inside flatMapCompletable, so polling goes on while the
            // Completable stays subscribed, and any error ends the chain and falls to the retry in
            // startObserveEvents.
            observeEvents(commands, newChannelId)
        }
    }
}
