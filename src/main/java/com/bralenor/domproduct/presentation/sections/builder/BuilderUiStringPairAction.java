/*
 * Adapts four callbacks that each take two Strings to Function2. invoke casts both arguments to
 * String and passes them, with the stored Function1, to the handler the case number selects.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BuilderUiStringPairAction implements Function2 {
    public final Function1 callback;
    public final int caseId;

    public BuilderUiStringPairAction(Function1 callback, int i) {
        this.caseId = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The arguments come first and the callback last, the reverse of BuilderUiTextAction.
        // Numbers 0 to 2 are matched exactly, and any other value reaches the fourth handler.
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.onFirstTextPair((String) p1, (String) p2, this.callback);
            case 1:
                return BuilderUiViewKt.onSecondTextPair((String) p1, (String) p2, this.callback);
            case 2:
                return BuilderUiViewKt.onThirdTextPair((String) p1, (String) p2, this.callback);
            default:
                return BuilderUiViewKt.onFourthTextPair((String) p1, (String) p2, this.callback);
        }
    }
}
