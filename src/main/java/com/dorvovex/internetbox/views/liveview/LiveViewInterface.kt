package com.dorvovex.internetbox.views.liveview

import com.dorvovex.internetbox.tabs.newdesign.MainTabView
import com.dorvovex.internetbox.viewmodels.LiveViewModel

/**
 * Functions used by the Live View and its components
 */
interface LiveViewInterface {
    /**
     * Gets the ViewModel for the Live View
     */
    fun getViewModel(): LiveViewModel?

    /**
     * Removes an item from the Live View
     */
    fun removeItemById(itemIdToRemove: LiveViewItemId)

    /**
     * Adds an item into the Live View
     */
    fun addItemById(itemIdToAdd: LiveViewItemId)

    /**
     * Shows or hides the loading view
     */
    fun showLoadingView(show: Boolean)

    /**
     * Updates the scroll if needed
     */
    fun updateScrollIfNeeded(tabScrollBehaviour: MainTabView.TabScrollBehaviour? = null)

}
