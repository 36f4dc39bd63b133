/*
 * Suspending check of whether the SLICE_SAUCE_MENU_PRICE toggle is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface SliceSauceMenuPriceUseCase {

	suspend fun isFeatureEnabled(): Boolean
}
