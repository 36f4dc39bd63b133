/*
 * Adapts one of two composable calls to a two-argument function, with the call picked by a
 * selector fixed at construction. Each invocation takes a Composer and an Integer, unboxes the
 * Integer, and passes the captured object, the three captured ints in stored order, the Composer
 * and that int to the chosen target.
 */
package com.bralenor.domcheckout.presentation.components.payment.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellShimmerKt;

import kotlin.jvm.functions.Function2;

public final class PaymentWarningContentLambda implements Function2 {
    /**
     * Holds a PaymentMethodState when switchIndex is 0 and an s otherwise; if the caller pairs
     * them differently, the cast in invoke throws ClassCastException.
     */
    public final Object state;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int switchIndex;

    /**
     * The selector is the last argument even though it is assigned first.
     */
    public PaymentWarningContentLambda(Object obj, int i, int i2, int i3, int i4) {
        this.switchIndex = i4;
        this.state = obj;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                PaymentMethodState paymentMethodState = (PaymentMethodState) this.state;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PaymentMethodWarningsKt.limitWarningContent(paymentMethodState, this.changed, this.changed1, this.changed2, composer, intValue);
            // Any selector other than 0, negative values included, lands here.
            default:
                s modifier2 = (s) this.state;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ProductCellShimmerKt.recomposeProductCellShimmer(modifier2, this.changed, this.changed1, this.changed2, composer2, intValue2);
        }
    }
}
