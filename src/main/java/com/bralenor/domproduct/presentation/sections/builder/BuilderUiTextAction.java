/*
 * Serves three three-argument text callbacks from one Function3 that holds a Function1 and a case
 * number. invoke passes the callback first, then the cast arguments.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BuilderUiTextAction implements Function3 {
    public final Function1 callback;
    public final int caseId;

    public BuilderUiTextAction(Function1 callback, int i) {
        this.caseId = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only case 0 expects an Integer in the middle position and unboxes it, so a null there
        // throws NullPointerException. The other cases expect three Strings, and any number other
        // than 0 or 1 uses the second triple handler.
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.onTextWithIndex(this.callback, (String) p1, ((Integer) p2).intValue(), (String) p3);
            case 1:
                return BuilderUiViewKt.onFirstTextTriple(this.callback, (String) p1, (String) p2, (String) p3);
            default:
                return BuilderUiViewKt.onSecondTextTriple(this.callback, (String) p1, (String) p2, (String) p3);
        }
    }
}
