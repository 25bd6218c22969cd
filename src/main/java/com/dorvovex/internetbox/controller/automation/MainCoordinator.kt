/*
 * Holds, in static companion state, the active automation coordinator plus at most one parent
 * coordinator that it was started from. Starting a top-level coordinator first finishes whatever
 * is current. Starting a child keeps the current one as parent. Finishing a child makes the parent
 * current again and passes it the finished child. Whether a child is running also decides if
 * navigation should follow a finished path.
 */
package com.dorvovex.internetbox.controller.automation

class MainCoordinator {
    companion object {
        private var currentCoordinator: BaseAutomationCoordinator? = null
        private var parentCoordinator: BaseAutomationCoordinator? = null

        @JvmStatic
        fun <T : BaseAutomationCoordinator> startCoordinator(coordinator: T?) {
            // If a child is running, finishing it first restores and notifies its parent. The
            // parent is then overwritten by the new coordinator, and the parent slot is left null.
            finishCurrentCoordinator()

            currentCoordinator = coordinator
            currentCoordinator?.beginPath()
        }

        @JvmStatic
        fun <T : BaseAutomationCoordinator> startCoordinatorFromCurrentCoordinator(coordinator: T) {
            // The current coordinator is kept as the parent without being finished, and only one
            // parent slot exists.
            parentCoordinator = currentCoordinator
            currentCoordinator = coordinator

            currentCoordinator?.beginPath()
        }

        @JvmStatic
        fun finishCurrentCoordinator() {
            if (currentCoordinator != null) {
                val finishedCoordinator = currentCoordinator!!
                currentCoordinator = null

                // Without a parent, current is just cleared. With one, the parent becomes current
                // again and receives the finished child, without a new beginPath().
                if (parentCoordinator != null) {
                    currentCoordinator = parentCoordinator
                    currentCoordinator?.returnFromChildCoordinator(finishedCoordinator)

                    parentCoordinator = null
                }
            }
        }

        @JvmStatic
        fun isChildCoordinator(): Boolean {
            return parentCoordinator != null
        }

        @JvmStatic
        fun shouldNavigateAfterPathFinished(): Boolean {
            return !isChildCoordinator()
        }

        @JvmStatic
        fun currentCoordinator(): BaseAutomationCoordinator? {
            return currentCoordinator
        }

        @JvmStatic
        fun coordinatorType(): BaseAutomationCoordinator.CoordinatorType {
            // Checks each known subclass in turn, and any other coordinator or null gives
            // UNDEFINED.
            return when {
                currentCoordinator is ButtonRuleCoordinator -> BaseAutomationCoordinator.CoordinatorType.BUTTON
                currentCoordinator is ScenesCoordinator -> BaseAutomationCoordinator.CoordinatorType.SCENES
                currentCoordinator is TimeBasedRuleCoordinator -> BaseAutomationCoordinator.CoordinatorType.TIMEBASED
                currentCoordinator is HolidayModeCoordinator -> BaseAutomationCoordinator.CoordinatorType.HOLIDAY
                currentCoordinator is GigasetRuleCoordinator -> BaseAutomationCoordinator.CoordinatorType.GIGASET
                currentCoordinator is SensorRulesCoordinator -> BaseAutomationCoordinator.CoordinatorType.SENSOR
                else -> BaseAutomationCoordinator.CoordinatorType.UNDEFINED
            }
        }
    }
}
