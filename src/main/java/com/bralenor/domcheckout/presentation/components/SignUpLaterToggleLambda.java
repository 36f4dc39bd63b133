/*
 * Captures the arguments of a sign-up-later toggle composable and replays them with a Composer and
 * an Integer. caseIndex 0 calls SignUpLaterToggleComponentBridge and any other value calls
 * SignUpLaterToggleContentBridge, both with the same five captured values in the same order.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.state.SignUpLaterToggleState;

public final class SignUpLaterToggleLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.s modifier;
    public final SignUpLaterToggleState state;
    public final kotlin.jvm.functions.Function1 callback;
    public final int changedBits;
    public final int flagBits;

    /**
     * The parameters i and i2 become changedBits and flagBits, and the last int, i3, becomes
     * caseIndex.
     */
    public SignUpLaterToggleLambda(androidx.compose.ui.s modifier, SignUpLaterToggleState signUpLaterToggleState, kotlin.jvm.functions.Function1 lVar, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.state = signUpLaterToggleState;
        this.callback = lVar;
        this.changedBits = i;
        this.flagBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing fails with NullPointerException on a null second argument, and a first
                // argument that is not a Composer throws ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                return SignUpLaterToggleComponentKt.SignUpLaterToggleComponentBridge(this.modifier, this.state, this.callback, this.changedBits, this.flagBits, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SignUpLaterToggleComponentKt.SignUpLaterToggleContentBridge(this.modifier, this.state, this.callback, this.changedBits, this.flagBits, composer2, intValue2);
        }
    }
}
