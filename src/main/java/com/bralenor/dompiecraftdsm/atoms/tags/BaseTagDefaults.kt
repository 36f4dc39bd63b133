/*
 * Supplies one shared starting BaseTagData, and callers override fields with copy(), as the
 * preview does for text.
 */
package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.foundation.shape.RoundedCornerShape

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.opacity70
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@ExcludeFromJacocoGeneratedReport
internal object BaseTagDefaults {
    /**
     * These defaults give an uppercased, red, glowing tag with solid colours, since gradientColor
     * is null. The text starts empty, so a caller that copies without setting text gets an empty
     * label.
     */
    val data = BaseTagData(
        text = "",
        textStyle = DomTextStyle.labelLabel4,
        textColor = DomColor.dough100,
        uppercased = true,
        shape = RoundedCornerShape(DomSize.buttonCornerSize),
        backgroundColor = DomColor.brandAccessibleRed,
        borderColor = DomColor.backgroundPrimary.opacity70(),
        borderWidth = DomSize.buttonBorderSize,
        glowColor = DomColor.redGlow,
        glowBorderRadius = DomSize.spacing50,
        gradientColor = null
    )
}
