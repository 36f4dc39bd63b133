/*
 * Changes one side option's quantity. It finds the option by its value, reports the old and new
 * quantity with the label through analytics, then returns the list from updateItemAt, where that
 * item is copied with the new quantity. A null or empty value, or one that findItemIndex cannot
 * place, returns null and reports nothing.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domproduct.productBuilder.domain.extensions.findItemIndex
import com.bralenor.domproduct.productBuilder.domain.extensions.updateItemAt

private const val INDEX_NOT_FOUND = -1

class UpdateSideOptionQuantityUseCaseImpl(
    private val analyticsInteractor: AnalyticsInteractor
) : UpdateSideOptionQuantityUseCase {

    override fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?,
        newQuantity: Int,
        label: String?
    ): List<SelectedValueItem>? {
        if (value.isNullOrEmpty()) return null
        val index = selectedOptions.findItemIndex(value)
        if (index == INDEX_NOT_FOUND) return null
        val item = selectedOptions[index]
        analyticsInteractor.trackQuantityEdited(
            item.sideOptionQuantity.orZero(),
            newQuantity,
            label.orEmpty()
        )
        return selectedOptions.updateItemAt(index) {
            it.copy(sideOptionQuantity = newQuantity)
        }
    }
}
