/*
 * Packs a selector, an action state and a card state into a no-argument callback so that a
 * selection or click handler can be passed around and run later. Invoking it forwards the action
 * state and then the card state to one of four static handlers spread over two classes. Nothing is
 * stored or changed here beyond the constructor.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState;

import kotlin.jvm.functions.Function0;

public final class SelectableCardItemAction implements Function0 {
    public final int selector;
    public final SelectableCardItemActionState actionState;
    public final SelectableCardItemState cardState;

    public SelectableCardItemAction(int selector, SelectableCardItemActionState selectableCardItemActionState, SelectableCardItemState selectableCardItemState) {
        this.selector = selector;
        this.actionState = selectableCardItemActionState;
        this.cardState = selectableCardItemState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 selects the card, 1 handles the edit link, and 2 goes to the round cell's
        // direct selection callback. Every other value, negative or above 2, lands on the default;
        // for example, 7 behaves like 3.
        int selector = this.selector;
        switch (selector) {
            case 0:
                return SelectableCardItemKt.onCardSelected(this.actionState, this.cardState);
            case 1:
                return SelectableCardItemKt.onEditLinkClicked(this.actionState, this.cardState);
            case 2:
                return SelectableRoundCellKt.invokeSelectionCallbackDirect(this.actionState, this.cardState);
            default:
                return SelectableRoundCellKt.invokeSelectionCallback(this.actionState, this.cardState);
        }
    }
}
