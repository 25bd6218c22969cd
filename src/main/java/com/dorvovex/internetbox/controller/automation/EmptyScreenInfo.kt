/*
 * Bundles the title, description, icon and two optional button labels for an empty-state screen.
 */
package com.dorvovex.internetbox.controller.automation

data class EmptyScreenInfo(
    val title: String?,
    val description: String?,
    val iconText: String?,
    val iconResId: Int,
    var buttonText: String = "",
    var button2Text: String = ""
)
