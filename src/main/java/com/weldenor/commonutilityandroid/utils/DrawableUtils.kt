package com.weldenor.commonutilityandroid.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.appcompat.view.ContextThemeWrapper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.image.BitmapCache

/**
 * <p>
 *     A set of utility methods for @{@link Drawable} which can be found in @{@link DrawableUtils} singleton class.
 * </p>
 */
object DrawableUtils {

    /**
     * Generates bitmap object for existing @{@link Drawable} object and saves it in @{@link BitmapCache} that can be claimed to be used from same program instance.
     * @param drawable  target @{@link Drawable} object to be converted to bitmap
     * @param width     target bitmap width
     * @param height    target bitmap height
     * @param bitmapId  name under which resulting @{@link Bitmap} will be stored in @{@link BitmapCache}
     */
    @Deprecated("use only for Android app widget and setColorFilter until is fixed in API")
    @JvmStatic
    fun generateBitmap(drawable: Drawable, width: Int, height: Int, bitmapId: String?): Bitmap? {
        // A drawable that already holds a bitmap returns that bitmap unchanged, so width, height
        // and bitmapId are ignored and nothing is cached.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        var canvas: Canvas? = null
        var bitmap: Bitmap? = null

        // With a non-null id, a cached bitmap is reused and redrawn over, so callers sharing an id
        // share one bitmap and its earlier pixels.
        if (bitmapId != null) {
            bitmap = BitmapCache.instance.retrieveBitmap(bitmapId)
        }

        if(bitmap == null) {
            // Only a newly created bitmap takes width and height; a cached one keeps the size it
            // was created with.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            if (bitmapId != null) {
                BitmapCache.instance.saveBitmap(bitmapId, bitmap)
            }
        }

        bitmap?.let { canvas = Canvas(it) }

        canvas?.let {
            // Bounds come from the canvas, meaning the actual bitmap size, not the requested width
            // and height.
            drawable.setBounds(0 /*left*/, 0 /*top*/, it.width /*right*/, it.height /*bottom*/)
            drawable.draw(it)
        }

        return bitmap
    }

    @JvmStatic
    fun getVectorDrawableWithTheme(id: Int, themeId: Int): VectorDrawableCompat {
        val ctw = ContextThemeWrapper(AppHolder.context, themeId)
        // VectorDrawableCompat.create returns null when the resource cannot be loaded; this turns
        // that into an exception so the return type stays non-null.
        return VectorDrawableCompat.create(AppHolder.resources, id, ctw.theme) ?: throw NullPointerException()
    }
}
