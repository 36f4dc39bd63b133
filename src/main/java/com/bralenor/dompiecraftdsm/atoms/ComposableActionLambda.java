/*
 * Holds one captured target object plus a flag and two ints, and on invoke forwards them, with the
 * supplied Composer and Integer, to one of four composable functions picked by variant. The target
 * is stored as Object and only cast inside invoke, so a target whose type does not match its
 * variant fails at invocation, not at construction. Variant 0 expects a Function3, 1 a
 * GeolocationAction, 2 a TagDataUI, and every other value an OrderEvent.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationAction;
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationCTAKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI;
import com.bralenor.domtracker.domain.model.OrderEvent;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.OrderEventItemViewKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableActionLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final boolean flag;
    public final int changedBits;
    public final int extraBits;

    /**
     * Accepts any variant without checking it. Values other than 0, 1 or 2 reach the default
     * branch and need an OrderEvent target.
     */
    public ComposableActionLambda(Object target, boolean flag, int changedBits, int extraBits, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    /**
     * Fixes variant 0 and types the target as Function3, so the elevated card branch's cast
     * succeeds.
     */
    public ComposableActionLambda(boolean flag, Function3 action, int changedBits, int extraBits) {
        this.variant = 0;
        this.flag = flag;
        this.target = action;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                Function3 content = (Function3) target;
                Composer c = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                return ElevatedCardKt.elevatedCardUpdate(flag, content, changedBits, extraBits, c, $changed);
            case 1:
                GeolocationAction it = (GeolocationAction) target;
                Composer c2 = (Composer) p1;
                int $changed2 = ((Integer) p2).intValue();
                return GeolocationCTAKt.updateGeolocationCTA(it, flag, changedBits, extraBits, c2, $changed2);
            case 2:
                return SidesSelectorKt.sideTagUpdate((TagDataUI) target, flag, changedBits, extraBits, (Composer) p1, ((Integer) p2).intValue());
            default:
                OrderEvent orderEvent = (OrderEvent) target;
                Composer composer = (Composer) p1;
                int i = ((Integer) p2).intValue();
                return OrderEventItemViewKt.orderEventItemViewContent(orderEvent, flag, changedBits, extraBits, composer, i);
        }
    }
}
