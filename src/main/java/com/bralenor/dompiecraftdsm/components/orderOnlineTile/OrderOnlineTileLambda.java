/*
 * Stores a text, an enabled flag and two ints, then forwards them with the Composer and Integer
 * given to invoke. The call goes to OrderOnlineTileKt.i when classId is 0, or to BandJumperKt.B in
 * another module otherwise.
 */
package com.bralenor.dompiecraftdsm.components.orderOnlineTile;

import androidx.compose.runtime.Composer;

import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;

import kotlin.jvm.functions.Function2;

public final class OrderOnlineTileLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final int index;
    public final String text;
    public final int count;
    public final boolean enabled;

    /**
     * The constructor takes index, count, classId, text, enabled, but the targets receive text,
     * enabled, index, count. Mixing up index and count at a call site compiles but passes the two
     * values swapped.
     */
    public OrderOnlineTileLambda(int index, int count, int classId, String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OrderOnlineTileKt.i(this.text, this.enabled, this.index, this.count, (Composer) p1, ((Integer) p2).intValue());
            // Every classId other than 0 reaches BandJumperKt.B.
            default:
                return BandJumperKt.B(this.text, this.enabled, this.index, this.count, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
