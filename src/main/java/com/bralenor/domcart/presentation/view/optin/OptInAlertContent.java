/*
 * Holds an OptInsState, a kotlin.jvm.functions.a value and an int, so that a later
 * Composer-and-int invocation can re-run one of three OptInAlertKt functions with the same values.
 * The constructor's final int chooses the function.
 */
package com.bralenor.domcart.presentation.view.optin;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.state.OptInsState;

import kotlin.jvm.functions.Function2;

public final class OptInAlertContent implements Function2 {
    // Selects which composable this shared lambda forwards to
    public final int classId;

    public final OptInsState state;
    public final kotlin.jvm.functions.a onOptIn;
    public final int changed;

    /**
     * The first int is stored as changed and the second as classId. For example, (state, cb, 7, 1)
     * routes to the fallback scope with changed 7.
     */
    public OptInAlertContent(OptInsState optInsState, kotlin.jvm.functions.a aVar, int i, int i2) {
        this.classId = i2;
        this.state = optInsState;
        this.onOptIn = aVar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Both casts run before the switch, so a wrong argument type fails the same way for every
        // classId.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return OptInAlertKt.updateOptInAlertScope(this.state, this.onOptIn, this.changed, composer, intValue);
            case 1:
                return OptInAlertKt.updateOptInAlertFallbackScope(this.state, this.onOptIn, this.changed, composer, intValue);
            // classId 2, and any value other than 0 or 1, lands on the error-scope variant.
            default:
                return OptInAlertKt.updateOptInAlertErrorScope(this.state, this.onOptIn, this.changed, composer, intValue);
        }
    }
}
