/*
 * Adapts a three-argument function call into one of two summary-list renderers, chosen by classId:
 * 0 runs invokeToppingsList and every other value runs invokeSidesList, each given the stored
 * summary plus the three call arguments cast to their expected types.
 */
package com.bralenor.domproduct.presentation.sections.builder.summary;

import androidx.compose.animation.j0;

import com.bralenor.domproduct.presentation.data.builder.summary.BuilderSummary;

import kotlin.jvm.functions.Function3;

public final class BuilderSummarySectionLambda implements Function3 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final BuilderSummary summary;

    public BuilderSummarySectionLambda(BuilderSummary builderSummary, int classId) {
        this.classId = classId;
        this.summary = builderSummary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.classId;
        j0 scope = (j0) scopeArg;
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        // Unboxing throws NullPointerException if changedArg is null, and each cast throws
        // ClassCastException on a mismatched type before either branch runs.
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return BuilderSummarySectionKt.invokeToppingsList(summary, scope, composer, changed);
            default:
                // Only 0 is matched, so any other value, such as 1 or 7, renders the sides list.
                return BuilderSummarySectionKt.invokeSidesList(summary, scope, composer, changed);
        }
    }
}
