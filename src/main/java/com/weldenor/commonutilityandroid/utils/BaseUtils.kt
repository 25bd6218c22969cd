/*
 * Static helpers: file-type checks that ask the PackageManager how many activities can handle a
 * MIME type, storage and memory queries, toolbar switch setup, and conversion of an int IPv4
 * address to text. The IP path relies on reverse to turn a big-endian byte array into the order
 * the int stores its octets. Both toolbar helpers tag the switch with MASTER_SWITCH_TAG so it can
 * later be found by tag.
 */
package com.weldenor.commonutilityandroid.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.view.extended.ExSwitch

import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException

open class BaseUtils {
    companion object {

        const val USER_AGENT = "RemoteNAS"
        private const val TAG = "BaseUtils"
        /**
         * Lowercase extensions without a dot; contains is case sensitive, so PNG is not matched
         * here and falls through to the PackageManager query.
         */
        private val BASIC_SUPPORTED_EXTENSIONS = listOf(
            "bmp",
            "gif",
            "jpg",
            "png",
            "webp"
        )
        @JvmField
        val MASTER_SWITCH_TAG: Any = "master_switch"

        @JvmStatic
        fun getNumberOfOptionsToOpenTheFile(
            context: Context,
            extension: String,
            send: Boolean
        ): Int {
            val packageManager = context.packageManager
            var mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val testIntent: Intent
            // Unknown extensions use the wildcard type with ACTION_SEND regardless of send; known
            // ones use SEND or VIEW per the flag, e.g. pdf with send false queries ACTION_VIEW for
            // application/pdf.
            if (mimeType == null) {
                mimeType = "*/*"
                testIntent = Intent(Intent.ACTION_SEND)
            } else if (send) {
                testIntent = Intent(Intent.ACTION_SEND)
            } else {
                testIntent = Intent(Intent.ACTION_VIEW)
            }

            testIntent.type = mimeType
            // Counts activities matching with the default category; 0 means nothing on the device
            // handles the request.
            return packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).size
        }

        @JvmStatic
        fun canDisplayFile(
            context: Context,
            extension: String,
            send: Boolean
        ): Boolean {
            // Short-circuits on the built-in list, so png returns true without querying the
            // PackageManager.
            return BASIC_SUPPORTED_EXTENSIONS.contains(extension) || getNumberOfOptionsToOpenTheFile(
                context,
                extension,
                send
            ) > 0

        }


        /* Checks if external storage is available for read and write  */
        @JvmStatic
        fun checkSDCard(): Boolean {
            return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }

        /* Returns half of the currently available RAM (in bytes) */
        @JvmStatic
        val availableRAM: Long
            get() {
                val mi = ActivityManager.MemoryInfo()
                val activityManager = AppHolder.getSystemService(
                    Context.ACTIVITY_SERVICE
                ) as ActivityManager
                activityManager.getMemoryInfo(mi)
                // Halves the system's available memory, e.g. 3,000,000,000 free bytes gives
                // 1,500,000,000.
                return mi.availMem / 2
            }

        /* Prepares master switch and adds it to activity toolbar */
        @JvmStatic
        fun prepareMasterSwitchToolbar(activity: Activity, toolbar: Toolbar): SwitchCompat {
            val actionBarSwitch = SwitchCompat(activity)
            // Raw pixels, not dp, since setPadding takes pixel values; only the right edge is
            // padded.
            val padding = 20
            actionBarSwitch.setPadding(0, 0, padding, 0)
            actionBarSwitch.tag = MASTER_SWITCH_TAG
            toolbar.addView(
                actionBarSwitch, Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL or Gravity.RIGHT
                )
            )
            return actionBarSwitch
        }

        /* Prepares master ExSwitch switch and adds it to activity toolbar */
        @JvmStatic
        fun prepareMasterExSwitchToolbar(activity: Activity, toolbar: Toolbar): ExSwitch {
            val actionBarSwitch = ExSwitch(activity)
            val padding = 20
            actionBarSwitch.setPadding(0, 0, padding, 0)
            actionBarSwitch.tag = MASTER_SWITCH_TAG
            toolbar.addView(
                actionBarSwitch, Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL or Gravity.RIGHT
                )
            )
            return actionBarSwitch
        }

        @JvmStatic
        fun reverse(pArray: ByteArray?) {
            if (pArray == null) {
                return
            }

            var i = 0
            var j = pArray.size - 1
            var tmp: Byte
            // Two indices move inward swapping the ends until they meet; null, empty and
            // one-element arrays are left unchanged.
            while (j > i) {
                tmp = pArray[j]
                pArray[j] = pArray[i]
                pArray[i] = tmp
                j--
                i++
            }
        }

        @JvmStatic
        fun formatIpAddress(ip: Int): String? {
            var formatedIP: String? = null
            val l = ip.toLong()
            try {
                // Extracts bytes from most to least significant, then reverses them, so the lowest
                // byte of ip becomes the first octet: 0x0100A8C0 gives C0 A8 00 01, formatted as
                // 192.168.0.1. toByte keeps only the low 8 bits, so negative ints work too.
                var byteArray = ByteArray(4) { i -> (l shr (24 - 8 * i)).toByte() }
                reverse(byteArray)
                val inetIP = InetAddress.getByAddress(byteArray)
                formatedIP = inetIP.hostAddress
            } catch (e: UnknownHostException) {
                // On UnknownHostException the error is logged and null is returned.
                Log.d(TAG, e)
            }

            return formatedIP
        }
    }
}
