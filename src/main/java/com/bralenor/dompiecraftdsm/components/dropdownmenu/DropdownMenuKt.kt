/*
 * Renders a design-system dropdown: an outlined text field that filters its options as the user
 * types, with a popup menu attached below it and an animated error label under both. The caller
 * owns the selection through DropdownMenuState and learns of changes only through the
 * DropdownMenuActionState callbacks. Local state tracks expansion, focus, the typed text and the
 * filtered list. Picking a menu item, typing text that no longer matches the picked item, and
 * losing focus can each report a selection back, and a null selected value coming in rebuilds the
 * text. The shape constants give the open field a flat bottom that meets the menu's flat top.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.bralenor.dompiecraftdsm.components.dropdownmenu

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.extensions.addPostfixIfIsRequired
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Applied by designTextField so tests can find the input.
 */
const val DROPDOWN_MENU_TEXT_FIELD_TAG = "dropdownMenuTextField"
/**
 * Shared by the field border and the menu border so the two outlines match in width.
 */
val BORDER_WIDTH = 1.dp
private val TEXT_FIELD_ROUND_CORNER_SIZE = 12.dp
private val ARROW_ICON_SIZE = 24.dp
val TEXT_FIELD_DROPDOWN_MENU_CLOSED_SHAPE =
    RoundedCornerShape(TEXT_FIELD_ROUND_CORNER_SIZE)
/**
 * Used while expanded: the square bottom corners let the field join the menu drawn under it.
 */
val TEXT_FIELD_DROPDOWN_MENU_OPENED_SHAPE =
    RoundedCornerShape(
        topStart = TEXT_FIELD_ROUND_CORNER_SIZE,
        topEnd = TEXT_FIELD_ROUND_CORNER_SIZE,
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
    )
/**
 * Mirror of the opened field shape: square top against the field, rounded bottom.
 */
val DROPDOWN_MENU_SHAPE =
    RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = 6.dp,
        bottomEnd = 6.dp,
    )

/**
 * Draws the trailing arrow, rotated by the angle DropdownMenuAnimation gives for the current
 * expanded flag; a null content description keeps the icon out of screen-reader output.
 */
@Composable
fun CreateArrowIcon(expanded: Boolean) {
    val iconAnimationDegree by DropdownMenuAnimation().getIconAnimationDegree(expanded)

    Icon(
        painter = painterResource(R.drawable.dom_arrow_down),
        contentDescription = null,
        modifier = Modifier
            .rotate(iconAnimationDegree)
            .size(ARROW_ICON_SIZE),
        tint = DomColor.text300,
    )
}

/**
 * Composes the field, the popup menu and the error label, syncing the caller's state with local
 * state and reporting selections through action.
 */
@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    state: DropdownMenuState,
    action: DropdownMenuActionState,
) {
    // Stays false until the first composition is applied, so focus callbacks fired while the field
    // is first laid out are ignored.
    var initialized by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    // A null errorInfo falls back to a default-constructed GenericInputErrorInfo so getBorderColor
    // always has a value.
    val borderColor = getBorderColor(focused, state.errorInfo ?: GenericInputErrorInfo())
    var expanded by remember { mutableStateOf(false) }
    // Reset to the caller's full list whenever a new list is passed; typing narrows it.
    var options by remember(state.options) { mutableStateOf(state.options) }
    // Keyed on the selected value, so the field text is rebuilt whenever the caller changes the
    // selection. When that value is null, the reset is reported to the caller during composition,
    // before the text state is created.
    // Holds the text typed when typing clears the selection, so the rebuild below keeps it.
    val clearedText = remember { arrayOfNulls<TextFieldValue>(1) }
    var textState by remember(state.selectedOption?.value) {
        // Read once and cleared, so saved text is reused only by the next rebuild. Example: after
        // picking "Option 2", typing "Option" stores that text and reports null; when the caller
        // then passes a null value, this block keeps "Option" in the field instead of blanking it.
        val typedText = clearedText[0]
        clearedText[0] = null
        // A missing selected value resets the selection
        if (state.selectedOption?.value == null) {
            action.onSelectItemChanged(null)
        }
        // Priority: the caller's selected value, else the saved typed text, else empty.
        mutableStateOf(state.selectedOption?.value?.let { TextFieldValue(it) } ?: typedText ?: TextFieldValue(""))
    }
    // Starts empty and is set only when a menu item is clicked, so typing clears a selection only
    // after a pick made in this component.
    var selectedValue by remember { mutableStateOf("") }
    val textFieldShape = if (expanded) {
        TEXT_FIELD_DROPDOWN_MENU_OPENED_SHAPE
    } else {
        TEXT_FIELD_DROPDOWN_MENU_CLOSED_SHAPE
    }
    // Spoken form of the label; the visible label instead gets the postfix from
    // addPostfixIfIsRequired.
    val hint = if (state.isRequired) {
        Talkback.requiredField(state.hint)
    } else {
        state.hint
    }
    // Focus changes are only handled once the first composition has been applied
    SideEffect {
        initialized = true
    }
    Column {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                expanded = it
            },
        ) {
            OutlinedTextField(
                value = textState,
                onValueChange = { typedValue ->
                    if (!state.isReadOnly) {
                        textState = typedValue
                        // Filters from the caller's full list, not the current filtered one, so
                        // deleting characters widens the list again.
                        options = getFilteredOptions(state.options, state.defaultValue, typedValue.text)
                        // Example: with "Option 2" picked, typing "Option" differs after trimming,
                        // so the selection is cleared; typing " Option 2 " matches after trimming
                        // and keeps it.
                        if (shouldChangeItemSelectionToEmpty(selectedValue, typedValue.text)) {
                            clearedText[0] = typedValue
                            action.onSelectItemChanged(null)
                        }
                    }
                },
                modifier = modifier
                    .menuAnchor()
                    .designTextField(borderColor, textFieldShape)
                    .background(DomColor.regularSecondaryBackground, textFieldShape)
                    .onFocusChanged { it ->
                        if (initialized) {
                            focused = it.isFocused
                            // On focus loss, the first option matching the typed text is
                            // committed. If nothing matches, or the text is blank, null is
                            // committed. onDismissed is called even when the field is read-only.
                            if (!focused) {
                                if (!state.isReadOnly) {
                                    // Example: text "ion 3" commits "Option 3"; text "xyz" matches
                                    // nothing and commits null. Text equal to defaultValue skips
                                    // filtering, so the first option is committed.
                                    action.onSelectItemChanged(
                                        if (textState.text.isBlank()) null else getFilteredOptions(
                                            state.options,
                                            state.defaultValue,
                                            textState.text,
                                        ).firstOrNull(),
                                    )
                                }
                                action.onDismissed()
                            }
                        }
                    }
                    .then(
                        if (state.errorInfo?.enabled == true) {
                            // Screen readers receive the error here, since the visible ErrorLabel
                            // below is hidden from them; no error is set when the message is null.
                            val errorMessage = state.errorInfo.errorMessage
                            Modifier.semantics {
                                if (errorMessage != null) {
                                    error(errorMessage)
                                }
                            }
                        } else {
                            Modifier
                        },
                    ),
                readOnly = state.isReadOnly,
                textStyle = DomTextStyle.bodyBody1,
                label = {
                    Text(
                        text = state.hint.addPostfixIfIsRequired(state.isRequired),
                        modifier = Modifier.semantics {
                            // Replaces the announced label text with the spoken hint built above.
                            contentDescription = hint
                        },
                        color = borderColor,
                        style = DomTextStyle.bodyBody1,
                    )
                },
                trailingIcon = {
                    CreateArrowIcon(expanded = expanded)
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                    focusedTextColor = DomColor.text300,
                    unfocusedTextColor = DomColor.text300,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent,
                ),
            )

            // Sized to the anchor width. The popup takes focus only when read-only, so an editable
            // field keeps focus and keeps receiving typing while the menu is open.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .exposedDropdownSize()
                    .background(DomColor.regularSecondaryBackground)
                    .border(BORDER_WIDTH, DomColor.blue, DROPDOWN_MENU_SHAPE),
                properties = PopupProperties(focusable = state.isReadOnly),
            ) {
                // Shows the filtered options with the caller's current value passed for marking. A
                // click puts the option's text in the field with the cursor at its end, closes the
                // menu, reports the option and remembers its value for later typing comparisons.
                DropdownMenuItem(options, state.selectedOption?.value) { option ->
                    textState = TextFieldValue(
                        option.value,
                        selection = TextRange(option.value.length),
                    )
                    expanded = false
                    action.onSelectItemChanged(option)
                    selectedValue = option.value
                }
            }
        }

        // Animates in and out with the error flag; the label itself is composed only when a
        // message exists.
        AnimatedVisibility(visible = state.errorInfo?.enabled == true) {
            val errorMessage = state.errorInfo?.errorMessage
            if (errorMessage != null) {
                ErrorLabel(
                    Modifier
                        .padding(top = DomSize.xSmall)
                        .semantics { invisibleToUser() },
                    ErrorLabelState(errorMessage),
                )
            }
        }
    }
}

/**
 * Priority: an enabled error colour wins over focus, and focus wins over the resting warm grey.
 */
private fun getBorderColor(hasFocus: Boolean, errorInfo: GenericInputErrorInfo): Color {
    if (errorInfo.enabled) {
        return errorInfo.errorColor
    }

    if (hasFocus) {
        return DomColor.blue
    }

    return DomColor.warmGray
}

/**
 * Returns all options for blank input or input exactly equal to defaultValue, untrimmed; a null
 * defaultValue never matches. Otherwise keeps options containing the trimmed text, ignoring case.
 * Example: "OPTION" keeps all five preview options, "ion 3" keeps only "Option 3".
 */
private fun getFilteredOptions(
    options: List<DropdownMenuOption>,
    defaultValue: String?,
    typedValue: String,
): List<DropdownMenuOption> {
    if (typedValue.trim().isEmpty()) {
        return options
    }

    if (typedValue == defaultValue) {
        return options
    }

    return options.filter { option ->
        option.value.contains(typedValue.trim(), ignoreCase = true)
    }
}

/**
 * True only when a non-blank selection exists and differs from the typed text, comparing both
 * trimmed.
 */
private fun shouldChangeItemSelectionToEmpty(
    currentSelection: String,
    typedValue: String,
): Boolean {
    return currentSelection.trim().isNotBlank() && currentSelection.trim() != typedValue.trim()
}

/**
 * Applies the primary background, test tag, full width, the state-coloured border in the current
 * shape, and wrapped height, in that order.
 */
private fun Modifier.designTextField(
    borderColor: Color,
    textFieldShape: RoundedCornerShape,
) =
    this
        .background(DomColor.regularPrimaryBackground, textFieldShape)
        .testTag(DROPDOWN_MENU_TEXT_FIELD_TAG)
        .fillMaxWidth()
        .border(BORDER_WIDTH, borderColor, textFieldShape)
        .wrapContentHeight()

/**
 * Shows the default state with "Option 1" preselected.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ExposedDropdownMenuPreview() {
    val options = listOf(
        DropdownMenuOption(value = "Option 1"),
        DropdownMenuOption(value = "Option 2"),
        DropdownMenuOption(value = "Option 3"),
        DropdownMenuOption(value = "Option 4"),
        DropdownMenuOption(value = "Option 5"),
    )

    DropdownMenu(
        state = DropdownMenuState(
            options = options,
            selectedOption = DropdownMenuOption(value = "Option 1"),
            hint = "Vehicle Make",
        ),
        action = DropdownMenuActionState(onSelectItemChanged = {}, onDismissed = {}),
    )
}

/**
 * Same setup as the default state but required, so the label gets the postfix and the spoken
 * required hint.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ExposedDropdownMenuRequiredPreview() {
    val options = listOf(
        DropdownMenuOption(value = "Option 1"),
        DropdownMenuOption(value = "Option 2"),
        DropdownMenuOption(value = "Option 3"),
        DropdownMenuOption(value = "Option 4"),
        DropdownMenuOption(value = "Option 5"),
    )

    DropdownMenu(
        state = DropdownMenuState(
            options = options,
            selectedOption = DropdownMenuOption(value = "Option 1"),
            hint = "Vehicle Make",
            isRequired = true,
        ),
        action = DropdownMenuActionState(onSelectItemChanged = {}, onDismissed = {}),
    )
}

/**
 * Error state with no selection, showing the error border colour and the label under the field.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ExposedDropdownMenuWithErrorPreview() {
    val options = listOf(
        DropdownMenuOption(value = "Option 1"),
        DropdownMenuOption(value = "Option 2"),
        DropdownMenuOption(value = "Option 3"),
        DropdownMenuOption(value = "Option 4"),
        DropdownMenuOption(value = "Option 5"),
    )

    DropdownMenu(
        state = DropdownMenuState(
            options = options,
            errorInfo = GenericInputErrorInfo(
                enabled = true,
                errorMessage = "Vehicle make is required",
            ),
            hint = "Vehicle Make",
            isRequired = true,
        ),
        action = DropdownMenuActionState(onSelectItemChanged = {}, onDismissed = {}),
    )
}

/**
 * Editable required state with "Option 1" preselected, for trying out filtering.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ExposedWithFilterDropdownMenuPreview() {
    val options = listOf(
        DropdownMenuOption(value = "Option 1"),
        DropdownMenuOption(value = "Option 2"),
        DropdownMenuOption(value = "Option 3"),
        DropdownMenuOption(value = "Option 4"),
        DropdownMenuOption(value = "Option 5"),
    )

    DropdownMenu(
        state = DropdownMenuState(
            options = options,
            selectedOption = DropdownMenuOption(value = "Option 1"),
            hint = "Vehicle Make",
            isReadOnly = false,
            isRequired = true,
        ),
        action = DropdownMenuActionState(onSelectItemChanged = {}, onDismissed = {}),
    )
}
