/*
 * Supplies the builder header's two callbacks that take a receiver of type c0 from the Compose
 * semantics package. Both share one captured BuilderHeaderState. Selector 0 passes that state and
 * the receiver to the title function, and every other selector passes them to the description
 * function.
 */
package com.bralenor.domproduct.presentation.sections.builder.header;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState;

import kotlin.jvm.functions.Function1;

public final class BuilderHeaderSectionLambda implements Function1 {
    /**
     * Only 0 is special. Any other value, including negatives, selects the description branch.
     */
    public final int selector;
    public final BuilderHeaderState headerState;

    public BuilderHeaderSectionLambda(final BuilderHeaderState headerState, final int selector) {
        this.selector = selector;
        this.headerState = headerState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            default: {
                final c0 receiver = (c0)o;
                return BuilderHeaderSectionKt.BuilderHeaderSection$lambda$9$description(this.headerState, receiver);
            }
            case 0: {
                final c0 receiver2 = (c0)o;
                return BuilderHeaderSectionKt.BuilderHeaderSection$lambda$9$title(this.headerState, receiver2);
            }
        }
    }
}
