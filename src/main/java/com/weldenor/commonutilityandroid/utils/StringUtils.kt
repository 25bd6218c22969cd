package com.weldenor.commonutilityandroid.utils

import android.text.TextUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityjava.utils.BaseTextUtils
import java.io.File
import java.util.StringTokenizer
import kotlin.text.Charsets

open class StringUtils: BaseTextUtils() {
    companion object {
        const val EMPTY_STRING = ""
        /** Length of a MAC address without separators. */
        const val MAC_ADDRESS_LENGTH = 12

        /**
         * Returns the [File] object of the location file name
         *
         * @param fileName name of file
         * @return File
         */
        @JvmStatic
        fun getFileByUri(fileName: String): File? {
            // Returns null when there is no current activity or the external files directory is
            // unavailable.
            return AppHolder.getCurrentActivity()?.getExternalFilesDir(null)?.let {
                // The name is appended with no separator, so fileName must start with one, e.g.
                // "/log.txt".
                val logFilePath: String = it.path + fileName
                FileUtils.createFileIfNotExist(File(logFilePath))
            }
        }

        /**
         * Formats a MAC-like address to a MAC address format.
         *
         * A divisionChar is used to separate pairs of characters (`'-'`, `':'`). Returns the String
         * representation of the formatted MAC address.
         *
         * @param address the address in a MAC-like format without any separations.
         * @return the formatted representation of the MAC address.
         */
        @JvmStatic
        fun toMACAddressFormat(address: String, divisionChar: Char): String {
            if (TextUtils.isEmpty(address))
                return address
            var formattedMAC = address
            // Input longer than twelve characters is cut to the first twelve before separators are
            // added.
            if (address.length > MAC_ADDRESS_LENGTH) {
                formattedMAC = formattedMAC.substring(startIndex = 0, endIndex = MAC_ADDRESS_LENGTH)
            }
            // Each pair gets a trailing separator, e.g. "001A2B3C4D5E" with ':' becomes
            // "00:1A:2B:3C:4D:5E:", and the next line drops the final ':'.
            formattedMAC = formattedMAC.replace("(.{2})".toRegex(), "$1$divisionChar")
            return formattedMAC.substring(startIndex = 0, endIndex = formattedMAC.length - 1)
        }

        /**
         * Checks if string is [null] or [android.text.TextUtils.isEmpty].
         *
         * @param string - the string.
         * @return true if string is [null] or [android.text.TextUtils.isEmpty], else otherwise
         */
        @JvmStatic
        fun isNullOrEmpty(string: String?): Boolean {
            return android.text.TextUtils.isEmpty(string)
        }

        /**
         * Checks if string is not [isNullOrEmpty] and contains
         * specified "stringToFind" parameter.
         *
         * @param string            - the string.
         * @param stringToFind      - the String object to look for.
         * @return true if string is not empty and contains stringToFind, false otherwise
         */
        @JvmStatic
        fun isNotNullAndContains(string: String?, stringToFind: String?): Boolean {
            // Returns false for a null or empty string, checked before the string is dereferenced.
            return !isNullOrEmpty(string) && stringToFind != null && string!!.contains(stringToFind)
        }

        /**
         * Constructs string without spaces.
         *
         * @param word - the string.
         * @return string without spaces
         */
        @JvmStatic
        fun removeSpaces(word: String): String {
            return word.replace(" ", "")
        }

        /**
         * Lets callers pass a nullable string where a non-null one is required.
         */
        @JvmStatic
        fun emptyIfNull(string: String?): String {
            return string ?: EMPTY_STRING
        }

        /**
         * Joins a subset from a collection's values using a delimiter.
         * @param list the collection
         * @param delimiter the delimiter to use, ", " for example
         * @param start the start of the range
         * @param stop the stop of the range
         * @return a new String instance
         */
        @JvmStatic
        fun join(list: Collection<String>, delimiter: String, start: Int, stop: Int): String {
            // Only items whose position is in [start, stop) are joined, e.g. [a, b, c, d] with
            // start 1 and stop 3 gives "b, c". The result is empty when the range holds no item.
            val sb = StringBuilder()
            var current = 0
            for (item in list) {
                if (current >= start && current < stop) {
                    // A delimiter goes before every joined item except the first one in range.
                    if (current > start) {
                        sb.append(delimiter)
                    }
                    sb.append(item)
                }
                current++
            }
            return sb.toString()
        }

        /**
         * Joins a list with separator
         * @param separator the divider
         * @return a new String instance
         */
        @JvmStatic
        fun joinToString(list: List<String>, separator: String): String{
            return list.joinToString(separator = separator)
        }

        /**
         * Check if string can be split with delimiter [name] on tokens, which size will be not more than [maxBytesCount]
         * @param name to split
         * @param maxBytesCount max count of bytes in token
         * @return true if all tokens match, false is case of at least one token mismatch
         */
        @JvmStatic
        fun isTokensByteSizeCorrect(name: String?, maxBytesCount: Int): Boolean{
            // A null name counts as valid.
            if(name == null){
                return true
            }
            // Every character of name is also a delimiter and delimiters are returned, so each
            // token is one UTF-16 character and its UTF-8 size is checked alone.
            val st = StringTokenizer(name, name, true)
            while (st.hasMoreTokens()) {
                val replaceSymbol = st.nextToken()
                val charArray = replaceSymbol.toByteArray(Charsets.UTF_8)
                if (charArray.size > maxBytesCount) {
                    return false
                }
            }
            return true
        }
    }
}
