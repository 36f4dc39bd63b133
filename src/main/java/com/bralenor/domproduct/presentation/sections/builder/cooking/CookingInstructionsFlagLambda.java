/*
 * Holds two booleans and an int for a header-divider call. Given a Composer and a boxed Integer,
 * it forwards them to CookingInstructionsSectionKt.createHeaderDividerContent when variant is 0,
 * or to CookingInstructionsSelectorSectionKt.updateHeaderDivider otherwise.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking;

import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CookingInstructionsFlagLambda implements Function2 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final int animationName;
    public final boolean highlightCode;
    public final boolean onUpPressed;

    /**
     * The int comes first here but is passed last to both handlers. Variant follows it, so two
     * adjacent int arguments can be swapped at a call site without a compile error. The first
     * boolean becomes highlightCode and the second onUpPressed.
     */
    public CookingInstructionsFlagLambda(int i, int variant, boolean z, boolean z2) {
        this.variant = variant;
        this.highlightCode = z;
        this.onUpPressed = z2;
        this.animationName = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return CookingInstructionsSectionKt.createHeaderDividerContent(this.highlightCode, this.onUpPressed, this.animationName, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CookingInstructionsSelectorSectionKt.updateHeaderDivider(this.highlightCode, this.onUpPressed, this.animationName, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
