/*
 * Adds captured text to a semantics receiver. Each invoke casts its one argument to c0 and passes
 * it, with the text, to one of five StJudeWaterfallUpsellKt functions: kind 0 header title, 1
 * header image, 2 donation title, 3 main description.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class SemanticsTextLambda implements Function1
{
    public final String text;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public SemanticsTextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind of 4 or more, or below 0, lands on breakdownSemantics. This c0 is the one
        // imported from androidx.compose.ui.semantics, not the kotlinx.coroutines c0 used by the
        // other files in this package.
        switch (kind) {
            case 0: {
                return StJudeWaterfallUpsellKt.headerTitleSemantics((c0)arg, text);
            }
            case 1: {
                return StJudeWaterfallUpsellKt.headerImageSemantics((c0)arg, text);
            }
            case 2: {
                return StJudeWaterfallUpsellKt.donationTitleSemantics((c0)arg, text);
            }
            case 3: {
                return StJudeWaterfallUpsellKt.mainDescriptionSemantics((c0)arg, text);
            }
            default: {
                return StJudeWaterfallUpsellKt.breakdownSemantics((c0)arg, text);
            }
        }
    }
}
