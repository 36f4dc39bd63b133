/*
 * Declares the suspending entry points that drive page-view tracking: bottom-sheet visibility,
 * route changes with their navigation bundle, and full-screen state changes, each carrying
 * nullable loyalty points.
 */
package com.bralenor.domanalyticssdk.domain.usecase

import android.os.Bundle
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState

interface PageViewUseCase {
    suspend fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean, customerLoyaltyPoints: Int?)
    suspend fun processScreenChange(newRoute: String, additionalData: Bundle?, fullScreenMode: Boolean, customerLoyaltyPoints: Int?)
    suspend fun validateFullScreen(newFullScreenState: FullScreenState, hasPreviousNavigationOnStack: Boolean, customerLoyaltyPoints: Int?)
}
