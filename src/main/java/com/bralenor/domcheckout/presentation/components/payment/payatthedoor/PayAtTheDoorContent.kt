/*
 * Shows the pay-at-the-door disclaimers in a column that is aligned to the top and start. The
 * column holds a small gap, then the cash disclaimer, then a tiny gap, then the card disclaimer.
 * Both texts come from CMS keys and use the same body style and primary text colour. The caller's
 * modifier applies only to the outer column, and the content test tag is chained after it. The
 * inner spacers and texts build their own modifiers. A preview composes it with the default
 * modifier.
 */
package com.bralenor.domcheckout.presentation.components.payment.payatthedoor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Each test tag marks one node: the whole column, the cash text or the card text.
 */
internal const val PAY_AT_THE_DOOR_CONTENT_TAG = "pay_at_the_door_content_tag"
internal const val PAY_AT_THE_DOOR_CASH_DESCRIPTION_TAG = "pay_at_the_door_cash_description_tag"
internal const val PAY_AT_THE_DOOR_CARD_DESCRIPTION_TAG = "pay_at_the_door_description_tag"

/**
 * Shows the cash and card disclaimers for paying at the door
 */
@Composable
internal fun PayAtTheDoorContent(modifier: Modifier = Modifier) {
    Column(
        modifier =
        modifier.testTag(PAY_AT_THE_DOOR_CONTENT_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The small spacer comes before the first text, so the content never starts flush with
        // whatever sits above the column.
        Spacer(modifier = Modifier.height(DomSize.small))
        Text(
            text = cmsString(DOMCMSEnumKeys.PAY_AT_THE_DOOR_CASH_DISCLAIMER),
            style = DomTextStyle.bodyBody2,
            color = DomColor.textPrimary,
            modifier = Modifier.testTag(PAY_AT_THE_DOOR_CASH_DESCRIPTION_TAG)
        )
        // The smaller tiny gap separates the two disclaimers, keeping them closer to each other
        // than to the content above.
        Spacer(modifier = Modifier.height(DomSize.tiny))
        Text(
            text = cmsString(DOMCMSEnumKeys.PAY_AT_THE_DOOR_CARD_DISCLAIMER),
            style = DomTextStyle.bodyBody2,
            color = DomColor.textPrimary,
            modifier = Modifier.testTag(PAY_AT_THE_DOOR_CARD_DESCRIPTION_TAG)
        )
    }
}


/**
 * This preview is only for design-time rendering and is left out of coverage reports.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PayAtTheDoorContentPreview() {
    PayAtTheDoorContent()
}
