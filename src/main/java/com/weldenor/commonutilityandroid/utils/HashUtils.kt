/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal text.
 */
package com.weldenor.commonutilityandroid.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {
    // MD5 String
    @JvmStatic
    fun md5(input: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(input.toByteArray())
            val digest = md.digest()
            val hexString = StringBuffer()
            for (b in digest) {
                // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes ff rather
                // than ffffffff.
                hexString.append(Integer.toHexString(0xFF and b.toInt()))
            }

            return hexString.toString()
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
        }

        return ""
    }
}
