/*
 * Emits the store list header only when hasResults reports results for storeList; otherwise the
 * item composes with no content, and the item is skipped when its inputs are unchanged.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

internal class StoreListHeaderItem(
    val storeList: List<StoresV2Query.Store>?
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (hasResults(storeList)) {
                CreateStoreListHeader()
            }
        }
    }
}
