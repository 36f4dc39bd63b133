/*
 * Turns a saved card's index, action state and card state into a content callback whose target is
 * fixed by the constructor used. Both targets receive the index, action state and card state, then
 * the scope cast to j0, the Composer and the unboxed int, in that order. One target builds the
 * edit button content and the other the round cell's animated radio content.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState;

import kotlin.jvm.functions.Function3;

public final class SelectableCardItemRowContent implements Function3 {
    public final int index;
    public final int selector;
    public final SelectableCardItemActionState actionState;
    public final SelectableCardItemState cardState;

    /**
     * Calling with the index first fixes the selector at 0, so invoke always routes to
     * editButtonContent.
     */
    public SelectableCardItemRowContent(int index, SelectableCardItemActionState selectableCardItemActionState, SelectableCardItemState selectableCardItemState) {
        this.selector = 0;
        this.index = index;
        this.actionState = selectableCardItemActionState;
        this.cardState = selectableCardItemState;
    }

    /**
     * Calling with the card state first fixes the selector at 1. Because invoke sends every
     * non-zero selector to the default branch, this constructor always reaches
     * animatedCardRadioContent.
     */
    public SelectableCardItemRowContent(SelectableCardItemState selectableCardItemState, int index, SelectableCardItemActionState selectableCardItemActionState) {
        this.selector = 1;
        this.cardState = selectableCardItemState;
        this.index = index;
        this.actionState = selectableCardItemActionState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The casts and the unboxing happen inside each argument list. A wrong scope or composer
        // type, or a null int, therefore fails only after the branch is chosen but before the
        // target runs.
        switch (this.selector) {
            case 0:
                return SelectableCardItemKt.editButtonContent(this.index, this.actionState, this.cardState, (j0) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return SelectableRoundCellKt.animatedCardRadioContent(this.index, this.actionState, this.cardState, (j0) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
