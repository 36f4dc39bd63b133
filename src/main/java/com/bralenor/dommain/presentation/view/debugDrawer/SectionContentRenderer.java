/*
 * Holds the arguments of one of three composables so the call can be replayed later with a fresh
 * Composer and an Integer. For every target, invoke forwards modifier, enabled, label, onClick and
 * the two stored ints in the same order; only the receiving function changes with the index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryCollapsedKt;
import com.bralenor.domproduct.presentation.sections.common.CheckoutCTASectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback; the index selects which composable is redrawn.
public final class SectionContentRenderer implements Function2 {
    public final boolean enabled;
    public final int index;
    public final Function0 onClick;
    /**
     * These two stored ints are passed unchanged as the fifth and sixth arguments. They are
     * separate from the Integer that invoke receives, which goes last.
     */
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final String label;

    public SectionContentRenderer(Modifier modifier, boolean enabled, String label, Function0 onClick, int changed, int changed1, int index) {
        this.index = index;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes index 0, so an instance built this way always replays updateSelectableChip. Its
     * parameter order differs from the other constructor, but each value lands in the same field.
     */
    public SectionContentRenderer(String label, boolean enabled, Function0 onClick, Modifier modifier, int changed, int changed1) {
        this.index = 0;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and unboxes obj2, so obj2 must be a non-null Integer.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SelectableChipKt.updateSelectableChip(this.modifier, this.enabled, this.label, this.onClick, this.changed, this.changed1, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TopSummaryCollapsedKt.topSummaryCollapsedContent(this.modifier, this.enabled, this.label, this.onClick, this.changed, this.changed1, composer2, intValue2);
            // Index 2 and any unmatched index call the checkout CTA wrapper.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return CheckoutCTASectionKt.checkoutCtaWrapper(this.modifier, this.enabled, this.label, this.onClick, this.changed, this.changed1, composer3, intValue3);
        }
    }
}
