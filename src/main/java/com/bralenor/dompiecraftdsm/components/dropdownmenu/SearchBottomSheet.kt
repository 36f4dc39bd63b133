/*
 * Renders a field that shows the selected option and, when tapped, opens a searchable bottom
 * sheet. SearchBottomSheet keeps the open flag as local state. The field click flips the flag, and
 * the wrapped onDismissed clears it before it calls the caller's handler. ShowSearchView animates
 * the sheet in and out from that flag. The field's semantics are replaced, so a screen reader
 * hears one button built from the selected value, hint, required-state description, open state and
 * error. getBorderColor picks the outline colour, with error taking priority over focus.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.dompiecraftdsm.extensions.TrackInLineError
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.utils.isTalkBackEnabled

/**
 * Used by the border and by both background calls, so the filled area and the outline share the
 * same rounded corners.
 */
private val TEXT_FIELD_SHAPE = RoundedCornerShape(DomSize.small)
/**
 * Public so tests can find the field through the testTag set in designTextField.
 */
const val DROPDOWN_SEARCHVIEW_TEXT_FIELD_TAG = "dropdownSearchViewTextField"
/**
 * Placed between the selected value and the field description so the spoken text pauses between
 * them.
 */
private const val ACCESSIBILITY_SEPARATOR = ". "

/**
 * A dropdown field that opens a searchable bottom sheet when clicked.
 *
 * @param modifier The modifier to be applied to the component.
 * @param state The state holding the data for this component.
 * @param action The actions onto which callbacks are attached.
 */
@Composable
fun SearchBottomSheet(
    modifier: Modifier = Modifier,
    state: SearchViewBottomSheetDataState,
    action: SearchViewBottomSheetActionState
) {
    // Starts as false and is passed as the focused argument to getBorderColor.
    val hasFocus by remember { mutableStateOf(false) }
    // A null errorInfo is replaced by a default-constructed GenericInputErrorInfo, so
    // getBorderColor always gets a non-null value.
    val textFieldColor = getBorderColor(
        focused = hasFocus,
        errorInfo = state.errorInfo ?: GenericInputErrorInfo()
    )

    // In this function only the field click and the wrapped onDismissed change this flag. A
    // selection is forwarded without touching it.
    var isBottomSheetOpen by remember { mutableStateOf(false) }

    // A null hint becomes an empty string. It is used as the label, the click label, the
    // TrackInLineError key and the spoken fallback text.
    val hint = state.hint.orEmpty()

    val accessibilityDescription = Talkback.getAccessibilityDescription(hint, state.fieldRequiredState)

    // State announced by screen readers, follows whether the bottom sheet is open
    val accessibilityState = if (isBottomSheetOpen) {
        Talkback.expandClickLabel.capitalizeWords()
    } else {
        Talkback.collapseClickLabel.capitalizeWords()
    }

    val selectedOptionValue = state.selectedOption?.value
    // Keyed on the selected value, so a new selection creates a fresh state holding the new text.
    // For example, null gives "" and "Option 2" gives "Option 2".
    val textFieldValueForA11yMergedState = remember(selectedOptionValue) {
        mutableStateOf(TextFieldValue(text = selectedOptionValue.orEmpty()))
    }

    // Selected value (if any) followed by the field description
    val fieldContentDescription = buildString {
        // Blank values are skipped. With value "Option 2" and description D the result is "Option
        // 2. D", while a blank value gives just D.
        if (textFieldValueForA11yMergedState.value.text.isNotBlank()) {
            append(textFieldValueForA11yMergedState.value.text)
            append(ACCESSIBILITY_SEPARATOR)
        }
        append(accessibilityDescription)
    }

    TrackInLineError(hint, state.errorInfo?.errorMessage)

    // The field's enabled flag follows this TalkBack check.
    val isTalkbackEnabled = isTalkBackEnabled()
    val textFieldValue = textFieldValueForA11yMergedState.value

    // onValueChange drops every edit, so the shown text changes only when the selected option
    // changes and the remember key recreates the value.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { _ -> },
        modifier = modifier
            .designTextField(textFieldColor)
            .background(
                color = DomColor.regularPrimaryBackground,
                shape = TEXT_FIELD_SHAPE
            )
            .clickable(Talkback.expandDropdownList, hint) {
                // This is a toggle, so a second tap closes the sheet without going through
                // onDismissed.
                isBottomSheetOpen = !isBottomSheetOpen
            }.clearAndSetSemantics {
                // clearAndSetSemantics drops the children's semantics, including the label's.
                // Everything announced must be set here, and the text falls back to the hint when
                // nothing is selected.
                text = AnnotatedString(textFieldValueForA11yMergedState.value.text.ifBlank { hint })
                role = Role.Button
                contentDescription = fieldContentDescription
                stateDescription = accessibilityState
                val errorMessage = state.errorInfo?.errorMessage
                // Only a non-blank message marks the node as an error, so an empty message adds no
                // error state.
                if (!errorMessage.isNullOrBlank()) {
                    error(errorMessage)
                }
            },
        enabled = isTalkbackEnabled,
        readOnly = state.isReadOnly,
        textStyle = DomTextStyle.bodyBody1,
        label = {
            Text(
                text = hint,
                modifier = Modifier.semantics(mergeDescendants = false) { hideFromAccessibility() },
                color = textFieldColor
            )
        },
        trailingIcon = { CreateArrowIcon(isBottomSheetOpen) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = DomColor.text300,
            unfocusedTextColor = DomColor.text300,
            disabledTextColor = DomColor.text300,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent
        )
    )

    // The label follows errorInfo.enabled. If errorMessage is null, nothing is drawn inside even
    // while visible.
    AnimatedVisibility(visible = state.errorInfo?.enabled.isTrue()) {
        state.errorInfo?.errorMessage?.let {
            ErrorLabel(
                Modifier.padding(top = DomSize.xSmall),
                ErrorLabelState(it)
            )
        }
    }

    // The caller's actions are wrapped. Selection passes straight through, while dismissal first
    // closes the local flag so the arrow and state description switch back.
    ShowSearchView(
        state = state,
        actions = SearchViewBottomSheetActionState(
            onSelected = { option ->
                action.onSelected(option)
            },
            onDismissed = {
                isBottomSheetOpen = false
                action.onDismissed()
            }
        ),
        isOpen = isBottomSheetOpen
    )
}

/**
 * Calculates the border color for the search dropdown field.
 */
private fun getBorderColor(focused: Boolean, errorInfo: GenericInputErrorInfo) =
    when {
        // This branch is checked first, so an enabled error keeps its colour whatever the focus
        // value.
        errorInfo.enabled -> errorInfo.errorColor
        focused -> DomColor.blue
        else -> DomColor.searchFieldUnselectedBorderColor
    }

/**
 * Applies text field styling (background, shape, width, border) to the component modifier.
 */
private fun Modifier.designTextField(textFieldColor: Color) =
    this.then(
        Modifier
            .background(
                color = DomColor.regularPrimaryBackground,
                shape = TEXT_FIELD_SHAPE
            ).testTag(tag = DROPDOWN_SEARCHVIEW_TEXT_FIELD_TAG)
            .fillMaxWidth()
            .border(
                width = DomSize.minimal,
                color = textFieldColor,
                shape = TEXT_FIELD_SHAPE
            )
            .wrapContentHeight()
    )

/**
 * Animates the visibility of the search view bottom sheet.
 */
@Composable
private fun ShowSearchView(
    state: SearchViewBottomSheetDataState,
    actions: SearchViewBottomSheetActionState,
    isOpen: Boolean
) {
    // The sheet is composed only while isOpen is true. Setting it false runs the exit animation
    // and then removes the sheet.
    AnimatedVisibility(visible = isOpen) {
        SearchViewBottomSheet(state, actions)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun SearchBottomSheetPreview() {
    // Three sample options with distinct ids for the preview sheet.
    val options = listOf(
        SearchViewBottomSheetOption(id = "1", value = "Option 1"),
        SearchViewBottomSheetOption(id = "2", value = "Option 2"),
        SearchViewBottomSheetOption(id = "3", value = "Option 3")
    )

    // No selected option or errorInfo is passed, so the preview shows the field with no value and
    // no error label.
    val state = SearchViewBottomSheetDataState(
        title = "Select an option",
        options = options,
        isReadOnly = false,
        fieldRequiredState = FieldRequiredState.REQUIRED
    )

    val actions = SearchViewBottomSheetActionState(
        onSelected = {},
        onDismissed = {}
    )

    // Previews the closed field, and the sheet stays hidden until the field is clicked.
    SearchBottomSheet(
        state = state,
        action = actions
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun ShowSearchViewPreview() {
    val options = listOf(
        SearchViewBottomSheetOption(id = "1", value = "Option 1"),
        SearchViewBottomSheetOption(id = "2", value = "Option 2"),
        SearchViewBottomSheetOption(id = "3", value = "Option 3")
    )

    val state = SearchViewBottomSheetDataState(
        title = "Select an option",
        options = options,
        isReadOnly = false,
        fieldRequiredState = FieldRequiredState.REQUIRED
    )

    val actions = SearchViewBottomSheetActionState(
        onSelected = {},
        onDismissed = {}
    )

    // isOpen is fixed to true so the preview draws the bottom sheet directly without needing a
    // click.
    ShowSearchView(
        state = state,
        actions = actions,
        isOpen = true,
    )
}
