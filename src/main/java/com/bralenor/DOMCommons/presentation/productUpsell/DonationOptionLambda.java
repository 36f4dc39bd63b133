/*
 * Turns a donation option choice into a no-argument Function0. The untyped value field lets one
 * class serve two StJudeWaterfallUpsellKt bodies: one hands the option to a Function1, the other
 * applies it to a b1.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DonationOptionLambda implements Function0
{
    // A Function1 callback for kind 0, a b1 state otherwise.
    public final Object value;
    public final DonationOption option;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public DonationOptionLambda(Object value, DonationOption option, int kind) {
        this.kind = kind;
        this.value = value;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // value is cast only here, so a value of the wrong type for its kind fails with
        // ClassCastException when invoke runs, not when the object is built.
        switch (kind) {
            case 0: {
                return StJudeWaterfallUpsellKt.invokeOptionSelected((Function1)value, option);
            }
            default: {
                return StJudeWaterfallUpsellKt.selectDonationOption((b1)value, option);
            }
        }
    }
}
