/*
 * Adapts two recompose functions from different files, SearchViewBottomSheetKt and SearchViewKt,
 * to one two-argument Kotlin function. The constructor captures the data state, action state,
 * changed and a functionId. invoke() adds the Composer and the unboxed flags and forwards them.
 */
package com.bralenor.dompiecraftdsm.components.searchView;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SearchViewBottomSheetFunction implements Function2 {
    // Selects which shared lambda body invoke() runs
    public final int functionId;
    public final SearchViewBottomSheetDataState dataState;
    public final SearchViewBottomSheetActionState actionState;
    public final int changed;

    public SearchViewBottomSheetFunction(SearchViewBottomSheetDataState searchViewBottomSheetDataState, SearchViewBottomSheetActionState searchViewBottomSheetActionState, int changed, int functionId) {
        this.functionId = functionId;
        this.dataState = searchViewBottomSheetDataState;
        this.actionState = searchViewBottomSheetActionState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both targets take the same argument list, so only the id decides between the bottom
        // sheet (0) and the search view (any other value).
        switch (this.functionId) {
            case 0:
                return SearchViewBottomSheetKt.recomposeSearchViewBottomSheet(this.dataState, this.actionState, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SearchViewKt.recomposeSearchView(this.dataState, this.actionState, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
