/*
 * Connection states read from responses; Gson matches each constant by its name.
 */
package com.dorvovex.internetbox.http.responses

enum class ConnectionStatus {
    NotPresent,
    Unconfigured,
    Disconnected,
    Connected,
    Undefined
}
