/*
 * Home presence values; Gson writes each constant by its name, IN or OUT.
 */
package com.dorvovex.internetbox.http.requests

enum class GeofencingHomeStatus {
    IN,
    OUT
}
