/*
 * Captures tracker theme options and exposes them as a three-argument Kotlin function taking a
 * scope, a Composer and a boxed int. Index 0 draws the canceled pill card content and casts the
 * scope to b0. Every other index shows the confirmation card celebration tile and casts the scope
 * to AnimatedVisibilityScope.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2Kt;

import kotlin.jvm.functions.Function3;

public final class TrackerPillLambda implements Function3 {
    public final int index;
    public final TrackerThemeOptions options;

    public TrackerPillLambda(TrackerThemeOptions trackerThemeOptions, int i) {
        this.index = i;
        this.options = trackerThemeOptions;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // The index also chooses the scope type. An index set for one branch, invoked with a scope
        // meant for the other, fails with ClassCastException before anything is drawn.
        switch (this.index) {
            case 0:
                return TrackerPillCanceledKt.trackerPillCardContent(this.options, (b0) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return ConfirmationCardViewV2Kt.showCelebrationTile(this.options, (AnimatedVisibilityScope) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
