/*
 * One class serves two unrelated Kotlin Function2 targets, a gift card item renderer and
 * DOMMarkdownTextKt.renderMarkdownText, through shared fields whose meaning depends on which
 * constructor built the instance. Each constructor sets kind itself, so the Object fields are
 * always cast back to the types that same constructor took. invoke appends the Composer and the
 * unboxed Integer it receives to the captured values.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.s0;

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard;
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownTextKt;

import kotlin.jvm.functions.Function2;

public final class GiftCardsMarkdownInvoker implements Function2 {
    /**
     * In both branches, option, changed and defaults are forwarded in this order as the last three
     * captured ints.
     */
    public final int option;
    public final int changed;
    public final int defaults;
    // a GiftCard or the markdown text, depending on kind
    public final Object content;
    // the action state or the modifier, depending on kind
    public final Object actionsOrModifier;
    public final s0 style;
    /**
     * Passed as a long in both branches. The item branch places it second, the markdown branch
     * fourth.
     */
    public final long color;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is listed, so kind 1, set by the String constructor, takes the default branch.
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.giftCardItemContent((GiftCard) this.content, this.color, this.style, (GiftCardsActionState) this.actionsOrModifier, this.option, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DOMMarkdownTextKt.renderMarkdownText((String) this.content, (Modifier) this.actionsOrModifier, this.style, this.color, this.option, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets kind 0, so content holds a GiftCard and actionsOrModifier holds a GiftCardsActionState.
     */
    public GiftCardsMarkdownInvoker(GiftCard giftCard, long j, s0 style, GiftCardsActionState giftCardsActionState, int i, int i2, int i3) {
        this.kind = 0;
        this.content = giftCard;
        this.color = j;
        this.style = style;
        this.actionsOrModifier = giftCardsActionState;
        this.option = i;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Sets kind 1, storing the text in content and the Modifier in actionsOrModifier. Here color
     * is the fourth parameter, but it is the second in the GiftCard constructor.
     */
    public GiftCardsMarkdownInvoker(String str, Modifier modifier, s0 style, long j, int i, int i2, int i3) {
        this.kind = 1;
        this.content = str;
        this.actionsOrModifier = modifier;
        this.style = style;
        this.color = j;
        this.option = i;
        this.changed = i2;
        this.defaults = i3;
    }
}
