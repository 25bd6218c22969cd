/*
 * Turns Base64 text into Bitmaps, using BitmapCache keyed by an optional id so the same image is
 * not decoded twice.
 */
package com.weldenor.commonutilityandroid.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.weldenor.commonutilityandroid.image.BitmapCache

object BitmapUtils {
    @JvmStatic
    fun String.decodeBase64IntoBitmap(): Bitmap? {
        val imageBytes = try {
            Base64.decode(this, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            // Malformed Base64 returns null; BitmapFactory also yields null when the bytes are not
            // a decodable image.
            return null
        }
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    @JvmStatic
    fun getBitmapFromBase64OrCache(base64: String, bitmapId: String?) : Bitmap? {
        var bitmap: Bitmap? = null

        if(bitmapId != null) {
            bitmap = BitmapCache.instance.retrieveBitmap(bitmapId)
        }

        if(bitmap == null) {
            bitmap = base64.decodeBase64IntoBitmap()
            // Only successful decodes with an id are cached; a null bitmapId means decoding on
            // every call.
            if(bitmapId != null && bitmap != null) {
                BitmapCache.instance.saveBitmap(bitmapId, bitmap)
            }
        }

        return bitmap
    }
}
