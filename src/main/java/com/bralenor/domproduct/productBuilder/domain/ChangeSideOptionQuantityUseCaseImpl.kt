/*
 * Replaces the quantity on the first selected side option whose value matches the key, and records
 * the old and new quantities in analytics first. Returns null, with nothing tracked, when no
 * option matches.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.extensions.orZero

internal class ChangeSideOptionQuantityUseCaseImpl(
    private val analyticsInteractor: AnalyticsInteractor
) : ChangeSideOptionQuantityUseCase {

    override fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?,
        newQuantity: Int
    ): List<SelectedValueItem>? {
        val mutableOptions = selectedOptions.toMutableList()

        val selectedIndex = mutableOptions.indexOfFirst { it.value == value }
            .takeIf { index -> index != -1 } ?: return null

        val selectedItem = mutableOptions[selectedIndex]
        val oldPortion = selectedItem.sideOptionQuantity.orZero()
        analyticsInteractor.trackQuantityEdited(oldPortion, newQuantity, selectedItem.value.orEmpty())
        val updatedItem = selectedItem.copy(sideOptionQuantity = newQuantity)

        // Removing and then inserting at the same index keeps the option in its place, and the
        // caller's list is unchanged because only the copy is edited.
        mutableOptions.apply {
            removeAt(selectedIndex)
            add(selectedIndex, updatedItem)
        }

        return mutableOptions
    }
}
