/*
 * Kotlin DSL helpers for the booster reception Epoxy models: each creates the generated model,
 * applies the caller's builder block to it, then adds it to the controller.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.boosterReceptionDirection(modelInitializer:
             BoosterReceptionDirectionModelBuilder.() -> Unit) {
    val model = BoosterReceptionDirectionModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.boosterReceptionIdleState(modelInitializer:
             BoosterReceptionIdleStateModelBuilder.() -> Unit) {
    val model = BoosterReceptionIdleStateModel_()
    model.modelInitializer()
    model.addTo(this)
}
