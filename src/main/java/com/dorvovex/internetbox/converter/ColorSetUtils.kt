/*
 * Maps tile colour names, name initials and random picks to colour-set indexes or TileColor
 * values, and maps indexes 0 to 5 to background and foreground colour resources.
 */
package com.dorvovex.internetbox.converter

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.tiles.TileColor
import kotlin.random.Random

object ColorSetUtils {

    /**
     * Keyed by colorName; if two TileColor values share a name, the later one in values() wins.
     */
    private val nameToTileColorMap =
        mapOf(*TileColor.values().map { it.colorName to it }.toTypedArray())

    @JvmStatic
    fun getColorSetIndexFromColorName(tileColorName: String?): Int {
        // Null, blank and unknown names all fall back to index 0.
        return if (tileColorName.isNullOrBlank()) {
            0
        } else nameToTileColorMap[tileColorName]?.colorSetIndex ?: 0
    }

    /**
     * Only the first character counts, upper-cased; for example "anna" gives 'A' and so index 4,
     * while blank input, digits and unlisted letters give 3.
     */
    fun getColorSetIndexFromInitials(initials: String?): Int {
        return if (initials.isNullOrBlank()) {
            3
        } else when (initials.first().uppercaseChar()) {

            'E', 'F', 'K', 'Q' -> 0

            'J', 'N', 'O', 'Y', 'Z' -> 1

            'D', 'G', 'M', 'X' -> 2

            'A', 'B', 'C', 'W' -> 4

            'H', 'P', 'S', 'T', 'V' -> 5

            else -> 3

        }
    }

    /**
     * Returns the name of the first TileColor with that index, or null if none has it.
     */
    fun getColorNameFromColorSetIndex(colorSetIndex: Int): String? =
        TileColor.values().firstOrNull { it.colorSetIndex == colorSetIndex }?.colorName

    @JvmStatic
    fun getTileColorFromName(tileColorName: String?): TileColor? {
        // A null name or a name missing from the map yields a random colour, so despite the
        // nullable return type this never returns null.
        return tileColorName?.let {
            nameToTileColorMap[it]
        } ?: getRandomTileColor()
    }

    @JvmStatic
    fun getRandomTileColor(): TileColor = TileColor.values()[Random.nextInt(TileColor.values().size)]

    @JvmStatic
    fun colorForBack(colorSet: Int): Int = when (colorSet) {
        0 -> R.color.dusty_blue
        1 -> R.color.pale_olive_green
        2 -> R.color.greeny_blue
        3 -> R.color.rose_pink
        4 -> R.color.perrywinkle
        5 -> R.color.orchid
        else -> R.color.white
    }


    @JvmStatic
    fun colorForFront(colorSet: Int): Int = when (colorSet) {
        0 -> R.color.light_navy
        1 -> R.color.sick_green
        2 -> R.color.topaz
        3 -> R.color.lipstick
        4 -> R.color.bluey_purple
        5 -> R.color.warm_purple
        else -> R.color.white
    }
}
