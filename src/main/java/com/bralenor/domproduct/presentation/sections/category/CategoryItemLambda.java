/*
 * Carries an enabled flag, a position and a span into a two-argument content function. classId 0
 * renders featuredDealShimmerContent from this package, and any other classId renders
 * CurrentStepCardKt.getIconContent from the tracker module; both receive identical arguments.
 */
package com.bralenor.domproduct.presentation.sections.category;

import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardKt;

import kotlin.jvm.functions.Function2;

public final class CategoryItemLambda implements Function2 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final boolean enabled;
    public final int position;
    public final int span;

    /**
     * The parameter order is position, span, classId, enabled, which differs from the order invoke
     * forwards the values in (enabled, position, span).
     */
    public CategoryItemLambda(int position, int span, int classId, boolean enabled) {
        this.classId = classId;
        this.enabled = enabled;
        this.position = position;
        this.span = span;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return CategoryFeaturedDealItemSectionKt.featuredDealShimmerContent(this.enabled, this.position, this.span, composer, changed);
            default:
                return CurrentStepCardKt.getIconContent(this.enabled, this.position, this.span, composer, changed);
        }
    }
}
