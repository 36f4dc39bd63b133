/*
 * Sends eight composable section lambdas, from cart alert action buttons to order summaries and
 * store info, through one Function2 class that captures an object, a boolean and changed flags.
 * The two constructors take the object and the boolean in either order but fill the same fields,
 * so behaviour depends only on the values passed. On invoke(), the selector picks the target
 * function. The object is cast to that function's parameter type, and the boolean goes before or
 * after it to match that function's parameter order.
 */
package com.bralenor.domcart.presentation.view.cartAlert;

import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionKt;
import com.bralenor.domlocationsdk.presentation.view.BlockingViewKt;
import com.bralenor.dommain.presentation.HomeActivity;
import com.bralenor.dompiecraftdsm.atoms.boxSelector.AddressCellSelectorKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryData;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryData;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryKt;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;

import kotlin.jvm.functions.q;

// Composable callback taking (Composer, Int) that forwards a captured value, a flag and the
// changed flags to the function selected by switching_field.
public final class CartAlertSectionRenderer implements kotlin.jvm.functions.Function2 {
    public final Object target;
    public final boolean flag;
    public final int changedFlags;
    /**
     * Set from the last argument of either constructor and read only by invoke().
     */
    public final int switching_field;

    public CartAlertSectionRenderer(Object obj, boolean z, int i, int i2) {
        this.switching_field = i2;
        this.target = obj;
        this.flag = z;
        this.changedFlags = i;
    }

    /**
     * This constructor sets the same fields as the object-first one. For ids 0, 4, 5 and 6, the
     * target in invoke() also takes the boolean first, though nothing here ties a constructor to
     * particular ids.
     */
    public CartAlertSectionRenderer(boolean z, Object obj, int i, int i2) {
        this.switching_field = i2;
        this.flag = z;
        this.target = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case passes the captured changed flags, then the Composer and the unboxed Integer,
        // so obj2 must be a non-null Integer. Any id outside 0 to 6 goes to the store info
        // renderer and needs a StoreUiModel target.
        switch (this.switching_field) {
            case 0:
                return CartAlertKt.invokeCreateActionButtons(this.flag, (CartAlertActionState) this.target, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DealDetailsHeaderSectionKt.recomposeNationalDealPrice((PriceRibbonData) this.target, this.flag, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return BlockingViewKt.recomposeBlockingView((u) this.target, this.flag, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Here the captured object is a HomeActivity, handed to a static method on that
                // same class together with the flag.
                return HomeActivity.recomposeHomeContent((HomeActivity) this.target, this.flag, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AddressCellSelectorKt.addressCellSelectorRecompose(this.flag, (q) this.target, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return OrderSummaryKt.expandableArea(this.flag, (OrderSummaryData) this.target, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return TrackerOrderSummaryKt.expandableAreaContent(this.flag, (TrackerOrderSummaryData) this.target, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShowStoreInfoViewContentKt.renderStoreInfoViewContent((StoreUiModel) this.target, this.flag, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
