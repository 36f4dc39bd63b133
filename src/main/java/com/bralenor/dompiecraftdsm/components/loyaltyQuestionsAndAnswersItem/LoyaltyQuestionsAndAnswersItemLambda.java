/*
 * Captures the modifier, data, state, action and two ints of a questions-and-answers item and
 * replays them into one of two composables in the same file when called with a Composer and a
 * boxed int. Both targets take identical arguments in identical order, so the selector alone
 * decides between the full item and its header.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class LoyaltyQuestionsAndAnswersItemLambda implements Function2 {
    public final LoyaltyQuestionsAndAnswersItemAction action;
    public final int extraInt;
    public final int extraIntSecond;
    public final LoyaltyQuestionsAndAnswersItemData data;
    public final Modifier modifier;
    // Chooses which composable the shared lambda class forwards to
    public final int selector;
    public final LoyaltyQuestionsAndAnswersItemState state;

    /**
     * The selector comes last; only 0 picks recomposeItem, and every other value, negative or
     * large, picks recomposeInfoItemHeader.
     */
    public LoyaltyQuestionsAndAnswersItemLambda(Modifier modifier, LoyaltyQuestionsAndAnswersItemData loyaltyQuestionsAndAnswersItemData, LoyaltyQuestionsAndAnswersItemState loyaltyQuestionsAndAnswersItemState, LoyaltyQuestionsAndAnswersItemAction loyaltyQuestionsAndAnswersItemAction, int i, int i2,int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.data = loyaltyQuestionsAndAnswersItemData;
        this.state = loyaltyQuestionsAndAnswersItemState;
        this.action = loyaltyQuestionsAndAnswersItemAction;
        this.extraInt = i;
        this.extraIntSecond = i2;
    }

    

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Integer) p1).intValue();
                    // extraInt and extraIntSecond go before the Composer, in constructor order, so
                    // their positions must match the target's parameter list.
                    return LoyaltyQuestionsAndAnswersItemKt.recomposeItem(this.modifier, this.data, this.state, this.action, this.extraInt, this.extraIntSecond, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Integer) p1).intValue();
                    return LoyaltyQuestionsAndAnswersItemKt.recomposeInfoItemHeader(this.modifier, this.data, this.state, this.action, this.extraInt, this.extraIntSecond, composer, changed);
                }
        }
    }
}
