/*
 * Dispatches thirty two-argument functions through a single Function2, chosen by the id given at
 * construction. Both arguments are cast to what the target takes, and the target's result is
 * returned. Ids 0 to 3 call CardPaymentComponentKt, 4 to 17 CustomizedCardPaymentComponentKt, 18
 * to 25 CopyAndPayContentKt, 26 and 27 CreditCardContentKt, and 28 and up SelectableCardsListKt.
 * Four argument shapes are used: form state with validation type, Double with Validation, saved
 * card with a List, and saved card with a Context.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import android.content.Context;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CopyAndPayContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CreditCardContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListKt;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import com.bralenor.dompiecraftdsm.validations.Validation;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CardValidationLambda implements Function2 {
    /**
     * The only state held. It fixes both the target and the argument types that invoke expects.
     */
    public final int id;

    public CardValidationLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments of the wrong shape for the id throw ClassCastException, for example a Context
        // where id 18 wants a List. None of these casts unboxes, so null passes every one and
        // reaches the target.
        switch (this.id) {
            case 0:
                return CardPaymentComponentKt.validateCardNumber((CardInfoFormState) first, (CardValidationType) second);
            case 1:
                // The Double stays boxed, so a null amount reaches the target instead of failing
                // in this class. The same holds for ids 5, 7, 13 and 16.
                return CardPaymentComponentKt.mapTipAmountValidation((Double) first, (Validation) second);
            case 2:
                return CardPaymentComponentKt.validateExpiration((CardInfoFormState) first, (CardValidationType) second);
            case 3:
                return CardPaymentComponentKt.validateSecurityCode((CardInfoFormState) first, (CardValidationType) second);
            case 4:
                // Ids 4, 6 and 8 call functions with the same names as ids 0, 2 and 3, but on
                // CustomizedCardPaymentComponentKt. Picking the wrong block uses the other
                // component's validator.
                return CustomizedCardPaymentComponentKt.validateCardNumber((CardInfoFormState) first, (CardValidationType) second);
            case 5:
                return CustomizedCardPaymentComponentKt.mapTipAmountValidation((Double) first, (Validation) second);
            case 6:
                return CustomizedCardPaymentComponentKt.validateExpiration((CardInfoFormState) first, (CardValidationType) second);
            case 7:
                return CustomizedCardPaymentComponentKt.mapCustomTipValidation((Double) first, (Validation) second);
            case 8:
                return CustomizedCardPaymentComponentKt.validateSecurityCode((CardInfoFormState) first, (CardValidationType) second);
            case 9:
                return CustomizedCardPaymentComponentKt.validateZipCode((CardInfoFormState) first, (CardValidationType) second);
            case 10:
                return CustomizedCardPaymentComponentKt.validateCardholderName((CardInfoFormState) first, (CardValidationType) second);
            case 11:
                return CustomizedCardPaymentComponentKt.validateNickname((CardInfoFormState) first, (CardValidationType) second);
            case 12:
                return CustomizedCardPaymentComponentKt.validateStreetAddress((CardInfoFormState) first, (CardValidationType) second);
            case 13:
                return CustomizedCardPaymentComponentKt.mapCardAmountValidation((Double) first, (Validation) second);
            case 14:
                return CustomizedCardPaymentComponentKt.validateCity((CardInfoFormState) first, (CardValidationType) second);
            case 15:
                return CustomizedCardPaymentComponentKt.validateRegion((CardInfoFormState) first, (CardValidationType) second);
            case 16:
                return CustomizedCardPaymentComponentKt.mapPaymentAmountValidation((Double) first, (Validation) second);
            case 17:
                return CustomizedCardPaymentComponentKt.validateCountry((CardInfoFormState) first, (CardValidationType) second);
            case 18:
                // From here on the first argument is a SavedCustomerCard. The second is a List for
                // ids 18, 19, 21, 24, 26 and 28, and a Context for 20, 22, 23, 25, 27 and the
                // default.
                return CopyAndPayContentKt.loadingCardStatus((SavedCustomerCard) first, (List) second);
            case 19:
                return CopyAndPayContentKt.customizedCardStatus((SavedCustomerCard) first, (List) second);
            case 20:
                return CopyAndPayContentKt.loadingTitleKey((SavedCustomerCard) first, (Context) second);
            case 21:
                return CopyAndPayContentKt.editingCardStatus((SavedCustomerCard) first, (List) second);
            case 22:
                return CopyAndPayContentKt.customizedCardTitleKey((SavedCustomerCard) first, (Context) second);
            case 23:
                return CopyAndPayContentKt.editingTitleKey((SavedCustomerCard) first, (Context) second);
            case 24:
                return CopyAndPayContentKt.customizedCardWithTipStatus((SavedCustomerCard) first, (List) second);
            case 25:
                return CopyAndPayContentKt.customizedCardWithTipTitle((SavedCustomerCard) first, (Context) second);
            case 26:
                return CreditCardContentKt.getPreviewCardStatus((SavedCustomerCard) first, (List) second);
            case 27:
                return CreditCardContentKt.getPreviewCheckTitle((SavedCustomerCard) first, (Context) second);
            case 28:
                return SelectableCardsListKt.getCardStatus((SavedCustomerCard) first, (List) second);
            // Any id outside 0 to 28, such as 29 or -1, expects a SavedCustomerCard and a Context.
            default:
                return SelectableCardsListKt.getCardTitle((SavedCustomerCard) first, (Context) second);
        }
    }
}
