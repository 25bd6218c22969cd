/*
 * Each function here gives EpoxyController a builder-style call for one full-details list row
 * type. It creates a new generated model, hands it to the caller's lambda as the builder receiver,
 * and then adds it to the controller. The lambda runs before addTo, so every setting, including
 * the id Epoxy needs, is in place when the model joins the controller's list.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.fullDetailsListMore(modelInitializer: FullDetailsListMoreEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListMoreEpoxyModel_()
    // The generated model is passed as the builder interface, so the lambda can use only the
    // builder's setters.
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListInfo(modelInitializer: FullDetailsListInfoEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListInfoEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListDeviceTypeHeader(modelInitializer: FullDetailsListDeviceTypeHeaderEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListDeviceTypeHeaderEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListDeviceType(modelInitializer: FullDetailsListDeviceTypeEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListDeviceTypeEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListConnection(modelInitializer: FullDetailsListConnectionEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListConnectionEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListSwitch(modelInitializer: FullDetailsListSwitchEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListSwitchEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListFooter(modelInitializer: FullDetailsListFooterEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListFooterEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

/**
 * A new model is made on each call, so calling this twice adds two separate rows.
 */
fun EpoxyController.fullDetailsListInfoTrunc(modelInitializer: FullDetailsListInfoTruncEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListInfoTruncEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}
