package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.models.tilesComponent.ComponentImagesTypes
import com.bralenor.domcommons.domain.models.tilesComponent.TilesComponent
import com.bralenor.domcommons.presentation.models.BundleInputUi

/**
 * This class represents an input for [CommonDealsProvider] calls.
 */
@ExcludeFromJacocoGeneratedReport
data class DealsProviderInput(
    val storeId: String,
    val cartId: String = "",
    val dealCode: String = "",
    val upsellsToAdd: List<BundleInputUi>? = null,
    @Deprecated("Deprecated")
    val productUpsellCode: String = "",
    @Deprecated("Deprecated")
    val productsUpsellToAdd: List<String>? = null,
    val serviceMethod: ServiceMethod?,
    val tilesComponent: TilesComponent?,
    val componentImagesTypes: ComponentImagesTypes?
)
