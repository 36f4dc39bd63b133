/*
 * Acts as a two-argument composable lambda with three possible bodies: the animated drawer
 * content, the themed drawer content, or a call to a material3 composable with captured arguments.
 * The two constructors store different types in the same Object fields, and invoke() casts them
 * back according to the index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.foundation.layout.y1;
import androidx.compose.material3.m6;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.navigation.b0;

import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugDrawerContent2 implements Function2 {
    // 0 and 1 select drawer content bodies, 2 wraps the material3 composable
    public final int index;
    /**
     * The fields first to fifth hold different values per constructor. For index 2 they are the
     * content, the navigate callback, the s value, the m6 state and the y1 data. For indexes 0 and
     * 1 they are the use case, two navigation controllers, the active screen tags and the drawer
     * data.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final Object fourth;
    public final Object fifth;

    public DebugDrawerContent2(androidx.compose.runtime.internal.c content, Function0 navigate, androidx.compose.ui.s navigateBack, boolean enabled, m6 state,
            y1 data, int flags) {
        index = 2;
        this.first = content;
        this.second = navigate;
        this.third = navigateBack;
        this.enabled = enabled;
        this.fourth = state;
        this.fifth = data;
    }

    /**
     * Only 0 and 1 are meaningful here. Any other index reaches the default branch, whose casts
     * expect the values stored by the other constructor.
     */
    public DebugDrawerContent2(CartNavBarFlagUseCase cartNavBarFlagUseCase, b0 homeNavController, b0 debugNavController, b1 activeScreenTags,
            boolean persistentMarketPromptDebugEnabled, DebugDrawerData debugDrawerData, int index) {
        this.index = index;
        first = cartNavBarFlagUseCase;
        second = homeNavController;
        third = debugNavController;
        fourth = activeScreenTags;
        enabled = persistentMarketPromptDebugEnabled;
        fifth = debugDrawerData;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.index) {
            case 0:
                return DebugDrawerKt.animatedDrawerContent((CartNavBarFlagUseCase) first, (b0) second, (b0) third, (b1) fourth, enabled, (DebugDrawerData) fifth, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return DebugDrawerKt.themedDrawerContent((CartNavBarFlagUseCase) first, (b0) second, (b0) third, (b1) fourth, enabled, (DebugDrawerData) fifth, (Composer) composer, ((Integer) changed).intValue());
            // The cast and getClass call make a null or non-Integer changed argument throw. The
            // flags passed on are computed by l.Q from a fixed constant rather than taken from
            // changed, and the branch returns kotlin.d0.a after the call.
            default:
                ((Integer) changed).getClass();
                int updatedChanged = androidx.compose.runtime.l.Q(12582919);
                androidx.compose.material3.k.b((androidx.compose.runtime.internal.c) this.first, (Function0) this.second, (androidx.compose.ui.s) this.third, enabled, (m6) this.fourth, (y1) this.fifth, (Composer) composer, updatedChanged);
                return kotlin.d0.a;
        }
    }
}
