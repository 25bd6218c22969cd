package com.dorvovex.internetbox.controller.sonos

/**
 * Interface for handle group controller state
 *
 */
interface GroupsControllerHandler {
    /**
     * Notify finish
     *
     */
    fun handleFinished()
}
