package com.bralenor.domprofile.presentation.state

/**
 * Matches only strings with no digit at all, including the empty string.
 */
val NO_PHONE_NUMBER_REGEX = "^[\\D]*$".toRegex()
