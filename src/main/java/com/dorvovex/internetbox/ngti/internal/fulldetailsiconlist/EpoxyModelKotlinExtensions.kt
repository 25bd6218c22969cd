/*
 * Adds a DSL call that makes a new icon-list model, lets the lambda configure it, then adds it to
 * this controller.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.fullDetailsIconList(modelInitializer: FullDetailsIconListEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsIconListEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}
