package com.bralenor.domcommons.presentation.locator

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Locator ui state.
 */
@ExcludeFromJacocoGeneratedReport
sealed class LocatorUiState {
    /**
     * Not located.
     *
     * The user is not located.
     *
     */
    data object NotLocated : LocatorUiState()

    /**
     * Loading.
     *
     */
    data object Loading : LocatorUiState()

    /**
     * Located.
     *
     * The user is located.
     *
     */
    data object Located : LocatorUiState()

    /**
     * Error.
     *
     * There was an error while trying to locate the user.
     *
     */
    data object Error : LocatorUiState()
}
