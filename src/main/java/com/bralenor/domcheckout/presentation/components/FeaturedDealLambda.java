/*
 * Lets one class serve four composable functions from different feature packages that share the
 * shape (object, object, boolean, boolean, int, int, Composer, changed). item and handler are
 * stored as Object and cast on each invoke to the types the selected case needs, so the caller
 * must pair each caseIndex with matching values. A typed constructor fixes caseIndex to 1, and the
 * general constructor takes the index explicitly.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState;
import com.bralenor.domproduct.presentation.sections.category.CategoryFeaturedDealItemSectionKt;
import com.bralenor.domproduct.presentation.states.category.CategoryFeaturedDealState;
import com.bralenor.domservicemethod.domain.model.AddressPlaceData;
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;
import com.bralenor.domtracker.domain.model.TrackerOrderSummary;
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderConfirmationSummaryV2Kt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared (Composer, Int) lambda; item and handler are cast to the types the selected case expects.
public final class FeaturedDealLambda implements Function2 {
    /**
     * For case 0, cast to androidx.compose.ui.s; for case 1, to CategoryFeaturedDealState; for
     * case 2, to AddressPlaceData; otherwise, to OrderSummaryComponentState. A mismatch throws
     * ClassCastException when invoked, not when constructed.
     */
    public final Object item;
    /**
     * For cases 0 and 1, cast to Function1; for case 2, to Function0; otherwise, to
     * TrackerOrderSummary. So despite its name, this field does not always hold a function.
     */
    public final Object handler;
    public final boolean expanded;
    public final boolean enabled;
    /**
     * firstBits and secondBits are forwarded unchanged after the two booleans; this class never
     * reads them.
     */
    public final int firstBits;
    public final int secondBits;
    public final int caseIndex;

    /**
     * Parameter order differs from the general constructor because expanded comes before handler,
     * mirroring topFeaturedDealTileContent; the values still land in the same fields.
     */
    public FeaturedDealLambda(CategoryFeaturedDealState item, boolean expanded, Function1 handler, boolean enabled, int firstBits, int secondBits) {
        this.caseIndex = 1;
        this.item = item;
        this.expanded = expanded;
        this.handler = handler;
        this.enabled = enabled;
        this.firstBits = firstBits;
        this.secondBits = secondBits;
    }

    /**
     * caseIndex is last; 0, 1 and 2 select the first three targets, and any other value selects
     * renderOrderConfirmationSummaryV2.
     */
    public FeaturedDealLambda(Object item, Object handler, boolean expanded, boolean enabled, int firstBits, int secondBits, int i) {
        this.caseIndex = i;
        this.item = item;
        this.handler = handler;
        this.expanded = expanded;
        this.enabled = enabled;
        this.firstBits = firstBits;
        this.secondBits = secondBits;
    }

    /**
     * The Composer and changed value are the only per-call inputs; everything else comes from the
     * fields set at construction.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return SimplifyContactInfoCardKt.invokeSimplifyContactInfoCard((androidx.compose.ui.s)this.item, (Function1)this.handler, this.expanded, this.enabled, this.firstBits, this.secondBits, (Composer)composer, (Integer)changed);
            // Case 1 alone passes expanded ahead of handler, matching the parameter order of its
            // target.
            case 1:
                return CategoryFeaturedDealItemSectionKt.topFeaturedDealTileContent((CategoryFeaturedDealState)this.item, this.expanded, (Function1)this.handler, this.enabled, this.firstBits, this.secondBits, (Composer)composer, (Integer)changed);
            case 2:
                return DeliveryTypeaheadContentKt.searchAddressItemRecompose((AddressPlaceData)this.item, (Function0)this.handler, this.expanded, this.enabled, this.firstBits, this.secondBits, (Composer)composer, (Integer)changed);
            default:
                return OrderConfirmationSummaryV2Kt.renderOrderConfirmationSummaryV2((OrderSummaryComponentState)this.item, (TrackerOrderSummary)this.handler, this.expanded, this.enabled, this.firstBits, this.secondBits, (Composer)composer, (Integer)changed);
        }
    }
}
