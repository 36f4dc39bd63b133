/*
 * Shows a bottom sheet telling the user that a deal cannot be used, with a title from CMS, a
 * message and a red action button. The caller supplies the message and button label through
 * DealUnavailableBottomSheetData, and the callbacks through DealUnavailableBottomSheetAction. Two
 * preview functions build the sheet from CMS keys with empty callbacks.
 */
package com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Fixed height given to the action button through RoundedButtonStates below.
 */
private val DEALS_BOTTOM_SHEET_AVAILABLE_DEALS_BUTTON_HEIGHT = 40.dp

/**
 * The title always comes from the same CMS key, whatever data is passed, so only the message and
 * button label change between uses. The caller's modifier is applied to the inner Column, not to
 * BottomSheet itself.
 */
@Composable
fun DealUnavailableBottomSheet(
    modifier: Modifier = Modifier,
    data: DealUnavailableBottomSheetData,
    action: DealUnavailableBottomSheetAction
) {
    BottomSheet(
        data = BottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.DEAL_NO_FUTURE_ORDERS_ALLOWED_TITLE),
            showClose = true
        ),
        action = BottomSheetActionState(
            onBackPressed = action.onDismiss,
            onDismissed = action.onDismiss
        ),
        content = {
            Column(
                modifier = modifier
                    .padding(horizontal = DomSize.medium, vertical = DomSize.large)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Message text comes straight from data.message, styled as muted label text.
                Text(
                    text = data.message,
                    style = DomTextStyle.labelLabel5,
                    color = DomColor.text300
                )
                // Puts a DomSize.large gap between the message and the button.
                Spacer(modifier = Modifier.height(DomSize.large))
                // The button is always enabled; tapping it calls action.onClick and does not call
                // onDismiss.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = data.actionText,
                        enabled = true,
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                        style = DomTextStyle.labelLabel2,
                        height = DEALS_BOTTOM_SHEET_AVAILABLE_DEALS_BUTTON_HEIGHT,
                        tagIdentifier = "DealsBottomSheetSeeAvailableDealsButton"
                    ),
                    state = RoundedButtonActionState(
                        onClick = action.onClick
                    )
                )
            }
        }
    )
}

/**
 * Preview with no-op callbacks, left out of the Jacoco coverage report by its annotation. The test
 * tag on the modifier ends up on the sheet's content column.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun DealUnavailableForTimingErrorBottomSheetPreview() {
    val modifier = Modifier.testTag(tag = "BottomSheetUnavailableForTimingError")

    val data = DealUnavailableBottomSheetData(
        message = cmsString(key = DOMCMSEnumKeys.DEAL_NO_FUTURE_ORDERS_ALLOWED_MESSAGE),
        actionText = cmsString(key = DOMCMSEnumKeys.DEAL_NO_FUTURE_ORDERS_ALLOWED_PRIMARY)
    )

    DealUnavailableBottomSheet(
        modifier = modifier,
        data = data,
        action = DealUnavailableBottomSheetAction(
            onDismiss = {},
            onClick = {}
        )
    )
}

/**
 * Same layout as the preview above, filled from the same CMS message and button keys, but with its
 * own test tag on the content column.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun DealUnavailableNoFutureOrdersAllowedBottomSheetPreview() {
    val modifier = Modifier.testTag(tag = "BottomSheetNoFutureOrderAllowedError")

    val data = DealUnavailableBottomSheetData(
        message = cmsString(key = DOMCMSEnumKeys.DEAL_NO_FUTURE_ORDERS_ALLOWED_MESSAGE),
        actionText = cmsString(key = DOMCMSEnumKeys.DEAL_NO_FUTURE_ORDERS_ALLOWED_PRIMARY)
    )

    DealUnavailableBottomSheet(
        modifier = modifier,
        data = data,
        action = DealUnavailableBottomSheetAction(
            onDismiss = {},
            onClick = {}
        )
    )
}
