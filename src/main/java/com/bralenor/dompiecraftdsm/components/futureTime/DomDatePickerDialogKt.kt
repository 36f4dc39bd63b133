/*
 * Shows a Material 3 date picker dialog while the caller's DomDatePickerState has showDialog set,
 * and reports the outcome through DomDatePickerActions. The OK button passes the picker's selected
 * date in milliseconds, possibly null, and the cancel button calls onDismiss. Neither button hides
 * the dialog itself, so the caller must set showDialog to false in its callbacks. The picker's
 * selection state lives only while the dialog is composed. A preview renders it open with no-op
 * callbacks.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DomDatePickerDialog(
    modifier: Modifier = Modifier,
    state: DomDatePickerState,
    action: DomDatePickerActions,
) {
    // Nothing is drawn or remembered while hidden; visibility is controlled entirely by the
    // caller's state.
    if (!state.showDialog) return

    // Because this runs only after the early return, each reopening starts with no date selected
    // instead of the previous pick.
    val dateState = rememberDatePickerState()
    // Only the container colour differs from the default date picker colours
    val dateDialogColors: DatePickerColors = DatePickerDefaults.colors(
        containerColor = DomColor.backgroundSecondary,
    )

    DatePickerDialog(
        modifier = modifier,
        onDismissRequest = { },
        confirmButton = {
            RoundedButton(
                states = RoundedButtonStates(
                    stringResource(R.string.ok_caps),
                    contentColor = DomColor.red,
                    containerColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                ),
                state = RoundedButtonActionState {
                    // This is null when the user confirms without selecting a date, so onConfirm
                    // must handle that case.
                    action.onConfirm(dateState.selectedDateMillis)
                }
            )
        },
        dismissButton = {
            RoundedButton(
                states = RoundedButtonStates(
                    title = stringResource(R.string.cancel_caps),
                    contentColor = DomColor.red,
                    containerColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                ),
                state = RoundedButtonActionState {
                    action.onDismiss()
                }
            )
        },
        colors = dateDialogColors,
        content = {
            DatePicker(
                state = dateState,
                showModeToggle = false,
            )
        }
    )
}

/**
 * Kept out of coverage reports because it only serves the design-time preview.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun PreviewDomDatePickerDialog() {
    // showDialog must be true here, or the early return would leave the preview empty.
    DomDatePickerDialog(
        modifier = Modifier,
        state = DomDatePickerState(
            showDialog = true
        ),
        action = DomDatePickerActions(
            onConfirm = {_ ->  },
            onDismiss = { },
        ),
    )
}
