/*
 * Captures an OptionsGridViewData and a ToppingOptionData and exposes them as a Function1 over
 * String. invoke casts its argument to String and passes all three values to OptionsGridViewKt.d
 * when classId is 0, or to OptionsGridViewKt.o otherwise.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView;

import kotlin.jvm.functions.Function1;

public final class ToppingOptionStringLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final ToppingOptionData toppingOption;
    public final OptionsGridViewData data;

    public ToppingOptionStringLambda(OptionsGridViewData optionsData, ToppingOptionData toppingOptionData, int classId) {
        this.data = optionsData;
        this.toppingOption = toppingOptionData;
        this.classId = classId;
    }

    /**
     * A non-String argument raises ClassCastException, while a null one passes the cast and
     * reaches the target as null.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return OptionsGridViewKt.d(this.data, this.toppingOption, (String) p1);
            default:
                return OptionsGridViewKt.o(this.data, this.toppingOption, (String) p1);
        }
    }
}
