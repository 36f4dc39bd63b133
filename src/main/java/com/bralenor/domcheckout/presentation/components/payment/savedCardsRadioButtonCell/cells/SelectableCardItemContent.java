/*
 * Wraps an index, a selector and an untyped payload into a content callback taking a scope, a
 * Composer and a boxed int. The selector decides both how the payload is cast and which static
 * content function receives it. With 0 and 1 the payload is treated as a SelectableCardItemState
 * and passed to saved-card expiration content. Any other value treats it as cart Steps and passes
 * it to an upsell header item from the cart module. Every path forwards the payload, index, scope,
 * composer and unboxed int in that order.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.view.CartViewWithUpsellKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState;
import com.bralenor.domcommons.domain.models.cart.Steps;

import kotlin.jvm.functions.Function3;

public final class SelectableCardItemContent implements Function3 {
    public final int index;
    public final int selector;
    public final Object payload;

    /**
     * The parameters run index, selector, payload, which differs from the assignment order. For
     * example, new SelectableCardItemContent(2, 0, state) routes state with index 2 to
     * expirationMessageContent.
     */
    public SelectableCardItemContent(int index, int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int selector = this.selector;
        // The payload and scope types must match the selector chosen at construction. A card state
        // paired with a default selector, or Steps paired with 0 or 1, fails its cast with
        // ClassCastException when invoked.
        switch (selector) {
            case 0: {
                SelectableCardItemState selectableCardItemState = (SelectableCardItemState) this.payload;
                j0 scope = (j0) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return SelectableCardItemKt.expirationMessageContent(selectableCardItemState, this.index, scope, composer, intValue);
            }
            // Identical to case 0 except for the target function, which here is the expired-card
            // warning content.
            case 1: {
                SelectableCardItemState selectableCardItemState = (SelectableCardItemState) this.payload;
                j0 scope = (j0) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return SelectableCardItemKt.expiredCardWarningContent(selectableCardItemState, this.index, scope, composer, intValue);
            }
            // Reached by any selector other than 0 or 1. The scope here must be
            // androidx.compose.foundation.lazy.b rather than j0.
            default: {
                Steps steps = (Steps) this.payload;
                androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CartViewWithUpsellKt.stepUpsellHeaderItem(steps, this.index, itemScope, composer, intValue);
            }
        }
    }
}
