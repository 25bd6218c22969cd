/*
 * A warning dialog that switches its custom view between a running preloader and a result icon.
 * PROGRESS shows only the preloader. SUCCESS shows a green checkmark and FAILURE a red exclamation
 * mark, and both hide the preloader.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.utils.ImageUtils
import pl.droidsonroids.gif.GifImageView

open class ProgressAndResultInfoDialog (
        builder: MaterialDialog.Builder,
        dialogData: DialogData?
) : WarningDialog(builder, dialogData) {

    enum class ResultDialogType {
        SUCCESS, FAILURE, PROGRESS
    }

    override fun setProgressResultDialogType(type:ResultDialogType?) {
        // The custom view has to be a ViewGroup that holds both the image and the preloader. A
        // null type is handled like FAILURE: the icon is shown in red and the preloader is hidden.
        val imageView = (customView as ViewGroup).findViewById<ImageView>(R.id.image)

        if (type == ResultDialogType.PROGRESS) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(if (type == ResultDialogType.SUCCESS) R.drawable.icon_home_checkmark_circle else R.drawable.icon_home_exclamation_mark)
            ImageUtils.setColorFilter(imageView, if (type == ResultDialogType.SUCCESS) R.color.jade_green else R.color.interaction_red)
        }
        (customView as ViewGroup).findViewById<GifImageView>(R.id.preloader).visibility = if (type == ResultDialogType.PROGRESS) View.VISIBLE else View.GONE


    }

}
