/*
 * Turns a SidesSelectorData into a (Context, int) function. For kind 0 it returns the result of
 * SidesSelectorKt's label formatter, and for any other kind the result of its description
 * formatter.
 */
package com.bralenor.dompiecraftdsm.components.dippingSelector;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class SidesSelectorLambda implements Function2 {
    public final SidesSelectorData $data;
    public final int kind;

    public SidesSelectorLambda(SidesSelectorData sidesSelectorData, int i) {
        this.kind = i;
        this.$data = sidesSelectorData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Context context = (Context) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return SidesSelectorKt.formatSideLabel(this.$data, context, intValue);
            default:
                return SidesSelectorKt.formatSideDescription(this.$data, context, intValue);
        }
    }
}
