/*
 * Binds a DebugDrawerViewModel and four x2 values into a three-argument Kotlin function that feeds
 * one of two FeatureFlagsViewKt item builders. invoke casts its arguments to lazy.b, Composer and
 * Integer. It then calls featureFlagsItemContent for id 0 or featureFlagsSecondaryItemContent for
 * any other id, passing the same captures in field order either way.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function3;

public final class FeatureFlagsItemBuilder implements Function3 {
    public final int id;
    public final DebugDrawerViewModel viewModel;
    public final x2 flagState1;
    public final x2 flagState2;
    public final x2 flagState3;
    public final x2 flagState4;

    public FeatureFlagsItemBuilder(DebugDrawerViewModel debugDrawerViewModel, x2 flagState1, x2 flagState2, x2 flagState3, x2 flagState4, int id) {
        this.id = id;
        this.viewModel = debugDrawerViewModel;
        this.flagState1 = flagState1;
        this.flagState2 = flagState2;
        this.flagState3 = flagState3;
        this.flagState4 = flagState4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Declared once outside the switch because both branches fill them the same way; only the
        // called target differs.
        Composer composer;
        int intValue;
        switch (this.id) {
            case 0:
                androidx.compose.foundation.lazy.b item = (androidx.compose.foundation.lazy.b) p1;
                composer = (Composer) p2;
                // Unboxing a null p3 throws NullPointerException before either target is reached.
                intValue = ((Integer) p3).intValue();
                return FeatureFlagsViewKt.featureFlagsItemContent(this.viewModel, this.flagState1, this.flagState2, this.flagState3, this.flagState4, item, composer, intValue);
            default:
                androidx.compose.foundation.lazy.b item2 = (androidx.compose.foundation.lazy.b) p1;
                composer = (Composer) p2;
                intValue = ((Integer) p3).intValue();
                return FeatureFlagsViewKt.featureFlagsSecondaryItemContent(this.viewModel, this.flagState1, this.flagState2, this.flagState3, this.flagState4, item2, composer, intValue);
        }
    }
}
