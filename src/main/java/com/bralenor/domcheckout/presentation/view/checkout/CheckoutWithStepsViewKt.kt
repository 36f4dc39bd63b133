/*
 * Renders the multi-step checkout screen. A composable takes the whole checkout UI state plus
 * per-section states and callbacks, and forwards most of them to CheckoutWithStepsContent. Around
 * that content it adds the footer pieces: expand/collapse controls, the required-fields note, a
 * carryout or dine-in panel, the order status and the place-order button. Effects keyed on
 * validity flags send the user back through onRetry to the first invalid step, and two scroll
 * effects bring step content into view when scroll indexes in state change. A Google Pay launcher
 * turns its result into a code and intent for onGooglePayActivityResult, while validity itself is
 * only read from CheckoutUIState, never computed here.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutStep
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.google.android.gms.wallet.PaymentData

private const val GOOGLE_PAY_REQUEST_CODE = 1001

/**
 * All checkout data arrives through the parameters and every user action leaves through a
 * callback. The only things kept locally are two remembered BringIntoViewRequesters and a Google
 * Pay launcher. Parameters with createDefault() or constructor defaults may be omitted by callers;
 * the rest must be supplied.
 */
@Composable
internal fun CheckoutWithStepsView(
    state: CheckoutUIState,
    onEditClick: () -> Unit,
    onRetryPlaceOrder: () -> Unit,
    onPlaceOrderClick: () -> Unit,
    onPasswordChanged: (String, Boolean) -> Unit,
    onGooglePayActivityResult: (resultCode: Int, Intent?) -> Unit,
    modifier: Modifier = Modifier,
    stJudeCheckoutCardState: StJudeCheckoutCardState = StJudeCheckoutCardState.createDefault(),
    stJudeCheckoutCardActionState: StJudeCheckoutCardActionState = StJudeCheckoutCardActionState.createDefault(),
    rewardsAction: DominosRewardsSectionAction = DominosRewardsSectionAction.createDefault(),
    onSelectLocation: (CheckoutStep) -> Unit,
    onRetry: (CheckoutStep) -> Unit,
    deliveryState: DeliveryInfoFormState,
    vehicleState: VehicleInfoFormState,
    cardInfoState: CardInfoFormState,
    billingInfoState: CardInfoFormState,
    tipState: TipUIState,
    tipActions: TipActions,
    giftCardState: GiftCardsUIState,
    giftCardActions: GiftCardActions,
    contactInfoState: ContactInfoFormState,
    contactActions: ContactInformationFormActions,
    rewardsState: DominosRewardsState = DominosRewardsState(),
    onPointsRedemptionExecute: (String, Boolean) -> Unit,
    pointsRedemptionState: PointsRedemption2FAFormState,
    pointsAction: PointsRedemptionAction = PointsRedemptionAction.createDefault(),
    strictPasswordState: StrictPasswordState,
    onTipEdit: () -> Unit,
    onTipSkip: () -> Unit,
    onTipApply: () -> Unit,
    onTipChange: (String) -> Unit,

    paymentActions: PaymentActions,

    thirdPartyState: ThirdPartyUIState = ThirdPartyUIState(),
    onRecordPayment: (
        deliveredTime: String?,
        changeAmount: String?,
        grandTotal: String?,
    ) -> Unit,
) {
    // Both requesters are handed to CheckoutWithStepsContent and driven by the scroll effects
    // below. remember keeps the same instances across recompositions, so the effects target the
    // requesters the content was given.
    var firstProductCategoriesRequester = remember { BringIntoViewRequester() }
    val secondProductCategoriesRequester = remember { BringIntoViewRequester() }
    // Captured once per composition and passed both to checkoutView and to
    // CheckoutWithStepsContent.
    val context = LocalContext.current

    // Runs on first composition and again whenever any of the four validity flags changes. Checks
    // run in priority order and only the first invalid group is acted on: contact or consent, then
    // delivery, then payment. Example: contact valid, delivery invalid and fulfillment Carryout
    // takes the delivery branch, which does nothing, and payment is not checked even if it is
    // invalid.
    LaunchedEffect(
        state.isContactInfoValid,
        state.isDeliveryInfoValid,
        state.isConcentInfoValid,
        state.isPaymentInfoValid,
    ) {
        // Once the form is submitted no step is reopened. isFormSubmitted is not a key, so a
        // change to it alone does not rerun this effect.
        if (state.isFormSubmitted) {
            return@LaunchedEffect
        }
        if (!state.isContactInfoValid || !state.isConcentInfoValid) {
            // indexOf returns -1 when this checkout has no such step, and in that case onRetry is
            // not called.
            val stepIndex = state.checkoutSteps.indexOf(CheckoutStep.CUSTOMER_DETAILS)
            if (stepIndex != -1) {
                onRetry(CheckoutStep.CUSTOMER_DETAILS)
            }
        } else if (!state.isDeliveryInfoValid) {
            // Delivery address errors reopen the step only for Delivery orders; other fulfillment
            // types leave them alone here.
            if (state.selectedFulfillmentMethod == DOMCartOrderType.Delivery) {
                val stepIndex = state.checkoutSteps.indexOf(CheckoutStep.DELIVERY_ADDRESS)
                if (stepIndex != -1) {
                    onRetry(CheckoutStep.DELIVERY_ADDRESS)
                }
            }
        } else if (!state.isPaymentInfoValid) {
            // Payment errors reopen PAYMENT_INFO for every fulfillment type except Carryout.
            if (state.selectedFulfillmentMethod != DOMCartOrderType.Carryout) {
                val paymentIndex = state.checkoutSteps.indexOf(CheckoutStep.PAYMENT_INFO)
                if (paymentIndex != -1) {
                    onRetry(CheckoutStep.PAYMENT_INFO)
                }
            }
        }
    }

    // Runs on first composition and whenever firstProductToScrollStepIndex changes. bringIntoView
    // suspends, so the second area is scrolled only after the first request returns. The second
    // area follows only when the index is 0 and delivery info is valid; for example, index 0 with
    // invalid delivery scrolls only the first area.
    LaunchedEffect(
        key1 = state.firstProductToScrollStepIndex,
    ) {
        firstProductCategoriesRequester.bringIntoView()
        val stp = state.firstProductToScrollStepIndex

        if(stp == 0 && state.isDeliveryInfoValid){
            secondProductCategoriesRequester.bringIntoView()
        }
    }
    // Same sequence, keyed on secondProductToScrollStepIndex but without the index check, so the
    // second area follows whenever delivery info is valid.
    LaunchedEffect(
        key1 = state.secondProductToScrollStepIndex,
    ) {
        firstProductCategoriesRequester.bringIntoView()
        if(state.isDeliveryInfoValid){
            secondProductCategoriesRequester.bringIntoView()
        }
    }

    // The launcher's callback reports every error result and every non-null intent back through
    // onGooglePayActivityResult.
    val googlePayLauncher = rememberGooglePayActivityLauncher(
        onResult = { data, gPDataError ->

            if(gPDataError) {
                // An error is reported as RESULT_CANCELED with no intent, and the rest of the
                // handler is skipped.
                onGooglePayActivityResult(Activity.RESULT_CANCELED, null)
               return@rememberGooglePayActivityLauncher
            }
            data?.let {
                // Only a non-null intent is reported; null data without an error produces no
                // callback at all. The code is the literal 1 when PaymentData.fromIntent yields
                // payment data and RESULT_CANCELED otherwise, and the intent is passed along in
                // both cases.
                val resultCode =
                    PaymentData.fromIntent(data)?.let { 1 } ?: Activity.RESULT_CANCELED
                onGooglePayActivityResult(resultCode, data)
            }
        }
    )


    // Composable lambda holding the whole layout. Its Context argument is ignored, and it is
    // invoked once at the end of this function with the LocalContext value.
    val checkoutView = @Composable { _: Context ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Main checkout content
            Column(
                modifier = modifier.fillMaxSize(),
            ) {

                // Show appropriate content based on current step
                // Or show expand collapse if not all steps are visible at once

                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // The weight(1f) box gives the step content all height left after the footer
                    // items below. The outer modifier is applied both to the Column and to this
                    // content, and the points retry is mapped to
                    // onRetry(CheckoutStep.POINTS_REDEMPTION).
                    CheckoutWithStepsContent(

                        context = context,
                        onRetry = onRetry,
                        state = state,
                        modifier = modifier,
                        firstProductCategoriesRequester = firstProductCategoriesRequester,
                        secondProductCategoriesRequester = secondProductCategoriesRequester,
                        stJudeCheckoutCardState = stJudeCheckoutCardState,
                        stJudeCheckoutCardActionState = stJudeCheckoutCardActionState,
                        contactInfoState = contactInfoState,
                        contactActions = contactActions,
                        rewardsState = rewardsState,
                        rewardsAction = rewardsAction,
                        strictPasswordState = strictPasswordState,
                        onPasswordChanged = onPasswordChanged,
                        onEditClick = onEditClick,
                        deliveryState = deliveryState,
                        vehicleState = vehicleState,
                        cardInfoState = cardInfoState,
                        billingInfoState = billingInfoState,
                        tipState = tipState,
                        tipActions = tipActions,
                        giftCardState = giftCardState,
                        giftCardActions = giftCardActions,
                        thirdPartyState = thirdPartyState,
                        pointsRedemptionState = pointsRedemptionState,
                        onTipEdit = onTipEdit,
                        onTipSkip = onTipSkip,
                        onTipApply = onTipApply,
                        onTipChange = onTipChange,
                        onSelectLocation = onSelectLocation,
                        onPointsRetry = {
                            onRetry(CheckoutStep.POINTS_REDEMPTION)
                        },
                        paymentActions = paymentActions,
                        pointsAction = pointsAction,
                    )
                }

                // Shown only when the state says the step list can be expanded or collapsed.
                if (state.checkoutUIData.canExpandCollapseStepsInfo) {
                    CheckoutViewExpandCollapse(state = state)
                }

                // Always rendered; it switches internally between a shimmer and the text.
                AllFieldsAreRequired(state = state)


                // Show collapse/expand only for non dine-in orders in debug builds
                if (state.selectedFulfillmentMethod != DOMCartOrderType.DineIn && BuildConfig.DEBUG) {
                    // Runs only in debug builds and not for dine-in. It shows Collapse when all
                    // steps are expanded and Expand otherwise, and neither when
                    // canExpandCollapseStepsInfo is false. Both are given empty click handlers.
                    when {
                        state.checkoutUIData.canExpandCollapseStepsInfo && state.isAllStepsExpanded -> {
                            CollapseSection { }
                        }

                        state.checkoutUIData.canExpandCollapseStepsInfo -> {
                            ExpandSection { }
                        }
                    }
                }

                // The notice needs all four conditions at once: shouldShowCardNotice false,
                // payment info valid, not a Pay payment method and not Google Pay.
                if (
                    !state.shouldShowCardNotice &&
                    state.isPaymentInfoValid &&
                    !state.isPayPaymentMethod &&
                    state.selectedPaymentMethod != DOMPaymentMethodType.GOOGLE_PAY
                ) {
                    StJudeCheckoutCardNotice(
                        onLearnMoreClick = stJudeCheckoutCardActionState.onLearnMoreClick,
                    )
                }

                // True as soon as the form is submitted, whatever the flags say; otherwise all
                // four validity flags must hold. Example: submitted with invalid payment still
                // yields true.
                val checkoutValidation =
                    state.isFormSubmitted ||
                            (state.isDeliveryInfoValid &&
                                    state.isContactInfoValid &&
                                    state.isConcentInfoValid &&
                                    state.isPaymentInfoValid)
                // remember recomputes this only when checkoutOrderState changes by equals, not on
                // every recomposition.
                val isOrderReady =
                    remember(state.checkoutOrderState) {
                        state.checkoutOrderState.canIncludeOrderInfoSummary
                    }

                // Only Carryout and DineIn get an extra panel here; Delivery and any other type
                // render nothing.
                when (state.selectedFulfillmentMethod) {
                    DOMCartOrderType.Carryout -> {

                        Spacer(modifier = Modifier.height(8.dp))

                        CheckoutSectionBody {
                            // Back from either panel reopens DELIVERY_ADDRESS through onRetry, the
                            // same step the validity effect targets.
                            EnterCarryoutFlow(
                                modifier = Modifier.testTag("CarryoutDeliveryInfoComponent"),
                                storeInfo = deliveryState.storeInfo,
                                selectedTime = deliveryState.selectedDeliveryTime,
                                selectedTimeNow = deliveryState.isASAPSelected,
                                availableTimes = deliveryState.availableDeliveryTimes(),
                                onDeliveryTimeChanged = { onDeliveryChange(it) },
                                onBackClicked = { onRetry(CheckoutStep.DELIVERY_ADDRESS) },
                            )
                        }
                    }

                    DOMCartOrderType.DineIn -> {

                        Spacer(modifier = Modifier.height(8.dp))

                        CheckoutSectionBody {
                            EnterDineInFlow(
                                modifier = Modifier.testTag("DineAddressInfoComponent"),
                                storeInfo = deliveryState.storeInfo,
                                tableNumber = deliveryState.tableNumber,
                                instructionNotes = deliveryState.instructionNotes,
                                onTableNumberChanged = { onDeliveryChange(it) },
                                onInstructionNotesChanged = { onDeliveryChange(it) },
                                onBackClicked = { onRetry(CheckoutStep.DELIVERY_ADDRESS) },
                            )
                        }
                    }

                    else -> {
                    }
                }

                // Order status appears only after a successful payment, while nothing is
                // submitting and the cart has not changed.
                if (state.isPaymentSuccessful && !state.isFormSubmitting && !state.didCartUpdate) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // Branch order matters: Loading wins over Error, and the paging view appears
                    // only when neither applies and isOrderReady is true. In any other case
                    // nothing is shown.
                    when {
                        state.checkoutOrderState is CheckoutOrderState.Loading -> {
                            CheckoutOrderLoadingView(
                                modifier =
                                    Modifier.padding(horizontal = 12.dp),
                            )
                        }

                        state.checkoutOrderState is CheckoutOrderState.Error -> {
                            // Retry here uses the callback carried inside the error state, unlike
                            // the paging view below, which uses onRetryPlaceOrder.
                            CheckoutOrderErrorView(
                                retryCount = state.checkoutOrderState.retryCount,
                                message = state.checkoutOrderState.errorMessage,
                                onRetry = state.checkoutOrderState.onRetry,
                                modifier = Modifier.padding(horizontal = 12.dp),
                            )
                        }

                        isOrderReady -> {
                            val placeOrderPaging = state.checkoutOrderState.place
                            PlaceOrderPaging(
                                modifier = Modifier.padding(horizontal = 12.dp),
                                placeOrderPaging = placeOrderPaging,
                                onRetry = onRetryPlaceOrder,
                            )
                        }
                    }
                }

                // The button is enabled only when checkoutValidation holds and the order state is
                // Success; for example, all flags valid with the order still Loading leaves it
                // disabled.
                val isValidCheckout = checkoutValidation && state.checkoutOrderState is CheckoutOrderState.Success
                // On click, the fields of the current step are marked for validation before
                // onPlaceOrderClick runs. onPlaceOrderClick is called whatever the step. getOrNull
                // yields null for an out-of-range currentStepIndex, and then nothing is marked.
                PlaceOrderButton(
                    modifier =
                        Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth(),
                    paymentMethod = state.selectedPaymentMethod,
                    cmsAmount = state.cmsAmount,
                    isPaymentSuccessful = state.isPaymentSuccessful ,
                    isEnabledPlaceOrderButton = isValidCheckout,
                    onPlaceOrderClick = {
                        val currentStep = state.checkoutSteps.getOrNull(state.checkoutUIData.currentStepIndex)
                        when {

                            // Mark the current step's fields to be validated
                            currentStep == CheckoutStep.CUSTOMER_DETAILS -> {
                                contactActions.onMarkToBeValidate()
                            }

                            currentStep == CheckoutStep.DELIVERY_ADDRESS -> {
                                // markStateToBeValidated is nullable, and a null hook is skipped.
                                deliveryState.markStateToBeValidated?.invoke()
                            }

                            currentStep == CheckoutStep.PAYMENT_INFO -> {
                                // The payment step marks both the card form and the billing form,
                                // since both are CardInfoFormState instances.
                                cardInfoState.markStateToBeValidated?.invoke()
                                billingInfoState.markStateToBeValidated?.invoke()
                            }
                        }
                        onPlaceOrderClick()
                    }, onRecordPayment = onRecordPayment,
                )
            }
        }
    }


    // Invoking the lambda here emits its layout as this function's content.
    checkoutView(context)
}

// Shows a shimmer placeholder while loading, otherwise the "all fields are required" note
@Composable
private fun AllFieldsAreRequired(state: CheckoutUIState) {
    // Both branches use the same start, top and end padding, so swapping the shimmer for the text
    // keeps the note in the same position.
    if (state.shouldShowAllRequiredFieldsMessageShimmer) {
        // The fixed width and height give the shimmer a text-sized block, since it has no content
        // to measure.
        Box(
            modifier = Modifier
                .padding(start = DomSize.regular, top = DomSize.large, end = DomSize.regular)
                .width(DomSize.spacing300)
                .height(DomSize.medium)
                .testTag("AllFieldsRequiredShimmerTag")
                .shimmer(),
        )
    } else {
        // Distinct test tags let tests tell the loaded text from the shimmer.
        Text(
            text = cmsString(DOMCMSEnumKeys.ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED),
            modifier = Modifier
                .padding(start = DomSize.regular, top = DomSize.large, end = DomSize.regular)
                .testTag("AllFieldsRequiredTag"),
            color = DomColor.textPrimary,
            style = DomTextStyle.bodyBody2,
        )
    }
}
