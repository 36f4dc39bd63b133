package com.bralenor.domproduct.presentation.states.category

import com.bralenor.domcommons.presentation.models.CampaignTileUIModel

/**
 * State for the featured deal on the category page.
 */
sealed class CategoryFeaturedDealState {
    /**
     * Initial state.
     * */
    object Initial : CategoryFeaturedDealState()

    /**
     * Loading state.
     * */
    object Loading : CategoryFeaturedDealState()

    /**
     * Success state with the featured deal, if any.
     * */
    data class Success(
        val campaignTileUIModel: CampaignTileUIModel? = null
    ) : CategoryFeaturedDealState()

    /**
     * Converts the receiver to [Success] if it is of type [Success], otherwise returns null.
     *
     * @return [Success] if the receiver is of type [Success]; otherwise, null.
     */
    fun CategoryFeaturedDealState.asSuccess(): Success? {
        /**
         * Declared as a member extension, so callers need some CategoryFeaturedDealState in scope
         * as dispatch receiver, for example inside with(state). The smart cast lets this be
         * returned as Success without an explicit cast.
         */
        return if (this is Success) {
            this
        } else {
            // Initial and Loading give null. A Success whose campaignTileUIModel is null still
            // returns non-null.
            null
        }
    }
}
