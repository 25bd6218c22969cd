package com.weldenor.commonutilityandroid.collections

import com.weldenor.commonutilityandroid.log.Log

import java.util.NoSuchElementException
import java.util.concurrent.LinkedBlockingQueue

/**
 * Implementation of a limited queue where old elements will be deleted from queue when new added
 * and size of queue > size limit
 */
class LimitedQueue<E>(private val limit: Int) : LinkedBlockingQueue<E>() {

    override val size: Int
        get() = super.size

    override fun add(element: E): Boolean {
        val added = super.add(element)
        // Trims from the head until the size fits the limit, so the oldest elements are dropped
        // first.
        while (added && size > limit) {
            try {
                super.remove()
            } catch (e: NoSuchElementException) {
                // The exception is logged and not rethrown, so add still returns true.
                Log.e(this, e)
            }
        }
        return added
    }

}
