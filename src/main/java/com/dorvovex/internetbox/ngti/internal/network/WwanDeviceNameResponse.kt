/*
 * Contract for a response exposing a single non-null device name string.
 */
package com.dorvovex.internetbox.ngti.internal.network

interface WwanDeviceNameResponse {

  val deviceName: String
}
