/*
 * Renders the ZIP code text field as a lazy-list item, reading its text, keyboard type, mask, hint
 * and error from the zipCodeInput state on each composition. Each edit goes through
 * updateWithoutError, with the campus region and city states passed along as related fields. The
 * Done key only hides the software keyboard. The city item in this package follows the same
 * pattern with the roles swapped.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction

import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError

/**
 * ZIP Code input item for the carryout method.
 */
internal class CarryoutZipCodeInputItem(
    private val zipCodeInput: MutableState<InputField>,
    private val keyboardController: SoftwareKeyboardController?,
    private val campusRegionInput: MutableState<InputField>,
    private val cityInput: MutableState<InputField>,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Implements invoke for the receiver function type, so the LazyItemScope receiver arrives as
     * the unused scope parameter and an instance can be passed directly as item content.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // UI tests locate this exact field by this tag.
        val modifier = Modifier.testTag("carryoutZipCodeTextInput")

        // Reading zipCodeInput.value here subscribes the composable to that state, so any write to
        // zipCodeInput, including the one from onValueChange below, recomposes the field with the
        // new text and error.
        GenericInput(
            state =
                GenericInputState(
                    text = zipCodeInput.value.text,
                    errorInfo = createErrorInfo(zipCodeInput),
                    keyboardType = zipCodeInput.value.keyboardType,
                    imeAction = ImeAction.Done,
                    hint = lib.android.paypal.com.magnessdk.filesystem.a.F(currentComposer, zipCodeInput.value.hint),
                    mask = zipCodeInput.value.mask,
                    keyboardActions =
                        KeyboardActions(
                            onDone = { onKeyboardActionDone(keyboardController, this) },
                        ),
                ),
            actionState =
                GenericInputActionState(
                    onValueChange = { updateInputWithoutError(zipCodeInput, campusRegionInput, cityInput, it) },
                    onToggleChanged = { onToggleChanged(it) },
                ),
            modifier = modifier,
        )
    }

    companion object {
        private fun updateInputWithoutError(
            zipCodeInput: MutableState<InputField>,
            campusRegionInput: MutableState<InputField>,
            cityInput: MutableState<InputField>,
            text: String,
        ) {
            // Passes the typed text unchanged, followed by the two other fields in this order:
            // campus region, then city.
            zipCodeInput.updateWithoutError(
                text,
                listOf(campusRegionInput, cityInput),
            )
        }

        /**
         * GenericInputActionState requires this callback; toggle changes are ignored.
         */
        private fun onToggleChanged(enabled: Boolean) {
            // no action
        }

        /**
         * The KeyboardActionScope is accepted but unused; if the controller is null, pressing Done
         * does nothing.
         */
        private fun onKeyboardActionDone(
            keyboardController: SoftwareKeyboardController?,
            actions: KeyboardActionScope,
        ) {
            keyboardController?.hide()
        }
    }
}
