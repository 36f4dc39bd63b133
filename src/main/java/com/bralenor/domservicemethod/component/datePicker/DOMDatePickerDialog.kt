/*
 * Shows a Material3 date picker dialog while the caller's state asks for it. The picker is seeded
 * from the current date string and limited by FutureSelectableDates to today onward, optionally
 * capped by daysAheadLimit. The string is converted to UTC millis on the way in. On Continue, the
 * picker's selection is converted back to a string and passed to action.onConfirm, while Cancel
 * calls action.onDismiss. The dialog never changes state.showDialog itself, so hiding it is up to
 * the caller's callbacks.
 */
package com.bralenor.domservicemethod.component.datePicker

import com.bralenor.domservicemethod.data.convertUTCMillisToDateString
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.convertDateStringToUTCMillis
import com.bralenor.domservicemethod.models.DomDatePickerActions
import com.bralenor.domservicemethod.models.DomDatePickerData
import com.bralenor.domservicemethod.models.DomDatePickerState

/**
 * The inputs are split into display data (data), visibility (state) and the confirm and dismiss
 * callbacks (action).
 */
@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DOMDatePickerDialog(
    modifier: Modifier = Modifier,
    data: DomDatePickerData,
    state: DomDatePickerState,
    action: DomDatePickerActions,
) {
    // This early return also skips the remember call below, so the picker state is forgotten while
    // the dialog is hidden and rebuilt from data.currentDate the next time it is shown.
    if (!state.showDialog) return

    // This value is read only as the initial selection; rememberDatePickerState keeps its own
    // selection afterwards, so a changed currentDate shows up only after the dialog is hidden and
    // reopened.
    val selectedMillis = convertDateStringToUTCMillis(data.currentDate)
    // FutureSelectableDates captures today's date when it is constructed. Selectable days
    // therefore start at that day's UTC midnight and, when a limit is set, end daysAheadLimit days
    // later.
    val futureDates = FutureSelectableDates(daysAheadLimit = data.daysAheadLimit)
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = selectedMillis,
            selectableDates = futureDates,
        )

    // Because onDismissRequest does nothing, tapping outside or pressing back leaves the dialog
    // open, and only the buttons report out. Continue sends null when no day is selected,
    // otherwise the string form of the picked millis.
    DatePickerDialog(
        modifier = modifier,
        onDismissRequest = {},
        confirmButton = {
            RoundedButton(
                states =
                    RoundedButtonStates(
                        title = cmsString(DOMCMSEnumKeys.CONTINUE),
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                        style = DomTextStyle.labelLabel2,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    ),
                state =
                    RoundedButtonActionState(
                        onClick = {
                            val selectedDateMillis = datePickerState.selectedDateMillis
                            action.onConfirm(selectedDateMillis?.let { convertUTCMillisToDateString(it) })
                        },
                    ),
            )
        },
        dismissButton = {
            RoundedButton(
                states =
                    RoundedButtonStates(
                        title = cmsString(DOMCMSEnumKeys.CANCEL),
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                        style = DomTextStyle.labelLabel2,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    ),
                state =
                    RoundedButtonActionState(
                        onClick = { action.onDismiss() },
                    ),
            )
        },
        colors = DatePickerDefaults.colors(containerColor = DomColor.backgroundSecondary),
    ) {
        // With showModeToggle off there is no switch to text input, so dates are picked only from
        // the calendar grid, where selectableDates disables days outside the window.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
        )
    }
}

/**
 * Preview only: renders the dialog in its shown state with a fixed date string and no-op
 * callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewDomDatePickerDialog() {
    // The preview string carries a time part, and whatever convertDateStringToUTCMillis makes of
    // it becomes the initial selection.
    val data = DomDatePickerData(currentDate = "2025-07-30 21:17:11")
    val state = DomDatePickerState(showDialog = true)
    val actions =
        DomDatePickerActions(
            onConfirm = {},
            onDismiss = {},
        )
    DOMDatePickerDialog(
        modifier = Modifier,
        data = data,
        state = state,
        action = actions,
    )
}
