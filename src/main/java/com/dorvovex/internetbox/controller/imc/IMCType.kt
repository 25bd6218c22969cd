/*
 * Lists the types getIMCType derives, with TYPE_UNDEFINED as fallback.
 */
package com.dorvovex.internetbox.controller.imc

enum class IMCType {
    MOBILE,
    STICK,
    TYPE_UNDEFINED
}
