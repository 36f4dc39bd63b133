/*
 * Renders a payment-screen control for choosing a different card, driven by two flags and a
 * callback. UseOtherCardButton stacks a choice between a clickable link and a static label above a
 * limit warning. Only the link forwards taps to onAddNewCard, and only when it is enabled. The
 * preview draws every flag combination in one column.
 */
package com.bralenor.domcheckout.presentation.components.payment.warnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
public fun UseOtherCardButton(
    reachedLimit: Boolean,
    showLink: Boolean,
    onAddNewCard:  () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = DomSize.tiny, bottom = DomSize.tiny)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Worked cases: showLink=true, reachedLimit=false gives an enabled link; showLink=false,
        // reachedLimit=true still gives a link, but disabled; both false gives the plain label.
        when {
            // The link stays visible but disabled once the card limit is reached
            showLink || reachedLimit -> UseOtherCardLink(!reachedLimit) { onAddNewCard() }
            else -> UseOtherCardLabel()
        }
        // Called on every render with the raw flag, whichever branch above was chosen.
        ReachedLimitWarning(reachedLimit)
    }
}

@Preview
@Composable
fun UseOtherCardButtonPreview() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // These four calls cover all four combinations of reachedLimit and showLink, in that
        // argument order.
        UseOtherCardButton(false, false, {})
        UseOtherCardButton(false, true, {})
        UseOtherCardButton(true, false, {})
        UseOtherCardButton(true, true, {})
    }
}

@Composable
fun UseOtherCardLabel() {
    // The label has no click handling, so onAddNewCard is unreachable in this branch.
    Text(
        modifier = Modifier.testTag("useOtherCardLabel"),
        text = cmsString(DOMCMSEnumKeys.USE_OTHER_CARD),
        color = DomColor.text300,
        style =  DomTextStyle.bodyBody1Bold
    )
}

@Composable
private fun UseOtherCardLink(enabled: Boolean, onAddNewCard: () -> Unit) {
    ClickableText(
        modifier = Modifier.testTag("useOtherCardLink"),
        state = ClickableTextState(
            text = cmsString(DOMCMSEnumKeys.USE_OTHER_CARD),
            color = if(enabled) DomColor.blue else DomColor.warmGray,
            enabled = enabled,
        ),
        action = ClickableTextAction(
            onClick = {
                onAddNewCard()
            }
        )
    )
}
