/*
 * Renders a design-system outlined text field whose text lives in local Compose state, seeded from
 * GenericInputState and resynced when the state's text changes from outside. Each edit passes a
 * length limit, optional upper-casing and mask formatting, then action.onInputBeforeChange, and
 * only an accepted result is stored and reported through action.onInputChanged. Focus sets
 * fieldInteracted, which together with the error info picks the border colour drawn by
 * designTextField, since the field's own outlines are transparent. A flag set in SideEffect marks
 * the first applied composition, so external sync and focus callbacks skip the initial pass.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.extensions.TrackInLineError
import com.bralenor.dompiecraftdsm.extensions.upperCaseIfNeeds
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.validations.format
import com.bralenor.dompiecraftdsm.validations.specialMaskDigitsCount
import com.bralenor.dompiecraftdsm.validations.mask.MaskCharacter
import com.bralenor.dompiecraftdsm.validations.mask.MaskCharacterFactory

/**
 * Test tag on the suffix Text, so tests can find it even though it is hidden from accessibility.
 */
const val GENERIC_INPUT_SUFFIX_TAG = "GenericInputSuffix"
/**
 * Test tag applied through designTextField to the text field itself.
 */
const val PLACE_HOLDER_TEXT_FIELD_TAG = "PlaceholderTextField"
/**
 * The field's background, its drawn border and OutlinedTextField's own shape all use this one
 * shape, so their corners line up.
 */
val TEXT_FIELD_SHAPE = RoundedCornerShape(DomSize.small)
/**
 * Custom semantics keys that expose the keyboard settings in the semantics tree, where they can be
 * read back.
 */
val ImeOptionsKey = SemanticsPropertyKey<ImeOptions>("ImeOptions")
val KeyboardCapitalizationKey =
    SemanticsPropertyKey<KeyboardCapitalization>("KeyboardCapitalization")
/**
 * Private setters, assignable only inside a semantics block in this file.
 */
private var SemanticsPropertyReceiver.imeOptions by ImeOptionsKey
private var SemanticsPropertyReceiver.keyboardCapitalization by KeyboardCapitalizationKey

@Composable
fun GenericInput(
    data: GenericInputState,
    action: GenericInputActionState,
    modifier: Modifier = Modifier,
    onSetText: ((String) -> Unit)? = null
) {
    // Starts empty and is filled by the LaunchedEffect below, so the first frames format input as
    // if there were no mask.
    var fieldMasks: List<MaskCharacter> by remember { mutableStateOf(emptyList()) }
    // Becomes true once the first composition has been applied
    var isComposed by remember { mutableStateOf(value = false) }
    // Recomputed on every composition from the current external text. Example: text "abc" with
    // moveCursorToStartOnExternalUpdate false gives a cursor at 3.
    val textSelection = if (data.moveCursorToStartOnExternalUpdate) {
        TextRange.Zero
    } else {
        TextRange(data.text.length)
    }
    // Not keyed, so it is built from data only once; later external changes reach it only through
    // the effects below.
    var textState by remember {
        mutableStateOf(
            TextFieldValue(
                text = data.upperCaseIfNeeds(),
                selection = textSelection
            )
        )
    }

    // region: handling text externally
    LaunchedEffect(data.mask) {
        // A null mask becomes an empty mask string before the list is built.
        fieldMasks = MaskCharacterFactory.buildMaskList(data.mask?.mask.orEmpty())
    }

    // Skipped on the first pass, when textState was just seeded from data. Afterwards, any
    // external text that differs from the local text replaces it, and the cursor follows
    // textSelection.
    DisposableEffect(data.text) {
        if (isComposed && textState.text != data.text) {
            textState = TextFieldValue(
                text = data.text,
                selection = textSelection
            )
        }
        // DisposableEffect needs an onDispose block, but here it has nothing to release.
        onDispose { /* nothing to dispose */
        }
    }

    // Captures the local text at composition time, so the effect below compares it with the
    // external text it was launched for.
    val formattedTextChanged = textState.text
    LaunchedEffect(data.text) {
        // Clears the field when the external text has been reset to empty while the field still
        // showed text, placing the cursor at 0.
        if (formattedTextChanged.isNotEmpty() && data.text.isEmpty()) {
            textState = TextFieldValue(
                text = data.text,
                selection = TextRange(data.text.length)
            )
        }
    }
    // end region

    var fieldInteracted by remember { mutableStateOf(value = false) }
    // A null errorInfo is replaced by a default GenericInputErrorInfo, so an error colour shows
    // only when the error is enabled.
    val borderColor = getBorderColor(fieldInteracted, data.errorInfo ?: GenericInputErrorInfo())
    // The value is recomputed when maxCharacters or the mask changes.
    val maxInputLength by remember(data.maxCharacters, data.mask) {
        // Mask separator characters count on top of maxCharacters. Example: 10 characters plus a
        // mask with 3 special digits allows 13.
        derivedStateOf { data.maxCharacters + data.mask.specialMaskDigitsCount() }
    }

    // Built from the hint and the required state, and used as contentDescription, which is why the
    // visible label is hidden below.
    val description = Talkback.getAccessibilityDescription(
        data.hint,
        data.fieldRequiredState
    )

    // Called on every composition with the hint and the current error message, which may be null.
    TrackInLineError(data.hint, data.errorInfo?.errorMessage)

    SideEffect {
        // Runs after each successful composition; from then on, isComposed stays true for as long
        // as the remember slot lives.
        isComposed = true
    }

    Column(horizontalAlignment = Alignment.Start) {
        OutlinedTextField(
            value = textState,
            modifier = modifier
                .designTextField(data.backgroundColor, borderColor, data.fraction)
                .onFocusChanged {
                    // Ignores focus events arriving before the first composition is applied, so
                    // the initial focus state is not reported as user interaction.
                    if (isComposed) {
                        fieldInteracted = it.isFocused
                        action.onFocusChanged(fieldInteracted)
                    }
                }
                .semantics {
                    imeOptions = ImeOptions(
                        keyboardType = data.keyboardType, imeAction = data.imeAction
                    )
                    keyboardCapitalization = data.keyboardCapitalization
                    contentDescription = description
                    val errorMessage = data.errorInfo?.errorMessage
                    if (!errorMessage.isNullOrBlank()) {
                        // Error semantics are set only for a non-blank message.
                        error(errorMessage)
                    }
                    // Registered only when a handler is given. It hands the raw text to onSetText
                    // without the length, mask or onInputBeforeChange steps, and does not touch
                    // textState.
                    if (onSetText != null) {
                        setText {
                            onSetText(it.text)
                            true
                        }
                    }
                },
            onValueChange = {
                if (it.text.length > maxInputLength) {
                    // Rejects the whole edit. Since textState is unchanged, the field keeps
                    // showing its previous value.
                    return@OutlinedTextField
                }
                val upperCaseText = it.text.upperCaseIfNeeds(data.textAllCaps)
                val formatedText = fieldMasks.format(upperCaseText, data.mask)

                val allowInput = action.onInputBeforeChange(formatedText)
                if (allowInput) {
                    // If onInputBeforeChange returns false, textState is left as it was and
                    // onInputChanged is not called.
                    textState =
                        if (it.text != formatedText) {
                            // Moves the cursor by however many characters formatting added or
                            // removed. Example: "12345" with the cursor at 5, formatted to
                            // "123-45", gives diff 1 and a cursor at 6, clamped to 0..6.
                            val diff = formatedText.length - upperCaseText.length
                            val selectionEnd =
                                (it.selection.end + diff).coerceIn(0, formatedText.length)
                            TextFieldValue(
                                text = formatedText,
                                selection = TextRange(selectionEnd)
                            )
                        } else {
                            // The edit is kept as-is, selection included, when formatting left the
                            // typed text unchanged.
                            it
                        }

                    // Reports the formatted text, not the raw keystrokes.
                    action.onInputChanged(formatedText)
                }
            },
            enabled = data.enabled,
            textStyle = DomTextStyle.bodyBody1,
            label = {
                Text(
                    text = data.hint,
                    modifier = Modifier.semantics { invisibleToUser() },
                    color = borderColor,
                    style = DomTextStyle.bodyBody1
                )
            },
            leadingIcon = data.leadingIcon,
            trailingIcon = data.trailingIcon,
            prefix = {
                val prefix = data.prefix
                if (prefix != null) {
                    // Nothing is drawn when prefix is null, but the slot lambda is still passed.
                    Text(
                        text = prefix,
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody1
                    )
                }
            },
            suffix = {
                val suffix = data.suffix
                if (suffix != null) {
                    // Shown on screen but hidden from accessibility.
                    Text(
                        text = suffix,
                        modifier = Modifier
                            .testTag(GENERIC_INPUT_SUFFIX_TAG)
                            .semantics(mergeDescendants = true) { hideFromAccessibility() },
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody1
                    )
                }
            },
            visualTransformation = data.visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = data.keyboardCapitalization,
                autoCorrectEnabled = data.autoCorrectEnabled,
                keyboardType = data.keyboardType,
                imeAction = data.imeAction
            ),
            keyboardActions = data.keyboardActions,
            singleLine = data.singleLine,
            maxLines = data.maxLine,
            shape = TEXT_FIELD_SHAPE,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = DomColor.textPrimary,
                unfocusedTextColor = DomColor.textPrimary,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent
            ),
        )

        // Shown only when errorInfo exists and is enabled; even then, a null message leaves the
        // animated area empty.
        AnimatedVisibility(visible = data.errorInfo?.enabled == true) {
            val errorMessage = data.errorInfo?.errorMessage
            if (errorMessage != null) {
                ErrorLabel(
                    Modifier
                        .padding(top = DomSize.xSmall)
                        .fillMaxWidth(data.fraction),
                    ErrorLabelState(errorMessage)
                )
            }
        }
    }
}

/**
 * Draws the background and the border itself. The border is inset by wrapContentHeight and sized
 * by fraction of the parent width.
 */
private fun Modifier.designTextField(
    backgroundColor: Color,
    borderColor: Color,
    fraction: Float
): Modifier = this
    .background(backgroundColor, TEXT_FIELD_SHAPE)
    .testTag(PLACE_HOLDER_TEXT_FIELD_TAG)
    .fillMaxWidth(fraction)
    .border(DomSize.minimal, borderColor, TEXT_FIELD_SHAPE)
    .wrapContentHeight()

/**
 * An enabled error wins over focus. Example: focused with an error shows errorColor, focused
 * without one shows blue, and unfocused without one shows text100.
 */
private fun getBorderColor(hasFocus: Boolean, errorInfo: GenericInputErrorInfo): Color = when {
    errorInfo.enabled -> errorInfo.errorColor
    hasFocus -> DomColor.blue
    else -> DomColor.text100
}

/**
 * Preview of the error state: the red border and the error label under the field.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun GenericInputErrorPreview() {
    val genericInputState = GenericInputState(
        text = "Invalid Input",
        errorInfo = GenericInputErrorInfo(
            enabled = true,
            errorColor = DomColor.red800,
            errorMessage = "Please enter a valid value"
        ),
        hint = "Input Label",
        fieldRequiredState = FieldRequiredState.REQUIRED
    )

    GenericInput(
        data = genericInputState,
        action = GenericInputActionState(
            onInputChanged = { },
            onFocusChanged = { })
    )
}

/**
 * Preview of a plain filled field with a default GenericInputErrorInfo.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun GenericInputPreview() {
    val genericInputFormState = GenericInputState(
        text = "Text",
        errorInfo = GenericInputErrorInfo(),
        hint = "Hint",
        fieldRequiredState = FieldRequiredState.REQUIRED
    )
    GenericInput(
        data = genericInputFormState,
        action = GenericInputActionState(
            onInputChanged = { },
            onFocusChanged = {})
    )
}
