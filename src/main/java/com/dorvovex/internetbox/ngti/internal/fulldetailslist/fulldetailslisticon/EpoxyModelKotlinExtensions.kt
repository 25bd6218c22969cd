/*
 * Extends EpoxyController with one call per icon row kind: top, info, bottom and carousel. Each
 * call creates a fresh generated model and configures it through the lambda. The model is added to
 * the controller only after configuration, so the lambda must set everything the row needs.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.fullDetailsListIconInfo(modelInitializer: FullDetailsListIconInfoEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListIconInfoEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListIconTop(modelInitializer: FullDetailsListIconTopEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListIconTopEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

fun EpoxyController.fullDetailsListIconBottom(modelInitializer: FullDetailsListIconBottomEpoxyModelBuilder.() -> Unit) {
    val model = FullDetailsListIconBottomEpoxyModel_()
    modelInitializer(model)
    model.addTo(this)
}

/**
 * Follows the same create, configure and add steps as its neighbours, but uses the carousel model
 * and builder types.
 */
fun EpoxyController.fullDetailsListIconCarousel(modelInitializer: FullDetailsListIconCarouselModelBuilder.() -> Unit) {
    val model = FullDetailsListIconCarouselModel_()
    modelInitializer(model)
    model.addTo(this)
}
