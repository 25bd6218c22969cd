package com.weldenor.commonutilityandroid.utils

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.models.ShareData

import java.io.File

object ShareDataUtils {

    /**
     * Function to open the share text chooser
     * @param shareData data that should be shared
     */
    @JvmStatic
    fun openShareTextChooser(shareData: ShareData) {
        openShareTextAndFileChooser(shareData, null)
    }

    /**
     * Function to open the share file chooser
     * @param shareData data that should be shared
     * @param fileToSend file that should be shared
     */
    @JvmStatic
    fun openShareTextAndFileChooser(shareData: ShareData, fileToSend: File?) {
        val activity = AppHolder.currentActivity
        // Nothing happens while no activity is current.
        activity?.apply {
            startActivity(Intent.createChooser(prepareShareFileIntent(shareData, fileToSend), null))
        }
    }

    /**
     * Prepares the share intent
     * @param shareData data that should be shared
     * @param fileToSend file that should be shared
     */
    private fun prepareShareFileIntent(shareData: ShareData, fileToSend: File?): Intent {
        val activity = AppHolder.currentActivity

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = shareData.attachmentType
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareData.shareDescription)

        fileToSend?.apply {
            val fileUri: Uri =
                FileProvider.getUriForFile(
                    activity!!,
                    "com.dorvovex.internetbox.dev.provider",
                    fileToSend
                )
            addFileToIntent(shareIntent, fileUri)
        }
        return shareIntent
    }

    private fun addFileToIntent(shareIntent: Intent, fileUri: Uri) {
        // Without this flag the receiving app cannot read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
    }
}
