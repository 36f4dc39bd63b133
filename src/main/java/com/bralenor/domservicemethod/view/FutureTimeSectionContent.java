/*
 * Wraps a single captured object as a three-argument composable body for the future-time section.
 * The target is cast when invoke runs: to the section's actions for selector 0 and to its data for
 * any other selector. A constructor caller must therefore pair the object with the matching
 * selector.
 */
package com.bralenor.domservicemethod.view;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData;

import kotlin.jvm.functions.Function3;

public final class FutureTimeSectionContent implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public FutureTimeSectionContent(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                // The third argument is unboxed from Integer before the call, so a null there
                // throws NullPointerException.
                return ConfirmServiceMethodFutureTimeSectionKt.showNotAvailableError((ConfirmServiceMethodFutureTimeSectionActions) this.target, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ConfirmServiceMethodFutureTimeSectionKt.storeClosedContent((ConfirmServiceMethodFutureTimeSectionData) this.target, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
