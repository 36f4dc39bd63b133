/*
 * Shows a time choice as a design-system dropdown. DomTimePicker turns DomTimePickerState into a
 * DropdownMenuState and passes the dropdown's callbacks on to DomTimePickerActions. The three
 * preview functions call it with an empty value and different error settings, and are left out of
 * coverage reports.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenu
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuActionState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuOption
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuState

/**
 * Test tag added to the dropdown's modifier so UI tests can find the picker.
 */
const val DOM_TIME_PICKER_TAG = "DOM_TIME_PICKER_TAG"

@Composable
fun DomTimePicker(
    modifier: Modifier = Modifier,
    actions: DomTimePickerActions,
    state: DomTimePickerState
){
    DropdownMenu(
        modifier = modifier.testTag(DOM_TIME_PICKER_TAG),
        state = DropdownMenuState(
            selectedOption = DropdownMenuOption(value = state.value),
            options = state.timeOptions.map { DropdownMenuOption(value = it) },
            errorInfo = GenericInputErrorInfo(
                errorMessage = state.error.errorMessage ?: stringResource(R.string.time_is_required),
                enabled = state.error.enabled
            ),
            hint = stringResource(R.string.select_time)
        ),
        action = DropdownMenuActionState(
            onSelectItemChanged = { option ->
                option?.value?.also { time ->
                    actions.onConfirm(time)
                }
            },
            onDismissed = { actions.onDismiss() }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun DomTimePickerPreview(){
    DomTimePicker(
        modifier = Modifier,
        actions = DomTimePickerActions(
            onConfirm = {},
            onDismiss = {}
        ),
        state = DomTimePickerState(
            value = "",
            error = FutureTimeError()
        )
    )
}

/**
 * This preview passes one positional argument to FutureTimeError, so the message may use the
 * fallback text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun DomTimePickerPreviewError(){
    DomTimePicker(
        modifier = Modifier,
        actions = DomTimePickerActions(
            onConfirm = {},
            onDismiss = {}
        ),
        state = DomTimePickerState(
            value = "",
            error = FutureTimeError(
                true
            )
        )
    )
}

/**
 * This preview differs from the one above only by a second argument, a literal message.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun DomTimePickerPreviewErrorCustom(){
    DomTimePicker(
        modifier = Modifier,
        actions = DomTimePickerActions(
            onConfirm = {},
            onDismiss = {}
        ),
        state = DomTimePickerState(
            value = "",
            error = FutureTimeError(
                true,
                "This field is required"
            )
        )
    )
}
