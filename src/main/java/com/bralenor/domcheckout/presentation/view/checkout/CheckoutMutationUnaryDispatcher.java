/*
 * Provides a stateless Function1 whose selector, fixed at construction, decides which of thirty
 * static functions receives the argument after it is cast to that function's parameter type. Cases
 * 0 to 19 go to CheckoutWithStepsViewKt handlers for form fields, toggles, gift cards and card
 * info. Case 20 goes to DialogListenerExternalActions. Cases 21 to 28 and the default hand GraphQL
 * query or mutation Data objects to mapping functions in use-case and provider classes. Nothing
 * besides the selector is captured, so instances with the same selector behave identically.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType;
import com.bralenor.domcommons.common.dialoglistener.DialogListenerExternalActions;
import com.bralenor.domcommons.domain.intent.impl.CheckIntentUseCaseImpl;
import com.bralenor.domcommons.domain.models.PaymentMethodItem;
import com.bralenor.domcommons.domain.provider.impl.DealProviderImpl;
import com.bralenor.domcommons.domain.usecase.GetTermsUseCaseImpl;
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCaseImpl;
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCaseImpl;
import com.bralenor.domcommons.utils.ContactInfoValidationType;
import com.bralenor.domnetworksdk.graphql.model.AddPreviousPizzaProductBuilderToCartMenuMutation;
import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery;
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery;
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation;
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation;
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation;
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation;
import com.bralenor.domnetworksdk.graphql.model.TermV2Query;
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation;
import kotlin.jvm.functions.Function1;

public final class CheckoutMutationUnaryDispatcher implements Function1 {
    /**
     * The only state, so an instance is fully described by this number; for example, 12 routes a
     * Long to onDateSelect on every call.
     */
    public final int selector;

    public CheckoutMutationUnaryDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its target takes, so a mismatched argument throws
        // ClassCastException at that branch's cast rather than inside the target.
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onTipIndexChange((Integer) obj);
            case 1:
                return CheckoutWithStepsViewKt.onRewardsValidationError((DominosRewardValidationType) obj);
            case 2:
                return CheckoutWithStepsViewKt.applySemantics((c0) obj);
            case 3:
                return CheckoutWithStepsViewKt.onFirstNameChange((String) obj);
            case 4:
                return CheckoutWithStepsViewKt.onLastNameChange((String) obj);
            case 5:
                return CheckoutWithStepsViewKt.onPasswordChange((String) obj);
            case 6:
                return CheckoutWithStepsViewKt.onGiftCardRemoveItem((GiftCard) obj);
            case 7:
                return CheckoutWithStepsViewKt.onGiftCardsExpand((Boolean) obj);
            case 8:
                return CheckoutWithStepsViewKt.onGiftCardsStateUpdate((GiftCardsUIState) obj);
            case 9:
                return CheckoutWithStepsViewKt.onContactValidationError((ContactInfoValidationType) obj);
            case 10:
                return CheckoutWithStepsViewKt.onSavedCardRemove((SavedCustomerCard) obj);
            case 11:
                return CheckoutWithStepsViewKt.onCvvChange((String) obj);
            case 12:
                return CheckoutWithStepsViewKt.onDateSelect((Long) obj);
            case 13:
                return CheckoutWithStepsViewKt.onPaymentMethodUpdate((PaymentMethodItem) obj);
            case 14:
                return CheckoutWithStepsViewKt.onSavePaymentToggle((Boolean) obj);
            case 15:
                return CheckoutWithStepsViewKt.onCardInfoUpdate((CardInfoFormState) obj);
            case 16:
                return CheckoutWithStepsViewKt.onCardInfoSave((CardInfoFormState) obj);
            case 17:
                return CheckoutWithStepsViewKt.onCardInfoReset((CardInfoFormState) obj);
            case 18:
                return CheckoutWithStepsViewKt.onMarketingToggle((Boolean) obj);
            case 19:
                return CheckoutWithStepsViewKt.onDeliveryNoteChange((String) obj);
            case 20:
                // From case 20 on, the targets sit outside CheckoutWithStepsViewKt in shared
                // commons classes.
                return DialogListenerExternalActions.handleExternalAction((String) obj);
            case 21:
                // Cases 21 and up each expect the Data type of one specific query or mutation.
                // Passing a TermV2Query.Data to selector 21, for example, fails the
                // CheckForIntentQuery.Data cast with ClassCastException.
                return CheckIntentUseCaseImpl.mapCheckForIntentData((CheckForIntentQuery.Data) obj);
            case 22:
                return DealProviderImpl.mapDealSlotData((DealSlotQuery.Data) obj);
            case 23:
                return GetTermsUseCaseImpl.mapTermData((TermV2Query.Data) obj);
            case 24:
                // RemoveDealUseCaseImpl supplies two mappers, reached by selectors 24 and 25, each
                // expecting a different mutation's Data.
                return RemoveDealUseCaseImpl.mapRemoveDealData((RemoveDealMutation.Data) obj);
            case 25:
                return RemoveDealUseCaseImpl.mapRemoveProductData((RemoveProductFromCartMutation.Data) obj);
            case 26:
                return UpdateCartUseCaseImpl.mapUpdateQuantityData((UpdateProductQuantityMutation.Data) obj);
            case 27:
                return UpdateCartUseCaseImpl.mapQuickAddProductData((QuickAddProductMenuMutation.Data) obj);
            case 28:
                return UpdateCartUseCaseImpl.mapAddPreviousPizzaData((AddPreviousPizzaProductBuilderToCartMenuMutation.Data) obj);
            // Any selector outside 0 to 28 lands here and expects
            // QuickAddCustomProductMutation.Data, so a stray value like 30 with another argument
            // type fails at this cast.
            default:
                return UpdateCartUseCaseImpl.mapQuickAddCustomProductData((QuickAddCustomProductMutation.Data) obj);
        }
    }
}
