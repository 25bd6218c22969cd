/*
 * Contract for a response reporting an application switch state and its validity.
 */
package com.dorvovex.internetbox.ngti.internal.network

interface ApplicationSwitchResponse {

  val state: NHApplicationSwitchState

  val isValid: Boolean
}
