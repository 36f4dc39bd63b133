/*
 * Suspending check of whether the slice sauce price-description toggle is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface SliceSauceMenuPriceDescriptionUseCase {

	suspend fun isFeatureEnabled(): Boolean
}
