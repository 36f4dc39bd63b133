/*
 * Renders the cart's remove-item dialog from a RemoveItemDialogCartUIState. Its data part (title
 * and three action texts) and its state part (three button callbacks) are unpacked into the
 * design-system MultiOptionDialog. A preview builds a sample state from CMS strings.
 */
package com.bralenor.domcart.presentation.view.removeitemdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData

@Composable
fun RemoveItemDialog(state: RemoveItemDialogCartUIState?) {
    // Nothing is shown until a dialog state is available
    if (state == null) return
    // Texts and callbacks are passed by position in first, second, third order, so each text lines
    // up with the callback in the same position.
    MultiOptionDialog(
        MultiOptionDialogData(
            state.data.title,
            state.data.firstActionText,
            state.data.secondActionText,
            state.data.thirdActionText,
        ),
        MultiOptionDialogAction(
            state.state.firstButtonAction,
            state.state.secondButtonAction,
            state.state.thirdButtonAction,
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RemoveItemDialogPreview() {
    // The second action text is omitted, so it takes whatever default RemoveItemDialogData
    // declares, and the title reuses the first action's CMS key.
    val data = RemoveItemDialogData(
        title = cmsString(DOMCMSEnumKeys.REMOVE_REWARD),
        firstActionText = cmsString(DOMCMSEnumKeys.REMOVE_REWARD),
        thirdActionText = cmsString(DOMCMSEnumKeys.CANCEL),
    )
    val actions = RemoveItemDialogState(
        firstButtonAction = {},
        secondButtonAction = {},
        thirdButtonAction = {},
    )

    RemoveItemDialog(
        RemoveItemDialogCartUIState(data = data, state = actions),
    )
}
