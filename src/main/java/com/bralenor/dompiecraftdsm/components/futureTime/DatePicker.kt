/*
 * Renders a read-only date field that shows the caller's formatted date text and opens a date
 * picker dialog when tapped. The caller owns the date: the field mirrors `state.value`, and a
 * confirmed pick is passed back through `action.onConfirm` as milliseconds. The dialog is only
 * forwarded non-null picks. Local remembered state tracks dialog visibility, focus and the
 * displayed text. The border and label colour come from error and focus. An animated error label
 * appears below the field when `state.error.enabled` is true.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can locate the field by this tag.
 */
const val DATE_PICKER_TEXT_FIELD_TAG = "DATE_PICKER_TEXT_FIELD_TAG"
internal val ARROW_ICON_SIZE = 20.dp
private val BORDER_WIDTH = 1.dp
private val ROUND_CORNER_SIZE = 12.dp
/**
 * Shared by the background and the border so both clip to the same rounded outline.
 */
private val TEXT_FIELD_SHAPE = RoundedCornerShape(ROUND_CORNER_SIZE)

@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    state: DatePickerState,
    action: DatePickerAction
){

    // Stays false until the first SideEffect runs, so focus changes reported before then are not
    // recorded.
    val isOpenDate =  remember { mutableStateOf(false) }
    // The remembered initial value is taken only once, so later changes to `state.value` reach the
    // field through the SideEffect below.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = state.value)) }
    val hasFocus = remember { mutableStateOf(false) }
    // Recomputed on every composition, so the border and label colour follow the current error
    // flag and focus flag.
    val borderColor = getBorderColor(hasFocus = hasFocus.value, hasError = state.error.enabled)
    // Set true by a tap on the field and set false again by either dialog callback.
    val showDatePickerDialog = remember { mutableStateOf(false) }

    // Keep the field text in sync with the state after each composition
    SideEffect {
        // From the first successful composition onward, focus changes are written to hasFocus.
        isOpenDate.value = true
        // Replacing the value only when the text differs avoids a state write, and the extra
        // recomposition it triggers, on every composition. For example, if `state.value` goes from
        // "10/10/2010" to "11/10/2010", the next SideEffect swaps in "11/10/2010".
        if (textFieldValueState.value.text != state.value) {
            textFieldValueState.value = TextFieldValue(text = state.value)
        }
    }

    Column {
        TextField(
            value = textFieldValueState.value,
            onValueChange = { _ ->
                //DO NOTHING
            },
            modifier = modifier
                .testTag(DATE_PICKER_TEXT_FIELD_TAG)
                .designTextField(borderColor = borderColor)
                .onFocusChanged { focusState ->
                    if (isOpenDate.value) {
                        // Feeds getBorderColor, so focus turns the border blue unless an error is
                        // showing.
                        hasFocus.value = focusState.isFocused
                    }
                }
                .clickable { showDatePickerDialog.value = true },
            enabled = false,
            readOnly = true,
            textStyle = DomTextStyle.bodyBody1,
            label = {
                Text(
                    text = stringResource(id = R.string.select_date),
                    color = borderColor
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(ARROW_ICON_SIZE)
                )
            },
            shape = RoundedCornerShape(ROUND_CORNER_SIZE),
            colors = TextFieldDefaults.colors(
                disabledTextColor = DomColor.text300,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        AnimatedVisibility(visible = state.error.enabled) {
            // A null errorMessage falls back to the `date_is_required` string resource.
            ErrorLabel(
                modifier = Modifier.padding(top = DomSize.XSmall),
                state = ErrorLabelState(state.error.errorMessage?: stringResource(id = R.string.date_is_required))
            )
        }
    }
    // The dialog is always composed, outside the Column. Its visibility is controlled only by
    // showDatePickerDialog through DomDatePickerState.
    DomDatePickerDialog(
        state = DomDatePickerState(showDatePickerDialog.value),
        action = DomDatePickerActions(
            onConfirm = { timeInMillis ->
                showDatePickerDialog.value = false
                timeInMillis?.let { action.onConfirm(it) }
            },
            onDismiss = { showDatePickerDialog.value = false }
        )
    )
}

/**
 * Preview with no error enabled, so the border is warm gray.
 */
@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun PreviewDomDatePicker(){
    DatePicker(
        state = DatePickerState(
            value = "10/10/2010",
            error = FutureTimeError()
        ),
        action = DatePickerAction(onConfirm = {})
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun PreviewDomDatePickerError(){
    DatePicker(
        state = DatePickerState(
            value = "10/10/2010",
            error = FutureTimeError(enabled = true)
        ),
        action = DatePickerAction(onConfirm = {})
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun PreviewDomDatePickerErrorCustom(){
    DatePicker(
        state = DatePickerState(
            value = "10/10/2010",
            error = FutureTimeError(
                enabled = true,
                errorMessage = "This is required"
            )
        ),
        action = DatePickerAction(onConfirm = {})
    )
}

/**
 * The background is drawn first and the border on top, both with TEXT_FIELD_SHAPE.
 */
private fun Modifier.designTextField(borderColor: Color) = this
    .background(color = DomColor.white, shape = TEXT_FIELD_SHAPE)
    .fillMaxWidth()
    .border(
        width = BORDER_WIDTH,
        color = borderColor,
        shape = TEXT_FIELD_SHAPE
    )
    .wrapContentHeight()

/**
 * Error outranks focus. For example, with hasError=true and hasFocus=true the result is red800;
 * with hasError=false and hasFocus=true it is blue; with both false it is warmGray.
 */
private fun getBorderColor(hasFocus: Boolean, hasError: Boolean): Color {
    return if (hasError) DomColor.red800 else if (hasFocus) DomColor.blue else DomColor.warmGray
}
