/*
 * Wraps a captured Function3 and, on invoke, passes it with the three incoming arguments to one of
 * six helpers chosen by variant. The argument types depend on the variant: cases 0 to 3 and the
 * default branch take a b0 or j0, a Composer and an Integer, while case 4 takes three Strings and
 * no Composer. A caller must therefore build this with the variant that matches how it will be
 * invoked.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelectorKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnKt;
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSectionKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import kotlin.jvm.functions.Function3;

public final class ComposableFunctionRouter implements Function3 {
    public final int variant;
    public final Function3 content;

    /**
     * The Function3 is stored as given and handed to every target as its first argument. The
     * variant is not range-checked, and any value above 4 selects the default branch.
     */
    public ComposableFunctionRouter(Function3 function, int variant) {
        this.variant = variant;
        this.content = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                b0 it = (b0) p1;
                Composer c = (Composer) p2;
                int $changed = ((Integer) p3).intValue();
                return ElevatedCardKt.elevatedCardContent(content, it, c, $changed);
            case 1:
                b0 content1 = (b0) p1;
                Composer c2 = (Composer) p2;
                int $changed2 = ((Integer) p3).intValue();
                return BoxSelectorKt.boxSelectorContent(content, content1, c2, $changed2);
            case 2:
                b0 content2 = (b0) p1;
                Composer c3 = (Composer) p2;
                int $changed3 = ((Integer) p3).intValue();
                return CookingInstructionsSelectorKt.selectorLayoutContent(content, content2, c3, $changed3);
            case 3:
                return ExpandableColumnKt.animatedVisibilityContent(content, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                // This is the only branch without a Composer: all three arguments are cast to
                // String and passed to the selection callback.
                String s = (String) p1;
                String s2 = (String) p2;
                String it2 = (String) p3;
                return CookingInstructionsSectionKt.invokeSelectionCallback(content, s, s2, it2);
            default:
                j0 scope = (j0) p1;
                Composer composer = (Composer) p2;
                int i = ((Integer) p3).intValue();
                return LegalAndDisclosureViewKt.invokeExpandableVisibility(content, scope, composer, i);
        }
    }
}
