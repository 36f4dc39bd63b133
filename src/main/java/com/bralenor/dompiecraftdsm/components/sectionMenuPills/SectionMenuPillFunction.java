/*
 * Adapts two pill semantics functions, one from SectionMenuPillsKt and one from TrackerPillV2Kt,
 * to a one-argument Kotlin function. It applies the stored label and selected flag to a c0
 * receiver.
 */
package com.bralenor.dompiecraftdsm.components.sectionMenuPills;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2Kt;

import kotlin.jvm.functions.Function1;

public final class SectionMenuPillFunction implements Function1 {
    // Selects which shared lambda body invoke() runs
    public final int functionId;
    public final String label;
    public final boolean selected;

    /**
     * Parameter order picks the id: (String, boolean) gives 0, the section menu pill, and
     * (boolean, String) gives 1, the tracker pill. Swapping the arguments at a call site switches
     * the target.
     */
    public SectionMenuPillFunction(String label, boolean selected) {
        this.functionId = 0;
        this.label = label;
        this.selected = selected;
    }

    public SectionMenuPillFunction(boolean selected, String label) {
        this.functionId = 1;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.functionId) {
            case 0:
                return SectionMenuPillsKt.pillSemantics(this.label, this.selected, (c0) receiver);
            default:
                return TrackerPillV2Kt.trackerPillSemantics(this.label, this.selected, (c0) receiver);
        }
    }
}
