package com.weldenor.commonutilityandroid.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ScaleUtils {
    /**
     * Sets view and children paddings, margins, layout sizes and paddings to be scaled as contentView fills the container.
     * @param rootView View to scale
     * @param container Container to fill
     * @param scaleFont If true scales also the font
     */
    @JvmStatic
    fun scaleContents(rootView: View, container: View, scaleFont: Boolean) {
        scaleContents(rootView, container, rootView.width, rootView.height, scaleFont)
    }


    /**
     * Sets view and children paddings, margins, layout sizes and paddings to be scaled as contentView fills the container.
     * @param rootView View to scale
     * @param container Container to fill
     * @param width Desired width of the scaled view
     * @param height Desired height of the scaled view
     * @param scaleFont If true scales also the font
     */
    @JvmStatic
    fun scaleContents(rootView: View, container: View, width: Int, height: Int, scaleFont: Boolean) {
        // For a 1080x1920 container and 540x1200 content the scales are 2.0 and 1.6; the smaller,
        // 1.6, keeps everything inside the container.
        val xScale = container.width.toFloat() / width
        val yScale = container.height.toFloat() / height
        val scale = Math.min(xScale, yScale)
        scaleViewAndChildren(rootView, scale, 0, scaleFont)
    }


    @JvmStatic
    fun scaleViewAndChildren(root: View, scale: Float, canary: Int, scaleFont: Boolean) {
        // Retrieve the view's layout information
        val layoutParams = root.layoutParams

        // Scale the view itself
        if (layoutParams.width != -1 && layoutParams.width != -2) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and must keep their meaning, so only
            // fixed pixel sizes are scaled.
            layoutParams.width = (layoutParams.width * scale).toInt()
        }
        if (layoutParams.height != -1 && layoutParams.height != -2) {
            layoutParams.height = (layoutParams.height * scale).toInt()
        }

        // If this view has margins, scale those too
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = (layoutParams.leftMargin * scale).toInt()
            layoutParams.topMargin = (layoutParams.topMargin * scale).toInt()
            layoutParams.rightMargin = (layoutParams.rightMargin * scale).toInt()
            layoutParams.bottomMargin = (layoutParams.bottomMargin * scale).toInt()
        }

        // Set the layout information back into the view
        root.layoutParams = layoutParams

        // Scale the view's padding
        root.setPadding((root.paddingLeft * scale).toInt(), (root.paddingTop * scale).toInt(), (root.paddingRight * scale).toInt(), (root.paddingBottom * scale).toInt())

        // Scaling is applied once per call, so running it twice on the same tree compounds the
        // factor.
        if (scaleFont && root is TextView) {
            // textSize is in pixels, so it has to be set back in pixels
            root.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.textSize * scale)
        }

        if (root is ViewGroup) {
            val n = root.childCount
            for (i in 0 until n) {
                val child = root.getChildAt(i)
                // canary only counts depth and plays no other part in the scaling.
                scaleViewAndChildren(child, scale, canary + 1, scaleFont)
            }
        }
    }
}
