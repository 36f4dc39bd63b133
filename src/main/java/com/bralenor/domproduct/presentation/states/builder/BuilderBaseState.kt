/*
 * Turns a ProductBuilder into the base-selection state and passes it to a callback rather than
 * returning it, so the caller decides where the state goes.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.BaseInfo
import com.bralenor.domproduct.domain.model.ProductBuilder

@ExcludeFromJacocoGeneratedReport
data class BuilderBaseState(
    val title: String = "",
    val availableBases: List<BaseInfo> = emptyList(),
    val selectedBase: String = "",
    val isVisible: Boolean = false,
    val isCrustGridViewAvailable: Boolean = false,
    val cals: String? = null,
) {
    /**
     * True when there is nothing to choose or a base is already chosen, so an empty list with a
     * blank selection still counts as selected.
     */
    val hasSelection = availableBases.isEmpty() || selectedBase.isNotBlank()

    companion object {
        fun map(builder: ProductBuilder, onStateMapped: (BuilderBaseState) -> Unit) {
            val isVisible = builder.showBase.isTrue()
            val title = builder.base?.label.orEmpty()
            val availableBases = builder.bases.orEmpty()
            val selectedBase = builder.selectedBase.orEmpty()
            val cals = builder.cals
            // isCrustGridViewAvailable is not passed here, so every mapped state keeps its default
            // of false.
            onStateMapped(BuilderBaseState(title = title, availableBases = availableBases, selectedBase = selectedBase, isVisible = isVisible, cals = cals))
        }
    }
}
