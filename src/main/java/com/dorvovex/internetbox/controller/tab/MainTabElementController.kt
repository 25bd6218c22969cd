/*
 * Base class that ties a tab's observer registration to its view: observers are registered when
 * the page is selected, or on attach if isTabVisible is true, and unregistered on detach and when
 * the page is unselected.
 */
package com.dorvovex.internetbox.controller.tab

abstract class MainTabElementController {
    abstract fun isTabVisible(): Boolean
    abstract fun registerObservers()
    abstract fun unregisterObservers()

    open fun onTabViewAttachedToWindow() {
        if (isTabVisible()) {
            onTabViewAttachedToWindowWhenTabVisible()
        }
    }

    private fun onTabViewAttachedToWindowWhenTabVisible() {
        registerObservers()
    }

    open fun onTabViewDetachedFromWindow() {
        unregisterObservers()
    }

    open fun onTabViewPageSelected() {
        registerObservers()
    }

    open fun onTabViewPageUnselected() {
        unregisterObservers()
    }
}
