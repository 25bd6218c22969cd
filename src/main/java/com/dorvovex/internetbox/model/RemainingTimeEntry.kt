/*
 * Holds consumed and left amounts, an enable flag and a status, which default to zero, false and
 * empty.
 */
package com.dorvovex.internetbox.model

data class RemainingTimeEntry(val consumed: Int = 0,
                              val enable: Boolean = false,
                              val left: Int = 0,
                              val status: String = "")
