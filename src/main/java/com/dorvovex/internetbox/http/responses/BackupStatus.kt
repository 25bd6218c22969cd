/*
 * Backup states read from responses; Gson matches the exact constant names.
 */
package com.dorvovex.internetbox.http.responses

enum class BackupStatus {
    Idle,
    Utdata
}
