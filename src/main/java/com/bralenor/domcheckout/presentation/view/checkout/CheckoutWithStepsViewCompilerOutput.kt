/*
 * Connects checkout screen pieces to Compose's restart and skipping machinery. Most functions are
 * one-line forwarders: they invoke a callback, delegate to a same-shaped helper, or re-enter a
 * composable from its restart scope with adjusted change flags. The main logic is
 * OrderConfirmationComponents. It turns its two flag words into per-parameter dirty bits and skips
 * when nothing changed. Otherwise it lays out the store card, vehicle info, points 2FA
 * verification and delivery instructions, copying each state with isOrderConfirmation set to true.
 * Child callbacks are cached in the composer's remembered slots and rebuilt only when the
 * parameter they wrap is flagged changed.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.DeliveryInstructionComponent
import com.bralenor.domcheckout.presentation.components.PointRedemptionVerificationComponent
import com.bralenor.domcheckout.presentation.components.VehicleInfoComponent
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * invokeMessageAction1 through invokeMessageAction20 each only call the given no-argument callback
 * and return its result, so all the work lives in the callback the caller supplies.
 */
private fun invokeMessageAction1(onAction: () -> Unit) = onAction()

private fun invokeMessageAction2(onAction: () -> Unit) = onAction()

private fun invokeMessageAction3(onAction: () -> Unit) = onAction()

private fun invokeMessageAction4(onAction: () -> Unit) = onAction()

private fun invokeMessageAction5(onAction: () -> Unit) = onAction()

private fun invokeMessageAction6(onAction: () -> Unit) = onAction()

private fun invokeMessageAction7(onAction: () -> Unit) = onAction()

private fun invokeMessageAction8(onAction: () -> Unit) = onAction()

private fun invokeMessageAction9(onAction: () -> Unit) = onAction()

private fun invokeMessageAction10(onAction: () -> Unit) = onAction()

private fun invokeMessageAction11(onAction: () -> Unit) = onAction()

private fun invokeMessageAction12(onAction: () -> Unit) = onAction()

private fun invokeMessageAction13(onAction: () -> Unit) = onAction()

/**
 * Hides the sheet before selecting, so the visibility callback runs first and then CREDIT_CARD is
 * chosen; swapping the two calls changes the order listeners observe.
 */
private fun invokeMessageSelect(onVisibilityChange: (Boolean) -> Unit, onPaymentMethodSelect: (PaymentMethodItem) -> Unit) {
    onVisibilityChange(false)
    onPaymentMethodSelect(PaymentMethodItem.CREDIT_CARD)
}

private fun invokeMessageAction14(onAction: () -> Unit) = onAction()

/**
 * Dismissing only reports visibility false; no payment method is selected on this path.
 */
private fun invokeMessageDismiss(onVisibilityChange: (Boolean) -> Unit) = onVisibilityChange(false)

private fun invokeMessageAction15(onAction: () -> Unit) = onAction()

private fun invokeMessageAction16(onAction: () -> Unit) = onAction()

private fun invokeMessageAction17(onAction: () -> Unit) = onAction()

private fun invokeMessageAction18(onAction: () -> Unit) = onAction()

private fun invokeMessageAction19(onAction: () -> Unit) = onAction()

private fun invokeMessageAction20(onAction: () -> Unit) = onAction()

/**
 * Restart entry for Messages: Compose calls it with the flags of the original call and re-enters
 * the composable with a fresh composer.
 */
private fun messagesRecomposed(
    state: CheckoutUIState,
    stJudeState: StJudeCheckoutCardState,
    cardInfoState: CardInfoFormState,
    otherCardInfoState: CardInfoFormState,
    thirdPartyState: ThirdPartyUIState,
    onFirstAction: () -> Unit,
    onFirstToggle: (Boolean) -> Unit,
    onPaymentMethodSelect: (PaymentMethodItem) -> Unit,
    onSecondAction: () -> Unit,
    onSecondToggle: (Boolean) -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSixthAction: () -> Unit,
    onSeventhAction: () -> Unit,
    changed: Int,
    changed1: Int,
    composer: Composer,
    force: Int,
) {
  // As in orderConfirmationComponentsRecomposition below, `changed or 1` sets the lowest flag bit
  // before updateChangedFlags adjusts the word; changed1 is passed through updateChangedFlags with
  // no extra bit.
  Messages(state, stJudeState, cardInfoState, otherCardInfoState, thirdPartyState, onFirstAction, onFirstToggle, onPaymentMethodSelect, onSecondAction, onSecondToggle, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
}

/**
 * Like the other public one-liners below, this only delegates to a helper of matching shape and
 * adds no logic or state.
 */
fun unprofiledPreview() {
    unprofiledPreviewBody()
}

fun bindPaymentActionsResult(actions: PaymentActions) {
    bindPaymentActionsAction(actions)
}

fun contactInfoChanged(state: ContactInfoFormState, type: ContactInfoValidationType) {
    contactInfoChangedAction(state, type)
}

/**
 * Unlike the restart functions, this passes all three flag words and force through untouched, so
 * paymentMethodComponentsContent sees exactly what its caller computed.
 */
fun paymentMethodComponentsSection(
    state: CheckoutUIState,
    giftCardsState: GiftCardsUIState,
    giftCardActions: GiftCardActions,
    cardInfoState: CardInfoFormState,
    otherCardInfoState: CardInfoFormState,
    thirdPartyState: ThirdPartyUIState,
    paymentActions: PaymentActions,
    tipState: TipUIState,
    tipActions: TipActions,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    rewardsState: DominosRewardsState,
    onToggle: (Boolean) -> Unit,
    relocation: androidx.compose.foundation.relocation.a,
    changed: Int,
    changed1: Int,
    changed2: Int,
    composer: Composer,
    force: Int,
) {
    paymentMethodComponentsContent(state, giftCardsState, giftCardActions, cardInfoState, otherCardInfoState, thirdPartyState, paymentActions, tipState, tipActions, onFirstAction, onSecondAction, rewardsState, onToggle, relocation, changed, changed1, changed2, composer, force)
}

/**
 * A null amount is handed on as is; any null handling happens in applyAmountValidationAction.
 */
fun applyAmountValidation(amount: Double?, validation: Validation) {
    applyAmountValidationAction(amount, validation)
}

fun rewardsPaymentMethods(
    state: CheckoutUIState,
    rewardsState: DominosRewardsState,
    onToggle: (Boolean) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
) {
    rewardsPaymentMethodsContent(state, rewardsState, onToggle, animatedVisibilityScope, composer, changed)
}

/**
 * Returns whatever text savedCardLabelText builds from the card and context.
 */
fun savedCardLabel(card: SavedCustomerCard, context: Context): String = savedCardLabelText(card, context)

fun cardInfoChanged(state: CardInfoFormState) {
    cardInfoChangedAction(state)
}

/**
 * Parameter change state is packed three bits per slot starting at bit 1: state uses bits 1-3,
 * onStoreEvent 4-6, and so on up to onVehicleValidate at 28-30. changed1 holds
 * pointsRedemptionState at 1-3 and action at 4-6.
 */
private fun OrderConfirmationComponents(
    state: CheckoutUIState,
    onStoreEvent: (VehicleValidationType, Long) -> Unit,
    onStoreAction: () -> Unit,
    onStoreSecondaryAction: () -> Unit,
    onStoreInfoChange: (VehicleInfoFormState) -> Unit,
    deliveryInfoState: DeliveryInfoFormState,
    onDeliveryInfoChange: (DeliveryInfoFormState) -> Unit,
    vehicleInfoState: VehicleInfoFormState,
    onVehicleInfoChange: (VehicleInfoFormState) -> Unit,
    onVehicleValidate: (VehicleValidationType, Long) -> Unit,
    pointsRedemptionState: PointsRedemption2FAFormState,
    action: PointsRedemptionAction,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    // Slots the caller already filled are kept; only slots reading zero are filled in from the
    // composer below.
    var dirty: Int = changed
    // Opens a restart group; every path below ends in endRestartGroup, which closes it.
    composer.startRestartGroup(-54925084)
    // Compose change flags, two bits per parameter
    if ((changed and 6) == 0) {
        // Example: if the caller left state's slot at zero and state compares equal to the stored
        // value, dirty gains 0x2; if it differs, dirty gains 0x4.
        dirty = dirty or if (composer.changed(state)) 0x4 else 0x2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(onStoreEvent)) 0x20 else 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(onStoreAction)) 0x100 else 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(onStoreSecondaryAction)) 0x800 else 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(onStoreInfoChange)) 0x4000 else 0x2000
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer.changed(deliveryInfoState)) 0x20000 else 0x10000
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.changed(onDeliveryInfoChange)) 0x100000 else 0x80000
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composer.changed(vehicleInfoState)) 0x800000 else 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composer.changed(onVehicleInfoChange)) 0x4000000 else 0x2000000
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (composer.changed(onVehicleValidate)) 0x20000000 else 0x10000000
    }
    // Same scheme for the last two parameters, but action is compared with changedInstance, by
    // identity rather than equality.
    var dirty1: Int = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(pointsRedemptionState)) 0x4 else 0x2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (composer.changedInstance(action)) 0x20 else 0x10
    }
    // The mask 0x12492493 keeps bit 0 plus the 0x2-style "same" bit of each of the ten slots. If
    // all ten read "same", the masked value is 0x12492492 (306783378); dirty1 masked by 0x13
    // equals 0x12 when both of its parameters read "same". Only then is the first argument false,
    // leaving the decision to bit 0.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 0x12, dirty and 0x1)) {
        val regular: Dp = DomSize.regular
        val storeInfoModifier: Modifier = Modifier.padding(horizontal = regular)
        // StoreInfoCardView takes the modifier first, so each forwarded slot must move to that
        // callee's slot position.
        val shiftedDirty: Int = dirty shl 0x3
        // Shifting by 3 moves state (bits 1-3) to 4-6 and onStoreEvent to 7-9.
        // onStoreSecondaryAction and onStoreInfoChange keep their positions, and `shl 9` moves
        // onStoreAction from 7-9 to 16-18. 0x180000 fills the slot of the literal true. Example:
        // state flagged changed (0x4) becomes 0x20 and survives the 0x70 mask.
        StoreInfoCardView(storeInfoModifier, state, onStoreEvent, onStoreSecondaryAction, onStoreInfoChange, onStoreAction, true, composer, 0x180000 or (shiftedDirty and 0x70) or (shiftedDirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty shl 0x9 and 0x70000), 0)
        val large: Dp = DomSize.large
        val vehicleInfoModifier: Modifier =
            Modifier.padding(
                start = DomSize.regular,
                top = large,
                end = DomSize.regular,
            )
        var invalid: Boolean
        // The copy is made on every run of the body, so the child always receives the confirmation
        // variant.
        val confirmationVehicleState: VehicleInfoFormState = vehicleInfoState.copy(isOrderConfirmation = true)
        // True only when onVehicleInfoChange's slot (bits 25-27) reads the "changed" value
        // 0x4000000; the cached lambda then wraps the new callback.
        invalid = (dirty and 0xe000000) == 0x4000000
        // Remembered slots are read in positional order, so these rememberedValue calls must stay
        // in the same sequence on every run. Composer.Empty marks the first composition.
        var onVehicleInfoUpdate: Any? = composer.rememberedValue()
        if (invalid || onVehicleInfoUpdate === Composer.Empty) {
            // Adapts the two-argument callback VehicleInfoComponent expects onto
            // onVehicleInfoChange.
            onVehicleInfoUpdate = { newState: VehicleInfoFormState, type: VehicleValidationType ->
                orderConfirmationComponentsRevalidateVehicle(onVehicleInfoChange, newState, type)
            }
            composer.updateRememberedValue(onVehicleInfoUpdate)
        }
        // Same test for onVehicleValidate, whose slot sits at bits 28-30.
        invalid = (dirty and 0x70000000) == 0x20000000
        var onVehicleValidation: Any? = composer.rememberedValue()
        if (invalid || onVehicleValidation === Composer.Empty) {
            // Adapts the one-argument validation callback to onVehicleValidate, which
            // invokeVehicleValidation calls with 0L as the Long.
            onVehicleValidation = { validationType: VehicleValidationType ->
                invokeVehicleValidation(onVehicleValidate, validationType)
            }
            composer.updateRememberedValue(onVehicleValidation)
        }
        // The casts hold because each slot is written only by the lambda built just above it.
        // Flags of 0 leave change detection to the callee.
        VehicleInfoComponent(vehicleInfoModifier, confirmationVehicleState, onVehicleInfoUpdate as (VehicleInfoFormState, VehicleValidationType) -> Unit, onVehicleValidation as (VehicleValidationType) -> Unit, state.vehicleOptions, composer, 0, 0)
        val pointsModifier: Modifier = Modifier.padding(horizontal = DomSize.regular)
        val confirmationPointsState: PointsRedemption2FAFormState = pointsRedemptionState.copy(isOrderConfirmation = true)
        // All four 2FA callbacks depend only on action, so each is rebuilt when action's slot in
        // dirty1 reads 0x20, meaning a different instance. Each still takes its own remembered
        // slot.
        invalid = (dirty1 and 0x70) == 0x20
        var onValidateCode: Any? = composer.rememberedValue()
        if (invalid || onValidateCode === Composer.Empty) {
            onValidateCode = { invokePointsVerification(action) }
            composer.updateRememberedValue(onValidateCode)
        }
        invalid = (dirty1 and 0x70) == 0x20
        var onCodeChanged: Any? = composer.rememberedValue()
        if (invalid || onCodeChanged === Composer.Empty) {
            onCodeChanged = { code: String -> invokePointsCodeChanged(action, code) }
            composer.updateRememberedValue(onCodeChanged)
        }
        invalid = (dirty1 and 0x70) == 0x20
        var onSendCode: Any? = composer.rememberedValue()
        if (invalid || onSendCode === Composer.Empty) {
            onSendCode = { invokeSendVerificationCode(action) }
            composer.updateRememberedValue(onSendCode)
        }
        invalid = (dirty1 and 0x70) == 0x20
        var onStartCountdown: Any? = composer.rememberedValue()
        if (invalid || onStartCountdown === Composer.Empty) {
            onStartCountdown = { invokeStartCountdown(action) }
            composer.updateRememberedValue(onStartCountdown)
        }
        // The four cached callbacks are bundled into one PointsRedemption2FAActionState in
        // validate, code-changed, send, countdown order.
        PointRedemptionVerificationComponent(pointsModifier, confirmationPointsState, PointsRedemption2FAActionState(onValidateCode as () -> Unit, onCodeChanged as (String) -> Unit, onSendCode as () -> Unit, onStartCountdown as () -> Unit), composer, 0, 0)
        val deliveryTop: Dp = DomSize.large
        val deliveryModifier: Modifier =
            Modifier.padding(
                start = DomSize.regular,
                top = deliveryTop,
                end = DomSize.regular,
            )
        // Moves state's slot to the callee's second position.
        val storeFlags: Int = dirty shl 0x3 and 0x70
        // `dirty shr 9` moves onDeliveryInfoChange from bits 19-21 to 10-12, its fourth-argument
        // slot. The freshly copied delivery state gets no flags.
        DeliveryInstructionComponent(
            deliveryModifier,
            state,
            deliveryInfoState.copy(isOrderConfirmation = true),
            onDeliveryInfoChange,
            composer,
            storeFlags or (dirty shr 0x9 and 0x1c00),
            0,
        )
    } else {
        // Nothing relevant changed, so the previously emitted content for this group is kept as
        // is.
        composer.skipToGroupEnd()
    }
    // A non-null scope means Compose may rerun this function on its own later. The registered
    // lambda does so with the original arguments and the caller's changed words, not the computed
    // dirty words.
    val scopeUpdateScope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.updateScope { nextComposer: Composer, force: Int ->
            orderConfirmationComponentsRecomposition(
                state,
                onStoreEvent,
                onStoreAction,
                onStoreSecondaryAction,
                onStoreInfoChange,
                deliveryInfoState,
                onDeliveryInfoChange,
                vehicleInfoState,
                onVehicleInfoChange,
                onVehicleValidate,
                pointsRedemptionState,
                action,
                changed,
                changed1,
                nextComposer,
                force,
            )
        }
    }
}

/**
 * Forwards the edited vehicle state to onVehicleInfoChange.
 */
private fun orderConfirmationComponentsRevalidateVehicle(
    onVehicleInfoChange: (VehicleInfoFormState) -> Unit,
    newState: VehicleInfoFormState,
    type: VehicleValidationType,
) {
    onVehicleInfoChange(newState)
}

private fun invokeVehicleValidation(onVehicleValidate: (VehicleValidationType, Long) -> Unit, validationType: VehicleValidationType) = onVehicleValidate(validationType, 0L)

/**
 * This and the next three helpers each call one PointsRedemptionAction method, so the remembered
 * lambdas above stay one-liners.
 */
private fun invokePointsVerification(action: PointsRedemptionAction) {
    action.validatePointsRedemption2FAInput()
}

private fun invokePointsCodeChanged(action: PointsRedemptionAction, code: String) {
    action.pointsRedemption2FAInputChanged(code)
}

private fun invokeSendVerificationCode(action: PointsRedemptionAction) {
    action.send2FAVerificationCode()
}

private fun invokeStartCountdown(action: PointsRedemptionAction) {
    action.start2FACountdown()
}

/**
 * Restart entry for OrderConfirmationComponents, invoked from the scope registered at the end of
 * its body.
 */
private fun orderConfirmationComponentsRecomposition(
    state: CheckoutUIState,
    onStoreEvent: (VehicleValidationType, Long) -> Unit,
    onStoreAction: () -> Unit,
    onStoreSecondaryAction: () -> Unit,
    onStoreInfoChange: (VehicleInfoFormState) -> Unit,
    deliveryInfoState: DeliveryInfoFormState,
    onDeliveryInfoChange: (DeliveryInfoFormState) -> Unit,
    vehicleInfoState: VehicleInfoFormState,
    onVehicleInfoChange: (VehicleInfoFormState) -> Unit,
    onVehicleValidate: (VehicleValidationType, Long) -> Unit,
    pointsRedemptionState: PointsRedemption2FAFormState,
    action: PointsRedemptionAction,
    changed: Int,
    changed1: Int,
    composer: Composer,
    force: Int,
) {
  // `changed or 1` sets bit 0, which OrderConfirmationComponents passes as shouldExecute's second
  // argument, so a restarted run is not skipped just because every parameter reads "same".
  OrderConfirmationComponents(state, onStoreEvent, onStoreAction, onStoreSecondaryAction, onStoreInfoChange, deliveryInfoState, onDeliveryInfoChange, vehicleInfoState, onVehicleInfoChange, onVehicleValidate, pointsRedemptionState, action, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
}

/**
 * Delegates to profiledPreviewFinishAction without adding state.
 */
fun profiledPreviewFinish() {
    profiledPreviewFinishAction()
}

/**
 * Hands the selected item to unprofiledPaymentItemAction unchanged.
 */
fun unprofiledPaymentItem(item: PaymentMethodItem) {
    unprofiledPaymentItemAction(item)
}

/**
 * Passes the activity result together with the view model to onCheckoutResultAction, which does
 * all handling.
 */
fun onCheckoutResult(model: CheckoutViewModel, result: ActivityResult) {
    onCheckoutResultAction(model, result)
}

/**
 * Delegates to profiledPreviewEmptyActionBody with no arguments.
 */
fun profiledPreviewEmptyAction() {
    profiledPreviewEmptyActionBody()
}
