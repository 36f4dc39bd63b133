/*
 * Captures a value, a float size and two more values, then later draws either the bottom sheet
 * content or the builder cheese section with them, depending on the variant. The fields are plain
 * Object because the two variants give them different types. The casts happen in invoke, so a
 * mismatch between variant and captured values only surfaces when the lambda is called, as a
 * ClassCastException.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;
import com.bralenor.domproduct.presentation.sections.builder.cheese.BuilderCheeseSectionKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetLambda implements Function3 {
    // Selects which composable invoke dispatches to.
    public final int variant;
    public final float size;
    public final Object data;
    public final Object action;
    public final Object handler;

    /**
     * Parameters arrive as data, size, action, handler, then variant, which matches the order each
     * target expects for its leading arguments.
     */
    public BottomSheetLambda(Object obj, float f, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.data = obj;
        this.size = f;
        this.action = obj2;
        this.handler = obj3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Variant 0 reads data, action and handler as the sheet's data state, action state
                // and Function2. It casts the first call argument to b0.
                BottomSheetDataState bottomSheetDataState = (BottomSheetDataState) this.data;
                float f = this.size;
                BottomSheetActionState bottomSheetActionState = (BottomSheetActionState) this.action;
                Function2 function2 = (Function2) this.handler;
                return BottomSheetKt.bottomSheetContent(bottomSheetDataState, f, bottomSheetActionState, function2, (b0) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Any other variant reads them as cheese section data, a String and a cheese view
                // action. It casts the first call argument to j0 instead of b0.
                BuilderCheeseSectionData builderCheeseSectionData = (BuilderCheeseSectionData) this.data;
                float f2 = this.size;
                String str = (String) this.action;
                BuilderCheeseViewAction builderCheeseViewAction = (BuilderCheeseViewAction) this.handler;
                return BuilderCheeseSectionKt.cheeseSectionContent(builderCheeseSectionData, f2, str, builderCheeseViewAction, (j0) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
