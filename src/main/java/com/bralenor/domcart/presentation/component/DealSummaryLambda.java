/*
 * Holds two objects, a boolean and an int alongside a kind code. When invoked with a Composer and
 * an int, it calls one of four composables chosen by kind, passing the boolean at a position that
 * differs by case.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySelectedProduct;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealSummaryLambda implements Function2 {
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final int changed;
    // Selects which composable this restart lambda re-invokes.
    public final int kind;

    /**
     * General constructor with its own argument order: changed and kind come first, then the two
     * objects and the flag.
     */
    public DealSummaryLambda(int changed, int kind, Object firstArg, Object secondArg, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * Fixes kind to 1; the edit-click lambda goes to secondArg and is passed as the Function0
     * after the product and the flag.
     */
    public DealSummaryLambda(DealSummarySelectedProduct theRewardProduct, boolean isCartUpserting, Function0 onEditClickLambda, int i) {
        this.kind = 1;
        this.firstArg = theRewardProduct;
        this.flag = isCartUpserting;
        this.secondArg = onEditClickLambda;
        this.changed = i;
    }

    /**
     * Fixes kind to 3, which reaches the default branch of invoke because only kinds 0 to 2 are
     * listed.
     */
    public DealSummaryLambda(SearchViewBottomSheetDataState searchViewBottomSheetDataState, SearchViewBottomSheetActionState searchViewBottomSheetActionState, boolean forceCollapse, int i) {
        this.kind = 3;
        this.firstArg = searchViewBottomSheetDataState;
        this.secondArg = searchViewBottomSheetActionState;
        this.flag = forceCollapse;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Object first = this.firstArg;
        Object second = this.secondArg;
        Composer composer1 = (Composer) composer;
        // Unboxes the second argument, so a null throws NullPointerException and a non-Integer
        // throws ClassCastException.
        int intValue = (Integer) i;
        // Kinds 0 and 2 have no dedicated constructor and need the general one; flag is the first
        // argument for those two, the second for kind 1 and the third for the default.
        return switch (kind) {
            case 0 -> NotFulfilledDealKt.recomposeNotFulfilledDeal(flag,(Function1) first,(Function1) second, changed, composer1, intValue);
            case 1 -> DealSummaryKt.recomposeDealSummaryProduct((DealSummarySelectedProduct) first, flag, (Function0) second, changed, composer1, intValue);
            case 2 -> DomDynamicMapViewKt.invokeHandleCameraPositioning(flag,(kotlin.m) first,(com.google.maps.android.compose.i) second, changed, composer1, intValue);
            default -> SearchBottomSheetKt.recomposeShowSearchView((SearchViewBottomSheetDataState) first, (SearchViewBottomSheetActionState) second, flag, changed, composer1, intValue);
        };
    }
}
