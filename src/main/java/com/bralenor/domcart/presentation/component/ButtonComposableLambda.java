/*
 * Forwards a two-argument call, a Composer and an Integer, to one of two composables picked by
 * kind, together with the text, callback and changed value captured at construction. Kind 0 draws
 * the remove-deal button and every other kind recomposes the FAQ banner.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.components.FAQBannerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    // Selects which composable invoke recomposes.
    public final int kind;
    public final String text;
    public final Function1 callback;
    public final int changed;

    public ButtonComposableLambda(String text, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing the second argument throws NullPointerException if it is null.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return RemoveDealButtonKt.renderRemoveDealButton(text, callback, changed, composer, intValue);
            default:
                return FAQBannerKt.recomposeFAQBanner(text, callback, changed, composer, intValue);
        }
    }
}
