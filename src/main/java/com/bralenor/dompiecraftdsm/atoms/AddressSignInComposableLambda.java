/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The constructor used fixes the variant: the first routes invoke to the
 * address selector update, and the second to the sign-in clickable text content. Both targets
 * receive the captured values in the same order, followed by the per-call Composer and int.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;

public final class AddressSignInComposableLambda implements Function2 {
    public final int variant;
    public final s modifier;
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final a onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Sets variant 0. The parameter types match the other constructor's, so only the position of
     * the boolean, which comes after both strings here, tells the two overloads apart.
     */
    public AddressSignInComposableLambda(s modifier, String primaryText, String secondaryText, boolean enabled, a onClick, int changedBits, int defaultBits) {
        this.variant = 0;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant 1. Here the boolean comes second, which selects this overload over the variant
     * 0 one.
     */
    public AddressSignInComposableLambda(s modifier, boolean enabled, String primaryText, String secondaryText, a onClick, int changedBits, int defaultBits) {
        this.variant = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                Composer c = (Composer) p1;
                // Unboxing p2 throws NullPointerException if it is null, and the casts throw
                // ClassCastException if the caller passes other types.
                int $changed = ((Integer) p2).intValue();
                return AddressSelectorKt.addressSelectorUpdate(modifier, primaryText, secondaryText, enabled, onClick, changedBits, defaultBits, c, $changed);
            default:
                Composer composer = (Composer) p1;
                int i = ((Integer) p2).intValue();
                return SinglePageSignInViewContentKt.clickableTextContent(modifier, primaryText, secondaryText, enabled, onClick, changedBits, defaultBits, composer, i);
        }
    }
}
