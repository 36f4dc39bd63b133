/*
 * Describes a dialog's content and behaviour as plain constructor values, where title and text are
 * required and every other option has a default.
 */
package com.bralenor.dompiecraftdsm.components.dialog

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * The default title style copies DomTextStyle.mobileHeadLine2 with Medium weight. Both tracking
 * flags, cancelability and outside-touch dismissal default to true, and testTag defaults to
 * "AlertDialog".
 */
@ExcludeFromJacocoGeneratedReport
class DialogData(
    val title: String,
    val text: String,
    val titleTextStyle: TextStyle = DomTextStyle.mobileHeadLine2.copy(fontWeight = FontWeight.Medium),
    val positiveText: String? = null,
    val negativeText: String? = null,
    val showCloseButton: Boolean = false,
    val dealCode: String? = null,
    val shouldAutoTrackActionButtons: Boolean = true,
    val shouldAutoTrackDialogDisplayed: Boolean = true,
    val testTag: String = "AlertDialog",
    val isCancelable: Boolean = true,
    val isDismissOnOutsideTouch: Boolean = true
)
