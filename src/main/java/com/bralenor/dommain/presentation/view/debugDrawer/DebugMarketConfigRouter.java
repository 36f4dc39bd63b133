/*
 * Renders one of two settings entries from a market configuration inside a list item. invoke casts
 * the three arguments to the item scope, Composer and boxed change mask, then passes them with the
 * captured config to the app-version or API-URL item.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig;

public final class DebugMarketConfigRouter implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final MarketSpecConfig config;

    public DebugMarketConfigRouter(
            MarketSpecConfig config,
            int index) {
        this.index = index;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        int index = this.index;
        MarketSpecConfig config = this.config;
        androidx.compose.foundation.lazy.b scope = (androidx.compose.foundation.lazy.b) obj0;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj1;
        // Unboxing runs before the switch, so a null mask fails with NullPointerException before
        // either item is drawn.
        int changed = (Integer) obj2;
        switch (index) {
            case 0:
                return DebugSettingsOptionsKt.appVersionItem(config, scope, composer, changed);
            default:
                return DebugSettingsOptionsKt.apiUrlItem(config, scope, composer, changed);
        }
    }
}
