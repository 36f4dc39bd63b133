package com.bralenor.domservicemethod.component.timePicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenu
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuActionState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuOption
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuState
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.models.DOMTimePickerActions
import com.bralenor.domservicemethod.models.DOMTimePickerData
import com.bralenor.domservicemethod.models.DOMTimePickerState

/**
 * @State
 * Data [DOMTimePickerData]
 *      Contains states and info to provide the data for the component
 * Actions [DOMTimePickerActions]
 *      Contains event callbacks (lambdas)
 * State [DOMTimePickerState]
 *      States to show or hide UI elements
 */

const val DOM_TIME_PICKER_TAG = "DOM_TIME_PICKER_TAG"
/**
 * Maps the service-method time data onto the generic dropdown; the test tag is added on top of the
 * caller's modifier so tests can find it.
 */
@Composable
fun DOMTimePicker(
    modifier: Modifier = Modifier,
    data: DOMTimePickerData,
    actions: DOMTimePickerActions,
    state: DOMTimePickerState
) {
    // The current time is always wrapped as the selected option, even when empty, and each time
    // string becomes one option. A null custom error message falls back to the CMS "time is
    // required" text, so the error slot always has text while enabled decides visibility.
    DropdownMenu(
        modifier = modifier.testTag(DOM_TIME_PICKER_TAG),
        state = DropdownMenuState(
            selectedOption = DropdownMenuOption(value = data.currentTime),
            options = data.timeOptions.map{ DropdownMenuOption(value = it) },
            hint = cmsString(DOMCMSEnumKeys.SELECT_TIME),
            errorInfo = GenericInputErrorInfo(
                enabled = state.shouldShowErrorMessage,
                errorMessage = data.errorMessage ?: cmsString(DOMCMSEnumKeys.TIME_IS_REQUIRED)
            ),
            isRequired = state.isRequired,
        ),
        action = DropdownMenuActionState(
            onSelectItemChanged = {
                it?.value?.let { value -> actions.onConfirm(value) }
            },
            onDismissed = { actions.onDismiss() }
        ),
    )
}

/**
 * Preview with an empty current time and the error hidden, showing the CMS placeholder.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DomTimePickerPreview() {
    DOMTimePicker(
        data = DOMTimePickerData(
            currentTime = "",
            errorMessage = null
        ),
        actions = DOMTimePickerActions(
            onConfirm = {},
            onDismiss = {}
        ),
        state = DOMTimePickerState(false)
    )
}

/**
 * Same empty state with the error shown and no custom message, so the CMS fallback text appears.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DomTimePickerPreviewError() {
    DOMTimePicker(
        actions = DOMTimePickerActions(
            onConfirm = {},
            onDismiss = {}
        ),
        data = DOMTimePickerData(
            currentTime = "",
            errorMessage = null
        ),
        state = DOMTimePickerState(true)
    )
}

/**
 * Error shown with a custom message, which replaces the CMS fallback.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DomTimePickerPreviewErrorCustom() {
    DOMTimePicker(
        data = DOMTimePickerData(
            currentTime = "",
            errorMessage = "This field is required"
        ),
        actions = DOMTimePickerActions(
            onConfirm = {},
            onDismiss = {}
        ),
        state = DOMTimePickerState(true)
    )
}
