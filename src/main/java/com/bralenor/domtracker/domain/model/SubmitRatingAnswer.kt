/*
 * Wraps one nullable Boolean, so null stays distinct from an explicit true or false.
 */
package com.bralenor.domtracker.domain.model

data class SubmitRatingAnswer(
	val submitRatingAnswer: Boolean?,
)
