/*
 * Groups thirty single-argument static functions from many component files behind one Function1,
 * selected by classId, with no other captured state. Depending on the case, invoke casts its
 * argument to c0, v, Boolean or Integer before calling the target. The argument type a caller must
 * pass therefore depends entirely on the classId the object was built with.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.orderonline.OrderOnlineButtonKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellKt;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorAction;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorKt;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellKt;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnKt;

import kotlin.jvm.functions.Function1;

/**
 * Holds only classId, so two instances with the same classId behave identically.
 */
public final class OrderSummaryDispatchLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int classId;

    public OrderSummaryDispatchLambda(int classId) {
        this.classId = classId;
    }

    /**
     * A wrong argument type for the chosen case throws ClassCastException. For the Boolean and
     * Integer cases, a null argument throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.B((c0) p1);
            case 1:
                return OrderSummaryKt.p((c0) p1);
            case 2:
                return OrderSummaryKt.y((c0) p1);
            case 3:
                return OrderSummaryKt.a((c0) p1);
            case 4:
                return OrderSummaryKt.h((c0) p1);
            case 5:
                return OrderOnlineButtonKt.c((c0) p1);
            case 6:
                return PercentageProgressBarKt.a((c0) p1);
            case 7:
                // Case 7 is the only case that expects a v rather than a c0.
                return PercentageProgressBarKt.h((v) p1);
            case 8:
                return PriceRibbonKt.g((c0) p1);
            case 9:
                // Cases 9 to 16 unbox a Boolean and pass a primitive boolean to ProductCellKt
                // functions; for example, classId 12 with an argument of true calls
                // ProductCellKt.n(true).
                return ProductCellKt.z(((Boolean) p1).booleanValue());
            case 10:
                return ProductCellKt.l(((Boolean) p1).booleanValue());
            case 11:
                return ProductCellKt.q(((Boolean) p1).booleanValue());
            case 12:
                return ProductCellKt.n(((Boolean) p1).booleanValue());
            case 13:
                return ProductCellKt.u(((Boolean) p1).booleanValue());
            case 14:
                return ProductCellKt.d(((Boolean) p1).booleanValue());
            case 15:
                return ProductCellKt.p(((Boolean) p1).booleanValue());
            case 16:
                return ProductCellKt.e(((Boolean) p1).booleanValue());
            case 17:
                return ProductUpsellCellKt.k((c0) p1);
            case 18:
                return ProductUpsellCellKt.w((c0) p1);
            case 19:
                return ProductUpsellCellKt.d((c0) p1);
            case 20:
                // Case 20 unboxes an Integer and passes the int to the static
                // QuantitySelectorAction.a.
                return QuantitySelectorAction.a(((Integer) p1).intValue());
            case 21:
                return QuantitySelectorKt.g((c0) p1);
            case 22:
                return QuantitySelectorKt.d((c0) p1);
            case 23:
                return RadioButtonCellKt.b((c0) p1);
            case 24:
                return RadioButtonCellKt.i((c0) p1);
            case 25:
                return RadioButtonCellKt.h((c0) p1);
            case 26:
                return RadioButtonCellKt.k((c0) p1);
            case 27:
                return ResultsCardKt.f((c0) p1);
            case 28:
                return ResultsCardKt.b((c0) p1);
            // Every classId outside 0 to 28 calls RewardsPointsColumnKt.l, which also requires a
            // c0 argument.
            default:
                return RewardsPointsColumnKt.l((c0) p1);
        }
    }
}
