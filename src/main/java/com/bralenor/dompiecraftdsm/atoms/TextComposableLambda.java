/*
 * Captures a container, a label, a color and two ints, and forwards them, with the invoke Composer
 * and Integer, to header text, percentage progress indicator or no-tip component functions
 * selected by variant. The container and label fields are typed Object because variants 0 to 3
 * hold an s and a String, while variant 4 holds a b1 and an a. The constructor used fixes which
 * forms are stored, and invoke casts them back per variant.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.components.TipComponentKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;

public final class TextComposableLambda implements Function2 {
    public final int variant;
    public final Object container;
    public final long color;
    public final Object label;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The variant is passed in. Values 0 to 3 match these argument types, while any other value
     * reaches the default branch, which casts container and label to the third constructor's
     * types.
     */
    public TextComposableLambda(s container, String label, long color, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.container = container;
        this.label = label;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes variant 1. Taking the String first is what distinguishes this from the first
     * constructor. For example, a label "Total" and container m lead invoke to headerTextScope(m,
     * "Total", color, changedBits, defaultBits, composer, i).
     */
    public TextComposableLambda(String label, s container, long color, int changedBits, int defaultBits) {
        this.variant = 1;
        this.label = label;
        this.container = container;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes variant 4. This is the only constructor that stores a b1 and an a, which the default
     * branch requires.
     */
    public TextComposableLambda(b1 container, long color, a label, int changedBits, int defaultBits) {
        this.variant = 4;
        this.container = container;
        this.color = color;
        this.label = label;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                Composer c = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                return HeaderTextKt.headerTextV2Scope((s) container, (String) label, color, changedBits, defaultBits, c, $changed);
            case 1:
                String str = (String) label;
                s modifier = (s) container;
                Composer composer = (Composer) p1;
                int i = ((Integer) p2).intValue();
                return HeaderTextKt.headerTextScope(modifier, str, color, changedBits, defaultBits, composer, i);
            case 2:
                s indicatorModifier = (s) container;
                String $this$LabelOnlyIndicator = (String) label;
                Composer c2 = (Composer) p1;
                int $changed2 = ((Integer) p2).intValue();
                return PercentageProgressBarKt.labelOnlyIndicator(indicatorModifier, $this$LabelOnlyIndicator, color, changedBits, defaultBits, c2, $changed2);
            case 3:
                s $this$LabelIndicator = (s) container;
                String percentage = (String) label;
                Composer c3 = (Composer) p1;
                int $changed3 = ((Integer) p2).intValue();
                return PercentageProgressBarKt.labelIndicator($this$LabelIndicator, percentage, color, changedBits, defaultBits, c3, $changed3);
            default:
                return TipComponentKt.invokeNoTipComponent((b1) container, color, (a) label, changedBits, defaultBits, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
