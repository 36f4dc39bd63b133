/*
 * Renders bounce-back terms and conditions as a single full-width column holding one text block
 * from BounceBackTermsAndConditionsData.content. The layout reads only content and ignores the
 * offer type in the data. Tags from BounceBackTCTags mark the column and the text so UI tests can
 * find them. A preview shows the component with sample wording.
 */
package com.bralenor.domtracker.presentation.components.bounceback.tac

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.domain.model.BounceBackOfferType

@Composable
fun BounceBackTCComponent(data: BounceBackTermsAndConditionsData) {
    // Content starts at the top left, and fillMaxWidth makes long terms wrap at the parent's
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular)
            .testTag(BounceBackTCTags.VIEW_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text is shown verbatim; an empty content string still produces a tagged text node.
        Text(
            text = data.content,
            modifier = Modifier.testTag(BounceBackTCTags.CONTENT_TAG),
            style = DomTextStyle.bodyBody2
        )
    }
}

/**
 * Preview only: it is 400dp wide and wrapped in a Box that adds its own padding and system-bar
 * insets, which the real component does not apply.
 */
@Preview(showBackground = true, widthDp = 400)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun BounceBackTCComponentPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular)
            .systemBarsPadding()
    ) {
        BounceBackTCComponent(
            data = BounceBackTermsAndConditionsData(
                bounceBackOfferId = BounceBackOfferType.AAA,
                content = "Limit one code and redemption per customer. Must claim offer by Sunday at store close of the week following date of purchase. Offer valid for redemption the Monday - Sunday following date of purchase. Must be redeemed online for delivery. Order subject to delivery minimum requirements. Handmade Pan Pizza will be extra. Valid for redemption at same store offer was earned and with the email address associated with this completed purchase."
            )
        )
    }
}
