/*
 * Marks the first two cards for a video background and all others for an image, keeping list order
 * and size.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel

class SetBackgroundMediaTypeUseCaseImpl : SetBackgroundMediaTypeUseCase {
    companion object {
        /**
         * Positions in the list, not card ids. For four cards the result is Video, Video, Image,
         * Image.
         */
        private val backgroundVideoIndexes: List<Int> = listOf(0,1)
    }

    override fun execute(cards: List<CardUIModel>): List<CardUIModel> {
        return cards.mapIndexed { index, card ->
            val mediaType = if (index in backgroundVideoIndexes)
                BackgroundMediaType.Video
            else
                BackgroundMediaType.Image

            card.withBackgroundMediaType(mediaType)
        }
    }
}
