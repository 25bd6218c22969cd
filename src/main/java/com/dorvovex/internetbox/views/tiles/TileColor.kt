/*
 * Pairs each tile colour with a lowercase name and an index into a colour set.
 */
package com.dorvovex.internetbox.views.tiles

enum class TileColor(val colorName: String, val colorSetIndex: Int) {
    PETROL("petrol", 0),
    APPLE("apple", 1),
    TURQOISE("turqoise", 2),
    PINK("pink", 3),
    IRIS("iris", 4),
    ORCHID("orchid", 5)
}
