/*
 * No-argument supplier whose value comes from one of four parameterless functions in the
 * carryout-store search views. switchIndex 0 calls UpdateSearchGeolocation$lambda$0 and 1 calls
 * ClearSearchGeolocation$lambda$0. Index 2 calls CreateDefaultFlagState, and any other value calls
 * CreateClosedFlagState.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore;

import kotlin.jvm.functions.Function0;

public final class SearchCarryoutStoreDefaultsProvider implements Function0 {
    public final int switchIndex;

    public SearchCarryoutStoreDefaultsProvider(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        int switchIndex = this.switchIndex;
        Object result;
        switch (switchIndex) {
            case 0: {
                result = SearchCarryoutStoreTypeaheadViewKt.UpdateSearchGeolocation$lambda$0();
            } break;
            case 1: {
                result = SearchCarryoutStoreTypeaheadViewKt.ClearSearchGeolocation$lambda$0();
            } break;
            case 2: {
                result = SearchCarryoutStoreViewKt.CreateDefaultFlagState();
            } break;
            // Index 3 reaches this branch, and so do out-of-range values such as 7 or -1. An
            // unexpected index yields the closed flag state rather than an error.
            default: {
                result = SearchCarryoutStoreViewKt.CreateClosedFlagState();
            } break;
        }return result;
    }
}
