/*
 * Contract for a response that reports whether it is valid and its application switch state.
 */
package nl.symevan.homengti.internal.network

interface ApplicationSwitchResponse {
    val isValid: Boolean
    val state: NHApplicationSwitchState
}
