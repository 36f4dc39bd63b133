/*
 * Replays a checkbox composable as a Function2 of Composer and Integer, feeding it the captured
 * checked state, label resource, change callback and flags. An id of 0 selects the save-card
 * checkbox, and any other id selects the default-card checkbox.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardSectionContent implements Function2 {
    public final int id;
    public final boolean checked;
    public final int labelRes;
    /**
     * Handed to the target untouched. This class never calls it.
     */
    public final Function1 onCheckedChange;
    public final int changedFlags;
    public final int defaultFlags;

    public CardSectionContent(boolean checked, int labelRes, Function1 onCheckedChange, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.checked = checked;
        this.labelRes = labelRes;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        Composer composer = (Composer) composerArg;
        // Unboxing fails with NullPointerException if the second argument is null.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return CustomizedCardPaymentComponentKt.recomposeSaveCardCheckbox(this.checked, this.labelRes, this.onCheckedChange, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                return CustomizedCardPaymentComponentKt.recomposeDefaultCardCheckbox(this.checked, this.labelRes, this.onCheckedChange, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }
}
