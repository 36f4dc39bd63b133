/*
 * Carries three object values and one boolean into a three-argument function whose invoke receives
 * a scope, a Composer and an Integer and forwards them all to one of nine composable content
 * functions. The object fields are untyped, and each variant casts them to its own target's
 * parameter types. The constructor used must therefore put each value in the field that variant's
 * case reads. Two of the five constructors fix the variant themselves.
 */
package com.bralenor.domdeals.presentation.components.dealSummary;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState;
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData;
import com.bralenor.domdeals.presentation.uiModel.DealsUIModel;
import com.bralenor.domdeals.presentation.view.DealsViewContentKt;
import com.bralenor.domhomepage.presentation.view.cards.TrackerHomeCardKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.PillStateV2;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2Kt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentData;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domtracker.domain.model.TrackerOrderSummary;
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderConfirmationSummaryV2Kt;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.l;

public final class ScreenContentLambda implements Function3 {
    // Selects which composable content function this lambda forwards to
    public final /* synthetic */ int variant;
    /**
     * Its real type depends on variant: the modifier argument for variant 0, a String for the
     * default case. A wrong type surfaces as a ClassCastException only when invoke runs, not at
     * construction.
     */
    public final /* synthetic */ Object primary;
    public final /* synthetic */ Object secondary;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object tertiary;

    /**
     * Always sets variant 0, whose case reads primary, secondary and tertiary back in this
     * constructor's parameter order.
     */
    public /* synthetic */ ScreenContentLambda(s modifier, DealSummaryData dealSummaryData, boolean flag, l callback) {
        this.variant = 0;
        this.primary = modifier;
        this.secondary = dealSummaryData;
        this.flag = flag;
        this.tertiary = callback;
    }

    /**
     * This and the next two constructors differ only in where the boolean sits; each stores values
     * by field name, so any of them fits any variant whose casts match the fields the objects land
     * in.
     */
    public /* synthetic */ ScreenContentLambda(Object primary, Object secondary, Object tertiary, boolean flag, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
    }

    public /* synthetic */ ScreenContentLambda(Object primary, boolean flag, Object secondary, Object tertiary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The third object is typed as the callback type that variants 0, 1, 3, 6 and 7 cast tertiary
     * to, although the field itself stays Object.
     */
    public /* synthetic */ ScreenContentLambda(boolean flag, Object primary, Object secondary, l callback, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = callback;
    }

    /**
     * Always sets variant 7, storing the first state in primary and the second in secondary, which
     * case 7 reads back in this same order.
     */
    public /* synthetic */ ScreenContentLambda(boolean flag, l callback, a1 firstState, b1 secondState) {
        this.variant = 7;
        this.flag = flag;
        this.tertiary = callback;
        this.primary = firstState;
        this.secondary = secondState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Variants 0 to 7 each pick a distinct target; 8 and any other value, negatives included,
        // reach the order confirmation summary card.
        switch (this.variant) {
            case 0:
                return DealSummaryKt.dealSummaryScopedContent((s) this.primary, (DealSummaryData) this.secondary, this.flag, (l) this.tertiary, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return DealsViewContentKt.dealsListItemContent(this.flag, (DealsUIModel) this.primary, (b1) this.secondary, (l) this.tertiary, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Variants 2, 4 and the default pass the objects in field order with the flag
                // last; the other cases interleave the flag, and case 7 also passes tertiary
                // before primary.
                return TrackerHomeCardKt.trackerStatusRowContent((OrderStatus) this.primary, (TrackerThemeOptions) this.secondary, (List) this.tertiary, this.flag, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SavedAddressesKt.savedAddressesListContent(this.flag, (a1) this.primary, (List) this.secondary, (l) this.tertiary, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return TrackerPillV2Kt.trackerPillRowContent((PillStateV2) this.primary, (TrackerThemeOptions) this.secondary, (List) this.tertiary, this.flag, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return RePizzaViewKt.rePizzaItemContent((RePizzaViewData) this.primary, this.flag, (FullScreenDelegate) this.secondary, (RePizzaViewActions) this.tertiary, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ProductBuilderContentKt.productBuilderItemContent((ProductBuilderContentData) this.primary, this.flag, (String) this.secondary, (l) this.tertiary, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return DeliveryAddressFormViewKt.deliveryAddressFormItemContent(this.flag, (l) this.tertiary, (a1) this.primary, (b1) this.secondary, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OrderConfirmationSummaryV2Kt.renderOrderConfirmationSummaryCard((String) this.primary, (OrderSummaryComponentState) this.secondary, (TrackerOrderSummary) this.tertiary, this.flag, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
