/*
 * Shows a date picker above a time picker, and the time picker lists only the slots that fall more
 * than an hour after the current clock. Values come in through FutureTimeState, and choices go
 * back out through the FutureTimeActionState callbacks. While time options are loading, a shimmer
 * placeholder takes the time picker's place. Two previews render the view with and without the
 * error flags.
 */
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
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Tag on the root Column, so UI tests can find the whole component.
 */
const val FUTURE_TIME_PARENT_TAG = "FUTURE_TIME_PARENT_TAG"

@Composable
fun FutureTimeView(
    modifier: Modifier = Modifier,
    state: FutureTimeState,
    actions: FutureTimeActionState
) {
    // Read here so that confirming or dismissing the time picker can clear focus from the form.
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
        // Only an explicit true shows the shimmer; any other value renders the filtered picker.
        if (state.isTimeOptionsLoading == true) {
            DomTimePickerShimmer()
        } else {
            // Only offer time slots that are more than an hour from now
            val filteredTimeSlots = state.timeOptions.mapNotNull { slot ->
                val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
                // Slots must match "h:mm a" in the default locale, for example "2:30 PM" parses to
                // 14:30; a slot in another form throws here, because mapNotNull does not catch it.
                val selectedTime = LocalTime.parse(slot, formatter)
                // The slots belong to the selected MM/dd/yyyy date, or to today while none is set.
                val selectedDate = if (state.date.isBlank()) LocalDate.now()
                else LocalDate.parse(state.date, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault()))
                val currentTime = LocalDateTime.now()
                // The clock is read once per slot. If it is 13:20 on the selected date, the cutoff
                // is 14:20, so "2:15 PM" is dropped and "2:30 PM" is kept.
                val oneHourFromNow = currentTime.plusHours(1)
                // Date and time are compared together, so a cutoff past midnight falls on the next
                // day and a later date keeps all its slots.
                if (selectedDate.atTime(selectedTime).isAfter(oneHourFromNow)) {
                    slot
                } else {
                    null
                }
            }
            // Confirming passes the chosen slot up before clearing focus; dismissing only clears
            // focus.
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
    // Sets both error flags, so the error state of each field is rendered.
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
    // Leaves the error fields at their FutureTimeState defaults.
    FutureTimeView(
        modifier = Modifier,
        state = FutureTimeState(
            date = "10/10/2010",
            time = "12:45 PM"
        ),
        actions = FutureTimeActionState(onDateSelected = {}, onTimeSelected = {})
    )
}
