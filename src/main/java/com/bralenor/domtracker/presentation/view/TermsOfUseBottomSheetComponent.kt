/*
 * Shows the terms of use in a design-system bottom sheet titled with the CMS terms-of-use string,
 * with TermsOfUseView as its body. Closing the sheet is left to the caller through onClose.
 */
package com.bralenor.domtracker.presentation.view

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseView
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.domtracker.DOMCMSEnumKeys

const val TRACKER_ERROR_TOAST_TAG = "TrackerErrorToastTag"

/**
 * The view model is passed through unchanged to TermsOfUseView. The caller hides the sheet in
 * response to onClose.
 */
@Composable
fun TermsOfUseBottomSheetComponent(
    viewModel: TermsOfUseViewModel,
    onClose: () -> Unit
) {
    // Back and close both call onClose, so either dismisses the sheet the same way; the sheet
    // opens fully, with no half-height stop.
    BottomSheet(
        data = BottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.TERMS_OF_USE),
            showClose = true
        ),
        action = BottomSheetActionState(
            onBackPressed = { onClose() },
            onDismissed = { onClose() }
        ),
        content = {
            TermsOfUseView(viewModel)
        }
    )
}
