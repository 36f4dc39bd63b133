/*
 * Lets fifteen click and dismiss handlers share one no-argument function type. The handlers come
 * from cooking, product-builder, address-form, store-search and loyalty screens. Each instance
 * captures one b1 state and one Function1, and invoke forwards both, state first, to the handler
 * chosen by variant. Variants 0 to 13 each have their own case; 14 and every other value reach
 * LoyaltyViewKt.notifyWaterfallUpsellAdded.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking;

import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;

import kotlin.jvm.functions.Function1;

public final class CookingNavigationActionLambda implements kotlin.jvm.functions.Function0 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final Function1 onSelectionChange;
    public final b1 selectionInProgress;

    /**
     * The two constructors differ only in parameter order, so call sites can pass the function and
     * the state either way round. Both fill the same fields.
     */
    public CookingNavigationActionLambda(Function1 function, b1 state, int variant) {
        this.variant = variant;
        this.onSelectionChange = function;
        this.selectionInProgress = state;
    }

    public CookingNavigationActionLambda(b1 state, Function1 function, int variant) {
        this.variant = variant;
        this.selectionInProgress = state;
        this.onSelectionChange = function;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Every case passes selectionInProgress before onSelectionChange, whichever
                // constructor built the instance.
                return CookingInstructionsSectionKt.toggleSelectionState(this.selectionInProgress, this.onSelectionChange);
            case 1:
                return ProductBuilderContentKt.onAddMoreToppingsClicked(this.selectionInProgress, this.onSelectionChange);
            case 2:
                return DeliveryAddressFormViewKt.updateAddressFormState(this.selectionInProgress, this.onSelectionChange);
            case 3:
                // Variants 3 and 4 go to the typeahead store search view, and variants 5 and 6 to
                // the plain store search view.
                return SearchCarryoutStoreTypeaheadViewKt.requestCustomerLocationInfo(this.selectionInProgress, this.onSelectionChange);
            case 4:
                return SearchCarryoutStoreTypeaheadViewKt.onLocationDenied(this.selectionInProgress, this.onSelectionChange);
            case 5:
                return SearchCarryoutStoreViewKt.onLocationRequested(this.selectionInProgress, this.onSelectionChange);
            case 6:
                return SearchCarryoutStoreViewKt.onLocationDenied(this.selectionInProgress, this.onSelectionChange);
            case 7:
                // Variants 7 to 10 target LoyaltyDealsSectionKt, and variants 11 to 13 target
                // LoyaltyPerksSectionKt.
                return LoyaltyDealsSectionKt.invokeFooterClick(this.selectionInProgress, this.onSelectionChange);
            case 8:
                return LoyaltyDealsSectionKt.invokeOpenTermsAndSetTrue(this.selectionInProgress, this.onSelectionChange);
            case 9:
                return LoyaltyDealsSectionKt.invokeTermsDismiss(this.selectionInProgress, this.onSelectionChange);
            case 10:
                return LoyaltyDealsSectionKt.invokeTermsDismissAlt(this.selectionInProgress, this.onSelectionChange);
            case 11:
                return LoyaltyPerksSectionKt.openTermsSheet(this.selectionInProgress, this.onSelectionChange);
            case 12:
                return LoyaltyPerksSectionKt.dismissTermsSheet(this.selectionInProgress, this.onSelectionChange);
            case 13:
                return LoyaltyPerksSectionKt.closeTermsSheet(this.selectionInProgress, this.onSelectionChange);
            default:
                // An out-of-range variant also lands here, so a mistyped value calls this handler
                // instead of failing.
                return LoyaltyViewKt.notifyWaterfallUpsellAdded(this.selectionInProgress, this.onSelectionChange);
        }
    }
}
