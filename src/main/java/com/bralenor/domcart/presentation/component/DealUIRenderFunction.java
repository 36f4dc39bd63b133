/*
 * Stores the arguments for one of two composables and replays them on invoke(Composer, Integer).
 * With classId 0 it builds the promo code view from a DealUIState, and with classId 1 the rewards
 * option from a String. Each constructor sets classId, and invoke() casts the shared fields back
 * to the types that branch needs.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.state.DealUIState;
import com.bralenor.domcheckout.presentation.components.DominosRewardsKt;

import java.io.Serializable;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DealUIRenderFunction implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    public final int $index$inlined;
    public final boolean $enableDrawable;
    /**
     * Typed Serializable because it holds either a String or a DealUIState, just as $accentColor
     * is typed Function because it holds either a Function2 or a Function0.
     */
    public final Serializable $deal;
    public final Function1 $onAction;
    public final Function $accentColor;
    public final int $$changed;
    public final int $$default;

    /**
     * Sets classId 1; index comes first here while the other constructor takes the deal first,
     * each following its target's own parameter order.
     */
    public DealUIRenderFunction(int index, boolean enableDrawable, String deal, Function1 onAction, Function2 accentColor, int changed, int defaults) {
        this.classId = 1;
        this.$index$inlined = index;
        this.$enableDrawable = enableDrawable;
        this.$deal = deal;
        this.$onAction = onAction;
        this.$accentColor = accentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public DealUIRenderFunction(DealUIState deal, boolean enableDrawable, Function1 onAction, int index, Function0 accentColor, int changed, int defaults) {
        this.classId = 0;
        this.$deal = deal;
        this.$enableDrawable = enableDrawable;
        this.$onAction = onAction;
        this.$index$inlined = index;
        this.$accentColor = accentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // A field set by one constructor and read by the other branch would fail its cast, but
        // classId is final and always matches the constructor that ran.
        switch(this.classId) {
            case 0:
                return AddDealViewKt.invokeCreatePromoCodeView((DealUIState) this.$deal, this.$enableDrawable, this.$onAction, this.$index$inlined, (Function0) this.$accentColor, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DominosRewardsKt.rewardsOptionRecompose(this.$index$inlined, this.$enableDrawable, (String) this.$deal, this.$onAction, (Function2) this.$accentColor, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
