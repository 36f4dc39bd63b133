/*
 * Draws a full-width banner with a stretched background image and two white lines of text stacked
 * at the top: a title over a letter-spaced description. Each line has its own test tag constant so
 * UI tests can find it, and a preview composable renders sample text.
 */
package com.bralenor.dompiecraftdsm.components.carryout3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.centralize
import com.bralenor.dompiecraftdsm.theme.letterSpace
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests look lines up by these tags, so renaming them breaks those lookups.
 */
const val RIBBON_TITLE_TAG = "ribbonTitle"
const val RIBBON_DESCRIPTION_TAG = "ribbonDescription"

/**
 * Extra letter spacing used only on the description line.
 */
val DESCRIPTION_LETTER_SPACING = 2.sp

@Composable
fun Ribbon(
    title: String,
    description: String,
) {
    Column(
        modifier =
        Modifier
            .paint(
                painterResource(id = R.drawable.dom_ribbon_background),
                contentScale = ContentScale.FillBounds,
            )
            .padding(horizontal = DomSize.regular, vertical = DomSize.tiny)
            .fillMaxWidth(fraction = 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Filling the width makes the horizontal alignment from the text style apply across the
        // whole banner, not just the text's own width.
        Text(
            text = title,
            modifier =
            Modifier
                .fillMaxWidth(fraction = 1f)
                .testTag(tag = RIBBON_TITLE_TAG),
            color = DomColor.white,
            style = DomTextStyle.desktopHeadLine2.centralize(),
        )
        Text(
            text = description,
            modifier =
            Modifier
                .fillMaxWidth(fraction = 1f)
                .testTag(tag = RIBBON_DESCRIPTION_TAG),
            color = DomColor.white,
            style =
            DomTextStyle.labelLabel5
                .centralize()
                .letterSpace(letterSpacing = DESCRIPTION_LETTER_SPACING),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun RibbonPreview() {
    Ribbon(
        title = "YOU JUST EARNED $3 OFF",
        description = "NEXT WEEK’S ONLINE CARRYOUT ORDER",
    )
}
