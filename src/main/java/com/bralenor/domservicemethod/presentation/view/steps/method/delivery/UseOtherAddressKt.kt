/*
 * Renders a selectable card that offers delivery to a different address, and when selected expands
 * an address form inside the card. The caller owns the selection state. It passes isSelected in
 * and receives taps through actions.onClick, so the card never toggles itself. The form data, the
 * campus lists and the nested action set pass unchanged to AddressFormView. Two previews render
 * the collapsed and expanded states with fixed data.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.models.InputFieldType
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R

/**
 * Public so that UI tests can find the card by its testTag.
 */
const val USE_OTHER_ADDRESS_CARD_TEST_TAG = "useOtherAddress"
/**
 * Widths are turned into dp at use, so a selected border is 2dp, twice the 1dp border of an
 * unselected card.
 */
private const val BORDER_WIDTH_SELECTED = 2f
private const val BORDER_WIDTH_UNSELECTED = 1f

/**
 * Suppresses the warning about parameter count, since the function takes five parameters.
 */
@Suppress("LongParameterList")
@Composable
fun UseOtherAddress(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    formData: FormData,
    campusBaseData: CampusBaseData,
    actions: UseOtherAddressActions,
) {
    // The stroke is remembered with isSelected as its key, so it is rebuilt only when the
    // selection flips. For example, going from false to true gives a 2dp blue stroke.
    val cardBorder =
        remember(isSelected) {
            when {
                isSelected -> BorderStroke(width = BORDER_WIDTH_SELECTED.dp, color = DomColor.blue)
                else ->
                    BorderStroke(
                        width = BORDER_WIDTH_UNSELECTED.dp,
                        color = DomColor.uiBackgroundBorder,
                    )
            }
        }

    // A tap only invokes actions.onClick. The card shows a new state only after the caller passes
    // a changed isSelected and it recomposes.
    Card(
        onClick = actions.onClick,
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(USE_OTHER_ADDRESS_CARD_TEST_TAG),
        shape = RoundedCornerShape(DomSize.small),
        colors =
            CardDefaults.cardColors(
                containerColor = DomColor.white,
            ),
        border = cardBorder,
    ) {
        // The padding applies to the title and the form together, so both share the same inner
        // margins.
        Column(
            modifier =
                Modifier.padding(
                    horizontal = DomSize.regular,
                    vertical = DomSize.medium,
                ),
        ) {
            // The title is drawn whatever the selection state, so a collapsed card still shows
            // what choosing it means.
            Text(
                modifier =
                    Modifier.padding(
                        start = DomSize.xSmall,
                    ),
                text = stringResource(R.string.use_other_address),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold,
            )

            // When isSelected changes, the form animates in or out. After the exit animation ends,
            // the form leaves the composition.
            AnimatedVisibility(visible = isSelected) {
                // The form gets formData and campusBaseData unchanged but only the nested
                // addressFormViewActions, so its callbacks stay apart from the card's own onClick.
                AddressFormView(
                    modifier =
                        Modifier.padding(
                            top = DomSize.medium,
                        ),
                    formData = formData,
                    campusBaseData = campusBaseData,
                    actions = actions.addressFormViewActions,
                )
            }
        }
    }
}

/**
 * The annotation keeps this preview out of the coverage report. It shows the collapsed state,
 * where only the title appears.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun UseOtherAddressPreview() {
    // A single CITY field, an empty map and empty campus lists give the form just enough to build.
    UseOtherAddress(
        isSelected = false,
        formData =
            FormData(
                addressTypeSelected = AddressType.HOUSE,
                currentAddressFromGooglePlaces =
                    remember {
                        // remember keeps the same outer MutableState across preview
                        // recompositions. It holds a list whose one element is itself a
                        // MutableState of an InputField.
                        mutableStateOf(
                            listOf(
                                mutableStateOf(
                                    InputField(
                                        id = InputFieldID.CITY,
                                        type = InputFieldType.INPUT,
                                        label = 12312,
                                    ),
                                ),
                            ),
                        )
                    },
                addressFormList = mutableMapOf(),
            ),
        campusBaseData =
            CampusBaseData(
                buildings = emptyList(),
                floors = emptyList(),
                rooms = emptyList(),
            ),
        actions =
            UseOtherAddressActions(
                addressFormViewActions =
                    AddressFormViewActions(
                        onBuildingSelected = {},
                        onAddressFieldTextChanged = {},
                        onKeyboardActionMoveFocus = {},
                        onKeyboardActionHideKeyboard = {},
                        onAddressTypeOptionSelected = {},
                    ),
                onClick = { },
            ),
    )
}

/**
 * Takes the same inputs as the collapsed preview except isSelected = true, so the form is drawn
 * expanded under the title with the 2dp blue border.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun UseOtherAddressSelectedPreview() {
    // The campus data passes empty building, floor and room lists into the expanded form.
    UseOtherAddress(
        isSelected = true,
        formData =
            FormData(
                addressTypeSelected = AddressType.HOUSE,
                currentAddressFromGooglePlaces =
                    remember {
                        mutableStateOf(
                            listOf(
                                mutableStateOf(
                                    InputField(
                                        id = InputFieldID.CITY,
                                        type = InputFieldType.INPUT,
                                        label = 12312,
                                    ),
                                ),
                            ),
                        )
                    },
                addressFormList = mutableMapOf(),
            ),
        campusBaseData =
            CampusBaseData(
                buildings = emptyList(),
                floors = emptyList(),
                rooms = emptyList(),
            ),
        actions =
            UseOtherAddressActions(
                addressFormViewActions =
                    AddressFormViewActions(
                        onBuildingSelected = {},
                        onAddressFieldTextChanged = {},
                        onKeyboardActionMoveFocus = {},
                        onKeyboardActionHideKeyboard = {},
                        onAddressTypeOptionSelected = {},
                    ),
                onClick = { },
            ),
    )
}
