/*
 * Carries two float values into a callback that takes a single e argument. Kinds 0 and 1 forward
 * the floats and that argument to DomBrushKt glow functions. Any other kind forwards them to a
 * shadow function in the loyalty package's ModifierExtensionsKt.
 */
package com.bralenor.dompiecraftdsm.theme;

import androidx.compose.ui.graphics.drawscope.e;

import com.bralenor.loyalty.presentation.extensions.ModifierExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class DomBrushDrawLambda implements Function1 {
    public final int kind;
    public final float firstValue;
    public final float secondValue;

    /**
     * The floats come first and kind last. Every target receives the floats in the order given
     * here, firstValue then secondValue.
     */
    public DomBrushDrawLambda(float f, float f2, int i) {
        this.kind = i;
        this.firstValue = f;
        this.secondValue = f2;
    }

    private final Object invokeOrderCardGlow(e DrawScope) {
        return DomBrushKt.orderCardGlowDrawBehind(this.firstValue, this.secondValue, DrawScope);
    }

    private final Object invokeCompletedCardGlow(e DrawScope) {
        return DomBrushKt.completedCardGlowDrawBehind(this.firstValue, this.secondValue, DrawScope);
    }

    private final Object invokeCompletedCardShadow(e DrawScope) {
        return ModifierExtensionsKt.drawCompletedCardShadow(this.firstValue, this.secondValue, DrawScope);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return invokeOrderCardGlow((e) p0);
            case 1:
                return invokeCompletedCardGlow((e) p0);
            default:
                return invokeCompletedCardShadow((e) p0);
        }
    }
}
