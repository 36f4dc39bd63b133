/*
 * Dispatches a single-value input callback to one of nine handlers in the deeplink, push tracker,
 * settings options and reset password views. Each handler is given the same captured state.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.b1;
import androidx.compose.ui.text.input.z;

import kotlin.jvm.functions.Function1;

public final class DebugTextInputHandler implements Function1 {
    // Selects which input handler invoke() runs
    public final int index;
    public final b1 state;

    public DebugTextInputHandler(b1 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Indexes 0 to 5 cast value to z, and 6 and up cast it to String, so the caller must pass
        // the type that matches its index. For example, index 3 needs a z and reaches
        // onTrackerQueryChanged, while index 9 or above behaves like 8.
        switch (this.index) {
            case 0:
                return DebugDeeplinkKt.onDeeplinkTextChanged(state, (z) value);
            case 1:
                return DebugDeeplinkKt.onDeeplinkExtraTextChanged(state, (z) value);
            case 2:
                return DebugPushTrackerKt.onTrackerTextChanged(state, (z) value);
            case 3:
                return DebugPushTrackerKt.onTrackerQueryChanged(state, (z) value);
            case 4:
                return DebugPushTrackerKt.onTrackerInputChanged(state, (z) value);
            case 5:
                return DebugPushTrackerKt.onTrackerValueChanged(state, (z) value);
            case 6:
                return DebugSettingsOptionsKt.onSettingsOptionChanged(state, (String) value);
            case 7:
                return DebugSettingsOptionsKt.onSettingsOptionSelected(state, (String) value);
            default:
                return ResetPasswordDrawerViewKt.onResetPasswordInputChanged(state, (String) value);
        }
    }
}
