/*
 * Adapts two ProfiledRewardsPointsTallyKt recompose functions to a two-argument Kotlin function.
 * The constructor captures data, action, changed and a functionId. invoke() later receives a
 * Composer and boxed flags, unboxes the flags and passes everything to the function that id
 * selects.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ProfiledRewardsPointsTallyFunction implements Function2 {
    // Selects which shared lambda body invoke() runs
    public final int functionId;
    public final ProfiledRewardsPointsTallyData data;
    public final ProfiledRewardsPointsTallyAction action;
    public final int changed;

    public ProfiledRewardsPointsTallyFunction(ProfiledRewardsPointsTallyData profiledRewardsPointsTallyData, ProfiledRewardsPointsTallyAction profiledRewardsPointsTallyAction, int changed, int functionId) {
        this.functionId = functionId;
        this.data = profiledRewardsPointsTallyData;
        this.action = profiledRewardsPointsTallyAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The captured changed value and the flags given to invoke() travel as separate arguments.
        // Flags must be a non-null Integer, or the cast or unboxing throws. Id 0 picks the outer
        // recompose function and any other id picks the content one.
        switch (this.functionId) {
            case 0:
                return ProfiledRewardsPointsTallyKt.recomposeProfiledRewardsPointsTally(this.data, this.action, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return ProfiledRewardsPointsTallyKt.recomposeProfiledRewardsPointsTallyContent(this.data, this.action, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
