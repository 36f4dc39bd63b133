package com.bralenor.dompiecraftdsm.components.futureTime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

const val FUTURE_TIME_PARENT_TAG = "FUTURE_TIME_PARENT_TAG"

@Composable
fun FutureTimeView(
    modifier: Modifier = Modifier,
    state: FutureTimeState,
    actions: FutureTimeActionState
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.testTag(FUTURE_TIME_PARENT_TAG),
    ) {
        DatePicker(
            state = DatePickerState(
                value = state.date,
                error = state.dateError
            ),
            action = DatePickerAction(
                { actions.onDateSelected(it) }
            )
        )
        Spacer(modifier = Modifier.padding(bottom = DomSize.small))
        // A null loading flag is treated as not loading, so the picker shows whatever timeOptions
        // holds.
        if (state.isTimeOptionsLoading == true) {
            DomTimePickerShimmer()
        } else {
            // Only offer time slots that are more than an hour from now
            val filteredTimeSlots = state.timeOptions.mapNotNull { slot ->
                val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
                // Parsing uses the device's default locale, so the AM/PM marker in a slot must
                // match that locale; a slot in any other shape makes LocalTime.parse throw
                // DateTimeParseException.
                val selectedTime = LocalTime.parse(slot, formatter)
                // The current time is read on every recomposition, so the list shrinks as the
                // clock passes slot times while this view stays on screen.
                val currentTime = LocalTime.now()
                val oneHourFromNow = currentTime.plusHours(1)
                // The comparison is by clock time only, ignoring the selected date. Near midnight
                // plusHours(1) wraps, so at 11:30 PM the cutoff is 12:30 AM and almost every slot
                // passes. The filter also applies when a future date is chosen.
                if (selectedTime.isAfter(oneHourFromNow)) {
                    slot
                } else {
                    null
                }
            }
            DomTimePicker(
                actions = DomTimePickerActions(
                    onConfirm = {
                        actions.onTimeSelected(it)
                        focusManager.clearFocus()
                    },
                    onDismiss = { focusManager.clearFocus() }
                ),
                state = DomTimePickerState(
                    value = state.time,
                    error = state.timeError,
                    timeOptions = filteredTimeSlots
                )
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun FutureTimeViewErrorPreview() {
    FutureTimeView(
        modifier = Modifier,
        state = FutureTimeState(
            date = "10/10/2010",
            time = "12:45 PM",
            dateError = FutureTimeError(true),
            timeError = FutureTimeError(true)
        ),
        actions = FutureTimeActionState(onDateSelected = {}, onTimeSelected = {})
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun FutureTimeViewPreview() {
    FutureTimeView(
        modifier = Modifier,
        state = FutureTimeState(
            date = "10/10/2010",
            time = "12:45 PM"
        ),
        actions = FutureTimeActionState(onDateSelected = {}, onTimeSelected = {})
    )
}
