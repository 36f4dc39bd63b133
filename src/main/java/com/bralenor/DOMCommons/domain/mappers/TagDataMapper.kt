/*
 * Converts a tags fragment into a TagData holding text and a TagStyle. mapStyle matches the style
 * string against a fixed set of twelve known names. An unknown or null style, or missing text,
 * yields no tag at all rather than a tag with a fallback style.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.models.tag.TagStyle
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment

class TagDataMapper : Mapper<TagsFragment?, TagData?> {

    override fun map(from: TagsFragment?): TagData? {
        return from?.let {
            // Style is resolved first, so a fragment with text but an unrecognised style, such as
            // "STYLE_C", maps to null.
            val style = mapStyle(it.style)
            if (style != null) {
                // Even with a known style, null text still gives null, so every returned TagData
                // has both its text and its style set.
                it.text?.let { tagText ->
                    TagData(
                        tagText,
                        style
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Matching uses string equality and is case-sensitive: "style_b", or "STYLE_B" with
     * surrounding spaces, falls through to else and returns null.
     */
    private fun mapStyle(styleString: String?): TagStyle? {
        return when (styleString) {
            STYLE_A2_SMALL_INVERTED -> TagStyle.StyleA2SmallInverted
            STYLE_A2_SMALL_RED -> TagStyle.StyleA2SmallRed
            STYLE_A_INVERTED -> TagStyle.StyleAInverted
            STYLE_A_RED -> TagStyle.StyleARed
            STYLE_B -> TagStyle.StyleB
            STYLE_DISABLED -> TagStyle.Disabled
            STYLE_A2_SMALL_BLUE -> TagStyle.StyleA2SmallBlue
            STYLE_A2_RED -> TagStyle.StyleA2Red
            STYLE_A_BLUE -> TagStyle.StyleABlue
            STYLE_A_GOLD -> TagStyle.StyleAGold
            STYLE_A2_BLUE -> TagStyle.StyleA2Blue
            STYLE_A2_INVERTED -> TagStyle.StyleA2Inverted
            else -> null
        }
    }

    /**
     * Each constant's value equals its own name and is the exact string mapStyle compares against.
     * Adding a style needs a new constant, a branch in mapStyle and a matching TagStyle.
     */
    companion object {
        private const val STYLE_A2_SMALL_INVERTED = "STYLE_A2_SMALL_INVERTED"
        private const val STYLE_A2_SMALL_RED = "STYLE_A2_SMALL_RED"
        private const val STYLE_A_INVERTED = "STYLE_A_INVERTED"
        private const val STYLE_A_RED = "STYLE_A_RED"
        private const val STYLE_B = "STYLE_B"
        private const val STYLE_DISABLED = "STYLE_DISABLED"
        private const val STYLE_A2_SMALL_BLUE = "STYLE_A2_SMALL_BLUE"
        private const val STYLE_A2_RED = "STYLE_A2_RED"
        private const val STYLE_A_BLUE = "STYLE_A_BLUE"
        private const val STYLE_A_GOLD = "STYLE_A_GOLD"
        private const val STYLE_A2_BLUE = "STYLE_A2_BLUE"
        private const val STYLE_A2_INVERTED = "STYLE_A2_INVERTED"
    }
}
