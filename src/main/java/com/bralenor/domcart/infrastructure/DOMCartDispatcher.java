/*
 * Routes a two-argument invoke() to one of thirty static calls chosen by the classId fixed at
 * construction, and holds no other state. Cases 0 to 3 and 16 onward are dependency providers that
 * take a Koin Scope and ParametersHolder and cover cart use cases, the checkout view model and
 * payment-related use cases. Cases 4 and 6 to 13 take an Integer plus an upsell product, deal,
 * product or opt-in. Case 5 takes an analytics category and a string, and cases 14 and 15 take a
 * saved card with a List or a Context.
 */
package com.bralenor.domcart.infrastructure;

import android.content.Context;

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory;
import com.bralenor.domcart.presentation.component.CreateStepUpsellItemsKt;
import com.bralenor.domcart.presentation.component.Prop65WarningTextKt;
import com.bralenor.domcart.presentation.view.CartViewWithUpsellKt;
import com.bralenor.domcart.presentation.view.CartViewWithoutUpsellKt;
import com.bralenor.domcart.presentation.view.WholeCartDealViewKt;
import com.bralenor.domcart.presentation.view.optin.OptInsKt;
import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.domain.savedCard.SavedCardAdapterImpl;
import com.bralenor.domcheckout.infrastructure.DOMCheckoutDI;
import com.bralenor.domcommons.domain.models.cart.CartDeal;
import com.bralenor.domcommons.domain.models.cart.CartOptIn;
import com.bralenor.domcommons.domain.models.cart.ProductModel;
import com.bralenor.domcommons.domain.models.cart.UpsellProduct;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DOMCartDispatcher implements Function2 {
    // Selects which call invoke() forwards to.
    public final int classId;

    /**
     * classId is not range-checked; any value outside 0 to 28 reaches the default branch.
     */
    public DOMCartDispatcher(int classId) {
        this.classId = classId;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast without checks, so each case needs the exact runtime types it names;
        // for example, classId 4 called with a String and an UpsellProduct throws
        // ClassCastException at the Integer cast.
        switch(this.classId) {
            case 0:
                // Provider cases pass both arguments straight to the DI helpers, so an instance
                // can serve as a Koin definition lambda taking a Scope and a ParametersHolder.
                return DOMCartDI.provideDealSlotsUseCase((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return DOMCartDI.provideOptInsUseCase((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return DOMCartDI.provideAccessibilityLabelsUsecase((Scope) obj, (ParametersHolder) obj2);
            case 3:
                return DOMCartDI.provideInlineUpsellUseCase((Scope) obj, (ParametersHolder) obj2);
            case 4:
                // Item cases take the Integer first and the item second, and case 5 takes the
                // category first.
                return CreateStepUpsellItemsKt.upsellItemKey((Integer) obj, (UpsellProduct) obj2);
            case 5:
                return Prop65WarningTextKt.noOpFormAnalytics((AnalyticsCategory) obj, (String) obj2);
            case 6:
                return CartViewWithUpsellKt.rewardDealKey((Integer) obj, (CartDeal) obj2);
            case 7:
                return CartViewWithUpsellKt.nonWholeCartDealKey((Integer) obj, (CartDeal) obj2);
            case 8:
                return CartViewWithUpsellKt.productKey((Integer) obj, (ProductModel) obj2);
            case 9:
                return CartViewWithoutUpsellKt.rewardDealKey((Integer) obj, (CartDeal) obj2);
            case 10:
                return CartViewWithoutUpsellKt.nonWholeCartDealKey((Integer) obj, (CartDeal) obj2);
            case 11:
                return CartViewWithoutUpsellKt.productKey((Integer) obj, (ProductModel) obj2);
            case 12:
                return WholeCartDealViewKt.wholeCartDealKey((Integer) obj, (CartDeal) obj2);
            case 13:
                return OptInsKt.optInKey((Integer) obj, (CartOptIn) obj2);
            case 14:
                // Cases 14 and 15 take the saved card first, with the List or the Context second.
                return SavedCardAdapterImpl.resolveCardStatus((SavedCustomerCard) obj, (List) obj2);
            case 15:
                return SavedCardAdapterImpl.cardTitle((SavedCustomerCard) obj, (Context) obj2);
            case 16:
                return DOMCheckoutDI.provideCheckoutViewModel((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return DOMCheckoutDI.provideVenmoFeatureUseCase((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return DOMCheckoutDI.provideCheckoutDependency((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return DOMCheckoutDI.provideShouldSendRecaptchaTokenUseCase((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return DOMCheckoutDI.provideBraintreeTokenProvider((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return DOMCheckoutDI.providePaypalUseCase((Scope) obj, (ParametersHolder) obj2);
            case 22:
                return DOMCheckoutDI.provideFetchBrainTreeTokenUseCase((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return DOMCheckoutDI.provideVenmoUseCase((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return DOMCheckoutDI.provideCashAppUseCase((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return DOMCheckoutDI.provideChangeServiceMethodUseCase((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return DOMCheckoutDI.providePaymentRiskServiceKountFeatureFlagUseCase((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return DOMCheckoutDI.provideCheckPaymentIntentUseCase((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return DOMCheckoutDI.provideKountDataCollectorUseCase((Scope) obj, (ParametersHolder) obj2);
            // The default branch serves 29 and also any negative or larger classId, so a mistyped
            // id returns the release-flag use case instead of failing.
            default:
                return DOMCheckoutDI.provideCheckoutWithStepsReleaseFlagUseCase((Scope) obj, (ParametersHolder) obj2);
        }
    }
}
