/*
 * Wraps a bounce-back bottom-sheet action as a no-argument Kotlin function. One class can then
 * serve as the primary-click, secondary-click or dismiss handler, and the id given to the
 * constructor fixes which one.
 */
package com.bralenor.domtracker.presentation.components.bounceback;

import kotlin.jvm.functions.Function0;

public final class BounceBackBottomSheetCallback implements Function0 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final BounceBackBottomSheetAction action;

    public BounceBackBottomSheetCallback(BounceBackBottomSheetAction bounceBackBottomSheetAction, int classId) {
        this.classId = classId;
        this.action = bounceBackBottomSheetAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 runs the primary click and 1 the secondary click. Any other value, negative ones
        // included, falls through to dismiss, and the helper's result is returned unchanged.
        switch (this.classId) {
            case 0:
                return BounceBackBottomSheetKt.onBounceBackPrimaryClick(this.action);
            case 1:
                return BounceBackBottomSheetKt.onBounceBackSecondaryClick(this.action);
            default:
                return BounceBackBottomSheetKt.onBounceBackDismiss(this.action);
        }
    }
}
