/*
 * Wraps a ProfileSettingsActionState as a no-argument function, so a caller can later trigger one
 * of two ProfileSettingsPageKt actions on it, chosen by the selector fixed at construction.
 */
package com.bralenor.domprofile.presentation.navigation;

import com.bralenor.domprofile.domain.model.ProfileSettingsActionState;
import kotlin.jvm.functions.Function0;

public final class ActionStateThunk implements Function0 {
    public final int selector;
    public final ProfileSettingsActionState state;

    public ActionStateThunk(ProfileSettingsActionState profileSettingsActionState, int i) {
        this.selector = i;
        this.state = profileSettingsActionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls dismissToast, and every other value, negatives included, calls
        // resetActionState.
        switch (this.selector) {
            case 0:
                return ProfileSettingsPageKt.dismissToast(this.state);
            default:
                return ProfileSettingsPageKt.resetActionState(this.state);
        }
    }
}
