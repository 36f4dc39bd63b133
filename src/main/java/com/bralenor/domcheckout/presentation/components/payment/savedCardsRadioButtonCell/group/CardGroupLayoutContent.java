/*
 * Captures a large set of card-group rendering inputs and replays them into one of two static
 * render functions as a three-argument content callback. The inputs are form, action, tip and list
 * state, an Android Context, two b1 values and a k value. On invoke, the scope is cast to j0 and
 * the composer to Composer, and the boxed int is unboxed only inside the chosen call. Both targets
 * receive the nineteen stored values in constructor order, then scope, composer and int. They
 * differ only in being the copy-and-pay or the credit card variant.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import android.content.Context;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.ui.focus.k;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardGroupLayoutContent implements Function3 {
    public final boolean enabled;
    public final int index;
    public final CardInfoFormState formState;
    public final boolean enabledFlag;
    public final PaymentActionState actionState;
    public final boolean visibleFlag;
    public final boolean readOnlyFlag;
    public final CardInfoFormState secondFormState;
    public final TipUIState tipUiState;
    public final TipActionState tipActionState;
    public final TipData tipData;
    public final Function2 callback;
    public final String tag;
    public final boolean expanded;
    public final SelectableCardsListState listState;
    /**
     * Only forwarded. The Context stays reachable for as long as this callback object is
     * referenced.
     */
    public final Context context;
    /**
     * remembered and secondRemembered share the type b1 and keep separate positions in both calls:
     * the first comes before focusRequester and the second after it.
     */
    public final b1 remembered;
    public final k focusRequester;
    public final b1 secondRemembered;
    public final int selector;

    /**
     * Twenty parameters, with the selector last. The five booleans (enabled, enabledFlag,
     * visibleFlag, readOnlyFlag, expanded) can be transposed without any type error, as can the
     * two form states and the two b1 values. Any such transposition reaches the render call
     * unchanged.
     */
    public CardGroupLayoutContent(boolean enabled, int index, CardInfoFormState cardInfoFormState, boolean enabledFlag, PaymentActionState paymentActionState, boolean visibleFlag, boolean readOnlyFlag, CardInfoFormState secondFormState, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 callback, String tag, boolean expanded, SelectableCardsListState selectableCardsListState, Context context, b1 remembered, k focusRequester, b1 secondRemembered, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.index = index;
        this.formState = cardInfoFormState;
        this.enabledFlag = enabledFlag;
        this.actionState = paymentActionState;
        this.visibleFlag = visibleFlag;
        this.readOnlyFlag = readOnlyFlag;
        this.secondFormState = secondFormState;
        this.tipUiState = tipUIState;
        this.tipActionState = tipActionState;
        this.tipData = tipData;
        this.callback = callback;
        this.tag = tag;
        this.expanded = expanded;
        this.listState = selectableCardsListState;
        this.context = context;
        this.remembered = remembered;
        this.focusRequester = focusRequester;
        this.secondRemembered = secondRemembered;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int selector = this.selector;
        j0 scope = (j0) scopeArg;
        Composer composer = (Composer) composerArg;
        // Selector 0 selects the copy-and-pay animated content and every other value the credit
        // card visibility rendering. A null boxed int fails during argument evaluation, after the
        // branch is chosen but before the target runs.
        switch (selector) {
            case 0:
                return CopyAndPayContentKt.copyAndPayAnimatedContent(this.enabled, this.index, this.formState, this.enabledFlag, this.actionState, this.visibleFlag, this.readOnlyFlag, this.secondFormState, this.tipUiState, this.tipActionState, this.tipData, this.callback, this.tag, this.expanded, this.listState, this.context, this.remembered, this.focusRequester, this.secondRemembered, scope, composer, ((Integer) changedArg).intValue());
            default:
                return CreditCardContentKt.renderCardVisibility(this.enabled, this.index, this.formState, this.enabledFlag, this.actionState, this.visibleFlag, this.readOnlyFlag, this.secondFormState, this.tipUiState, this.tipActionState, this.tipData, this.callback, this.tag, this.expanded, this.listState, this.context, this.remembered, this.focusRequester, this.secondRemembered, scope, composer, ((Integer) changedArg).intValue());
        }
    }
}
