/*
 * Draws one row of the store results list for the index the lazy list passes in: the store at that
 * position, with a divider under it. Two callbacks are kept in the slot table. One sends
 * SMEvent.SaveStore with the chosen store, and the other clears the search form through clearForm
 * and then calls onStoreSelected. Both go to CreateAddressCellItem.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent

internal class StoreListRowItem(
    val storeList: List<StoresV2Query.Store>?,
    val onSMEvent: (SMEvent) -> Unit,
    val onStoreSelected: () -> Unit,
    val zipCodeInput: MutableState<String?>,
    val campusRegionInput: MutableState<String?>,
    val cityInput: MutableState<String?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemsScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller leaves the index flags unset, the composer compares the index itself.
        // For example, a row composed at index 2 on both passes gets 0x10 (unchanged), and one
        // that moves from 2 to 3 gets 0x20 (changed).
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        if ((dirty and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null storeList gives a null store, which is passed on to the cell as it is.
        val store = storeList?.get(index = index)

        // Save chosen store from the list
        composer.startReplaceGroup(5004770)
        // Only onSMEvent is compared, because SaveStore gets the store as a call argument and does
        // not capture it.
        val saveStoreInvalid = composer.changed(onSMEvent)
        var saveStore = composer.rememberedValue()
        if (saveStoreInvalid || saveStore === Composer.Empty) {
            saveStore = { chosenStore: StoresV2Query.Store? ->
                onSMEvent(SMEvent.SaveStore(chosenStore))
            }
            composer.updateRememberedValue(saveStore)
        }
        @Suppress("UNCHECKED_CAST")
        val onSaveStore = saveStore as (StoresV2Query.Store?) -> Unit
        composer.endReplaceGroup()

        // Clear the search form, then report the selection
        composer.startReplaceGroup(-1224400529)
        val selectInvalid = composer.changed(onSMEvent) or composer.changed(onStoreSelected)
        var saveStoreAndClear = composer.rememberedValue()
        if (selectInvalid || saveStoreAndClear === Composer.Empty) {
            saveStoreAndClear = {
                clearForm(zipCodeInput, campusRegionInput, cityInput, onSMEvent)
                onStoreSelected()
            }
            composer.updateRememberedValue(saveStoreAndClear)
        }
        @Suppress("UNCHECKED_CAST")
        val onSelect = saveStoreAndClear as () -> Unit
        composer.endReplaceGroup()

        CreateAddressCellItem(store, onSaveStore, onSelect)
        CreateStoreListDivider()
    }
}
