/*
 * Builds the product builder's header state from a ProductBuilder and passes it to a callback. A
 * missing image or image description becomes an empty string, while the tile and hero types stay
 * nullable. hideImage keeps its false default, because map never sets it.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.domain.model.ProductBuilder

@ExcludeFromJacocoGeneratedReport
data class BuilderHeaderState(
    val image: String = "",
    val imageDescription: String = "",
    val tileType: String? = null,
    val heroType: String? = null,
    val title: String = "",
    val description: String = "",
    val hideImage: Boolean = false,
) {
    companion object {
        fun map(
            builder: ProductBuilder,
            onStateMapped: (BuilderHeaderState) -> Unit,
        ) {
            val headerState = BuilderHeaderState(
                image = builder.image.orEmpty(),
                imageDescription = builder.imageDescription.orEmpty(),
                tileType = builder.tileType,
                heroType = builder.heroType,
                title = builder.name,
                description = builder.description,
            )
            // The state is delivered exactly once, synchronously, through the callback.
            onStateMapped(headerState)
        }
    }
}
