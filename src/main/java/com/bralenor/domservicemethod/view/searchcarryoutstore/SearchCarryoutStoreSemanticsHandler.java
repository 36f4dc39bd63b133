/*
 * Stateless one-argument callback that sends its argument to one of fourteen carryout-store search
 * view functions chosen by switchIndex. Case 0 takes an androidx.compose.ui.geometry.b. Cases 1, 2
 * and 4 take an AddressPlaceData, and cases 3, 8 and 12 take a Boolean. Cases 5, 6, 7, 9, 10, 11
 * and the default take a c0. Only the index is captured, so every instance with the same index
 * behaves the same.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domservicemethod.domain.model.AddressPlaceData;

import kotlin.jvm.functions.Function1;

public final class SearchCarryoutStoreSemanticsHandler implements Function1 {
    public final int switchIndex;

    public SearchCarryoutStoreSemanticsHandler(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object argument) {
        int switchIndex = this.switchIndex;
        Object result;
        // The cast in each case is the only type check. For example, passing a Boolean with
        // switchIndex 5 throws ClassCastException, while a null argument passes any of these
        // casts.
        switch (switchIndex) {
            case 0: {
                // Unlike the other cases, this calls invoke directly on the class named
                // SearchCarryoutStoreTypeaheadViewKt$SearchCarryoutStoreTypeaheadContent$1$1$1.
                result = SearchCarryoutStoreTypeaheadViewKt$SearchCarryoutStoreTypeaheadContent$1$1$1.invoke(
                        (androidx.compose.ui.geometry.b) argument
                );
            } break;
            case 1: {
                // Cases 1, 2 and 4 all take an AddressPlaceData but call three different
                // emptyCallback functions, so keeping each index paired with its function matters.
                result = SearchCarryoutStoreTypeaheadViewKt.emptyCallback$lambda$1((AddressPlaceData) argument);
            } break;
            case 2: {
                result = SearchCarryoutStoreTypeaheadViewKt.emptyCallback$lambda$0((AddressPlaceData) argument);
            } break;
            case 3: {
                result = SearchCarryoutStoreTypeaheadViewKt.emptyFlagCallback$lambda$0((Boolean) argument);
            } break;
            case 4: {
                result = SearchCarryoutStoreTypeaheadViewKt.emptyCallback$lambda$2((AddressPlaceData) argument);
            } break;
            case 5: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreFindACarryoutButton$lambda$3(
                        (c0) argument
                );
            } break;
            case 6: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRCity$lambda$7(
                        (c0) argument
                );
            } break;
            case 7: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRZipCode$lambda$12$lambda$8(
                        (c0) argument
                );
            } break;
            // Cases 8 and 12 are the Boolean-taking entries in SearchCarryoutStoreViewKt; the
            // other cases in that file from 5 onward expect a c0.
            case 8: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRZipCode$lambda$12$lambda$11$lambda$9(
                        (Boolean) argument
                );
            } break;
            case 9: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRACIS$lambda$15(
                        (c0) argument
                );
            } break;
            case 10: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRAVDM$lambda$21(
                        (c0) argument
                );
            } break;
            case 11: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRZip$lambda$24(
                        (c0) argument
                );
            } break;
            case 12: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRAVDM$lambda$26$lambda$25(
                        (Boolean) argument
                );
            } break;
            // Index 13 and any unlisted value, such as 20 or -1, end up here and need a c0
            // argument.
            default: {
                result = SearchCarryoutStoreViewKt.SearchCarryoutStoreACDRAVDM$lambda$29(
                        (c0) argument
                );
            } break;
        }return result;
    }
}
