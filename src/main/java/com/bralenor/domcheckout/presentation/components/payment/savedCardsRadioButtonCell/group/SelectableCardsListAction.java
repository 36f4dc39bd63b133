/*
 * Wraps a list action state in a no-argument callback for the add-new-card actions. Selector 0
 * calls the create trigger and any other value calls the use-other trigger; each receives the
 * stored action state as its only argument.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import kotlin.jvm.functions.Function0;

public final class SelectableCardsListAction implements Function0 {
    public final int selector;
    public final SelectableCardsListActionState actionState;

    public SelectableCardsListAction(SelectableCardsListActionState selectableCardsListActionState, int selector) {
        this.selector = selector;
        this.actionState = selectableCardsListActionState;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        // Only 0 is matched, so selectors 1, 2 or -1 all reach triggerAddNewCardUseOther.
        switch (selector) {
            case 0:
                return SelectableCardsListKt.triggerAddNewCardCreate(this.actionState);
            default:
                return SelectableCardsListKt.triggerAddNewCardUseOther(this.actionState);
        }
    }
}
