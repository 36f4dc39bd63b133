/*
 * Carries four captured values of mixed types into one of six composable bodies that each take a
 * scope, a Composer and a change mask. The values are stored as plain Object and cast only in
 * invoke, so the constructor's argument order must match what the chosen index expects. For
 * example, index 2 needs a MarketSpecConfig, a Context, a DebugDrawerViewModel and a
 * SettingsOptionsAction, in that order. A wrong pairing shows up as a ClassCastException the first
 * time the function is called.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.y1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.navigation.b0;

import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig;
import com.bralenor.dommain.presentation.viewmodel.AnalyticsSource;
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;
import com.bralenor.dompiecraftdsm.utils.ImageSizeInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DebugMultiArgComposableRouter implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body this instance runs.
    public final int index;

    /**
     * Always the leading argument of the target; its type ranges from AnalyticsSource to
     * ImageSizeInfo depending on the index.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public DebugMultiArgComposableRouter(
            Object first,
            Object second,
            Object third,
            Object fourth,
            int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        int index = this.index;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        // Casts happen inside each case, so the values are checked only against the branch that
        // the index picks.
        switch (index) {
            case 0:
                return AnalyticsTableScreenKt.renderTableItem((AnalyticsSource) first, (List) second, (Set) third, (Map) fourth, (androidx.compose.foundation.lazy.b) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            case 1:
                // Case 1 casts both third and fourth to the same navigation type and casts obj0 to
                // a layout type instead of the list scope.
                return DebugDrawerKt.bottomNavContent((DebugDrawerData) first, (b1) second, (b0) third, (b0) fourth, (y1) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            case 2:
                return DebugSettingsOptionsKt.environmentsItem((MarketSpecConfig) first, (Context) second, (DebugDrawerViewModel) third, (SettingsOptionsAction) fourth, (androidx.compose.foundation.lazy.b) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            case 3:
                return FeatureFlagsViewKt.renderFlagGroupSection((DebugDrawerViewModel) first, (x2) second, (x2) third, (x2) fourth, (androidx.compose.foundation.lazy.b) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            case 4:
                // The third value here is a zero-argument function, handed to the target as a
                // function object.
                return FeatureFlagsViewKt.renderFlagActivitySection((DebugDrawerViewModel) first, (Activity) second, (kotlin.jvm.functions.Function0) third, (x2) fourth, (androidx.compose.foundation.lazy.b) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            // Index 5 and any value outside 0 to 4 reach the image info card, whose scope argument
            // is a layout type, unlike cases 0 and 2 to 4.
            default:
                return ImageMonitorScreenKt.imageInfoCardContent((ImageSizeInfo) first, (Context) second, (String) third, (SimpleDateFormat) fourth, (androidx.compose.foundation.layout.b0) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
        }
    }
}
