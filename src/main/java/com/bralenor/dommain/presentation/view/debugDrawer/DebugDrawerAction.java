/*
 * Packages the coroutine scope, view, screen name, drawer state, active screen tags and focus
 * object, so one callback can open the debug drawer through one of two DebugDrawerKt entry points.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.view.View;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;

public final class DebugDrawerAction implements Function0 {
    // Selects which drawer action invoke() runs
    public final int index;
    public final kotlinx.coroutines.c0 coroutineScope;
    public final View view;
    public final String screenName;
    public final AnimatedDrawerState drawerState;
    public final b1 activeScreenTags;
    public final androidx.compose.ui.focus.v focus;

    public DebugDrawerAction(kotlinx.coroutines.c0 coroutineScope, View view, String screenName, AnimatedDrawerState drawerState, b1 activeScreenTags,
            androidx.compose.ui.focus.v focus, int index) {
        this.index = index;
        this.coroutineScope = coroutineScope;
        this.view = view;
        this.screenName = screenName;
        this.drawerState = drawerState;
        this.activeScreenTags = activeScreenTags;
        this.focus = focus;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Both branches receive the same six captured values in the same order. Only the
                // index decides between openDrawerOnClick for 0 and openDrawerAndConsume for any
                // other value.
                return DebugDrawerKt.openDrawerOnClick(coroutineScope, view, screenName, drawerState, activeScreenTags, focus);
            default:
                return DebugDrawerKt.openDrawerAndConsume(coroutineScope, view, screenName, drawerState, activeScreenTags, focus);
        }
    }
}
