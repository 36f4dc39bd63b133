/*
 * Works as a Compose recomposition callback that re-runs an order settings composable with the
 * stored OrderSettingsData and index, passing on the Composer and change flags it receives. Arity
 * 0 calls OrderSettingsComponentKt, and any other value calls the V2 function in
 * OrderSettingsComponentV2Kt.
 */
package com.bralenor.domtracker.presentation.components;

import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2Kt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class OrderSettingsContent implements Function2 {
    public final OrderSettingsData orderSettingsData;
    public final int index;
    // Selects which composable this instance recomposes.
    public final int arity;

    public OrderSettingsContent(OrderSettingsData orderSettingsData, int index, int arity) {
        this.arity = arity;
        this.orderSettingsData = orderSettingsData;
        this.index = index;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Unboxed once before the switch because both branches pass the same int on; a null or
        // non-Integer argument fails here.
        int intValue = ((Integer) changed).intValue();
        switch (this.arity) {
            case 0:
                return OrderSettingsComponentKt.recomposeOrderSettingsComponent(this.orderSettingsData, this.index, (Composer) composer, intValue);
            default:
                return OrderSettingsComponentV2Kt.recomposeOrderSettingsComponentV2(this.orderSettingsData, this.index, (Composer) composer, intValue);
        }
    }
}
