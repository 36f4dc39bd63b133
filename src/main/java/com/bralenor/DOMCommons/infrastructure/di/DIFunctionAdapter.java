/*
 * Adapts one Function2 callback onto many provider methods, picking one by the index fixed at
 * construction. Most branches take Koin's pair of a Scope and a ParametersHolder and return
 * whatever the matching DOMCommonsDI or DOMDealsDI method builds, so one class can stand in for
 * many definition lambdas. Branch 5 instead takes a Composer and an Integer and returns the
 * waterfall upsell content, so callers must pass argument types that fit the index they chose.
 */
package com.bralenor.domcommons.infrastructure.di;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.productUpsell.ComposableSingletons$StJudeWaterfallUpsellKt;
import com.bralenor.domdeals.infrastructure.DOMDealsDI;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Two-argument callback that forwards {@code (scope, parameters)} to the Koin
 * definition selected by {@code index}; index 5 renders a composable instead.
 */
public final class DIFunctionAdapter implements Function2 {
    /**
     * Set once in the constructor and never changed, so every call on one instance goes to the
     * same provider; 0 to 28 pick explicit branches and any other value falls to the default.
     */
    public final int index;

    public DIFunctionAdapter(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Arguments are cast inside each branch rather than checked up front, so a mismatched
        // pair, such as a Scope passed with index 5, fails with a ClassCastException at the cast.
        switch (index) {
            case 0: return DOMCommonsDI.provideCAAllergenLinkReleaseFlagUseCase((Scope) a, (ParametersHolder) b);
            case 1: return DOMCommonsDI.getMinSpendDealProgressReleaseFlagUseCase((Scope) a, (ParametersHolder) b);
            case 2: return DOMCommonsDI.getGetTimeWantedUseCase((Scope) a, (ParametersHolder) b);
            case 3: return DOMCommonsDI.getOrderSettingsFeatureFlagUseCase((Scope) a, (ParametersHolder) b);
            case 4: return DOMCommonsDI.provideProfileDataProvider((Scope) a, (ParametersHolder) b);
            // This is the only branch that reads the arguments as a composer and a changed-flags
            // Integer rather than a Koin scope and parameters.
            case 5: return ComposableSingletons$StJudeWaterfallUpsellKt.waterfallContent((Composer) a, (Integer) b);
            case 6: return DOMDealsDI.getAddDealToCartUseCase((Scope) a, (ParametersHolder) b);
            case 7: return DOMDealsDI.getLavaCakeUpsellPendingSlotUseCase((Scope) a, (ParametersHolder) b);
            case 8: return DOMDealsDI.getGetDealsListUseCase((Scope) a, (ParametersHolder) b);
            case 9: return DOMDealsDI.getDealDetailsUseCase((Scope) a, (ParametersHolder) b);
            case 10: return DOMDealsDI.getProductUpsellUseCase((Scope) a, (ParametersHolder) b);
            case 11: return DOMDealsDI.getRemoveItemFromDealUseCase((Scope) a, (ParametersHolder) b);
            case 12: return DOMDealsDI.getCartUseCase((Scope) a, (ParametersHolder) b);
            case 13: return DOMDealsDI.getGetDealDetailsErrorMessageUseCase((Scope) a, (ParametersHolder) b);
            case 14: return DOMDealsDI.getDealsErrorMessageUseCase((Scope) a, (ParametersHolder) b);
            case 15: return DOMDealsDI.getNationalDealsComponentImagesUseCase((Scope) a, (ParametersHolder) b);
            case 16: return DOMDealsDI.getDealsOperationsUseCases((Scope) a, (ParametersHolder) b);
            case 17: return DOMDealsDI.getCheckDraftDealUseCase((Scope) a, (ParametersHolder) b);
            case 18: return DOMDealsDI.getPriceMapper((Scope) a, (ParametersHolder) b);
            case 19: return DOMDealsDI.getDealSlotListMapper((Scope) a, (ParametersHolder) b);
            case 20: return DOMDealsDI.getDealSlotRedirectionMapper((Scope) a, (ParametersHolder) b);
            case 21: return DOMDealsDI.getDealProductGroupListMapper((Scope) a, (ParametersHolder) b);
            case 22: return DOMDealsDI.getPriceToUIModelMapper((Scope) a, (ParametersHolder) b);
            case 23: return DOMDealsDI.getDealsToUIModelMapper((Scope) a, (ParametersHolder) b);
            case 24: return DOMDealsDI.getDealSelectedProductUIModelMapper((Scope) a, (ParametersHolder) b);
            case 25: return DOMDealsDI.getSidesUIModelMapper((Scope) a, (ParametersHolder) b);
            case 26: return DOMDealsDI.getDealSlotsToUIModelMapper((Scope) a, (ParametersHolder) b);
            case 27: return DOMDealsDI.getDealDetailsToUIModelMapper((Scope) a, (ParametersHolder) b);
            case 28: return DOMDealsDI.getAddDealWithProductsUseCase((Scope) a, (ParametersHolder) b);
            // Reached by 29 and by any index outside 0 to 28, including negatives, so a wrong
            // index yields this mapper instead of an error.
            default: return DOMDealsDI.getDealDetailsToSlotRedirectUIModelMapper((Scope) a, (ParametersHolder) b);
        }
    }
}
