/*
 * Resolves a value for a saved customer card using a stored list state and Android Context. Invoke
 * casts the argument to SavedCustomerCard and passes the list state, context and card, in that
 * order, to one of three static resolvers, returning the result. Selector 0 uses checkTitleForCard
 * from the copy-and-pay content, 1 uses resolveCheckTitle and any other value uses
 * resolveEditTitle, both from the credit card content.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import android.content.Context;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;

import kotlin.jvm.functions.Function1;

public final class SavedCardContextHandler implements Function1 {
    public final int selector;
    public final SelectableCardsListState listState;
    public final Context context;

    /**
     * The context is the second parameter and the selector the last. For example, new
     * SavedCardContextHandler(list, ctx, 2) reaches resolveEditTitle, as would 5 or -1.
     */
    public SavedCardContextHandler(SelectableCardsListState selectableCardsListState, Context context, int selector) {
        this.selector = selector;
        this.listState = selectableCardsListState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object card) {
        int selector = this.selector;
        // An argument that is not a SavedCustomerCard throws ClassCastException. A null argument
        // passes the cast and reaches the resolver as null.
        switch (selector) {
            case 0: {
                Context context = this.context;
                return CopyAndPayContentKt.checkTitleForCard(this.listState, context, (SavedCustomerCard) card);
            }
            case 1: {
                Context context = this.context;
                return CreditCardContentKt.resolveCheckTitle(this.listState, context, (SavedCustomerCard) card);
            }
            default:
                return CreditCardContentKt.resolveEditTitle(this.listState, this.context, (SavedCustomerCard) card);
        }
    }
}
