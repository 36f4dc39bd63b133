/*
 * Holds only a selector and routes its single argument to one of six functions, casting it to the
 * type that function takes. The types are FullScreenDataState for 0, Function0 for 1 and 3,
 * Boolean for 2, and c0 for 4 and for any other value. Because the argument type depends on the
 * selector, passing the wrong kind of value throws ClassCastException at invoke.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingleArgNavigationAdapter implements Function1 {
    public final int selector;

    public SingleArgNavigationAdapter(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ProfileNavigationKt.onFullScreenDataStateChanged((FullScreenDataState) obj);
            case 1:
                return ProfileNavigationKt.handleCallback((Function0) obj);
            case 2:
                return ProfileNavigationKt.handleBooleanResult((Boolean) obj);
            case 3:
                return ProfileSettingsNavigationKt.ignoreClick((Function0) obj);
            case 4:
                return ProfileSettingsPageKt.hideFromAccessibility((c0) obj);
            default:
                return ProfileSettingsPageKt.emptySemantics((c0) obj);
        }
    }
}
