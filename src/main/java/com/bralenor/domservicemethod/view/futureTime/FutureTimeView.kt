/*
 * Renders the section where the user picks a future date and time: a date picker first, then
 * either a loading shimmer or a time picker, depending on whether time options are still loading.
 * Everything shown comes from FutureTimeState, and user choices leave through the
 * FutureTimeActionState callbacks. A chosen date string is converted with
 * convertDateStringToUTCMillis before it is passed on. Focus is handled here too: the time picker
 * is focused when its error label appears, and confirming or cancelling the time dialog clears
 * focus. Two previews render the filled state and the error state.
 */
package com.bralenor.domservicemethod.view.futureTime

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.data.convertDateStringToUTCMillis
import com.bralenor.domservicemethod.component.datePicker.DatePicker
import com.bralenor.domservicemethod.component.timePicker.DOMTimePicker
import com.bralenor.domservicemethod.component.timePicker.DOMTimePickerShimmer
import com.bralenor.domservicemethod.data.futureTime.FutureTimeError
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.models.DOMTimePickerActions
import com.bralenor.domservicemethod.models.DOMTimePickerData
import com.bralenor.domservicemethod.models.DOMTimePickerState
import com.bralenor.domservicemethod.models.DatePickerAction
import com.bralenor.domservicemethod.models.DatePickerData
import com.bralenor.domservicemethod.models.DatePickerState

/**
 * Defines the test tag for the parent layout of the future order.
 */
const val FUTURE_TIME_PARENT_TAG = "FUTURE_TIME_PARENT_TAG"

/**
 * A component that allows users to select a future date and time for their order.
 *
 * @param modifier Modifier for styling and layout customization.
 * @param state The state of the future time selection.
 * @param actions The actions to be performed when a date or time is selected.
 */

@Composable
fun FutureTimeView(
    modifier: Modifier = Modifier,
    state: FutureTimeState,
    actions: FutureTimeActionState,
) {
    // Captured once so the time dialog's confirm and cancel callbacks can clear focus after they
    // run.
    val focusManager: FocusManager = LocalFocusManager.current
    // Create a FocusRequester for the time picker
    val timeFocusRequester = remember { FocusRequester() }
    // The shimmer and the time selector are mutually exclusive, so the selector flag is always the
    // negation of the shimmer flag.
    val isTimeShimmerVisible = state.isTimeOptionsLoading.isTrue()
    val isTimeSelectorVisible = !isTimeShimmerVisible
    // Falls back to the TIME_IS_REQUIRED CMS text when the time error has no message, so the
    // semantics error set further down always has some text.
    val errorProne =
        state.timeError.errorMessage
            ?: cmsString(DOMCMSEnumKeys.TIME_IS_REQUIRED)

    // Builds the spoken prompt for the time control by joining three CMS strings with comma
    // separators.
    val timeSelectContentDescription = buildString {
        append(cmsString(DOMCMSEnumKeys.COLLAPSED_MESSAGE))
        append(",  ")
        append(cmsString(DOMCMSEnumKeys.SELECT_TIME_REQUIRED_BUTTON))
        append(", ")
        append(cmsString(DOMCMSEnumKeys.DOUBLE_TO_EXPAND_DATE_PICKER))
    }
    // Puts any chosen time ahead of the prompt. For example, "12:45 PM" gives "12:45 PM. "
    // followed by the prompt, while a blank time gives the prompt alone.
    val selectedTimeForA11yContentDescription = when {
        state.currentSelectedTime.isNotBlank() -> "${state.currentSelectedTime}. $timeSelectContentDescription"
        else -> timeSelectContentDescription
    }
    // Request focus for the time picker when its error label is shown
    LaunchedEffect(key1 = state.timeError.shouldShowErrorLabel, key2 = isTimeSelectorVisible) {
        // The effect also reruns when either key turns false, so both conditions are checked
        // again. The requester is attached only to the time picker's modifier, which exists only
        // while the shimmer is hidden.
        if (state.timeError.shouldShowErrorLabel && isTimeSelectorVisible) {
            timeFocusRequester.requestFocus()
        }
    }
    // this Column is used as the parent layout, which holds the views
    Column(
        modifier =
            modifier
                .testTag(FUTURE_TIME_PARENT_TAG)
                .semantics(mergeDescendants = false) {
                    // Marks only the container's own semantics node as disabled; because
                    // descendants are not merged, the children keep their own semantics.
                    disabled()
                },
    ) {
        // Keyed on actions, so the callback is rebuilt only when the actions object changes. A
        // null date is passed on as null and is not converted.
        val onDateSelected = remember(actions) {
            { date: String? ->
                actions.onDateSelected(date?.let { convertDateStringToUTCMillis(it) })
            }
        }
        // The date picker is always enabled. Its error message and label visibility come only from
        // dateError.
        DatePicker(
            data = DatePickerData(
                currentDate = state.currentSelectedDate,
                daysAheadLimit = state.daysAheadLimit,
                errorMessage = state.dateError.errorMessage,
                isNewDatePickerEnabled = state.isNewDatePickerEnabled,
            ),
            state = DatePickerState(
                shouldShowErrorLabel = state.dateError.shouldShowErrorLabel,
                isEnabled = true,
            ),
            action = DatePickerAction(
                onConfirm = onDateSelected,
            ),
        )
        // Adds vertical space between the date picker and the time section.
        Spacer(modifier = Modifier.padding(bottom = DomSize.small))
        if (isTimeShimmerVisible) {

            DOMTimePickerShimmer()
        } else {
            // This local modifier shadows the parameter and is applied only to the time picker.
            // clearAndSetSemantics replaces the picker's inner semantics with one dropdown-list
            // node.
            val modifier = Modifier
                .focusRequester(timeFocusRequester)
                .focusable()
                .clearAndSetSemantics {
                    role = Role.DropdownList
                    contentDescription = selectedTimeForA11yContentDescription
                    // The error is announced only while the time error label is visible.
                    if (state.timeError.shouldShowErrorLabel) {
                        error(errorProne)
                    }
                }

            // Reports the chosen time first, then clears focus so the control no longer stays
            // focused after the dialog closes.
            val onTimeDialogOkPress = remember(actions, focusManager) {
                { selectedTime: String ->
                    actions.onTimeSelected(selectedTime)
                    focusManager.clearFocus()
                }
            }
            // Cancelling reports nothing to the caller; it only clears focus.
            val onClickCancel = remember(focusManager) {
                {
                    focusManager.clearFocus()
                    Unit
                }
            }
            DOMTimePicker(
                modifier = modifier,
                data = DOMTimePickerData(
                    currentTime = state.currentSelectedTime,
                    errorMessage = state.timeError.errorMessage,
                    timeOptions = state.timeOptions,
                ),
                actions = DOMTimePickerActions(
                    onConfirm = onTimeDialogOkPress,
                    onDismiss = onClickCancel,
                ),
                state = DOMTimePickerState(
                    shouldShowErrorMessage = state.timeError.shouldShowErrorLabel,
                ),
            )
        }
    }
}

/**
 * Preview with a date and time already chosen and no errors.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun FutureTimeViewPreview() {
    FutureTimeView(
        modifier = Modifier,
        state = FutureTimeState(
            currentSelectedDate = "10/10/2010",
            currentSelectedTime = "12:45 PM",
        ),
        actions = FutureTimeActionState(
            onDateSelected = {},
            onTimeSelected = {},
        ),
    )
}

/**
 * Preview with both the date and time error labels shown, so the error styling and the error
 * semantics on the time control are exercised.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun FutureTimeViewErrorPreview() {
    FutureTimeView(
        modifier = Modifier,
        state = FutureTimeState(
            timeError = FutureTimeError(shouldShowErrorLabel = true),
            dateError = FutureTimeError(shouldShowErrorLabel = true),
            currentSelectedDate = "10/10/2010",
            currentSelectedTime = "12:45 PM",
        ),
        actions = FutureTimeActionState(
            onDateSelected = {},
            onTimeSelected = {},
        ),
    )
}
