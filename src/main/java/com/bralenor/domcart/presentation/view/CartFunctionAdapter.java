/*
 * Turns a single kind code into a one-argument function that casts its argument to the type the
 * chosen target expects and returns that target's result. Targets span cart list items, cart,
 * opt-in and contact card UI settings, payment checks, saved card fields, GraphQL result mappers
 * and contact form defaults. No other state is held, so two instances with equal kind behave the
 * same.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;

import com.bralenor.domcart.presentation.view.cartAlert.CartAlertMinimumDeliveryAmountKt;
import com.bralenor.domcart.presentation.view.optin.OptInCellKt;
import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitUseCase;
import com.bralenor.domcheckout.domain.savedCard.SavedCardAdapterImpl;
import com.bralenor.domcheckout.domain.usecase.impl.CheckPaymentIntentUseCaseImpl;
import com.bralenor.domcheckout.domain.usecase.impl.DeleteCreditCardUseCaseImpl;
import com.bralenor.domcheckout.domain.usecase.impl.FetchBrainTreeTokenUseCaseImpl;
import com.bralenor.domcheckout.domain.usecase.impl.PointsRedemption2FAUseCaseImpl;
import com.bralenor.domcheckout.domain.usecase.impl.UpdateCreditCardUseCaseImpl;
import com.bralenor.domcheckout.domain.usecase.impl.ValidatePaymentTypeForCartUseCaseImpl;
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions;
import com.bralenor.domcheckout.presentation.components.ContactInformationCardKt;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState;
import com.bralenor.domcommons.utils.ContactInfoValidationType;
import com.bralenor.domnetworksdk.graphql.model.BraintreeTokenQuery;
import com.bralenor.domnetworksdk.graphql.model.DeleteCardMutation;
import com.bralenor.domnetworksdk.graphql.model.SendVerificationCodeMutation;
import com.bralenor.domnetworksdk.graphql.model.UpdateCreditCardMutation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CartFunctionAdapter implements Function1 {
    // Selects which function invoke forwards to.
    public final int kind;

    public CartFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Thirty targets: cases 0 to 28 plus the default; a kind of 29 or more, or a negative one,
        // reaches the default.
        switch (kind) {
            case 0:
                // Kinds 0, 3 to 10, 23 to 28 and the default all cast the argument to c0, so a
                // caller must supply one there.
                return CartProductCellKt.setItemContentDescription((c0) obj);
            case 1:
                // Cast to v; an argument of another type throws ClassCastException before the
                // call.
                return CartViewKt.addLoadingItem((v) obj);
            case 2:
                // Cast to Integer, so passing a Long or another Number fails even when its value
                // fits.
                return CartViewKt.onItemIndex((Integer) obj);
            case 3:
                return CartViewV2Kt.hideFromAccessibilitySemantics((c0) obj);
            case 4:
                return CartAlertMinimumDeliveryAmountKt.clearAlertSemantics((c0) obj);
            case 5:
                return OptInCellKt.setHeaderContentDescription((c0) obj);
            case 6:
                return OptInCellKt.setDisclaimerContentDescription((c0) obj);
            case 7:
                return OptInCellKt.setOptInContentDescription((c0) obj);
            case 8:
                return OptInCellKt.clearTitleSemantics((c0) obj);
            case 9:
                return OptInCellKt.clearMessageSemantics((c0) obj);
            case 10:
                return OptInCellKt.hideIconFromAccessibility((c0) obj);
            case 11:
                // Kinds 11 to 14 reach payment and saved card helpers, each with its own domain
                // type as the argument.
                return PaymentLimitUseCase.checkPaymentMethodState((PaymentMethodState) obj);
            case 12:
                return SavedCardAdapterImpl.cardLastFour((SavedCustomerCard) obj);
            case 13:
                return SavedCardAdapterImpl.cardExpirationDate((SavedCustomerCard) obj);
            case 14:
                // The List is raw, so its element types are not checked here.
                return CheckPaymentIntentUseCaseImpl.hasPaymentIntents((List) obj);
            case 15:
                // Kinds 15 to 18 each expect the Data object of a different GraphQL operation and
                // hand it to that use case's mapper.
                return DeleteCreditCardUseCaseImpl.mapDeleteCardResult((DeleteCardMutation.Data) obj);
            case 16:
                return FetchBrainTreeTokenUseCaseImpl.mapBraintreeToken((BraintreeTokenQuery.Data) obj);
            case 17:
                return PointsRedemption2FAUseCaseImpl.mapSendCodeResult((SendVerificationCodeMutation.Data) obj);
            case 18:
                return UpdateCreditCardUseCaseImpl.mapCardToken((UpdateCreditCardMutation.Data) obj);
            case 19:
                // A null argument passes the Boolean cast and reaches the target unchanged.
                return ValidatePaymentTypeForCartUseCaseImpl.mapValidationResult((Boolean) obj);
            case 20:
                // Kinds 20 to 22 call the defaults of ContactInformationFormActions with a
                // validation type or a String.
                return ContactInformationFormActions.onFormValidationDefault((ContactInfoValidationType) obj);
            case 21:
                return ContactInformationFormActions.onDisplayNameDefault((String) obj);
            case 22:
                return ContactInformationFormActions.onTrackTappedDefault((String) obj);
            case 23:
                return ContactInformationCardKt.clearHeaderSemantics((c0) obj);
            case 24:
                return ContactInformationCardKt.hideHeaderIconSemantics((c0) obj);
            case 25:
                return ContactInformationCardKt.clearNameSemantics((c0) obj);
            case 26:
                return ContactInformationCardKt.clearEmailSemantics((c0) obj);
            case 27:
                return ContactInformationCardKt.hideEditIconSemantics((c0) obj);
            case 28:
                return ContactInformationCardKt.clearPhoneSemantics((c0) obj);
            // Kind 29 and every value outside 0 to 28 land here.
            default:
                return ContactInformationCardKt.clearFooterSemantics((c0) obj);
        }
    }
}
