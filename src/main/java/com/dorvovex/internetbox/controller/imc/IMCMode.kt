/*
 * Lists the modes getIMCMode derives, with MODE_UNDEFINED as fallback.
 */
package com.dorvovex.internetbox.controller.imc

enum class IMCMode {
    ACTIVE,
    STANDBY,
    UNCONFIGURED,
    MODE_UNDEFINED
}
