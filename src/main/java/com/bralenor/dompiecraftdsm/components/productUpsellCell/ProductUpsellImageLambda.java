/*
 * Forwards a String and DOMAsyncImageParams, together with a layout scope, the Composer and the
 * changed flags, to the image content of the original upsell cell for kind 0 or of the V2 cell for
 * every other kind. Both targets take the same arguments, so only kind picks the version.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams;

import kotlin.jvm.functions.Function3;

public final class ProductUpsellImageLambda implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final String text;
    public final DOMAsyncImageParams imageParams;

    public ProductUpsellImageLambda(String text, DOMAsyncImageParams imageParams, int kind) {
        this.kind = kind;
        this.text = text;
        this.imageParams = imageParams;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int currentKind = this.kind;
        // The casts run for every kind before the switch, so a null changed value throws on
        // unboxing regardless of the branch.
        b0 layoutScope = (b0) scope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = (Integer) changed;
        String imageText = this.text;
        DOMAsyncImageParams params = this.imageParams;
        switch (currentKind) {
            case 0:
                return ProductUpsellCellKt.imageContent(imageText, params, layoutScope, currentComposer, changedFlags);
            default:
                return ProductUpsellCellV2Kt.imageContent(imageText, params, layoutScope, currentComposer, changedFlags);
        }
    }
}
