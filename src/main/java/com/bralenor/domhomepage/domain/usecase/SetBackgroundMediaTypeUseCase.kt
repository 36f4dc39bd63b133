/*
 * Contract for assigning a background media type to each card.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel

interface SetBackgroundMediaTypeUseCase {
    fun execute(cards: List<CardUIModel>): List<CardUIModel>
}
