/*
 * Converts domain tag data into the design-system TagDataUI, keeping the text as it is and mapping
 * each style to the UI style with the same name.
 */
package com.bralenor.domcommons.presentation.extension

import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.models.tag.TagStyle
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI

fun TagData.toTagDataUI() = TagDataUI( text = text, style = style.toTagStyleUI())  // Convert TagData to TagDataUI

/**
 * This is private, so only toTagDataUI uses it. The when has no else branch, so a new TagStyle
 * fails to compile until a matching TagStyleUI mapping is added here.
 */
private fun TagStyle.toTagStyleUI(): TagStyleUI {
    return when (this) {
        TagStyle.StyleA2Blue -> TagStyleUI.StyleA2Blue
        TagStyle.StyleA2Red -> TagStyleUI.StyleA2Red
        TagStyle.StyleABlue -> TagStyleUI.StyleABlue
        TagStyle.StyleAInverted -> TagStyleUI.StyleAInverted
        TagStyle.StyleARed -> TagStyleUI.StyleARed
        TagStyle.StyleB -> TagStyleUI.StyleB
        TagStyle.Disabled -> TagStyleUI.Disabled
        TagStyle.StyleA2Inverted -> TagStyleUI.StyleA2Inverted
        TagStyle.StyleA2SmallBlue -> TagStyleUI.StyleA2SmallBlue
        TagStyle.StyleA2SmallInverted -> TagStyleUI.StyleA2SmallInverted
        TagStyle.StyleA2SmallRed -> TagStyleUI.StyleA2SmallRed
        TagStyle.StyleAGold -> TagStyleUI.StyleAGold
    }
}
