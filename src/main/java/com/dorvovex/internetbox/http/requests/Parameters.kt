/*
 * Body of EnableTetheringRequest's parameters, with the flag sent as "EnableTethering".
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

class Parameters(@SerializedName("EnableTethering") val enable: Boolean)
