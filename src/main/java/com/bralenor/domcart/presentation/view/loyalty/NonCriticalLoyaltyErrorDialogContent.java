/*
 * Holds a boolean, a kotlin.jvm.functions.a value and a single-argument callback so that a
 * Composer-and-int call can re-enter one of two composable functions: one in
 * NonCriticalLoyaltyErrorDialogKt and one in TrackerNavigationKt. The target is fixed by which
 * constructor builds the object. The two constructors take the same values in a different
 * parameter order, and that order alone sets the classId.
 */
package com.bralenor.domcart.presentation.view.loyalty;

import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.navigation.TrackerNavigationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NonCriticalLoyaltyErrorDialogContent implements Function2 {
    // Selects which composable this shared lambda forwards to
    public final int classId;

    public final boolean enabled;

    public final kotlin.jvm.functions.a onDismiss;
    public final Function1 onAction;
    public final int changed;

    /**
     * Passing the kotlin.jvm.functions.a value second selects this overload and classId 0, which
     * routes to updateDialogScope.
     */
    public NonCriticalLoyaltyErrorDialogContent(boolean z, kotlin.jvm.functions.a aVar, Function1 oneArgFunction, int i) {
        this.classId = 0;
        this.enabled = z;
        this.onDismiss = aVar;
        this.onAction = oneArgFunction;
        this.changed = i;
    }

    /**
     * Passing the Function1 second selects classId 1. The fields end up identical either way, so
     * only the routing differs.
     */
    public NonCriticalLoyaltyErrorDialogContent(boolean z, Function1 oneArgFunction, kotlin.jvm.functions.a aVar, int i) {
        this.classId = 1;
        this.enabled = z;
        this.onAction = oneArgFunction;
        this.onDismiss = aVar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass onDismiss before onAction, whichever constructor was used.
        switch (this.classId) {
            case 0:
                return NonCriticalLoyaltyErrorDialogKt.updateDialogScope(this.enabled, this.onDismiss, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for classId 1. The constructors only ever set 0 or 1, so no other value
                // arrives here.
                return TrackerNavigationKt.recomposeTrackerNavigation(this.enabled, this.onDismiss, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
