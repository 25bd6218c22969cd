/*
 * Declares the read-only status flags a camera controller exposes to callers.
 */
package com.dorvovex.internetbox.controller.camera

interface CameraControllerInterface{
    val isVendorAuthorizationFailed: Boolean
    val isCommunicationError: Boolean
    val isReadyForStreaming: Boolean
}
