/*
 * Wraps one of two composable calls as a two-argument Kotlin function that is invoked with a
 * Compose Composer and an Integer. The constructor that was used fixes caseIndex. invoke then
 * casts the stored payload back to the type that constructor took and forwards the captured
 * values.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.CardTitleKt;

public final class ComposableTitleLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object payload;
    public final int firstInt;
    public final boolean enabled;
    public final int secondInt;
    public final int thirdInt;

    public ComposableTitleLambda(int firstInt, int secondInt, int thirdInt, kotlin.jvm.functions.Function0 payload, boolean enabled) {
        // The Function0 overload always sets case 0, so payload is a Function0 whenever caseIndex
        // is 0, and the cast in invoke holds.
        this.caseIndex = 0;
        this.firstInt = firstInt;
        this.enabled = enabled;
        this.payload = payload;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    public ComposableTitleLambda(int firstInt, int secondInt, int thirdInt, String payload, boolean enabled) {
        // The String overload always sets case 1, which reaches the default branch and its String
        // cast.
        this.caseIndex = 1;
        this.payload = payload;
        this.firstInt = firstInt;
        this.enabled = enabled;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.payload;
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null. Either cast
                // throws ClassCastException if the argument has the wrong type.
                int intValue = ((Integer) obj2).intValue();
                // The argument order differs from the field order: enabled and the action sit
                // between firstInt and secondInt.
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentHeaderV2(this.firstInt, this.enabled, action, this.secondInt, this.thirdInt, composer, intValue);
            default:
                String str = (String) this.payload;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Here the String payload goes first, ahead of firstInt, unlike the Function0
                // case.
                return CardTitleKt.CardTitle(str, this.firstInt, this.enabled, this.secondInt, this.thirdInt, composer2, intValue2);
        }
    }
}
