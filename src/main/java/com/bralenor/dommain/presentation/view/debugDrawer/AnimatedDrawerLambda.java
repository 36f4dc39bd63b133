/*
 * Adapts an AnimatedDrawerState into a one-argument Kotlin function, with the fixed id choosing
 * between the content transform and the drawer transform of AnimatedDrawerKt$AnimatedDrawer$1$1.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.ui.graphics.c0;

import kotlin.jvm.functions.Function1;

public final class AnimatedDrawerLambda implements Function1 {
    public final int id;
    public final AnimatedDrawerState drawerState;

    public AnimatedDrawerLambda(AnimatedDrawerState animatedDrawerState, int id) {
        this.id = id;
        this.drawerState = animatedDrawerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Both branches cast the argument to c0, so any other type throws ClassCastException; id 0
        // gives the content transform and any other id the drawer transform.
        switch (this.id) {
            case 0:
                return AnimatedDrawerKt$AnimatedDrawer$1$1.applyContentTransform(this.drawerState, (c0) p1);
            default:
                return AnimatedDrawerKt$AnimatedDrawer$1$1.applyDrawerTransform(this.drawerState, (c0) p1);
        }
    }
}
