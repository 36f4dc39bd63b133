/*
 * Renders the checkout's delivery-instructions section: a header, an optional "leave it at the
 * door" checkbox and a one-line free-text field. DeliveryInstructionComponent is the single entry
 * point and picks one of three renderings: a shimmer placeholder, the card-based V2 layout or the
 * deprecated column layout. Both content layouts hold no state of their own. They show values read
 * from DeliveryInfoFormState and report each edit as a copied state through onStateChanged, so the
 * caller must feed that new state back in. The preview functions at the end build sample states
 * for each layout.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.components.checkoutCard.CheckoutCard
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.HeaderTextV2
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxActionState
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxAtom
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxStates
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Character limit passed to GenericInput in both the V2 and legacy layouts.
 */
internal const val MAX_CHARACTERS = 70

/**
 * Test tags for locating each rendered node in UI tests; the header tag is shared by both content
 * layouts.
 */
internal const val CHECKOUT_DELIVERY_INSTRUCTION_TAG = "CheckoutDeliveryInstruction"
internal const val DELIVERY_INSTRUCTION_SHIMMER_TAG = "DeliveryInstructionShimmer"
internal const val DELIVERY_INSTRUCTION_SHIMMER_HEADER_TAG = "DeliveryInstructionShimmerHeader"
internal const val DELIVERY_INSTRUCTION_CHECKBOX_SHIMMER_TAG = "DeliveryInstructionCheckboxShimmer"
internal const val DELIVERY_INSTRUCTION_ADDITIONAL_SHIMMER_TAG = "DeliveryInstructionAdditionalShimmer"
internal const val DELIVERY_INSTRUCTION_HEADER_TAG = "DeliveryInstructionHeader"

/**
 * Chooses the rendering from state flags in order, and the first matching branch wins. With no
 * else branch, nothing is drawn when shouldUseV2 satisfies neither isTrue() nor isFalse().
 */
@Composable
internal fun DeliveryInstructionComponent(
    modifier: Modifier = Modifier,
    uiState: CheckoutUIState,
    state: DeliveryInfoFormState,
    onStateChanged: (DeliveryInfoFormState) -> Unit,
) {
    when {
        // The shimmer needs both a loading flag and a delivery order. If
        // shouldShowDeliveryInfoShimmer is true but isDelivery() is false, control falls through
        // to a content branch, which then renders nothing because of its own isDelivery() check.
        state.shouldShowDeliveryInfoShimmer && uiState.isDelivery() -> {
            DeliveryInstructionComponentShimmer(modifier)
        }
        state.shouldUseV2.isTrue() -> {
            DeliveryInstructionComponentContentV2(
                modifier = modifier,
                uiState = uiState,
                state = state,
                onStateChanged = onStateChanged
            )
        }
        state.shouldUseV2.isFalse() -> {
            // The legacy layout is marked @Deprecated, so the warning at this call site is
            // suppressed. This call does not receive the caller's modifier.
            @Suppress("DEPRECATION")
            DeliveryInstructionComponentContent(
                uiState = uiState,
                state = state,
                onStateChanged = onStateChanged
            )
        }
    }
}

/**
 * Legacy layout: a plain Column with an uppercased header and a trailing spacer. It shows the same
 * checkbox and input wiring as the V2 layout.
 */
@Deprecated("Replaced by DeliveryInstructionComponentContentV2")
@Composable
private fun DeliveryInstructionComponentContent(
    uiState: CheckoutUIState,
    state: DeliveryInfoFormState,
    onStateChanged: (DeliveryInfoFormState) -> Unit,
) {
    // Read once per composition so the input's Next action can move focus out of this field.
    val focusManager = LocalFocusManager.current

    // For non-delivery orders the whole section is omitted and takes no space.
    if (uiState.isDelivery()) {
        Column(
            Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // mergeDescendants groups the header's content into a single accessibility node.
            HeaderText(
                text = cmsString(DOMCMSEnumKeys.DELIVERY_INSTRUCTIONS).uppercase(),
                modifier = Modifier
                    .testTag(DELIVERY_INSTRUCTION_HEADER_TAG)
                    .semantics(mergeDescendants = true) {},
                color = DomColor.checkoutHeaderTextColor
            )

            // An empty Spacer with padding on every side takes twice the padding in each
            // direction. With DomSize.small as p, that gives a gap of 2p high.
            Spacer(Modifier.padding(DomSize.small))

            // The checkbox is optional. When it is hidden, its trailing spacer is skipped too, so
            // the input follows the header gap directly.
            if (state.shouldShowDeliveryInstructions) {
                // Toggling sends a copy of the state with only leaveAtTheDoor changed. The box
                // stays at state.leaveAtTheDoor until the caller passes the updated state back.
                CheckboxAtom(
                    states = CheckboxStates(
                        text = cmsString(DOMCMSEnumKeys.LEAVE_IT_AT_THE_DOOR),
                        isChecked = state.leaveAtTheDoor
                    ),
                    state = CheckboxActionState(
                        onCheckedChange = { onStateChanged(state.copy(leaveAtTheDoor = it)) }
                    )
                )

                Spacer(Modifier.padding(DomSize.xSmall))
            }

            // The text comes only from state.deliveryInstructions. If the caller ignores
            // onInputChanged, the field keeps showing the old text.
            GenericInput(
                data = GenericInputState(
                    text = state.deliveryInstructions,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    maxCharacters = MAX_CHARACTERS,
                    maxLine = 1,
                    hint = cmsString(DOMCMSEnumKeys.ADDITIONAL_DELIVERY_INSTRUCTIONS),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
                ),
                action = GenericInputActionState(
                    onInputChanged = { onStateChanged(state.copy(deliveryInstructions = it)) },
                    onFocusChanged = { }
                ),
                modifier = Modifier.testTag(CHECKOUT_DELIVERY_INSTRUCTION_TAG)
            )
            // Bottom gap that separates this section from whatever follows in the legacy layout.
            Spacer(Modifier.height(DomSize.xLarge))
        }
    }
}

/**
 * Card-based layout that groups the same header, checkbox and input inside CheckoutCard. Unlike
 * the legacy layout, it passes the caller's modifier to the card and capitalizes each word of the
 * header rather than uppercasing it.
 */
@Composable
private fun DeliveryInstructionComponentContentV2(
    modifier: Modifier = Modifier,
    uiState: CheckoutUIState,
    state: DeliveryInfoFormState,
    onStateChanged: (DeliveryInfoFormState) -> Unit,
) {
    // Used by the input's ImeAction.Next handler to advance focus to the next focusable element.
    val focusManager = LocalFocusManager.current

    // Same delivery-only gate as the legacy layout: for other orders the card is not drawn at all.
    if (uiState.isDelivery()) {
        CheckoutCard(modifier) {
            // Header capitalized word by word, with no merged semantics, unlike the legacy
            // HeaderText.
            HeaderTextV2(
                text = cmsString(DOMCMSEnumKeys.DELIVERY_INSTRUCTIONS).capitalizeWords(),
                modifier = Modifier.testTag(DELIVERY_INSTRUCTION_HEADER_TAG),
            )

            // Padding-based spacer, so the gap is twice DomSize.small, as in the legacy layout.
            Spacer(Modifier.padding(DomSize.small))

            // Checkbox and its spacer appear together only when shouldShowDeliveryInstructions is
            // true.
            if (state.shouldShowDeliveryInstructions) {
                // Emits state.copy(leaveAtTheDoor = it), so every other field of the form state is
                // carried over unchanged.
                CheckboxAtom(
                    states = CheckboxStates(
                        text = cmsString(DOMCMSEnumKeys.LEAVE_IT_AT_THE_DOOR),
                        isChecked = state.leaveAtTheDoor
                    ),
                    state = CheckboxActionState(
                        onCheckedChange = { onStateChanged(state.copy(leaveAtTheDoor = it)) }
                    )
                )

                Spacer(Modifier.padding(DomSize.xSmall))
            }

            // Single-line optional input capped at MAX_CHARACTERS. The Next key moves focus
            // onward, and focus changes are ignored.
            GenericInput(
                data = GenericInputState(
                    text = state.deliveryInstructions,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    maxCharacters = MAX_CHARACTERS,
                    maxLine = 1,
                    hint = cmsString(DOMCMSEnumKeys.ADDITIONAL_DELIVERY_INSTRUCTIONS),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
                ),
                action = GenericInputActionState(
                    onInputChanged = { onStateChanged(state.copy(deliveryInstructions = it)) },
                    onFocusChanged = { }
                ),
                modifier = Modifier.testTag(CHECKOUT_DELIVERY_INSTRUCTION_TAG)
            )
        }
    }
}

/**
 * Loading placeholder made of three shimmering boxes for the header, the checkbox row and the
 * input. The checkbox box is drawn whatever shouldShowDeliveryInstructions holds.
 */
@Composable
private fun DeliveryInstructionComponentShimmer(
    modifier: Modifier = Modifier,
) {
    // Fills the width and carries the shimmer test tag. The caller's modifier is applied before
    // them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(DELIVERY_INSTRUCTION_SHIMMER_TAG)
    ) {
        // Fixed-width bar standing in for the header text.
        Box(
            modifier = Modifier
                .width(DomSize.mega11)
                .height(DomSize.xMedium)
                .testTag(DELIVERY_INSTRUCTION_SHIMMER_HEADER_TAG)
                .shimmer()
        )

        // Larger gap than the content layouts use after the header.
        Spacer(Modifier.height(DomSize.large))

        // Narrower bar standing in for the checkbox label.
        Box(
            modifier = Modifier
                .width(DomSize.spacing160)
                .height(DomSize.xMedium)
                .testTag(DELIVERY_INSTRUCTION_CHECKBOX_SHIMMER_TAG)
                .shimmer()
        )

        // Padding-based spacer, so it adds twice DomSize.small vertically.
        Spacer(Modifier.padding(DomSize.small))

        // Full-width block standing in for the text input.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.mega3)
                .testTag(DELIVERY_INSTRUCTION_ADDITIONAL_SHIMMER_TAG)
                .shimmer()
        )

        // Closing gap, matching the legacy layout's bottom spacer.
        Spacer(Modifier.height(DomSize.xLarge))
    }
}

// region previews

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DeliveryInstructionComponentShimmerPreview() {
    // Shows the placeholder alone, with the default modifier.
    DeliveryInstructionComponentShimmer()
}

/**
 * Legacy-layout preview. shouldUseV2 is left at its default and shouldShowDeliveryInstructions is
 * set to true to include the checkbox.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DeliveryInstructionsComponentPreview(
    state: DeliveryInfoFormState = DeliveryInfoFormState(
        shouldShowDeliveryInstructions = true
    ),
    onStateChanged: (DeliveryInfoFormState) -> Unit = {},
) {
    // The store has DispatchType.DELIVERY. The content appears only if uiState.isDelivery() is
    // true for this state.
    DeliveryInstructionComponent(
        uiState = CheckoutUIState(
            storeInfo = StoreInfo(
                id = "id",
                address = "address",
                eta = "12",
                estimatedWaitMinutes = "estimatedWaitMinutes",
                city = "city",
                street = "100 Example Road, Unit 5",
                region = "region",
                postalCode = "postalCode",
                openLabel = "openLabel",
                isOpen = true,
                serviceMethodType = ServiceMethodType.HAND_DELIVER,
                dispatchType = DispatchType.DELIVERY,
                phone = "phone",
                carryoutHours = "carryoutHours",
                deliveryHours = "deliveryHours",
                carsideHours = "carsideHours",
                deliveryFeeNotice = "deliveryFeeNotice",
            ),
        ),
        state = state,
        onStateChanged = onStateChanged
    )
}

/**
 * V2 preview with the checkbox shown.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DeliveryInstructionsComponentV2Preview(
    state: DeliveryInfoFormState = DeliveryInfoFormState(
        shouldShowDeliveryInstructions = true,
        shouldUseV2 = true
    ),
    onStateChanged: (DeliveryInfoFormState) -> Unit = {},
) {
    // The blue, padded backdrop lets the CheckoutCard be seen against a contrasting background.
    Box(
        modifier = Modifier
            .background(DomColor.blue)
            .padding(DomSize.small)
    ) {
        // Same sample store as the legacy preview, with shouldUseV2 true to select the card
        // layout.
        DeliveryInstructionComponent(
            uiState = CheckoutUIState(
                storeInfo = StoreInfo(
                    id = "id",
                    address = "address",
                    eta = "12",
                    estimatedWaitMinutes = "estimatedWaitMinutes",
                    city = "city",
                    street = "100 Example Road, Unit 5",
                    region = "region",
                    postalCode = "postalCode",
                    openLabel = "openLabel",
                    isOpen = true,
                    serviceMethodType = ServiceMethodType.HAND_DELIVER,
                    dispatchType = DispatchType.DELIVERY,
                    phone = "phone",
                    carryoutHours = "carryoutHours",
                    deliveryHours = "deliveryHours",
                    carsideHours = "carsideHours",
                    deliveryFeeNotice = "deliveryFeeNotice",
                ),
            ),
            state = state,
            onStateChanged = onStateChanged
        )
    }
}

/**
 * V2 preview with shouldShowDeliveryInstructions false, so the card holds only the header and the
 * input.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DeliveryInstructionsComponentV2WithoutCheckboxPreview(
    state: DeliveryInfoFormState = DeliveryInfoFormState(
        shouldShowDeliveryInstructions = false,
        shouldUseV2 = true
    ),
    onStateChanged: (DeliveryInfoFormState) -> Unit = {},
) {
    // Same blue backdrop as the other V2 preview, so the two can be compared directly.
    Box(
        modifier = Modifier
            .background(DomColor.blue)
            .padding(DomSize.small)
    ) {
        // Identical sample store; only the form state differs from the preceding preview.
        DeliveryInstructionComponent(
            uiState = CheckoutUIState(
                storeInfo = StoreInfo(
                    id = "id",
                    address = "address",
                    eta = "12",
                    estimatedWaitMinutes = "estimatedWaitMinutes",
                    city = "city",
                    street = "100 Example Road, Unit 5",
                    region = "region",
                    postalCode = "postalCode",
                    openLabel = "openLabel",
                    isOpen = true,
                    serviceMethodType = ServiceMethodType.HAND_DELIVER,
                    dispatchType = DispatchType.DELIVERY,
                    phone = "phone",
                    carryoutHours = "carryoutHours",
                    deliveryHours = "deliveryHours",
                    carsideHours = "carsideHours",
                    deliveryFeeNotice = "deliveryFeeNotice",
                ),
            ),
            state = state,
            onStateChanged = onStateChanged
        )
    }
}
// endregion
