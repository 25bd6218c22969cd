/*
 * Record of one user's name, id and status flags; the two mutable flags start false.
 */
package com.dorvovex.internetbox.model.actions

data class HomeAppUserData(
        val friendlyName: String,
        val id: String,
        val isThisDevice: Boolean,
        val isLoggedOut: Boolean,
        var belongsToRule: Boolean = false,
        var hasLocalisationEnabled: Boolean = false

)
