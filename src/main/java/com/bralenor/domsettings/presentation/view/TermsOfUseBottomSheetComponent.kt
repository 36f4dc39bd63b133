/*
 * Shows terms-of-use text in a bottom sheet titled from a string resource, sending both its
 * dismiss and cancel actions to the caller's onClose.
 */
package com.bralenor.domsettings.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.terms.TermsOfUseView
import com.bralenor.domsettings.R

const val TRACKER_ERROR_TOAST_TAG = "TrackerErrorToastTag"

@Composable
fun TermsOfUseBottomSheetComponent(content: String, onClose: () -> Unit) {
    BottomSheet(
        bottomSheetDataState = BottomSheetDataState(
            title = stringResource(id = R.string.dom_tracker_terms_of_use_screen_title),
            skipPartiallyExpanded = true,
        ),
        bottomSheetActionState = BottomSheetActionState(
            onDismiss = { onClose.invoke() },
            onCancel = { onClose.invoke() }
        ),
    ) {
        // The caller's text goes unchanged into the view as its scrollable body, so long terms
        // scroll inside the sheet.
        TermsOfUseView(
            scrollableContent = content
        )
    }
}
