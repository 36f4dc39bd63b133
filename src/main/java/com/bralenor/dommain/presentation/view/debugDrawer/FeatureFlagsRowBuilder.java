/*
 * Binds a DebugDrawerViewModel and two x2 values into a three-argument Kotlin function, a
 * two-capture counterpart of FeatureFlagsItemBuilder. invoke casts its arguments to lazy.b,
 * Composer and Integer, then calls featureFlagsRowContent or featureFlagsSecondaryRowContent with
 * the captures first.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function3;

public final class FeatureFlagsRowBuilder implements Function3 {
    public final int id;
    public final DebugDrawerViewModel viewModel;
    public final x2 flagState1;
    public final x2 flagState2;

    public FeatureFlagsRowBuilder(DebugDrawerViewModel debugDrawerViewModel, x2 flagState1, x2 flagState2, int id) {
        this.id = id;
        this.viewModel = debugDrawerViewModel;
        this.flagState1 = flagState1;
        this.flagState2 = flagState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer composer;
        int intValue;
        // Id 0 selects featureFlagsRowContent; every other value, such as 1 or -1, selects the
        // secondary row with identical arguments.
        switch (this.id) {
            case 0:
                androidx.compose.foundation.lazy.b item = (androidx.compose.foundation.lazy.b) p1;
                composer = (Composer) p2;
                // A p3 that is null or not an Integer fails here, before the target runs.
                intValue = ((Integer) p3).intValue();
                return FeatureFlagsViewKt.featureFlagsRowContent(this.viewModel, this.flagState1, this.flagState2, item, composer, intValue);
            default:
                androidx.compose.foundation.lazy.b item2 = (androidx.compose.foundation.lazy.b) p1;
                composer = (Composer) p2;
                intValue = ((Integer) p3).intValue();
                return FeatureFlagsViewKt.featureFlagsSecondaryRowContent(this.viewModel, this.flagState1, this.flagState2, item2, composer, intValue);
        }
    }
}
