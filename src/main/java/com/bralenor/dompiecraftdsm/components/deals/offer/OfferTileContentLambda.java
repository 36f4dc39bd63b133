/*
 * Binds an OfferTileData, an OfferTileAction and an integer flags value into a Composer-plus-int
 * function. On each call it re-invokes one of two OfferTileKt functions, chosen by kind, passing
 * the call-time Composer and int after the stored values.
 */
package com.bralenor.dompiecraftdsm.components.deals.offer;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class OfferTileContentLambda implements Function2 {
    public final OfferTileData $data;
    public final int kind;
    public final OfferTileAction action;
    public final int flags;

    /**
     * The last parameter is kind and the third is flags, so new OfferTileContentLambda(d, a, 5, 0)
     * calls offerTileRestart with flags 5. Swapping the two changes which function runs.
     */
    public OfferTileContentLambda(OfferTileData offerTileData, OfferTileAction offerTileAction, int i, int i2) {
        this.kind = i2;
        this.$data = offerTileData;
        this.action = offerTileAction;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return OfferTileKt.offerTileRestart(this.$data, this.action, this.flags, composer, intValue);
            default:
                return OfferTileKt.offerTileContentRestart(this.$data, this.action, this.flags, composer, intValue);
        }
    }
}
