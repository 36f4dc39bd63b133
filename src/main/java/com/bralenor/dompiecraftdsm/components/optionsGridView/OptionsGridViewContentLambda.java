/*
 * Bundles an h2 value and an int into a Function2 for one of three static functions, chosen by
 * classId, that live in different modules. invoke forwards the captured values first, then the
 * cast Composer and the unboxed Integer. A null or non-Integer second argument fails before any
 * target runs.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView;

import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.components.HorizontalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;

import kotlin.jvm.functions.Function2;

public final class OptionsGridViewContentLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final int changed;
    /**
     * Forwarded as the first argument to every target, ahead of changed.
     */
    public final h2 scope;

    public OptionsGridViewContentLambda(h2 scope, int changed, int classId) {
        this.scope = scope;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OptionsGridViewKt.h(this.scope, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return HorizontalDividerOrComponentKt.c(this.scope, this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Every classId besides 0 and 1 lands here, so out-of-range values run
            // SinglePageSignInViewContentKt.h.
            default:
                return SinglePageSignInViewContentKt.h(this.scope, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
