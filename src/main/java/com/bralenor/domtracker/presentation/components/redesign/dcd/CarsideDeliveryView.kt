/*
 * Builds the carside delivery information card as a Compose UI. All its text comes from CMS
 * lookups, and its icons are drawable resources. The card holds a centred title, a centred
 * description, and three instruction rows stacked top to bottom. Test tags from
 * CarsideDeliveryViewTags are attached to the card, the title and the description. A private
 * preview function renders the card with no arguments.
 */
package com.bralenor.domtracker.presentation.components.redesign.dcd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.trademark
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.R

/**
 * Takes no parameters, so every instance shows the same layout. Only the CMS values decide what
 * text appears.
 */
@Composable
fun CarsideDeliveryView() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(CarsideDeliveryViewTags.DCD_V2_CONTENT_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.medium, vertical = DomSize.xSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The CMS title is uppercased first, and then trademark() is applied to the uppercased
            // string. The empty semantics block with mergeDescendants makes the title a single
            // accessibility node.
            Text(
                text = cmsString(DOMCMSEnumKeys.DOMINOS_CARSIDE_DELIVERY).uppercase()
                    .trademark(),
                modifier = Modifier
                    .padding(all = DomSize.small)
                    .align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) {}
                    .testTag(CarsideDeliveryViewTags.DCD_V2_TITLE_TAG),
                color = DomColor.blue,
                style = DomTextStyle.subHeadSubHead2,
            )

            // Escaped sequences are turned into real newlines first, so the second replace can
            // also collapse them. For example, "A\\n\\nB" becomes "A\n\nB" and then "A\nB".
            // Because replace is not overlapping, three newlines in a row become two.
            Text(
                // CMS text may contain escaped line breaks
                text = DOMCMSStrings.get(DOMCMSEnumKeys.YOU_SELECTED_DOMINOS_CARSIDE)
                    .replace("\\n", "\n")
                    .replace("\n\n", "\n"),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) {}
                    .testTag(CarsideDeliveryViewTags.DCD_V2_DESCRIPTION_TAG),
                color = DomColor.text300,
                style = DomTextStyle.labelLabel5.fontSize(14.sp),
                textAlign = TextAlign.Center
            )
            // Modifier chains are immutable values, so this one padding modifier can be passed to
            // all three rows. Each row gets the same vertical spacing.
            val instructionModifier = Modifier.padding(vertical = DomSize.xSmall)

            // The rows appear in this fixed order: park, tap the button, then the delivery step.
            CarsideDeliveryInstruction(
                modifier = instructionModifier,
                icon = R.drawable.dom_dcd_car_icon_new,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.INSTRUCTIONS_PARK_ME)
            )

            CarsideDeliveryInstruction(
                modifier = instructionModifier,
                icon = R.drawable.dom_dcd_tap_button_icon_new,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.TAP_IM_HERE_BUTTON)
            )

            CarsideDeliveryInstruction(
                modifier = instructionModifier,
                icon = R.drawable.dom_dcd_deliver_to_you_icon_new,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.WELL_BRING_IT_OUT_TO_YOU)
            )
        }
    }
}

/**
 * Renders the card with no arguments and is excluded from the coverage report.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CarsideDeliveryViewPreview() {
    CarsideDeliveryView()
}
