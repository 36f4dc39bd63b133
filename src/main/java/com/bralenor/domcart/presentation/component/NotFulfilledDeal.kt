/*
 * Shows a two-button dialog asking the user to complete a deal, with the title, body and both
 * button labels looked up from CMS keys. The Dialog is composed inside AnimatedVisibility, so
 * changing visible animates it in or out. Nothing here changes visible, so hiding the dialog after
 * a click is left to the caller. The two callbacks pass straight through as the positive and
 * negative actions.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

@Composable
fun NotFulfilledDeal(
    visible: Boolean,
    onCompleteClicked: (String) -> Unit,
    onCancelClicked: (String) -> Unit,
) {
    AnimatedVisibility(visible = visible) {
        Dialog(
            data = DialogData(
                title = cmsString(DOMCMSEnumKeys.COMPLETE_YOUR_DEAL),
                text = cmsString(DOMCMSEnumKeys.ADD_THE_REQUIRED_ITEMS_TO_COMPLETE_AND_APPLY_THIS_DEAL_TO_YOUR_CART),
                positiveText = cmsString(DOMCMSEnumKeys.COMPLETE_DEAL),
                negativeText = cmsString(DOMCMSEnumKeys.CANCEL),
            ),
            actions = DialogActionsState(
                onPositiveClicked = onCompleteClicked,
                onNegativeClicked = onCancelClicked,
            ),
        )
    }
}

/**
 * The preview is excluded from the coverage report, and so are its empty lambdas, which carry the
 * same annotation.
 */
@ExcludeFromJacocoGeneratedReport
@DomThemeModePreview
@Composable
private fun NotFulfilledDealPreview() {
    NotFulfilledDeal(
        visible = true,
        onCompleteClicked = @ExcludeFromJacocoGeneratedReport {},
        onCancelClicked = @ExcludeFromJacocoGeneratedReport {},
    )
}
