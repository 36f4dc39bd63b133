/*
 * Adapts six two-state handlers from the tip, button, summary navigation and date picker
 * components to a single-argument function. The argument received by invoke is passed as the third
 * value after the two captured states.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.dompiecraftdsm.atoms.RoundedButtonKt;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryCollapsedKt;
import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;

import kotlin.jvm.functions.Function1;

// Single-argument callback over two states; caseIndex selects the handler.
public final class TipValueCallback implements Function1 {
    public final androidx.compose.runtime.b1 firstState;
    public final androidx.compose.runtime.b1 secondState;
    public final int caseIndex;

    /**
     * caseIndex is the first parameter, followed by the two state holders, which share a type and
     * can be swapped without a compile error.
     */
    public TipValueCallback(int i, androidx.compose.runtime.b1 firstState, androidx.compose.runtime.b1 secondState) {
        this.caseIndex = i;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * The argument is cast per case: to Boolean for 0 and 1, to androidx.compose.ui.text.p0 for 2
     * to 4, and to androidx.compose.ui.focus.z otherwise. Each caseIndex must therefore be paired
     * with the value type its caller supplies.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                return TipComponentKt.onTipInputFocusChanged(this.firstState, this.secondState, (Boolean)value);
            case 1:
                return TipComponentKt.onTipInputFocusChangedV2(this.firstState, this.secondState, (Boolean)value);
            case 2:
                // Cases 2 to 4 share one argument type, so a wrong index among them raises no cast
                // error and just calls a different handler.
                return RoundedButtonKt.onTextLayoutMeasuredForBeforeIcon(this.firstState, this.secondState, (androidx.compose.ui.text.p0)value);
            case 3:
                return RoundedButtonKt.onTextLayoutMeasuredForTitle(this.firstState, this.secondState, (androidx.compose.ui.text.p0)value);
            case 4:
                return TopSummaryCollapsedKt.onTextLayoutMeasured(this.firstState, this.secondState, (androidx.compose.ui.text.p0)value);
            // Reached by caseIndex 5 and any value outside 0 to 4.
            default:
                return DatePickerKt.onDateFieldFocusChanged(this.firstState, this.secondState, (androidx.compose.ui.focus.z)value);
        }
    }
}
