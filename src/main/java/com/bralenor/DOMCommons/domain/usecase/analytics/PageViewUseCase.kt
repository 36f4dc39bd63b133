/*
 * Declares three suspend entry points that report route changes, full-screen state changes and
 * bottom-sheet visibility, so that page views can be derived from them.
 */
package com.bralenor.domcommons.domain.usecase.analytics

import android.os.Bundle
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState

interface PageViewUseCase {
    suspend fun processScreenChange(newRoute: String, additionalData: Bundle? = null, fullScreenMode: Boolean)
    suspend fun validateFullScreen(newFullScreenState: FullScreenState, hasPreviousNavigationOnStack: Boolean)
    suspend fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean)
}
