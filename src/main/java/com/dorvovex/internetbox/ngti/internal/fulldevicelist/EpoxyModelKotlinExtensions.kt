/*
 * Supplies EpoxyController builder calls for the device-list screen's rows: header, device row,
 * USB storage, recommendations, offline, spacer and several empty states. Each call creates a new
 * generated model, applies the caller's lambda to it through its builder interface, and then adds
 * it to this controller. The lambda must run first, because the model needs its id and properties
 * set before it is added.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.fullDeviceListUSBEmpty(modelInitializer: FullDeviceListUSBEmptyEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListUSBEmptyEpoxyModel_()
    modelInitializer(model)
    // addTo adds the model to this controller; Epoxy accepts this only while the controller is
    // building its models, so these helpers belong inside buildModels.
    model.addTo(this)
}

fun EpoxyController.fullDeviceListOffline(modelInitializer: FullDeviceListOfflineEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListOfflineEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDeviceListHeader(modelInitializer: FullDeviceListHeaderEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListHeaderEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDeviceListRow(modelInitializer: FullDeviceListRowEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListRowEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDeviceListUSBStorage(modelInitializer: FullDeviceListUSBStorageEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListUSBStorageEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDeviceListRecommendations(modelInitializer: FullDeviceListRecommendationsEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListRecommendationsEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDeviceListEmpty(modelInitializer: FullDeviceListEmptyEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListEmptyEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDeviceListEmptySearch(modelInitializer: FullDeviceListEmptySearchEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListEmptySearchEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

/**
 * Any property the lambda leaves unset keeps the generated model's default, since the model is
 * freshly created on every call.
 */
fun EpoxyController.fullDeviceListSpacer(modelInitializer: FullDeviceListSpacerEpoxyModelBuilder.() -> Unit) {
    val model = FullDeviceListSpacerEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}
