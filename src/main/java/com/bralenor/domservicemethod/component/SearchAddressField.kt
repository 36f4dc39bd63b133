/*
 * Renders a single-line search input through GenericInput, with a search icon in front and a
 * trailing slot that shows a spinner, a clear button or nothing. SearchAddressField copies the
 * caller's state with these overrides and passes it to GenericInput, together with the caller's
 * modifier and action. trailingSlotFor chooses the trailing content from the loading flag, the
 * current text and whether onClear was supplied.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState

/**
 * Test tag on the clear button, so UI tests can find it and click it.
 */
const val SEARCH_FIELD_CLEAR_TAG = "searchFieldClearTag"
const val SEARCH_FIELD_SPINNER_TAG = "searchFieldSpinnerTag"

@Composable
fun SearchAddressField(
    modifier: Modifier,
    genericInputState: GenericInputState,
    action: GenericInputActionState,
    isLoading: Boolean = false,
    onClear: (() -> Unit)? = null,
) {
    // copy keeps the caller's other state fields. It always sets enabled and singleLine to true
    // and replaces any trailing or leading icon the caller passed.
    val resolvedState = genericInputState.copy(
        enabled = true,
        singleLine = true,
        trailingIcon = trailingSlotFor(isLoading, genericInputState.text, onClear),
        leadingIcon = { searchIcon() }
    )
    GenericInput(
        data = resolvedState,
        modifier = modifier,
        action = action,
    )
}

// Spinner while loading, clear button once there is text to clear, otherwise nothing.
private fun trailingSlotFor(
    isLoading: Boolean,
    text: String,
    onClear: (() -> Unit)?,
): (@Composable () -> Unit)? {
    // Loading takes priority over clearing. In the loading preview the text is "Chicago", yet only
    // the spinner shows and no clear button appears.
    if (isLoading) return { searchFieldSpinner() }
    // Both conditions must hold. With empty text or a null onClear, control falls through to null
    // and the trailing slot stays empty.
    if (text.isNotEmpty() && onClear != null) {
        return {
            IconButton(
                onClick = onClear,
                modifier = Modifier.testTag(SEARCH_FIELD_CLEAR_TAG),
            ) {
                clearIcon()
            }
        }
    }
    return null
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SearchAddressFieldPreview() {
    // onClear is left null here, so no clear button would appear even after text is typed.
    SearchAddressField(
        modifier = Modifier,
        genericInputState = GenericInputState(
            text = "",
            hint = "Address or Location",
            fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
        ),
        action = GenericInputActionState({ _ -> true }, {}, {}),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SearchAddressFieldLoadingPreview() {
    SearchAddressField(
        modifier = Modifier,
        genericInputState = GenericInputState(
            text = "Chicago",
            hint = "Address or Location",
            fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
        ),
        action = GenericInputActionState(
            onInputChanged = {},
            onFocusChanged = {},
        ),
        isLoading = true,
    )
}
