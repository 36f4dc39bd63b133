/*
 * Draws the gift card section of checkout in Jetpack Compose. GiftCardsComponent reads flags on
 * GiftCardsUIState and picks one of four outcomes: nothing, a shimmer placeholder, the deprecated
 * layout or the V2 layout. Both layouts are built from the same parts: a toggle, a card listing
 * applied gift cards with their balances, and an entry form with number and PIN fields and an
 * apply button. None of these composables keeps state of its own. Every tap, edit and focus loss
 * is sent to a callback on GiftCardsActionState. Typed text is sent as a copy of the whole state
 * through onStateChanged, so a field only shows new text after the caller passes that copy back
 * in. The public tag constants let UI tests find each node.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.HeaderTextV2
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import java.util.Locale

/**
 * Test tags are applied through testTag. The remove-button, item-description and item-value tags
 * also get an index appended, so the first remove button is tagged "GiftCardRemoveButton0" and the
 * second "GiftCardRemoveButton1".
 */
const val ADD_GIFT_CARD_ERROR_TAG = "AddGiftCardError"
const val GIFT_CARDS_APPLY_BUTTON_TAG = "GiftCardsApplyButton"
const val GIFT_CARDS_INPUT_TAG = "GiftCardsInput"
const val GIFT_CARDS_LIST_ITEM_TAG = "GiftCardsListItem"
const val GIFT_CARDS_LIST_TAG = "GiftCardsList"
const val GIFT_CARDS_TAG = "GiftCards"
const val GIFT_CARD_ADD_ANOTHER_CARD_TAG = "GiftCardAddAnotherCard"
const val GIFT_CARD_DISABLED_TAG = "GiftCardDisabled"
const val GIFT_CARD_HEADER_TAG = "GiftCardHeader"
const val GIFT_CARD_INFO_TAG = "GiftCardInfo"
const val GIFT_CARD_ITEM_DESCRIPTION_TAG = "GiftCardItemDescription"
const val GIFT_CARD_ITEM_VALUE_TAG = "GiftCardItemValue"
/**
 * This is passed as maxCharacters to the card number field, which also applies
 * GenericInputMask.GIFT_CARD_NUMBER. Change this cap and that mask together, so the limit still
 * fits the masked text the field accepts.
 */
private const val GIFT_CARD_NUMBER_MAX_LENGTH = 23
const val GIFT_CARD_NUMBER_TAG = "GiftCardNumber"
/**
 * This is passed as maxCharacters to the PIN field. The four-digit PINs in the previews below fit
 * it exactly.
 */
private const val GIFT_CARD_PIN_MAX_LENGTH = 4
const val GIFT_CARD_PIN_TAG = "GiftCardPin"
const val GIFT_CARD_REMOVE_BUTTON_TAG = "GiftCardRemoveButton"
const val GIFT_CARD_SHIMMER_TAG = "GiftCardShimmer"
const val GIFT_CARD_TOGGLE_TAG = "GiftCardToggle"
const val INSUFFICIENT_BALANCE_TAG = "InsufficientBalanceError"
const val REMOVE_GIFT_CARD_ERROR_TAG = "RemoveGiftCardError"

/**
 * Both the deprecated list and the V2 list use these, so the applied-cards box has the same shape
 * and outline in either layout.
 */
private val CARD_SHAPE = RoundedCornerShape(DomSize.small)
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder

/**
 * Component that allows us to display a Gift Card Component
 */
@Composable
fun GiftCardsComponent(
    modifier: Modifier = Modifier,
    state: GiftCardsUIState,
    actions: GiftCardsActionState,
) {
    // When the feature is off the function returns before the when below, so not even the shimmer
    // is drawn.
    if (!state.shouldShowFeature) return

    // The branches are checked in order. The shimmer is tested first, so it replaces either layout
    // whatever shouldUseV2 holds. There is no else branch: if neither the isTrue nor the isFalse
    // check on shouldUseV2 matches, nothing is drawn.
    when {
        state.shouldShowGiftCardsShimmer.isTrue() -> CreateGiftCardsComponentShimmer(
            modifier = modifier,
        )

        state.shouldUseV2.isTrue() -> CreateGiftCardsComponentV2(
            modifier = modifier,
            state = state,
            actions = actions,
        )

        state.shouldUseV2.isFalse() -> CreateGiftCardsComponent(
            modifier = modifier,
            state = state,
            actions = actions,
        )
    }
}

/**
 * This is the older layout. It has an uppercase title, the toggle, and under it a selected-only
 * block with the list, a single add-another button and the form. It closes with a divider. Unlike
 * V2, it never shows the disabled-for-future-orders message, although the toggle still ignores
 * input in that case.
 */
@Deprecated("Use CreateGiftCardsComponentV2")
@Composable
private fun CreateGiftCardsComponent(
    modifier: Modifier = Modifier,
    state: GiftCardsUIState,
    actions: GiftCardsActionState,
) {
    // isTraversalGroup makes screen readers visit the whole section before moving on.
    // mergeDescendants = false keeps the toggle, fields and buttons separately focusable.
    Column(
        modifier = modifier
            .testTag(GIFT_CARDS_TAG)
            .semantics(mergeDescendants = false) { isTraversalGroup = true },
    ) {
        GiftCardsTitle()

        Spacer(modifier = Modifier.height(DomSize.small))

        GiftCardsToggle(
            state = state,
            onToggleSelectedChanged = { actions.onToggleSelectedChanged(it) },
        )

        // The inner AnimatedVisibility blocks only appear while this outer one is visible. Turning
        // the toggle off therefore collapses the list, the button and the form together, whatever
        // their own flags say.
        AnimatedVisibility(visible = state.isSelected) {
            Column {
                Spacer(modifier = Modifier.height(DomSize.regular))

                AnimatedVisibility(visible = state.shouldShowList) {
                    GiftCardsList(
                        state = state,
                        actions = actions,
                    )
                }

                // Here the add-another button appears once, below the whole list. GiftCardsListV2
                // puts its button inside the per-card loop instead.
                AnimatedVisibility(visible = state.shouldShowAddAnotherGiftCard) {
                    AddAnotherGiftCardButton(
                        onClick = { actions.onAddAnotherGiftCard() },
                    )
                }

                AnimatedVisibility(
                    visible = state.shouldShowGiftCardForm,
                    modifier = Modifier.padding(top = DomSize.regular),
                ) {
                    GiftCardInputFields(
                        state = state,
                        actions = actions,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(DomSize.XXLarge))
    }

    // The divider and the last spacer sit outside the tagged Column, so they follow it in the
    // caller's layout and fall outside the GIFT_CARDS_TAG node.
    HorizontalDivider(
        modifier = modifier
            .fillMaxWidth()
            .height(DomSize.minimal)
            .background(DomColor.coolGray200),
    )

    Spacer(modifier = Modifier.height(DomSize.XXLarge))
}

/**
 * This layout uses HeaderTextV2 with the CMS title as given, not uppercased, and a smaller toggle
 * text style. It shows the disabled message under the toggle and uses GiftCardsListV2. It adds no
 * trailing divider.
 */
@Composable
private fun CreateGiftCardsComponentV2(
    modifier: Modifier = Modifier,
    state: GiftCardsUIState,
    actions: GiftCardsActionState,
) {
    Column(
        modifier = modifier
            .testTag(GIFT_CARDS_TAG)
            .semantics(mergeDescendants = false) { isTraversalGroup = true },
    ) {
        HeaderTextV2(text = DOMCMSEnumKeys.GIFT_CARD_FIELD_TITLE.cmsString())

        Spacer(modifier = Modifier.height(DomSize.small))

        GiftCardsToggle(
            state = state,
            textStyle = DomTextStyle.bodyBody2,
            onToggleSelectedChanged = { actions.onToggleSelectedChanged(it) },
        )

        // This sits outside the isSelected block, so the message can show while the toggle is off.
        AnimatedVisibility(visible = state.isFutureOrderGiftCardDisabled) {
            GiftCardDisabledMessage()
        }

        AnimatedVisibility(visible = state.isSelected) {
            Column {
                Spacer(modifier = Modifier.height(DomSize.regular))

                AnimatedVisibility(visible = state.shouldShowList) {
                    GiftCardsListV2(
                        state = state,
                        actions = actions,
                    )
                }

                AnimatedVisibility(
                    visible = state.shouldShowGiftCardForm,
                    modifier = Modifier.padding(top = DomSize.regular),
                ) {
                    GiftCardInputFields(
                        state = state,
                        actions = actions,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(DomSize.XXLarge))
    }
}

/**
 * Draws three shimmer boxes where the title, the toggle label and the toggle switch would be, so
 * the section keeps its height while loading.
 */
@Composable
private fun CreateGiftCardsComponentShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTag(GIFT_CARD_SHIMMER_TAG),
    ) {
        // The height is set before the bottom padding, so the padding comes out of the fixed
        // height instead of adding to it.
        Box(
            modifier = Modifier
                .height(DomSize.XXLarge)
                .width(DomSize.mega12)
                .padding(bottom = DomSize.small)
                .shimmer()
        )

        // SpaceBetween pushes the label placeholder to the start and the switch placeholder to the
        // end, the same way the real toggle row is arranged.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(
                modifier = Modifier
                    .width(DomSize.spacing232)
                    .height(DomSize.large)
                    .align(Alignment.CenterVertically)
                    .shimmer()
            )

            Box(
                modifier = Modifier
                    .height(DomSize.mega1)
                    .width(DomSize.mega1_1)
                    .padding(PaddingValues(top = DomSize.small, bottom = DomSize.small))
                    .shimmer()
            )
        }

        // The trailing spacer matches the one at the end of both real layouts, so the content
        // below does not jump when the shimmer is swapped out.
        Spacer(modifier = Modifier.height(DomSize.XXLarge))
    }
}

/**
 * Locale.ROOT makes the uppercase result the same on every device locale. The heading() semantics
 * lets screen readers announce this title as a heading and jump to it.
 */
@Composable
private fun GiftCardsTitle() = HeaderText(
    text = DOMCMSEnumKeys.GIFT_CARD_FIELD_TITLE.cmsString().uppercase(Locale.ROOT),
    modifier = Modifier
        .testTag(GIFT_CARD_HEADER_TAG)
        .semantics(mergeDescendants = true) { heading() },
    color = DomColor.checkoutHeaderTextColor,
)

/**
 * The whole row is one switch for accessibility. toggleable gives it Role.Switch and the selected
 * value, and the visible ToggleButton is hidden from screen readers so the switch is announced
 * only once. Both the row and the button report through the same onToggle.
 */
@Composable
private fun GiftCardsToggle(
    state: GiftCardsUIState,
    textStyle: TextStyle = DomTextStyle.bodyBody1,
    textColor: Color = DomColor.textPrimary,
    onToggleSelectedChanged: (Boolean) -> Unit,
) {
    // toggleable's enabled flag blocks taps on the row, but ToggleButton gets no enabled flag. The
    // guard inside onToggle is what keeps taps on the button itself from reaching the callback.
    val isEnabled = !state.isFutureOrderGiftCardDisabled
    // Toggling is ignored while the gift card is disabled for future orders
    val onToggle: (Boolean) -> Unit = { if (isEnabled) onToggleSelectedChanged(it) }

    // The empty semantics block with mergeDescendants = true folds the label text and the switch
    // state into one node, so the row is read as a single control.
    Row(
        modifier = Modifier
            .testTag(GIFT_CARD_TOGGLE_TAG)
            .fillMaxWidth()
            .toggleable(
                value = state.isSelected,
                enabled = isEnabled,
                role = Role.Switch,
                onValueChange = onToggle,
            )
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label color and style come from the caller. V2 passes bodyBody2, and the legacy
        // layout uses the bodyBody1 default.
        Text(
            text = DOMCMSEnumKeys.USE_GIFT_CARD.cmsString(),
            color = textColor,
            style = textStyle,
        )

        // isChecked is read straight from state.isSelected. The switch only moves when the caller
        // sends a state with the new value after onToggleSelectedChanged.
        ToggleButton(
            modifier = Modifier.semantics { hideFromAccessibility() },
            state = ToggleButtonState(isChecked = state.isSelected),
            action = ToggleButtonAction(onCheckedChange = onToggle)
        )
    }
}

/**
 * This is internal rather than private. CreateGiftCardsComponentV2 shows it while
 * isFutureOrderGiftCardDisabled is true, and GiftCardDisabledPreview also calls it.
 */
@Composable
internal fun GiftCardDisabledMessage() = Text(
    text = DOMCMSEnumKeys.GIFT_CARD_FEATURE_ORDER_DISABLED.cmsString(),
    modifier = Modifier
        .padding(top = DomSize.xSmall)
        .testTag(GIFT_CARD_DISABLED_TAG),
    color = DomColor.red800,
    style = DomTextStyle.labelLabel5,
)

/**
 * Builds one outlined card. It has an uppercase "applied" header, then for each applied card its
 * details followed by a divider, then the order balance due. The insufficient-balance and
 * remove-failure labels sit below the card, outside its border.
 */
@Deprecated("Use GiftCardsListV2")
@Composable
private fun GiftCardsList(
    state: GiftCardsUIState,
    actions: GiftCardsActionState,
) {
    Column(
        modifier = Modifier.testTag(GIFT_CARDS_LIST_TAG),
    ) {
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(GIFT_CARDS_LIST_ITEM_TAG),
            shape = CARD_SHAPE,
            colors = CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
            elevation = DomElevation.card,
            border = BorderStroke(DomSize.minimal, CARD_BORDER_COLOR),
        ) {
            Column(
                modifier = Modifier
                    .padding(DomSize.medium)
                    .semantics(mergeDescendants = false) { isTraversalGroup = true },
            ) {
                HeaderText(
                    text = DOMCMSEnumKeys.GIFT_CARD_APPLIED.cmsString().uppercase(Locale.ROOT),
                    modifier = Modifier.semantics(mergeDescendants = true) { isTraversalGroup = true },
                    color = DomColor.text300,
                )

                // The loop index only feeds the remove button's test tag. With an empty
                // cardsApplied the card still shows the header and the balance-due row.
                state.cardsApplied.forEachIndexed { index, card ->
                    Spacer(modifier = Modifier.height(DomSize.small))

                    GiftCardItem(
                        card = card,
                        actions = actions,
                        index = index,
                    )

                    Spacer(modifier = Modifier.height(DomSize.regular))

                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DomSize.minimal)
                            .background(DomColor.coolGray200),
                    )
                }

                Spacer(modifier = Modifier.height(DomSize.small))

                // The balance due comes from giftCardPresentation, not from adding up the cards.
                // Its value uses labelLabel4, and the label keeps GiftCardSummaryItem's default
                // style.
                GiftCardSummaryItem(
                    label = DOMCMSEnumKeys.ORDER_BALANCE_DUE.cmsString(),
                    value = formatPrice(state.giftCardPresentation.orderBalanceDue),
                    valueStyle = DomTextStyle.labelLabel4,
                )
            }
        }

        // This is driven only by shouldShowInsufficientBalance. Nothing here compares balances.
        AnimatedVisibility(
            visible = state.shouldShowInsufficientBalance,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            ErrorLabel(
                modifier = Modifier.testTag(INSUFFICIENT_BALANCE_TAG),
                state = ErrorLabelState(
                    label = DOMCMSEnumKeys.GIFT_CARD_INSUFFICIENT_BALANCE_ERROR_MESSAGE.cmsString()
                )
            )
        }

        // A null message hides the label. An empty string shows the generic try-again text, and
        // any other text is shown as given: "Server Message" is shown as is, while "" becomes the
        // CMS fallback. When the message turns null the content is still composed while it
        // animates out, and orEmpty turns that null into the fallback instead of failing.
        AnimatedVisibility(
            visible = state.removeGiftCardErrorMessage != null,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            ErrorLabel(
                modifier = Modifier.testTag(REMOVE_GIFT_CARD_ERROR_TAG),
                state = ErrorLabelState(
                    label = state.removeGiftCardErrorMessage.orEmpty().ifEmpty {
                        DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE.cmsString()
                    }
                )
            )
        }
    }
}

/**
 * Keeps the structure of GiftCardsList but changes the styling. The header is capitalized word by
 * word, item labels use bodyBody1Bold, dividers are dough400, and the balance-due row is uppercase
 * blue subhead text. The add-another button moves inside the per-card loop.
 */
@Composable
private fun GiftCardsListV2(
    state: GiftCardsUIState,
    actions: GiftCardsActionState,
) {
    Column(
        modifier = Modifier.testTag(GIFT_CARDS_LIST_TAG),
    ) {
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(GIFT_CARDS_LIST_ITEM_TAG),
            shape = CARD_SHAPE,
            colors = CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
            elevation = DomElevation.card,
            border = BorderStroke(DomSize.minimal, CARD_BORDER_COLOR),
        ) {
            Column(
                modifier = Modifier
                    .padding(DomSize.medium)
                    .semantics(mergeDescendants = false) { isTraversalGroup = true },
            ) {
                HeaderTextV2(
                    text = DOMCMSEnumKeys.GIFT_CARD_APPLIED.cmsString().capitalizeWords()
                )

                // As in the legacy list, an empty cardsApplied still leaves the header and the
                // balance-due row inside the card.
                state.cardsApplied.forEachIndexed { index, card ->
                    Spacer(modifier = Modifier.height(DomSize.small))

                    GiftCardItem(
                        card = card,
                        textColor = DomColor.textPrimary,
                        textStyle = DomTextStyle.bodyBody1Bold,
                        actions = actions,
                        index = index,
                    )

                    Spacer(modifier = Modifier.height(DomSize.regular))

                    // This sits inside forEachIndexed. With two applied cards and
                    // shouldShowAddAnotherGiftCard true, the link is drawn twice, once under each
                    // card. With no applied cards it is not drawn at all.
                    AnimatedVisibility(visible = state.shouldShowAddAnotherGiftCard) {
                        AddAnotherGiftCardButton(
                            modifier = Modifier.padding(bottom = DomSize.xSmall),
                            textStyle = DomTextStyle.bodyBody2Bold.copy(textDecoration = TextDecoration.Underline),
                            color = DomColor.blue800,
                            onClick = { actions.onAddAnotherGiftCard() },
                        )
                    }

                    // Unlike the legacy list, this divider sets its color through the color
                    // parameter instead of a background modifier.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DomSize.minimal),
                        color = DomColor.dough400,
                    )
                }

                Spacer(modifier = Modifier.height(DomSize.small))

                // Uppercased with Locale.ROOT so the label comes out the same on every device
                // locale.
                GiftCardSummaryItem(
                    label = DOMCMSEnumKeys.ORDER_BALANCE_DUE.cmsString().uppercase(Locale.ROOT),
                    value = formatPrice(state.giftCardPresentation.orderBalanceDue),
                    labelStyle = DomTextStyle.subHeadSubHead2,
                    labelColor = DomColor.blue,
                    valueStyle = DomTextStyle.subHeadSubHead2,
                    valueColor = DomColor.blue,
                )
            }
        }

        // This is shown or hidden by shouldShowInsufficientBalance alone, as in the legacy list.
        AnimatedVisibility(
            visible = state.shouldShowInsufficientBalance,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            ErrorLabel(
                modifier = Modifier.testTag(INSUFFICIENT_BALANCE_TAG),
                state = ErrorLabelState(
                    label = DOMCMSEnumKeys.GIFT_CARD_INSUFFICIENT_BALANCE_ERROR_MESSAGE.cmsString()
                )
            )
        }

        // The same null, empty and text rules apply as in the legacy list: null hides the label,
        // "" shows the try-again fallback, and other text is shown as given.
        AnimatedVisibility(
            visible = state.removeGiftCardErrorMessage != null,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            ErrorLabel(
                modifier = Modifier.testTag(REMOVE_GIFT_CARD_ERROR_TAG),
                state = ErrorLabelState(
                    label = state.removeGiftCardErrorMessage.orEmpty().ifEmpty {
                        DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE.cmsString()
                    }
                )
            )
        }
    }
}

/**
 * The entry form. Each edit is sent up as a copy of the incoming state with only numberInput or
 * pinInput changed. Losing focus in a field asks the caller to validate it through onFocusLost.
 * Errors are looked up in errorInfo by GiftCardValidationType, and a missing key gives no error.
 * Both the PIN field's Go key and the apply button run the same steps: hide the keyboard, clear
 * focus, call onApply.
 */
@Composable
fun GiftCardInputFields(
    state: GiftCardsUIState,
    actions: GiftCardsActionState,
) {
    // The software keyboard controller is a nullable CompositionLocal, so it is only used through
    // ?. below. Both handlers capture these values at composition.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.testTag(GIFT_CARDS_INPUT_TAG),
    ) {
        // The number field uses a NumberPassword keyboard. Its Next action moves focus to the PIN
        // field instead of submitting.
        GenericInput(
            data = GenericInputState(
                text = state.numberInput,
                errorInfo = state.errorInfo[GiftCardValidationType.CARD_NUMBER],
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next,
                maxCharacters = GIFT_CARD_NUMBER_MAX_LENGTH,
                maxLine = 1,
                hint = DOMCMSEnumKeys.CARD_NUMBER.cmsString().requiredField(),
                mask = GenericInputMask.GIFT_CARD_NUMBER,
                trailingIcon = {
                    Image(
                        painter = painterResource(R.drawable.dom_help_new),
                        contentDescription = DOMCMSEnumKeys.HELP_WITH_GIFT_CARD_NUMBER.cmsString(),
                        modifier = Modifier
                            .padding(end = DomSize.regular)
                            .clickable(role = Role.Button) { actions.onTooltipClicked() }
                            .testTag(GIFT_CARD_INFO_TAG),
                    )
                },
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                ),
                fieldRequiredState = FieldRequiredState.REQUIRED
            ),
            action = GenericInputActionState(
                onInputChanged = {
                    actions.onStateChanged(
                        state.copy(
                            numberInput = it
                        )
                    )
                },
                onFocusChanged = {
                    if (!it) actions.onFocusLost(
                        GiftCardValidationType.CARD_NUMBER
                    )
                }
            ),
            modifier = Modifier.testTag(GIFT_CARD_NUMBER_TAG),
        )

        // These spacers set a regular gap between the number field, the PIN field and the error
        // label or button that follows.
        Spacer(modifier = Modifier.height(DomSize.regular))

        // The PIN field uses ImeAction.Go, so the keyboard submits the form from here. Its help
        // icon shares GIFT_CARD_INFO_TAG and onTooltipClicked with the number field's icon, so
        // tests find two nodes with that tag.
        GenericInput(
            data = GenericInputState(
                text = state.pinInput,
                errorInfo = state.errorInfo[GiftCardValidationType.PIN],
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Go,
                maxCharacters = GIFT_CARD_PIN_MAX_LENGTH,
                maxLine = 1,
                hint = DOMCMSEnumKeys.PIN_NUMBER.cmsString().requiredField(),
                trailingIcon = {
                    Image(
                        painter = painterResource(R.drawable.dom_help_new),
                        contentDescription = DOMCMSEnumKeys.HELP_WITH_GIFT_CARD_PIN.cmsString(),
                        modifier = Modifier
                            .padding(end = DomSize.regular)
                            .clickable(role = Role.Button) { actions.onTooltipClicked() }
                            .testTag(GIFT_CARD_INFO_TAG),
                    )
                },
                keyboardActions = KeyboardActions(
                    onGo = {
                        // Hide the keyboard and drop focus before applying the card
                        runCatching {
                            // runCatching means a failure while hiding the keyboard or clearing
                            // focus is swallowed, and onApply below still runs.
                            keyboardController?.hide()
                            // Clearing focus takes focus away from the PIN field, so its
                            // focus-loss validation can run as well as the apply.
                            focusManager.clearFocus()
                        }
                        actions.onApply()
                    }
                ),
                fieldRequiredState = FieldRequiredState.REQUIRED,
            ),
            action = GenericInputActionState(
                onInputChanged = {
                    actions.onStateChanged(
                        state.copy(
                            pinInput = it
                        )
                    )
                },
                onFocusChanged = {
                    if (!it) actions.onFocusLost(
                        GiftCardValidationType.PIN
                    )
                }
            ),
            modifier = Modifier.testTag(GIFT_CARD_PIN_TAG),
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        // A null addGiftCardErrorMessage hides the label. An empty string shows the
        // card-not-accepted fallback, and other text is shown as given: FormWithInvalidCard passes
        // "" and gets the fallback, and AddGiftCardErrorMessage passes "Server Error" and shows
        // that.
        AnimatedVisibility(
            visible = state.addGiftCardErrorMessage != null,
            modifier = Modifier.padding(bottom = DomSize.regular),
        ) {
            // The label sits between the PIN field and the apply button, with bottom padding so it
            // does not touch the button.
            ErrorLabel(
                modifier = Modifier.testTag(ADD_GIFT_CARD_ERROR_TAG),
                state = ErrorLabelState(
                    label = state.addGiftCardErrorMessage.orEmpty().ifEmpty {
                        DOMCMSEnumKeys.GIFT_CARD_NOT_ACCEPT_ERROR_MESSAGE.cmsString()
                    }
                )
            )
        }

        // enabled is always true, so taps still reach onApply while a request is loading. The
        // caller has to handle repeated applies. Loading only changes what the button draws.
        RoundedButton(
            states = RoundedButtonStates(
                title = DOMCMSEnumKeys.APPLY_GIFT_CARD.cmsString(),
                enabled = true,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                circularProgressBarIsActive = if (state.requestState.isLoading()) {
                    // The spinner is white so it matches the button's white content on its red
                    // container.
                    CircularProgressBarState(
                        color = DomColor.white,
                        strokeWidth = DomSize.xTiny,
                        modifier = Modifier.size(DomSize.xLarge),
                    )
                } else {
                    // null means the button draws no spinner, only its title.
                    null
                },
            ),
            state = RoundedButtonActionState(
                onClick = {
                    runCatching {
                        // This repeats the Go-key handler in the PIN field. Keep the two in step,
                        // so both paths hide the keyboard and clear focus before onApply.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                    actions.onApply()
                }
            ),
            modifier = Modifier.testTag(GIFT_CARDS_APPLY_BUTTON_TAG),
        )
    }
}

/**
 * Shows one applied card: the masked number with a remove icon, then rows for current balance,
 * amount applied and remaining balance. textStyle only changes the three row labels. index only
 * changes the remove button's tag; the summary rows always use 0, 1 and 2.
 */
@Composable
private fun GiftCardItem(
    card: GiftCard,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = DomTextStyle.bodyBody2,
    actions: GiftCardsActionState,
    index: Int = 0,
) = Column {
    // Both texts use the last three characters of the number: "1234567890123456789" gives "789".
    // takeLast returns the whole string when it is shorter than three and "" when it is empty.
    // These texts go only to accessibility.
    val cardEndingIn = DOMCMSEnumKeys.CARD_ENDING_IN.cmsString(card.number.takeLast(3))
    val removeCardEndingIn = DOMCMSEnumKeys.REMOVE_CARD_ENDING_IN.cmsString(card.number.takeLast(3))

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The visible masked text comes from an Android string resource. The contentDescription
        // swaps in the CMS "ending in" text for screen readers.
        Text(
            text = stringResource(
                com.bralenor.domcheckout.R.string.dom_gift_card_masked_number,
                card.number.takeLast(3),
            ),
            modifier = Modifier.semantics(mergeDescendants = true) {
                contentDescription = cardEndingIn
                isTraversalGroup = true
            },
            color = textColor,
            style = DomTextStyle.bodyBody1,
        )

        // The weighted spacer takes whatever width is left in the row, which pushes the remove
        // icon to the far end.
        Spacer(modifier = Modifier.weight(1F))

        // The whole GiftCard object is passed to onRemove, not just its index. The tag gets the
        // index added so tests can tell each card's button apart.
        IconButton(
            onClick = { actions.onRemove(card) },
            modifier = Modifier
                .size(DomSize.xLarge)
                .testTag(GIFT_CARD_REMOVE_BUTTON_TAG + index),
        ) {
            // The icon's contentDescription names the card ending, so each remove button is read
            // distinctly.
            Icon(
                painter = painterResource(R.drawable.dom_cart_trash_can_icon_new),
                contentDescription = removeCardEndingIn,
                tint = DomColor.blue,
            )
        }
    }

    Spacer(modifier = Modifier.height(DomSize.regular))

    // All three values go through formatPrice. The labels take the caller's textStyle and the
    // values keep GiftCardSummaryItem's default value style.
    GiftCardSummaryItem(
        label = DOMCMSEnumKeys.CURRENT_CARD_BALANCE.cmsString(),
        value = formatPrice(card.currentBalance),
        labelStyle = textStyle,
        index = 0,
    )

    Spacer(modifier = Modifier.height(DomSize.xSmall))

    GiftCardSummaryItem(
        label = DOMCMSEnumKeys.AMOUNT_APPLIED.cmsString(),
        value = formatPrice(card.amountApplied),
        labelStyle = textStyle,
        index = 1,
    )

    Spacer(modifier = Modifier.height(DomSize.xSmall))

    GiftCardSummaryItem(
        label = DOMCMSEnumKeys.REMAINING_CARD_BALANCE.cmsString(),
        value = formatPrice(card.remainingBalance),
        labelStyle = textStyle,
        index = 2,
    )
}

/**
 * A text-only button. The container is transparent, and the border and padding are zero, so it
 * lines up with the text around it. The legacy layout uses the default blue underlined bold style.
 * V2 passes an underlined bodyBody2Bold in blue800 and adds bottom padding.
 */
@Composable
private fun AddAnotherGiftCardButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = DomTextStyle.bodyBody1BoldUnderline,
    color: Color = DomColor.blue,
    onClick: () -> Unit,
) = TextButton(
    onClick = onClick,
    modifier = modifier.testTag(GIFT_CARD_ADD_ANOTHER_CARD_TAG),
    colors = ButtonDefaults.textButtonColors(
        containerColor = DomColor.transparent,
        contentColor = color,
    ),
    border = BorderStroke(DomSize.zero, DomColor.transparent),
    contentPadding = PaddingValues(DomSize.zero),
) {
    Text(
        text = DOMCMSEnumKeys.ADD_ANOTHER_GIFT_CARD.cmsString(),
        style = textStyle,
    )
}

/**
 * A label-and-value row, pushed to opposite ends by SpaceBetween. Merged semantics make the pair
 * read as one item. The same index is added to both test tags, so description 1 and value 1 belong
 * together.
 */
@Composable
private fun GiftCardSummaryItem(
    label: String,
    value: String,
    labelStyle: TextStyle = DomTextStyle.bodyBody2Bold,
    labelColor: Color = DomColor.textPrimary,
    valueStyle: TextStyle = DomTextStyle.bodyBody2,
    valueColor: Color = DomColor.textPrimary,
    index: Int = 0,
) = Row(
    modifier = Modifier
        .padding(vertical = DomSize.tiny)
        .fillMaxWidth()
        .semantics(mergeDescendants = true) { isTraversalGroup = true },
    horizontalArrangement = Arrangement.SpaceBetween,
) {
    Text(
        text = label,
        modifier = Modifier.testTag(GIFT_CARD_ITEM_DESCRIPTION_TAG + index),
        color = labelColor,
        style = labelStyle,
    )

    Text(
        text = value,
        modifier = Modifier.testTag(GIFT_CARD_ITEM_VALUE_TAG + index),
        color = valueColor,
        style = valueStyle,
    )
}

/**
 * Legacy layout with two applied cards, filled-in inputs and a zero balance due.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun GiftCardsPreview() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        true,
        numberInput = "1234567890123456789",
        pinInput = "1234",
        giftCardPresentation = GiftCardPresentation(
            0.0,
            listOf(
                GiftCard("1234567890123456780", "1234", 50.0, "Active", 50.0, 0.0),
                GiftCard("1234567890123456789", "1234", 50.0, "Active", 30.0, 20.0),
            ),
        ),
        errorInfo = emptyMap(),
        fieldValidations = emptyMap(),
        shouldShowGiftCardsShimmer = false,
    ),
    actions = GiftCardsActionState(),
)

/**
 * The same two applied cards in the V2 layout, with a balance due of 150.0, so the repeated
 * add-another link and the blue balance row can be compared.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun GiftCardsV2Preview() {
    // The presentation is built outside the call only for readability. The values passed to the
    // component are the same either way.
    val presentation = GiftCardPresentation(
        150.0,
        listOf(
            GiftCard("1234567890123456780", "1234", 50.0, "Active", 50.0, 0.0),
            GiftCard("1234567890123456789", "1234", 50.0, "Active", 30.0, 20.0),
        ),
    )
    GiftCardsComponent(
        state = GiftCardsUIState(
            true,
            true,
            true,
            numberInput = "1234567890123456789",
            pinInput = "1234",
            giftCardPresentation = presentation,
            errorInfo = emptyMap(),
            fieldValidations = emptyMap(),
            shouldShowGiftCardsShimmer = false,
            shouldUseV2 = true,
        ),
        actions = GiftCardsActionState(),
    )
}

/**
 * Legacy layout with a single applied card. This GiftCard call leaves out the sixth constructor
 * argument.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OneGiftCardPreview() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        true,
        numberInput = "1234567890123456789",
        pinInput = "1234",
        giftCardPresentation = GiftCardPresentation(
            50.0,
            listOf(GiftCard("1234567890123456789", "1234", 100.0, "Active", 50.0)),
        ),
        errorInfo = emptyMap(),
        fieldValidations = emptyMap(),
        shouldShowGiftCardsShimmer = false,
    ),
    actions = GiftCardsActionState(),
)

/**
 * Single applied card in the V2 layout.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OneGiftCardV2Preview() {
    val presentation = GiftCardPresentation(
        50.0,
        listOf(GiftCard("1234567890123456789", "1234", 100.0, "Active", 50.0)),
    )
    GiftCardsComponent(
        state = GiftCardsUIState(
            true,
            true,
            true,
            numberInput = "1234567890123456789",
            pinInput = "1234",
            giftCardPresentation = presentation,
            errorInfo = emptyMap(),
            fieldValidations = emptyMap(),
            shouldShowGiftCardsShimmer = false,
            shouldUseV2 = true,
        ),
        actions = GiftCardsActionState(),
    )
}

/**
 * Legacy layout with shouldShowInsufficientBalance set, so the error label shows below the card.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OneGiftCardInsufficientBalancePreview() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        true,
        numberInput = "1234567890123456789",
        pinInput = "1234",
        giftCardPresentation = GiftCardPresentation(
            50.0,
            listOf(GiftCard("1234567890123456789", "1234", 100.0, "Active", 50.0)),
        ),
        errorInfo = emptyMap(),
        fieldValidations = emptyMap(),
        shouldShowGiftCardsShimmer = false,
        shouldShowInsufficientBalance = true,
    ),
    actions = GiftCardsActionState(),
)

/**
 * The insufficient-balance label in the V2 layout.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OneGiftCardInsufficientBalanceV2Preview() {
    val presentation = GiftCardPresentation(
        50.0,
        listOf(GiftCard("1234567890123456789", "1234", 100.0, "Active", 50.0)),
    )
    GiftCardsComponent(
        state = GiftCardsUIState(
            true,
            true,
            true,
            numberInput = "1234567890123456789",
            pinInput = "1234",
            giftCardPresentation = presentation,
            errorInfo = emptyMap(),
            fieldValidations = emptyMap(),
            shouldShowGiftCardsShimmer = false,
            shouldShowInsufficientBalance = true,
            shouldUseV2 = true,
        ),
        actions = GiftCardsActionState(),
    )
}

/**
 * V2 layout with a non-empty remove error, so the server text is shown instead of the fallback.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RemoveGiftCardErrorV2Message() {
    val presentation = GiftCardPresentation(
        50.0,
        listOf(GiftCard("1234567890123456789", "1234", 100.0, "Active", 50.0)),
    )
    GiftCardsComponent(
        state = GiftCardsUIState(
            true,
            true,
            true,
            numberInput = "1234",
            pinInput = "1234",
            giftCardPresentation = presentation,
            errorInfo = emptyMap(),
            fieldValidations = emptyMap(),
            shouldShowGiftCardsShimmer = false,
            shouldShowInsufficientBalance = false,
            removeGiftCardErrorMessage = "Server Message",
            shouldUseV2 = true,
        ),
        actions = GiftCardsActionState(),
    )
}

/**
 * Legacy layout with the same non-empty remove error.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RemoveGiftCardErrorMessage() {
    val presentation = GiftCardPresentation(
        50.0,
        listOf(GiftCard("1234567890123456789", "1234", 100.0, "Active", 50.0)),
    )
    GiftCardsComponent(
        state = GiftCardsUIState(
            true,
            true,
            true,
            numberInput = "1234",
            pinInput = "1234",
            giftCardPresentation = presentation,
            errorInfo = emptyMap(),
            fieldValidations = emptyMap(),
            shouldShowGiftCardsShimmer = false,
            shouldShowInsufficientBalance = false,
            removeGiftCardErrorMessage = "Server Message",
        ),
        actions = GiftCardsActionState(),
    )
}

/**
 * V2 form with an empty addGiftCardErrorMessage, which shows the card-not-accepted fallback text.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormWithInvalidCardV2() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        true,
        numberInput = "1234567890123456789",
        pinInput = "1234",
        shouldShowGiftCardForm = true,
        errorInfo = emptyMap(),
        fieldValidations = emptyMap(),
        addGiftCardErrorMessage = "",
        shouldShowGiftCardsShimmer = false,
        shouldUseV2 = true,
    ),
    actions = GiftCardsActionState(),
)

/**
 * Legacy form with the same empty error, which shows the fallback text.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormWithInvalidCard() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        true,
        numberInput = "1234567890123456789",
        pinInput = "1234",
        shouldShowGiftCardForm = true,
        errorInfo = emptyMap(),
        fieldValidations = emptyMap(),
        addGiftCardErrorMessage = "",
        shouldShowGiftCardsShimmer = false,
    ),
    actions = GiftCardsActionState(),
)

/**
 * Legacy form with a non-empty add error, which is shown in place of the fallback.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddGiftCardErrorMessage() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        true,
        numberInput = "1234567890123456789",
        pinInput = "1234",
        shouldShowGiftCardForm = true,
        errorInfo = emptyMap(),
        fieldValidations = emptyMap(),
        addGiftCardErrorMessage = "Server Error",
        shouldShowGiftCardsShimmer = false,
    ),
    actions = GiftCardsActionState(),
)

/**
 * A Loading request state is passed so the apply button takes its isLoading branch and draws the
 * spinner.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ApplyingGiftCard() {
    val loading = PresentationRequestState.Loading()
    GiftCardsComponent(
        state = GiftCardsUIState(
            true,
            true,
            true,
            numberInput = "1234567890123456789",
            pinInput = "1234",
            shouldShowGiftCardForm = true,
            errorInfo = emptyMap(),
            fieldValidations = emptyMap(),
            requestState = loading,
            shouldShowGiftCardsShimmer = false,
        ),
        actions = GiftCardsActionState(),
    )
}

/**
 * Only two positional flags are given. Because the shimmer check comes first in
 * GiftCardsComponent, the layout flags do not matter here.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun GiftCardsShimmerPreview() = GiftCardsComponent(
    state = GiftCardsUIState(
        true,
        true,
        shouldShowGiftCardsShimmer = true,
    ),
    actions = GiftCardsActionState(),
)

/**
 * Calls the toggle and the disabled message directly instead of through GiftCardsComponent, so
 * both show without depending on the flags that the full component checks.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun GiftCardDisabledPreview() = Column {
    GiftCardsToggle(
        state = GiftCardsUIState(isSelected = false),
        onToggleSelectedChanged = { },
    )

    GiftCardDisabledMessage()
}
