/*
 * Wraps a captured action state and label as a Kotlin no-argument function whose invoke hands
 * both, unchanged, to one of two static handlers in GuestUserSectionKt and returns that handler's
 * result.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection;

import kotlin.jvm.functions.Function0;

/* Shared no-argument callback; the index picks which guest user section action runs. */
public final class GuestUserSectionThunk implements Function0 {
    public final int index;
    public final GuestUserSectionActionState $state;
    public final String $label;

    /**
     * Arguments come in the order state, label, index, so the selector is last.
     */
    public GuestUserSectionThunk(GuestUserSectionActionState state, String label, int index) {
        this.index = index;
        this.$state = state;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return GuestUserSectionKt.GuestUserSectionThunk$lambda$7$lambda$5$lambda$2(this.$state, this.$label);
            // Every index other than 0, such as 1 or -3, lands here.
            default:
                return GuestUserSectionKt.GuestUserSectionThunk$lambda$23$lambda$22$lambda$16$lambda$13$lambda$10(this.$state, this.$label);
        }
    }
}
