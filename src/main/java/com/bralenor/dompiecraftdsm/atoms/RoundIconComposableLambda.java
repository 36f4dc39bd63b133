/*
 * Captures an icon's size, resource id and content description, and when invoked with a Composer
 * and an Integer renders them through RoundIconKt.roundIconText.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RoundIconComposableLambda implements Function2 {
    public final float size;
    public final int resId;
    public final String contentDescription;

    /**
     * The constructor takes the values in the reverse of the order in which roundIconText receives
     * them.
     */
    public RoundIconComposableLambda(String contentDescription, int resId, float size) {
        this.size = size;
        this.resId = resId;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        return RoundIconKt.roundIconText(size, resId, contentDescription, it, $changed);
    }
}
