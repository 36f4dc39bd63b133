/*
 * Models location status as one of two singleton states, Initial or NonLocated.
 */
package com.bralenor.domdeals.presentation.state

sealed class LocationState {
    data object Initial : LocationState()

    data object NonLocated : LocationState()
}
