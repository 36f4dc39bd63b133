/*
 * Pairs a label String with a Function3 content block and exposes them as a three-argument Kotlin
 * function. The constructor's argument order sets the index. Label first gives index 0, which
 * draws the inactive pill card with the scope cast to b0. Content first gives index 1, which runs
 * the block through an animated visibility helper with the scope cast to AnimatedVisibilityScope.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.extensions.StringExtensionsKt;

import kotlin.jvm.functions.Function3;

public final class TrackerPillContentLambda implements Function3 {
    public final int index;
    public final Function3 content;
    public final String label;

    public TrackerPillContentLambda(String label, Function3 content) {
        this.index = 0;
        this.label = label;
        this.content = content;
    }

    public TrackerPillContentLambda(Function3 content, String label) {
        this.index = 1;
        this.content = content;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // The scope cast depends on the index. A caller must pass the scope type matching the
        // constructor it used, or invoke throws ClassCastException.
        switch (this.index) {
            case 0:
                return TrackerPillInactiveKt.trackerPillCardContent(this.label, this.content, (b0) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return StringExtensionsKt.invokeAnimatedVisibilityBlock(this.content, this.label, (AnimatedVisibilityScope) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
