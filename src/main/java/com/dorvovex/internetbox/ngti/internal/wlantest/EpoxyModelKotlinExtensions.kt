/*
 * Builder-style helpers that let an EpoxyController add wlan-test models. Each helper creates the
 * generated model, applies the caller's block to configure it, then adds it to the receiving
 * controller. The file-level opt-in covers the experimental @BuilderInference on each block
 * parameter.
 */
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package com.dorvovex.internetbox.ngti.internal.wlantest

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.wlanTestTopology(
  @BuilderInference modelInitializer: WlanTestTopologyEpoxyModelBuilder.() -> Unit
) {
  WlanTestTopologyEpoxyModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.wlanTestTest(
  @BuilderInference modelInitializer: WlanTestTestEpoxyModelBuilder.() -> Unit
) {
  WlanTestTestEpoxyModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.wlanTestSpacer(
  @BuilderInference modelInitializer: WlanTestSpacerEpoxyModelBuilder.() -> Unit
) {
  WlanTestSpacerEpoxyModel_().apply(modelInitializer).addTo(this)
}
