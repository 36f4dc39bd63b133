/*
 * Stores every input needed to render a card payment group and replays them into one of two static
 * render functions when invoked with a Composer and a boxed int. The inputs include two card form
 * states, the tip UI state, tip actions and tip data, a Function2 callback, three booleans, a tag
 * and four ints. Both targets take the same sixteen stored values in the same order, followed by
 * the composer and the unboxed int. The class therefore acts as a deferred call whose target the
 * selector picks.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;

import kotlin.jvm.functions.Function2;

public final class CardGroupInputHandler implements Function2 {
    public final boolean enabled;
    public final SelectableCardsListState listState;
    public final CardInfoFormState formState;
    public final CardInfoFormState secondFormState;
    public final PaymentActionState actionState;
    public final TipUIState tipUiState;
    public final TipActionState tipActionState;
    public final TipData tipData;
    /**
     * Only forwarded to the render call; it is never invoked here.
     */
    public final Function2 callback;
    public final int index;
    public final boolean flag;
    public final String tag;
    public final boolean expanded;
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;
    public final int selector;

    /**
     * The parameters follow the order the render calls expect, with the selector appended last.
     * Several parameters share a type: the two form states, the three booleans and the four ints.
     * Swapping any of them at a call site compiles and feeds the wrong value straight into the
     * render call.
     */
    public CardGroupInputHandler(boolean enabled, SelectableCardsListState selectableCardsListState, CardInfoFormState cardInfoFormState, CardInfoFormState secondFormState, PaymentActionState paymentActionState, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 callback, int index, boolean flag, String tag, boolean expanded, int firstIndex, int secondIndex, int thirdIndex, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.listState = selectableCardsListState;
        this.formState = cardInfoFormState;
        this.secondFormState = secondFormState;
        this.actionState = paymentActionState;
        this.tipUiState = tipUIState;
        this.tipActionState = tipActionState;
        this.tipData = tipData;
        this.callback = callback;
        this.index = index;
        this.flag = flag;
        this.tag = tag;
        this.expanded = expanded;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast and the unboxing run before the switch, so a null boxed int throws
        // NullPointerException before a target is chosen. Selector 0 renders the copy-and-pay
        // content and every other value renders the credit card content.
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                return CopyAndPayContentKt.copyAndPayContentWithComposer(this.enabled, this.listState, this.formState, this.secondFormState, this.actionState, this.tipUiState, this.tipActionState, this.tipData, this.callback, this.index, this.flag, this.tag, this.expanded, this.firstIndex, this.secondIndex, this.thirdIndex, composer, intValue);
            default:
                return CreditCardContentKt.renderCreditCardContent(this.enabled, this.listState, this.formState, this.secondFormState, this.actionState, this.tipUiState, this.tipActionState, this.tipData, this.callback, this.index, this.flag, this.tag, this.expanded, this.firstIndex, this.secondIndex, this.thirdIndex, composer, intValue);
        }
    }
}
