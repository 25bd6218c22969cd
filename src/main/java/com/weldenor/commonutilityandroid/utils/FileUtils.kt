/*
 * Deletes files and directory trees, creates a file only when it is absent, and tests whether a
 * path opens from the app's assets, logging outcomes through the shared Log. Companion members
 * marked @JvmStatic let Java call them as statics, and the asset check needs AppHolder's resources
 * to be ready.
 */
package com.weldenor.commonutilityandroid.utils

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

import java.io.File
import java.io.IOException
import java.io.InputStream

open class FileUtils: com.weldenor.commonutilityjava.utils.FileUtils() {

    companion object {
        private var TAG = "FileUtils"

        @JvmStatic
        fun recursiveDeleteFile(file: File) {
            if (file.isDirectory) {
                // An empty or unlistable directory is removed at once; otherwise its children are
                // deleted first, depth first, because a directory can only be deleted once it is
                // empty.
                if (file.list() == null || file.list().size == 0) {
                    file.delete()
                    Log.d(TAG, "Directory is deleted : " + file.absolutePath)
                } else {
                    val files = file.list()
                    for (temp in files) {
                        val fileDelete = File(file, temp)
                        recursiveDeleteFile(fileDelete)
                    }
                    // The directory is listed again after the loop, so it is removed only if every
                    // child was actually deleted.
                    if (file.list().size == 0) {
                        file.delete()
                        Log.d(TAG, "Directory is deleted : " + file.absolutePath)
                    }
                }
            } else {
                file.delete()
                Log.d(TAG, "File is deleted : " + file.absolutePath)
            }
        }

        /**
         * Creates new file if file don't exists
         * @param logsFile
         */
        @JvmStatic
        fun createFileIfNotExist(logsFile: File): File {
            // The same File comes back whether it already existed, was created, or creation threw.
            if (!logsFile.exists()) {
                try {
                    logsFile.createNewFile()
                } catch (e: IOException) {
                    Log.e("FileUtils", e)
                }
            }
            return logsFile
        }

        /**
         * Check if a path in assets exist
         * @param pathInAssetsDir should be a path from "assets" folder and relative one (e.g., "map.png")
         * @return true if path exists
         */
        @JvmStatic
        fun isAssetExists(pathInAssetsDir: String?): Boolean {
            if (pathInAssetsDir != null) {
                val am = AppHolder.resources.assets

                var ins: InputStream? = null
                try {
                    // Opening the stream is the existence test: a missing asset throws, which is
                    // logged and falls through to false, and the finally block closes the stream
                    // even after the early return.
                    ins = am.open(pathInAssetsDir)
                    if (ins != null) {
                        return true
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "isAssetExists", e.message)
                } finally {
                    if (ins != null) {
                        try {
                            ins.close()
                        } catch (e: IOException) {
                            Log.w(TAG, "isAssetExists", e.message)
                        }
                    }
                }
            }
            return false
        }

    }
}
