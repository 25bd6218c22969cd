/*
 * Builder-style helpers for wlan-test-improvement models. Each creates the generated model,
 * configures it with the caller's block and adds it to the receiving controller. The opt-in covers
 * the experimental @BuilderInference used on every block parameter.
 */
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package com.dorvovex.internetbox.ngti.internal.wlantestimprovement

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.wlanTestImprovementInfo(
    @BuilderInference modelInitializer: WlanTestImprovementInfoEpoxyModelBuilder.() -> Unit) {
  // apply runs the block before addTo, so the model is fully configured when the controller
  // receives it.
  WlanTestImprovementInfoEpoxyModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.wlanTestImprovementHeader(
    @BuilderInference modelInitializer: WlanTestImprovementHeaderEpoxyModelBuilder.() -> Unit) {
  WlanTestImprovementHeaderEpoxyModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.wlanTestImprovementTitle(
    @BuilderInference modelInitializer: WlanTestImprovementTitleEpoxyModelBuilder.() -> Unit) {
  WlanTestImprovementTitleEpoxyModel_().apply(modelInitializer).addTo(this)
}
