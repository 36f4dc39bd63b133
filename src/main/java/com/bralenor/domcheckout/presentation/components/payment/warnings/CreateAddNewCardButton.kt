/*
 * Renders the entry for adding a new payment card and, below it, a warning that appears once the
 * saved-card limit is reached. CreateAddNewCardButton builds the label's state from reachedLimit,
 * lays the label out in a full-width clickable column, and passes the same flag to
 * ReachedLimitWarning, which animates an icon and message in or out. Both composables read their
 * text from CMS keys.
 */
package com.bralenor.domcheckout.presentation.components.payment.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@Composable
fun CreateAddNewCardButton(reachedLimit: Boolean, onAddNewCard: () -> Unit) {
    val tinySpacing = DomSize.tiny
    val xTinySpacing = DomSize.tiny
    // The colour and the enabled flag both come from reachedLimit; for example, reachedLimit =
    // true gives warmGray and enabled = false, and false gives blue and enabled = true.
    val addNewCardStyle = ClickableTextState(
        text = cmsString(DOMCMSEnumKeys.ADD_A_NEW_CARD),
        color = when {
            reachedLimit -> DomColor.warmGray
            else -> DomColor.blue
        },
        enabled = !reachedLimit
    )

    Column(
        modifier = Modifier
            .padding(top = tinySpacing, bottom = xTinySpacing)
            .clickable { if (!reachedLimit) onAddNewCard() } // handles clicks on the whole column
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClickableText(
            state = addNewCardStyle,
            action = ClickableTextAction(onClick = onAddNewCard),
            modifier = Modifier.testTag("addNewCardButton"),
        )
        // The warning sits inside the same column, so it appears under the label and shares the
        // column's padding and click area.
        ReachedLimitWarning(reachedLimit)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun CreateAddNewCardButtonPreview() {
    // The preview passes false, so the warning stays hidden and the label is blue; the trailing
    // lambda does nothing.
    CreateAddNewCardButton(
        false,
    ) {
    }
}

@Composable
fun ReachedLimitWarning(reachedLimit: Boolean) {
    val topSpacing = DomSize.spacing10
    val xTinySpacing = DomSize.xTiny
    val tinySpacing = DomSize.tiny
    // AnimatedVisibility animates the row in when reachedLimit becomes true and out when it
    // becomes false, rather than switching instantly.
    AnimatedVisibility(
        visible = reachedLimit,
        modifier = Modifier.padding(top = topSpacing)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.dom_ic_warning),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = xTinySpacing, end = tinySpacing)
                    .testTag("maximumLimitSavedCardIcon"),
                tint = DomColor.yellow700
            )
            Text(
                text = cmsString(DOMCMSEnumKeys.MAXIMUM_NUMBER_CREDIT_CARDS),
                modifier = Modifier.testTag("maximumLimitSavedCard"),
                style = DomTextStyle.labelLabel5,
                color = DomColor.yellow700,
                maxLines = 2
            )
        }
    }
}
