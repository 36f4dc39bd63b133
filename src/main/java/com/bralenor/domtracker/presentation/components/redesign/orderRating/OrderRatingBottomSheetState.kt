/*
 * Holds what the rating sheet needs: questions or null, a loading flag, and callbacks for
 * fetching, dismissing and submitting.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import com.bralenor.domtracker.domain.model.RatingQuestions

data class OrderRatingBottomSheetState(
    val ratingQuestions: RatingQuestions?,
    val isLoading: Boolean,
    val getRatingQuestions: () -> Unit,
    val onDismiss: () -> Unit,
    val onSubmitAnswer: (String, String) -> Unit
)
