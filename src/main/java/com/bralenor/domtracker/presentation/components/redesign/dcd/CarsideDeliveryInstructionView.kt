/*
 * Lays out one carside delivery instruction row, with an icon placed at a horizontal guideline and
 * a text label just to its right. The caller passes the drawable and the text, and the icon's
 * start position is a fraction of the row width. The preview renders the row with a car drawable
 * and a CMS-backed string.
 */
package com.bralenor.domtracker.presentation.components.redesign.dcd

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.R

/**
 * Composable function to display Carside icon.
 *
 * @param modifier The modifier to be applied to the view.
 * @param icon Dynamic icon
 * @param text Dynamic text displaying the status.
 * @param paddingPercentage Position of the start guideline for the icon, as a fraction of the width.
 */
@Composable
fun CarsideDeliveryInstruction(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    paddingPercentage: Float = 0.25f,
) {
    // ConstraintLayout lets the icon's start follow a width-relative guideline instead of a fixed
    // padding, so the offset grows with the row width.
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxWidth()
                .testTag("CarsideDeliveryItem"),
    ) {
        // The guideline sits at this fraction of the layout width, so the default 0.25f on a
        // 400dp-wide row puts the icon's start at 100dp.
        val startGuideline = createGuidelineFromStart(paddingPercentage)
        // createRefs is destructured into exactly two references, one for each child below.
        val (imageRef, textRef) = createRefs()

        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier =
                Modifier
                    .constrainAs(imageRef) { start.linkTo(startGuideline) }
                    .testTag(""),
        )

        Text(
            text = text,
            modifier =
                Modifier
                    .constrainAs(textRef) {
                        // The text begins DomSize.xSmall after the icon's end, so it moves with
                        // the guideline.
                        start.linkTo(imageRef.end, DomSize.xSmall)
                        // Linking both top and bottom to the parent centers the text vertically
                        // within the row.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }.semantics(mergeDescendants = true) {
                    },
            color = DomColor.text300,
            textAlign = TextAlign.Center,
            style = DomTextStyle.labelLabel5.fontSize(14.sp),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CarsideDeliveryViewPreview() {
    // paddingPercentage is left at its default of 0.25f here.
    CarsideDeliveryInstruction(
        icon = R.drawable.dom_dcd_car_icon_new,
        text = DOMCMSStrings.get(DOMCMSEnumKeys.INSTRUCTIONS_PARK_ME),
    )
}
