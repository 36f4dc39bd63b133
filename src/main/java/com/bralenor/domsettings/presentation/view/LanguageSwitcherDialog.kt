/*
 * Shows a one-button dialog whose title, body and button label are CMS strings, with the title
 * upper-cased; the caller's LanguageSwitcherDialogAction supplies the confirm and displayed
 * callbacks.
 */
package com.bralenor.domsettings.presentation.view

import androidx.compose.runtime.Composable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domsettings.DOMCMSEnumKeys
import com.bralenor.domsettings.domain.LanguageSwitcherDialogAction

/**
 * Passed as the dialog's testTag, so anything that finds this dialog by tag depends on this exact
 * value.
 */
const val LANGUAGE_SWITCHER_DIALOG_TAG = "LanguageSwitcherDialog"
/**
 * Dialog to indicate language changes.
 * @param action indicates the language action to perform
 */
@Composable
fun LanguageSwitcherDialog(
    action: LanguageSwitcherDialogAction
) {
    // Only positiveText is supplied, paired with onConfirm as the positive click handler;
    // onDialogDisplayed is handed to the dialog as its displayed callback.
    Dialog(
        data = DialogData(
            title = cmsString(DOMCMSEnumKeys.LANGUAGE_SWITCHER_DIALOG_TITLE).uppercase(),
            text = cmsString(DOMCMSEnumKeys.LANGUAGE_SWITCHER_DIALOG_BODY),
            positiveText = cmsString(DOMCMSEnumKeys.OK),
            testTag = LANGUAGE_SWITCHER_DIALOG_TAG
        ),
        actions = DialogActionsState(
            onPositiveClicked = action.onConfirm,
            onDialogDisplayed = action.onDialogDisplayed
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun LanguageSwitcherDialogPreview() {
    // Preview with empty callbacks, so confirming or displaying the dialog does nothing.
    LanguageSwitcherDialog(
        action = LanguageSwitcherDialogAction(
            onConfirm = {},
            onDialogDisplayed = {}
        )
    )
}
