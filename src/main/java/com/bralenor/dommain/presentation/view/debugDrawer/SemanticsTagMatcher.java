/*
 * Applies a stored string to a semantics receiver. invoke casts its argument to c0 and passes it
 * with the tag to the title semantics setter for index 0, or to the content description setter for
 * any other index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

// Semantics block that applies the stored tag; the index selects the target.
public final class SemanticsTagMatcher implements Function1 {
    public final int index;
    public final String tag;

    public SemanticsTagMatcher(String tag, int index) {
        this.index = index;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object c0Var) {
        switch (this.index) {
            case 0:
                return DebugDrawerKt.setTitleSemantics((c0) c0Var, this.tag);
            default:
                return DebugSettingsOptionsKt.setContentDescription((c0) c0Var, this.tag);
        }
    }
}
