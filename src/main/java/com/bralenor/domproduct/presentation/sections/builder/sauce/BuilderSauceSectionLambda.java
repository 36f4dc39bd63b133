/*
 * Replays one of two sauce section composables with the captured data, action and int, appending
 * the Composer and the unboxed int received at invoke. classId 0 runs
 * BuilderSauceSectionRecompose, and any other value runs BuilderToppingsSelectorListRecompose.
 */
package com.bralenor.domproduct.presentation.sections.builder.sauce;

import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData;

import kotlin.jvm.functions.Function2;

/* Recompose lambda for the sauce section composables; classId selects which one is invoked. */
public final class BuilderSauceSectionLambda implements Function2 {
    public final BuilderSauceSectionData data;
    public final BuilderSauceSectionAction action;
    /**
     * Passed third to either target; unlike BuilderSectionComposableLambda, there is no separate
     * defaults value.
     */
    public final int changed;
    public final int classId;

    public BuilderSauceSectionLambda(BuilderSauceSectionData builderSauceSectionData, BuilderSauceSectionAction builderSauceSectionAction, int i, int i2) {
        this.classId = i2;
        this.data = builderSauceSectionData;
        this.action = builderSauceSectionAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed from Integer, so it must not be null.
        if (this.classId != 0) {
            return BuilderSauceSectionKt.BuilderToppingsSelectorListRecompose(this.data, this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
        return BuilderSauceSectionKt.BuilderSauceSectionRecompose(this.data, this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
