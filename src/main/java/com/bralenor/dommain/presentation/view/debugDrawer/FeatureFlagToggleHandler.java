/*
 * Adapts a boolean callback by handing the unboxed value and the captured Function1 to one of two
 * FeatureFlagsViewKt forwarders, chosen by index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import kotlin.jvm.functions.Function1;

public final class FeatureFlagToggleHandler implements Function1 {
    // Selects which toggle body invoke() runs
    public final int index;
    public final Function1 toggle;

    public FeatureFlagToggleHandler(Function1 toggle, int index) {
        this.index = index;
        this.toggle = toggle;
    }

    @Override
    public final Object invoke(Object value) {
        // Index 0 uses forwardToggleToCallback. Every other index uses forwardSwitchToCallback.
        switch (this.index) {
            case 0:
                return FeatureFlagsViewKt.forwardToggleToCallback(toggle, ((Boolean) value).booleanValue());
            default:
                return FeatureFlagsViewKt.forwardSwitchToCallback(toggle, ((Boolean) value).booleanValue());
        }
    }
}
