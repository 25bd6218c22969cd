/*
 * Gives each device-details Epoxy model a Kotlin DSL entry point on EpoxyController. Every
 * function creates a fresh generated model, runs the caller's initializer block on it as a builder
 * receiver, and only then adds it to the controller, so the block is where its attributes get set.
 * Because the functions are inline, the lambda is inlined at each call site. Models are appended
 * in call order, so the order of calls inside buildModels decides the order of the list.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models

import com.airbnb.epoxy.EpoxyController

/**
 * Built and added like every other helper here; each function differs only in its generated model
 * class and builder type.
 */
inline fun EpoxyController.unpair(modelInitializer:
                              UnpairModelBuilder.() -> Unit) {
    val model = UnpairModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.ledBrightness(modelInitializer:
                                     LedBrightnessModelBuilder.() -> Unit) {
    val model = LedBrightnessModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.deviceInfo(modelInitializer:
                                             DeviceInfoModelBuilder.() -> Unit) {
    val model = DeviceInfoModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.rootNode(modelInitializer:
                                    RootNodeModelBuilder.() -> Unit) {
    val model = RootNodeModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.name(modelInitializer:
                                NameModelBuilder.() -> Unit) {
    val model = NameModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.message(modelInitializer:
                                   MessageModelBuilder.() -> Unit) {
    val model = MessageModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.cableInfo(modelInitializer:
                                     CableInfoModelBuilder.() -> Unit) {
    val model = CableInfoModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.simpleLedBrightness(modelInitializer:
                                               SimpleLedBrightnessModelBuilder.() -> Unit) {
    val model = SimpleLedBrightnessModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.currentNode(modelInitializer:
                                       CurrentNodeModelBuilder.() -> Unit) {
    val model = CurrentNodeModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.header(modelInitializer:
                                  HeaderModelBuilder.() -> Unit) {
    val model = HeaderModel_()
    model.modelInitializer()
    model.addTo(this)
}


inline fun EpoxyController.noConnectedDevices(modelInitializer:
                             NoConnectedDevicesModelBuilder.() -> Unit) {
    val model = NoConnectedDevicesModel_()
    model.modelInitializer()
    model.addTo(this)
}


/**
 * Like the other models, a spacer lands in the list at the point where it is called, between the
 * models added before and after it.
 */
inline fun EpoxyController.spacer(modelInitializer:
                                  SpacerModelBuilder.() -> Unit) {
    val model = SpacerModel_()
    model.modelInitializer()
    model.addTo(this)
}
