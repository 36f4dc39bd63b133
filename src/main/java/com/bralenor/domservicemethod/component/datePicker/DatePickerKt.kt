/*
 * Shows a read-only date field with a dropdown arrow, a button-style accessibility label and an
 * animated error label beneath it. DatePicker builds the visible text with toDisplayDate, the
 * screen-reader text with toLocalizedAccessibleDate and CMS strings, and the label and border
 * color with getBorderColor. A tap on the overlay, or an accessibility click, sets
 * requestFocusChange, which is handed to DOMDatePickerDialog as its state. Confirm or dismiss
 * clears that flag, and confirm also passes the chosen value on to action.onConfirm. The preview
 * functions call DatePicker with a fixed sample date and different error, required and new-format
 * settings.
 */
package com.bralenor.domservicemethod.component.datePicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.extensions.addPostfixIfIsRequired
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.models.DatePickerAction
import com.bralenor.domservicemethod.models.DatePickerData
import com.bralenor.domservicemethod.models.DatePickerState
import com.bralenor.domservicemethod.models.DomDatePickerActions
import com.bralenor.domservicemethod.models.DomDatePickerData
import com.bralenor.domservicemethod.models.DomDatePickerState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Shared by the semantics block and the clickable overlay, so both report the same role.
 */
private val ROLE_BUTTON = Role.Button

private val ROUND_CORNER_SIZE = DomSize.small
/**
 * Used by both background and border in designTextField, so the fill and the outline follow the
 * same rounded corners.
 */
private val TEXT_FIELD_SHAPE = RoundedCornerShape(ROUND_CORNER_SIZE)
private val BORDER_WIDTH = DomSize.minimal
val ARROW_ICON_SIZE = DomSize.medium
/**
 * Applied to the outer Box, which carries the merged semantics, not to the inner text field.
 */
const val DATE_PICKER_TEXT_FIELD_TAG = "DATE_PICKER_TEXT_FIELD_TAG"

/**
 * Date picker component for adding date to any forms.
 *
 * @param modifier the [Modifier] to be applied to this Component.
 * @param data the [DatePickerData] object containing the data necessary to be displayed in the UI.
 * @param state the [DatePickerState] object containing the states validation for date picker.
 * @param action the [DatePickerAction] object with available actions for across ui and apis.
 */
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    data: DatePickerData,
    state: DatePickerState,
    action: DatePickerAction,
) {
    // Starts false and is set true by the SideEffect after the first composition is applied. Until
    // then, focus events are ignored, so the border cannot turn blue during initial layout.
    var hasComposed by remember { mutableStateOf(false) }
    val displayValue = toDisplayDate(data.currentDate, data.isNewDatePickerEnabled)
    // Keyed on displayValue, so a new currentDate rebuilds the field state with the new text
    // instead of keeping the old one.
    var textFieldValue by remember(displayValue) { mutableStateOf(TextFieldValue(displayValue)) }
    var isFocused by remember { mutableStateOf(false) }

    // An error outranks focus, so a focused field that shows an error still gets the red border.
    val borderColor = getBorderColor(isFocused, state.shouldShowErrorLabel)
    // Set true by a tap or an accessibility click, and reset to false by both dialog callbacks, so
    // each later tap can set it true again.
    var requestFocusChange by remember { mutableStateOf(false) }
    val isRequired = state.isRequired
    val datePickerTitle = DOMCMSEnumKeys.SELECT_DATE.cmsString()
    val labelText = datePickerTitle.addPostfixIfIsRequired(isRequired)
    // For required fields the label reads the date first, then the lowercased title, then the
    // required text. With a US default locale, "10/10/2010" gives "Oct 10, 2010" at the start.
    // Optional fields announce only the title, without the date.
    val voiceOverLabel =
        if (isRequired) {
            buildString {
                append(
                    toLocalizedAccessibleDate(data.currentDate).ifEmpty {
                        DOMCMSEnumKeys.NO_DATE_SELECTED.cmsString()
                    }
                )
                // Locale.ROOT keeps lowercasing independent of the device locale, whose case rules
                // can change letters such as "I".
                append(
                    ", ${datePickerTitle.lowercase(
                        locale = Locale.ROOT,
                    )}, ${DOMCMSEnumKeys.REQUIRED.cmsString()}",
                )
            }
        } else {
            datePickerTitle
        }

    // Marks the first composition as done and keeps the field text in sync with the displayed date.
    SideEffect {
        hasComposed = true
        // The check avoids writing state that already matches, which would otherwise schedule a
        // needless recomposition.
        if (textFieldValue.text != displayValue) {
            textFieldValue = TextFieldValue(displayValue)
        }
    }

    Column {
        // clearAndSetSemantics drops the children's semantics, so screen readers see one button
        // with voiceOverLabel instead of a text field and an icon.
        Box(
            modifier =
                modifier
                    .testTag(DATE_PICKER_TEXT_FIELD_TAG)
                    .designTextField(borderColor)
                    .clearAndSetSemantics {
                        role = ROLE_BUTTON
                        contentDescription = voiceOverLabel
                        text = AnnotatedString(labelText)
                        onClick {
                            // A disabled field leaves the flag untouched, so the dialog state
                            // stays false.
                            if (state.isEnabled) {
                                requestFocusChange = true
                            }
                            // Returns whether the accessibility action was handled; a disabled
                            // field ignores it.
                            state.isEnabled
                        }
                    },
        ) {
            // The field is read-only and ignores edits, so its text changes only through
            // displayValue. Its own borders are transparent because the outer Box draws the border
            // in borderColor.
            OutlinedTextField(
                value = textFieldValue,
                onValueChange = {},
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Focus changes are only tracked after the first composition.
                            if (hasComposed) {
                                // Drives borderColor, which also colors the label text.
                                isFocused = it.isFocused
                            }
                        },
                enabled = state.isEnabled,
                readOnly = true,
                textStyle = DomTextStyle.bodyBody1,
                label = {
                    Text(
                        text = labelText,
                        color = borderColor,
                    )
                },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.size(ARROW_ICON_SIZE),
                    )
                },
                shape = RoundedCornerShape(ROUND_CORNER_SIZE),
                colors =
                    OutlinedTextFieldDefaults.colors(
                        disabledTextColor = DomColor.text300,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                        disabledBorderColor = Color.Transparent,
                    ),
            )

            // Overlay over the read-only field that opens the dialog on tap.
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .clickable(enabled = state.isEnabled, role = ROLE_BUTTON) {
                            // Only sets the flag; the dialog reads it through DomDatePickerState
                            // below.
                            requestFocusChange = true
                        },
            )
        }

        // When errorMessage is null, the CMS DATE_IS_REQUIRED text is shown instead.
        AnimatedVisibility(visible = state.shouldShowErrorLabel) {
            ErrorLabel(
                Modifier.padding(top = DomSize.xSmall),
                ErrorLabelState(data.errorMessage ?: DOMCMSEnumKeys.DATE_IS_REQUIRED.cmsString()),
            )
        }
    }

    // Composed on every pass, whatever the flag holds. onConfirm clears the flag before forwarding
    // the chosen value, and onDismiss only clears it.
    DOMDatePickerDialog(
        data = DomDatePickerData(data.currentDate, data.daysAheadLimit),
        state = DomDatePickerState(requestFocusChange),
        action =
            DomDatePickerActions(
                onConfirm = {
                    requestFocusChange = false
                    action.onConfirm(it)
                },
                onDismiss = { requestFocusChange = false },
            ),
    )
}

/**
 * Error is checked before focus. For example, hasFocus true and hasError true gives red800, and
 * both false gives warmGray.
 */
private fun getBorderColor(hasFocus: Boolean, hasError: Boolean): Color =
    when {
        hasError -> DomColor.red800
        hasFocus -> DomColor.blue
        else -> DomColor.warmGray
    }

/**
 * The background is applied before the border, so the outline is drawn over the fill, and
 * wrapContentHeight lets the inner field set the height.
 */
private fun Modifier.designTextField(borderColor: Color): Modifier {
    val backgroundColor = DomColor.regularSecondaryBackground
    return background(color = backgroundColor, shape = TEXT_FIELD_SHAPE)
        .fillMaxWidth()
        .border(width = BORDER_WIDTH, color = borderColor, shape = TEXT_FIELD_SHAPE)
        .wrapContentHeight()
}

/**
 * If the flag is off, or the date is blank, the input is returned unchanged. Otherwise the date
 * goes to formatDate with the patterns "MM/dd/yyyy" and "MMM dd, yyyy", and a blank result falls
 * back to the raw string.
 */
private fun toDisplayDate(
    date: String,
    isNewDatePickerEnabled: Boolean,
): String {
    if (!isNewDatePickerEnabled || date.isBlank()) return date

    return formatDate(
            date,
            "MM/dd/yyyy",
            "MMM dd, yyyy",
        ).ifBlank { date }
}

/**
 * A blank input returns as is, which DatePicker turns into the no-date text.
 */
private fun toLocalizedAccessibleDate(date: String): String {
    if (date.isBlank()) return date

    // Any parse failure, such as "2010-10-10", which does not match the US month/day/year pattern,
    // is caught, and the original string is returned.
    return runCatching {
        // Parses strictly as month/day/year, then formats in MEDIUM style for the device's default
        // locale.
        LocalDate
            .parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US))
            .format(
                DateTimeFormatter
                    .ofLocalizedDate(
                        FormatStyle.MEDIUM
                    ).withLocale(Locale.getDefault()),
            )
    }.getOrElse { date }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewDomDatePicker() {
    // Default case: no error label, optional field, old display format.
    DatePicker(
        data = DatePickerData("10/10/2010", errorMessage = null),
        state = DatePickerState(shouldShowErrorLabel = false),
        action = DatePickerAction @ExcludeFromJacocoGeneratedReport {},
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewDomDatePickerError() {
    // errorMessage is null, so the error label shows the CMS DATE_IS_REQUIRED fallback text.
    DatePicker(
        data = DatePickerData("10/10/2010", errorMessage = null),
        state = DatePickerState(shouldShowErrorLabel = true),
        action = DatePickerAction @ExcludeFromJacocoGeneratedReport {},
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewDomDatePickerErrorCustom() {
    // A non-null errorMessage replaces the CMS fallback in the error label.
    DatePicker(
        data = DatePickerData("10/10/2010", errorMessage = "This is required"),
        state = DatePickerState(shouldShowErrorLabel = true),
        action = DatePickerAction @ExcludeFromJacocoGeneratedReport {},
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewDomDatePickerNewPlaceholder() {
    // The new format is enabled, so the field text goes through formatDate. The field is also
    // required, so the title gets the required postfix and the spoken label includes the date.
    DatePicker(
        data = DatePickerData("10/10/2010", errorMessage = "This is required", isNewDatePickerEnabled = true),
        state = DatePickerState(shouldShowErrorLabel = false, isRequired = true),
        action = DatePickerAction @ExcludeFromJacocoGeneratedReport {},
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewRequiredDomDatePickerErrorCustom() {
    // Combines the required postfix and the spoken label with a visible custom error message and
    // the red border.
    DatePicker(
        data = DatePickerData("10/10/2010", errorMessage = "This is required"),
        state = DatePickerState(shouldShowErrorLabel = true, isRequired = true),
        action = DatePickerAction @ExcludeFromJacocoGeneratedReport {},
    )
}
