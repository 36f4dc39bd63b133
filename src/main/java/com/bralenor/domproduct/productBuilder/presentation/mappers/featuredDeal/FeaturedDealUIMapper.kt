/*
 * Converts a FeaturedDeal domain object into a FeaturedDealUIModel. The price and lockup go to
 * their own UI mappers, and the other fields are copied as they are. The work runs on an injected
 * dispatcher, so map must be called from a coroutine.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domproduct.domain.model.FeaturedDeal
import com.bralenor.domproduct.productBuilder.presentation.viewModel.featuredDeal.FeaturedDealUIModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.Default, and passing another one, such as a test
 * dispatcher, changes where map runs.
 */
class FeaturedDealUIMapper(
    private val featuredDealPriceUIModelMapper : FeaturedDealPriceUIModelMapper,
    private val featuredLockupToUIModelMapper : FeaturedLockupToUIModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * withContext suspends the caller until the model is built and then returns it. The tile image
     * is reduced to its URL string, which is null when the query had no image.
     */
    suspend fun map(from: FeaturedDeal): FeaturedDealUIModel = withContext(coroutineDispatcher) {
        with(from) {
            FeaturedDealUIModel(
                code = code,
                price = featuredDealPriceUIModelMapper.map(featuredDealPrice),
                name = name,
                tileSubtitle = tileSubtitle,
                shortDescription = shortDescription,
                ribbon = ribbon,
                termsAndConditions = termsAndConditions,
                tileImage = featuredDealTileImage.imageBaseUrl,
                componentImagesConfig = componentImagesConfig,
                lockup = featuredLockupToUIModelMapper.map(lockup),
                tagDescriptionMarkdown = tagDescriptionMarkdown,
                dealTileType = dealTileType,
                disclaimer = disclaimer,
                legalDescription = legalDescription,
            )
        }
    }
}
