package com.weldenor.commonutilityandroid.image

import android.graphics.Bitmap

import androidx.collection.LruCache

/**
 * Bitmap cache for bitmaps
 */
class BitmapCache private constructor() {

    private val lru: LruCache<String, Bitmap>

    /**
     * Sizes are counted in kilobytes because LruCache takes an int limit, and a byte count of the
     * heap could overflow an int.
     */
    init {
        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use part of available memory
        val cacheSize = maxMemory / 8

        lru = object : LruCache<String, Bitmap>(cacheSize) {
            // A bitmap under 1 KB counts as 0, so many small bitmaps do not use up the budget.
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // The cache size will be measured in kilobytes rather than number of items
                return bitmap.byteCount / 1024
            }
        }
    }

    fun retrieveBitmap(bitmapId: String): Bitmap? {
        return lru.get(bitmapId)
    }

    /**
     * An existing entry under the same id is replaced. Once over budget, the least recently used
     * entries are evicted.
     */
    fun saveBitmap(bitmapId: String, bitmap: Bitmap) {
        lru.put(bitmapId, bitmap)
    }

    companion object {

        /**
         * Returns a synchronized bitmap cache with default size as 1/8 memory size
         */
        val instance: BitmapCache by lazy {
            Holder.bitmapCache
        }
    }

    /**
     * The holder object is created only when first used, so the heap size is read only when the
     * cache is first requested.
     */
    private object Holder {
        val bitmapCache =
            BitmapCache()
    }
}
