/*
 * Holds share text paired with a fixed plain-text MIME type.
 */
package com.weldenor.commonutilityandroid.models

class ShareData(var shareDescription: String) {
    val attachmentType: String = "text/plain"
}
