/*
 * Creates MapComponent instances for a given Context and has a separate init step.
 */
package com.dorvovex.internetbox.controller.geofencing

import android.content.Context

interface MapProvider {

    fun init()

    fun getMapComponent(context: Context): MapComponent
}
