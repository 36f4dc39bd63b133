/*
 * Adapts four top-level gift card component bodies to Kotlin Function2. Each call passes the
 * captured Modifier, UI state, action state, changed and defaults, then the Composer and unboxed
 * Integer from invoke. Kind 0 calls giftCardsComponentFallbackContent, 1
 * giftCardsComponentContent, 2 createGiftCardsComponentV2Content, and any other value
 * createGiftCardsComponentContent.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class GiftCardsSizedInvoker implements Function2 {
    public final int changed;
    /**
     * Forwarded right after changed, in the same position for all four targets.
     */
    public final int defaults;
    public final GiftCardsActionState actionState;
    public final GiftCardsUIState uiState;
    public final Modifier modifier;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.giftCardsComponentFallbackContent(this.modifier, this.uiState, this.actionState, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GiftCardsComponentKt.giftCardsComponentContent(this.modifier, this.uiState, this.actionState, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return GiftCardsComponentKt.createGiftCardsComponentV2Content(this.modifier, this.uiState, this.actionState, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GiftCardsComponentKt.createGiftCardsComponentContent(this.modifier, this.uiState, this.actionState, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Kind is the last parameter, after changed and defaults. For example, new
     * GiftCardsSizedInvoker(m, ui, actions, 0, 2, 7) stores changed 0 and defaults 2, and calls
     * createGiftCardsComponentContent through the default branch.
     */
    public GiftCardsSizedInvoker(Modifier modifier, GiftCardsUIState giftCardsUIState, GiftCardsActionState giftCardsActionState, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.uiState = giftCardsUIState;
        this.actionState = giftCardsActionState;
        this.changed = i;
        this.defaults = i2;
    }
}
