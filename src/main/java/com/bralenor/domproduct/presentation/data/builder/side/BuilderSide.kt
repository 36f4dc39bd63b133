/*
 * Holds a side's name and quantity for the builder and converts domain SideOption lists into that
 * form.
 */
package com.bralenor.domproduct.presentation.data.builder.side

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domproduct.domain.model.SideOption

@ExcludeFromJacocoGeneratedReport
data class BuilderSide(
    val name: String,
    val quantity: Int,
) {
    companion object {
        fun map(sideOption: List<SideOption>?): List<BuilderSide>? {
            // A null list yields null. Missing names and quantities fall back through orEmpty and
            // orZero, so no item is dropped.
            return sideOption?.map { BuilderSide(it.name.orEmpty(), it.quantity.orZero()) }
        }
    }
}
