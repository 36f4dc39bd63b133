/*
 * Routes one incoming value to one of thirty CheckoutWithStepsViewKt handlers through a stateless
 * Function1. The selector fixed at construction picks both the handler and the cast applied to the
 * argument. Inputs cover vehicle, delivery, contact, rewards, tip, gift card, saved card, payment
 * method, card info and store values, with strings, booleans, integers and longs cast to their
 * boxed types. Nothing but the selector is captured, so each handler gets only the argument, and
 * invoke() returns what it returns.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType;
import com.bralenor.domcommons.domain.models.PaymentMethodItem;
import com.bralenor.domcommons.domain.models.StoreInfo;
import com.bralenor.domcommons.utils.ContactInfoValidationType;
import kotlin.jvm.functions.Function1;

public final class CheckoutUnaryDispatcher implements Function1 {
    /**
     * Fixed for the instance's lifetime; 25, for example, casts the argument to StoreInfo and
     * calls onStoreSelect on every invoke().
     */
    public final int selector;

    public CheckoutUnaryDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts to its own type, so the argument must match the selector; a String
        // given to selector 0 fails the VehicleInfoFormState cast with ClassCastException.
        switch (this.selector) {
            case 0:
                // Cases 0 and 27 both take a VehicleInfoFormState, and 1 and 28 both take a
                // DominosRewardsState, so each pair differs only in the handler called.
                return CheckoutWithStepsViewKt.onVehicleInfoChange((VehicleInfoFormState) obj);
            case 1:
                return CheckoutWithStepsViewKt.onRewardsStateChange((DominosRewardsState) obj);
            case 2:
                return CheckoutWithStepsViewKt.onSaveCardToggle((Boolean) obj);
            case 3:
                return CheckoutWithStepsViewKt.onTipSelect((Integer) obj);
            case 4:
                return CheckoutWithStepsViewKt.onRewardsValidation((DominosRewardValidationType) obj);
            case 5:
                return CheckoutWithStepsViewKt.onEmailChange((String) obj);
            case 6:
                return CheckoutWithStepsViewKt.onPhoneChange((String) obj);
            case 7:
                return CheckoutWithStepsViewKt.onNameChange((String) obj);
            case 8:
                return CheckoutWithStepsViewKt.onGiftCardSelect((GiftCard) obj);
            case 9:
                return CheckoutWithStepsViewKt.onGiftCardToggle((Boolean) obj);
            case 10:
                return CheckoutWithStepsViewKt.onGiftCardsStateChange((GiftCardsUIState) obj);
            case 11:
                return CheckoutWithStepsViewKt.onContactValidation((ContactInfoValidationType) obj);
            case 12:
                return CheckoutWithStepsViewKt.onSavedCardSelect((SavedCustomerCard) obj);
            case 13:
                return CheckoutWithStepsViewKt.onPromoCodeChange((String) obj);
            case 14:
                return CheckoutWithStepsViewKt.onTimeSelect((Long) obj);
            case 15:
                return CheckoutWithStepsViewKt.onPaymentMethodSelect((PaymentMethodItem) obj);
            case 16:
                return CheckoutWithStepsViewKt.onTermsToggle((Boolean) obj);
            case 17:
                // Selectors 17, 18 and 19 all take a CardInfoFormState but call different
                // handlers, so a swapped number still runs, only in the wrong handler.
                return CheckoutWithStepsViewKt.onCardInfoChange((CardInfoFormState) obj);
            case 18:
                return CheckoutWithStepsViewKt.onCardInfoSubmit((CardInfoFormState) obj);
            case 19:
                return CheckoutWithStepsViewKt.onCardInfoValidate((CardInfoFormState) obj);
            case 20:
                return CheckoutWithStepsViewKt.onContactlessToggle((Boolean) obj);
            case 21:
                return CheckoutWithStepsViewKt.onInstructionsChange((String) obj);
            case 22:
                return CheckoutWithStepsViewKt.onAddressChange((String) obj);
            case 23:
                return CheckoutWithStepsViewKt.onZipCodeChange((String) obj);
            case 24:
                return CheckoutWithStepsViewKt.onCityChange((String) obj);
            case 25:
                return CheckoutWithStepsViewKt.onStoreSelect((StoreInfo) obj);
            case 26:
                return CheckoutWithStepsViewKt.onDeliveryInfoChange((DeliveryInfoFormState) obj);
            case 27:
                return CheckoutWithStepsViewKt.onVehicleInfoSubmit((VehicleInfoFormState) obj);
            case 28:
                return CheckoutWithStepsViewKt.onRewardsStateSubmit((DominosRewardsState) obj);
            // Catches 29 and every other unmatched selector, treating the argument as a Boolean
            // for onNotificationsToggle.
            default:
                return CheckoutWithStepsViewKt.onNotificationsToggle((Boolean) obj);
        }
    }
}
