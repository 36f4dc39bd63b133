/*
 * Holds a BandJumperOrderStatus and its changed value so that one of two order card composables
 * can be called again later, with only a composer and an int supplied.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper;

import androidx.compose.runtime.Composer;

import com.bralenor.loyalty.presentation.data.BandJumperOrderStatus;

import kotlin.jvm.functions.Function2;

public final class BandJumperOrderStatusFunction implements Function2 {
    // Selects which order status composable this lambda re-invokes.
    public final int index;
    public final BandJumperOrderStatus status;
    public final int changed;

    public BandJumperOrderStatusFunction(
            final BandJumperOrderStatus status, final int changed, final int index) {
        this.index = index;
        this.status = status;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composer, Object force) {
        // Index 0 reaches orderStatusCardUpdate, and every other index reaches statusCircleUpdate.
        // Both take the same arguments, so a wrong index calls the other composable without any
        // cast error.
        switch (this.index) {
            default:
                return BandJumperOrderCardsKt.statusCircleUpdate(
                        status,
                        changed,
                        (Composer) composer,
                        (int) force
                );

            case 0:
                return BandJumperOrderCardsKt.orderStatusCardUpdate(
                        status,
                        changed,
                        (Composer) composer,
                        (int) force
                );
        }
    }
}
