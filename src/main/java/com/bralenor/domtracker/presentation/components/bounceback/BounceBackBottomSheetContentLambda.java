/*
 * Captures the sheet data, a b0 instance and an action inside a four-argument Kotlin function.
 * When invoked, it unboxes the Compose arguments and forwards them, together with the captured
 * values, to one of two content builders in BounceBackBottomSheetKt. The constructor id picks the
 * builder. The fields are final, so every call on one instance passes the same three references.
 */
package com.bralenor.domtracker.presentation.components.bounceback;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.b0;
import androidx.navigation.l;

import kotlin.jvm.functions.Function4;

public final class BounceBackBottomSheetContentLambda implements Function4 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final BounceBackBottomSheetData data;
    public final b0 navController;
    public final BounceBackBottomSheetAction action;

    public BounceBackBottomSheetContentLambda(BounceBackBottomSheetData bounceBackBottomSheetData, b0 navController, BounceBackBottomSheetAction bounceBackBottomSheetAction, int classId) {
        this.classId = classId;
        this.data = bounceBackBottomSheetData;
        this.navController = navController;
        this.action = bounceBackBottomSheetAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Id 0 renders bounceBackSheetContent, and every other id renders
        // bounceBackSheetFallbackContent. Both branches take the arguments in the same order:
        // scope, entry, Composer, then the boxed change mask.
        switch (this.classId) {
            case 0:
                q scope = (q) scopeArg;
                l entry = (l) entryArg;
                Composer composer = (Composer) composerArg;
                // The fourth argument must be a boxed Integer. A null throws NullPointerException
                // when it is unboxed, and any other type throws ClassCastException.
                int changed = ((Integer) changedArg).intValue();
                return BounceBackBottomSheetKt.bounceBackSheetContent(this.data, this.navController, this.action, scope, entry, composer, changed);
            default:
                q scope2 = (q) scopeArg;
                l entry2 = (l) entryArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return BounceBackBottomSheetKt.bounceBackSheetFallbackContent(this.data, this.navController, this.action, scope2, entry2, composer2, changed2);
        }
    }
}
